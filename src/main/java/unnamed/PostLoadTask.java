/*
 * Runs after delivery: marks the slot as no longer running, then asks it to refresh its state.
 */
package unnamed;

/**
 * 交付之后：广告位不再运行，刷新状态
 */
public final class PostLoadTask implements Runnable {

    public final AdSlotController slot;

    public PostLoadTask(AdSlotController slot) {
        this.slot = slot;
    }

    @Override
    public void run() {
        slot.running = false;
        slot.refreshState();
    }
}
