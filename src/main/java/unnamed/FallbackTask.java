/*
 * Runs when the slot's wait for its loaders runs out.
 */
package unnamed;

/**
 * 加载器等到时限：不再等还在加载的，用已加载的（没有则广告位失败）
 */
public final class FallbackTask implements Runnable {

    public final AdRequestController controller;

    public FallbackTask(AdRequestController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        AdSlotController slot = controller.slot;
        // A slot already finished, delivered or cancelled ignores the deadline.
        if (slot.finished || slot.delivered || slot.cancelled) {
            return;
        }
        // Set before onLoaderReady runs, so the flag is already true during that call.
        slot.timedOut = true;
        controller.onLoaderReady();
    }
}
