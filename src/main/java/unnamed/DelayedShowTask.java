/*
 * Settles a cached loader's pending show on its slot, but only if that same loader is still the
 * pending one when the delay ends.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 缓存加载器的展示询问到时：确认了就交付它，否则它出局、广告位接着选
 */
public final class DelayedShowTask implements Runnable {

    public final AdSlotController slot;
    public final AdLoader loader;

    public DelayedShowTask(AdSlotController slot, AdLoader loader) {
        this.slot = slot;
        this.loader = loader;
    }

    @Override
    public void run() {
        // Compared by identity. A different or null pendingShow means this task is stale, for
        // example because a later show replaced it.
        if (slot.pendingShow != loader) {
            return;
        }
        slot.pendingShow = null;
        slot.running = false;
        slot.settlePending(loader);
    }
}
