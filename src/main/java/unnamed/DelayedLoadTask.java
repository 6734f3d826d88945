/*
 * When run, takes the slot's pending loader, marks the slot idle and settles the loader. It does
 * nothing if another path took the loader first.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 预加载后询问展示到时：确认了就交付待定的加载器，否则它出局、广告位接着选
 */
public final class DelayedLoadTask implements Runnable {

    public final AdSlotController slot;

    public DelayedLoadTask(AdSlotController slot) {
        this.slot = slot;
    }

    @Override
    public void run() {
        AdLoader loader = slot.pendingLoader;
        // Null means the loader was already taken, so a late run does nothing.
        if (loader == null) {
            return;
        }
        // Cleared before settlePending, so a second run finds nothing to settle.
        slot.pendingLoader = null;
        slot.running = false;
        slot.settlePending(loader);
    }
}
