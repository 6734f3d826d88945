/*
 * Base for workers tied to one ad slot controller; the slot is fixed at construction and each
 * subclass supplies start.
 */
package unnamed;

/**
 * 广告位里产出加载器的工作者
 */
public abstract class AdWorker {

    public final AdSlotController slot;

    public AdWorker(AdSlotController slot) {
        this.slot = slot;
    }

    public abstract void start();
}
