/*
 * Builds a waterfall of ad loaders for one slot from its position config. start turns each config
 * item into a loader using the first registered source whose type matches and whose generator
 * returns one. It then sorts the loaders by floor price from high to low, links them through
 * nextLoader, and hands the head to the slot. Each loader gets a LoaderListener that forwards show
 * events to whichever handler holds the loader at the time. positionConfig must be set before
 * start, or the chain is empty.
 */
package unnamed;

import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 按广告位配置建加载器：每个配置项交给登记了该源类型的广告源生成器，建出的加载器按底价从高到低连成链
 */
public class ConfigAdWorker extends AdWorker {

    public final StatRecord statRecord = new StatRecord();
    public PositionConfigBean positionConfig;
    public final Object configTarget = new PositionConfigHolder();

    public ConfigAdWorker(AdSlotController slot) {
        super(slot);
    }

    @Override
    public void start() {
        List<AdLoader> loaders = new ArrayList<>();
        PositionConfigBean config = positionConfig;
        if (config != null && config.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : config.getAdConfig()) {
                // Null items and items with no matching source are skipped, so the chain can be
                // shorter than the config or empty.
                AdLoader loader = item == null ? null : createLoader(item);
                if (loader != null) {
                    loaders.add(loader);
                }
            }
        }
        // 瀑布流的顺序：底价高的在前（同价按配置顺序）
        loaders.sort((a, b) -> Double.compare(b.getFloor(), a.getFloor()));
        // With no loaders, head stays null and the slot is handed null.
        AdLoader head = null;
        AdLoader tail = null;
        for (AdLoader loader : loaders) {
            if (head == null) {
                head = loader;
            } else {
                // tail is non-null here because head was set on an earlier pass.
                tail.nextLoader = loader;
            }
            tail = loader;
        }
        slot.onLoadersCreated(head);
    }

    public AdLoader createLoader(PositionConfigBean.PositionConfigItem item) {
        // An item without its own position id takes the slot's, and that id is written into the
        // config item itself.
        if (TextUtils.isEmpty(item.getPositionId())) {
            item.setPositionId(slot.positionId);
        }
        for (AdSourceSettings.SourceEntry entry : AdSourceSettings.getSources()) {
            // Source types are compared case-insensitively; a later matching source is tried only
            // if an earlier generator returned null.
            if (!entry.source.getSourceType().equalsIgnoreCase(item.getSourceType())) {
                continue;
            }
            // The source is initialised before its generator is used.
            AdSourceSettings.ensureInit(entry.source);
            LoaderListener listener = new LoaderListener();
            AdLoader loader = entry.generator.createLoader(slot.context, entry.source, item, listener,
                    slot.adHandler.adContainer, slot.adHandler.getRequestId());
            if (loader != null) {
                // The listener is created before the loader and learns it only here; any event
                // before this line sees a null loader and is dropped.
                listener.loader = loader;
                loader.eventListener = slot.eventListener;
                loader.adHandler = slot.adHandler;
                if (loader instanceof BaseAdProvider) {
                    // Only providers supply a cache flag; other loaders keep whatever cached
                    // already holds.
                    loader.cached = ((BaseAdProvider) loader).isCacheable();
                }
                return loader;
            }
        }
        return null;
    }

    public static class StatRecord {
        public long configRequestTime;
    }

    /**
     * 加载器的监听：加载成功报给广告位，展示的事件报给当前持有它的处理器
     */
    public static class LoaderListener extends ForwardingAdListener {
        public AdLoader loader;

        @Override
        protected AdListener target() {
            // The target is resolved on every event, so events follow the loader to another
            // handler; with no loader or handler, the target is null.
            return loader == null || loader.adHandler == null ? null : loader.adHandler.dispatcher;
        }

        @Override
        public void onAdLoaded() {
            // Extra info is applied before the loader is told that its load ended.
            if (loader instanceof BaseAdProvider) {
                ((BaseAdProvider) loader).applyExtraInfo();
            }
            if (loader != null) {
                // Success goes to the loader itself, not through target().
                loader.onLoadEnded(true, null);
            }
        }
    }
}
