/*
 * Handles the ads of one position per instance. load resets state, then either queues on
 * AdHandlerCache under its cache key or starts a new AdSlotController. The slot reports back
 * through notifyLoaded or notifyFailed, matched by slotId, and deliverLoadedAd hands the winning
 * loader to the listeners once. show points the chosen BaseAdProvider at this handler and its
 * container before showing it. destroy cancels the slot and, as cache leader with nothing
 * delivered, reports a failure first. Events leave through dispatcher, which stops app callbacks
 * after destroy but still feeds innerListener.
 */
package com.cyridor.yun.major.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import unnamed.AdContainer;
import unnamed.AdHandlerCache;
import unnamed.AdListener;
import unnamed.AdRequestTask;
import unnamed.AdSlotController;
import unnamed.AdStatEvent;
import unnamed.AdStatistics;
import unnamed.ForwardingAdListener;
import unnamed.BaseAdProvider;
import unnamed.SimpleAdListener;
import unnamed.StatReporter;
import unnamed.ThreadUtils;

/**
 * 一个广告位的广告：load() 取广告位配置、跑瀑布流与竞价，把胜出的加载器报给监听；show(activity) 展示它
 */
public class XYAdHandler {

    /** 为一个缓存 key 加载（其他同 key 的处理器等它） */
    public static final int FLAG_CACHE_LEADER = 16;
    /** 广告来自同 key 处理器的加载 */
    public static final int FLAG_FROM_CACHE = 8;

    public final Context context;
    public final XYAdRequest request;
    public final AdContainer adContainer;
    public final AdListener listener;
    public final Listener dispatcher;
    public final AdStatistics statistics = new AdStatistics();
    public final CacheConfig cacheConfig = new CacheConfig();

    /** 胜出（或从缓存拿到）的加载器 */
    public AdLoader adLoader;
    public AdSlotController slot;
    public SimpleAdListener innerListener;
    /**
     * Bit set of FLAG_ values, cleared by resetLoadState. addFlag ORs bits in, so 16 and 8
     * together give 24.
     */
    public int flags;
    public boolean queued;
    /**
     * Ensures the listeners hear onAdLoaded at most once per winner.
     */
    public boolean loadDelivered;
    /**
     * volatile so that a destroy on one thread is seen by callbacks running on another.
     */
    public volatile boolean destroyed;
    /** 竞价限价：开启时低于它的广告不要 */
    public boolean priceEnabled;
    public Double priceLimit;
    /** 请求配置前已知的最高价与其广告源 */
    public double bestKnownPrice;
    public String bestKnownSource;

    public XYAdHandler(Context context, XYAdRequest request, AdContainer adContainer, AdListener listener) {
        this.context = context;
        this.request = request;
        this.adContainer = adContainer;
        this.listener = listener;
        this.dispatcher = new Listener(this);
        // Gives a SimpleAdListener a back reference to this handler.
        if (listener instanceof SimpleAdListener) {
            ((SimpleAdListener) listener).adHandler = this;
        }
    }

    public String getPositionId() {
        // A null request and a null id both give "". The same value serves as the cache key.
        return request == null || request.getPositionId() == null ? "" : request.getPositionId();
    }

    public void load() {
        // A destroyed handler never loads again.
        if (destroyed) {
            return;
        }
        // Clears any earlier winner, flags and delivery state before queuing, so a reload or a
        // queued handler starts without a stale loader.
        resetLoadState();
        if (AdHandlerCache.getInstance().enqueueHandler(getCacheKey(), this)) {
            // 同 key 的处理器正在加载，等它交来广告
            return;
        }
        // A new slot replaces the previous one. Results from the old slot are then ignored,
        // because notifyLoaded and notifyFailed compare slotId.
        slot = new AdSlotController(this);
        slot.start();
    }

    /** 统计一次“取广告” */
    public void trackMGet() {
        AdStatEvent event = new AdStatEvent();
        event.setHandlerHash(hashCode());
        event.positionId = getPositionId();
        event.requestId = getRequestId();
        event.setAction("get");
        // Reports "ready" only when a loaded winner exists at the time of the call, and "empty"
        // otherwise, including before any load.
        event.status = adLoader != null && adLoader.isLoaded() ? "ready" : "empty";
        event.adType = getAdType();
        event.setEventType(1);
        StatReporter.report(event);
    }

    public void show(Activity activity) {
        AdLoader loader = adLoader;
        // A null loader or one that is not a BaseAdProvider cannot be shown, and each early exit
        // still reports a show failure through the dispatcher.
        if (destroyed || activity == null || !(loader instanceof BaseAdProvider)) {
            dispatcher.onAdShowFailed();
            return;
        }
        // Switches to the fallback only when the current loader is not ready and the fallback is a
        // loaded provider. The switch is kept in adLoader for later calls.
        if (!loader.isReady() && loader.fallback instanceof BaseAdProvider && loader.fallback.isLoaded()) {
            loader = loader.fallback;
            adLoader = loader;
        }
        BaseAdProvider provider = (BaseAdProvider) loader;
        // 缓存复用的加载器在本处理器的容器里展示，事件报给本处理器
        provider.adHandler = this;
        // The provider keeps its current container when this handler has none.
        if (adContainer != null) {
            provider.adContainer = adContainer;
        }
        provider.showAd(activity);
    }

    public void destroy() {
        destroyed = true;
        if (slot != null) {
            // Only the cache leader reports this, and only while its slot has neither ended nor
            // been cancelled and nothing was delivered. The failure goes out before the cancel.
            if ((flags & FLAG_CACHE_LEADER) != 0 && !loadDelivered && !slot.ended && !slot.cancelled) {
                // its load is out: the cache fails the handlers waiting on it and frees the position
                dispatcher.onAdFailed("destroyed while loading position " + getPositionId());
            }
            slot.cancel();
        }
        // The provider is destroyed only while it still belongs to this handler. A loader taken
        // over by another handler is left alone.
        if (adLoader instanceof BaseAdProvider && adLoader.adHandler == this) {
            ((BaseAdProvider) adLoader).onDestroy();
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }

    public void setInnerListener(SimpleAdListener innerListener) {
        this.innerListener = innerListener;
    }

    public AdLoader getAdLoader() {
        return adLoader;
    }

    public void resetLoadState() {
        loadDelivered = false;
        queued = false;
        flags = 0;
        // With adLoader cleared, trackMGet reports "empty" and getAdType gives 0 until a new
        // winner arrives.
        adLoader = null;
    }

    public void addFlag(int flag) {
        flags |= flag;
    }

    public void markQueued() {
        queued = true;
    }

    /** 把已有的加载器作为加载结果报给监听 */
    public void deliverLoadedAd() {
        // Returns silently when the handler is destroyed, has no loader or has already delivered.
        if (destroyed || adLoader == null || loadDelivered) {
            return;
        }
        loadDelivered = true;
        // Points the loader's adHandler at this handler before the listeners run.
        adLoader.adHandler = this;
        dispatcher.onAdLoaded();
    }

    /** 广告位的加载结果：胜出的加载器 */
    public void notifyLoaded(String slotId) {
        AdSlotController current = slot;
        // Results from a slot other than the current one are dropped.
        if (current == null || !TextUtils.equals(current.slotId, slotId)) {
            return;
        }
        AdLoader winner = current.currentLoader;
        // A winner that is missing or not loaded is not delivered.
        if (winner == null || !winner.isLoaded()) {
            return;
        }
        // The same winner reported twice is delivered once. A different winner resets
        // loadDelivered, so it is delivered even after an earlier one.
        if (loadDelivered && winner == adLoader) {
            return;
        }
        adLoader = winner;
        loadDelivered = false;
        deliverLoadedAd();
    }

    /** 广告位没有广告 */
    public void notifyFailed(String slotId, String msg) {
        AdSlotController current = slot;
        // This path checks destroyed itself. For loads, deliverLoadedAd makes that check.
        if (destroyed || current == null || !TextUtils.equals(current.slotId, slotId)) {
            return;
        }
        dispatcher.onAdFailed(msg);
    }

    public String getCacheKey() {
        // Handlers with the same position id share one cache key, and an empty position id is also
        // a key.
        return getPositionId();
    }

    public AdListener getListener() {
        return listener;
    }

    public boolean isPriceEnabled() {
        return priceEnabled;
    }

    public Double getPriceLimit() {
        return priceLimit;
    }

    public String getRequestId() {
        return statistics.statBean.getRequestId();
    }

    public int getAdType() {
        AdLoader loader = adLoader;
        return loader == null || loader.getConfigItem() == null ? 0 : loader.getConfigItem().getAdType();
    }

    /** 请求配置时报给服务端的价格下限（限价开启时） */
    public Double getAmount() {
        // Null while the limit is off, even if priceLimit holds a value.
        return priceEnabled ? priceLimit : null;
    }

    /** 一次请求的广告数 */
    public int getSize() {
        // Always 1 here.
        return 1;
    }

    public static AdStatistics from(XYAdHandler handler) {
        return handler.statistics;
    }

    public static AdStatistics getStatistics(XYAdHandler handler) {
        return handler.statistics;
    }

    public static class CacheConfig {
        public boolean cacheEnabled = true;

        public boolean isCacheEnabled() {
            return cacheEnabled;
        }
    }

    /**
     * 请求配置前，把已加载广告里的最高价记到处理器上
     */
    public static class PriceReporter {
        public final XYAdHandler handler;

        public PriceReporter(XYAdHandler handler) {
            this.handler = handler;
        }

        /**
         * Stores the given price and source as they are, replacing earlier values without
         * comparing them.
         */
        public void report(double price, String source, String positionId) {
            if (handler == null) {
                return;
            }
            handler.bestKnownPrice = price;
            handler.bestKnownSource = source;
        }
    }

    /**
     * 处理器的事件出口：转给应用的监听（加载与失败也转给缓存的内部监听）；加载成功时上报
     */
    public static class Listener extends ForwardingAdListener {
        public final XYAdHandler handler;

        public Listener(XYAdHandler handler) {
            this.handler = handler;
        }

        @Override
        protected AdListener target() {
            // After destroy this is null, so app callbacks stop while innerListener still hears
            // load and failure events.
            return handler.destroyed ? null : handler.listener;
        }

        @Override
        public void onAdLoaded() {
            // The AdRequestTask is posted to the main thread before the listeners run, and it is
            // posted even when the app listener is gone.
            ThreadUtils.getMainHandler().post(new AdRequestTask(this));
            AdListener l = target();
            if (l != null) {
                l.onAdLoaded();
            }
            // On both paths, innerListener runs after the app listener.
            if (handler.innerListener != null) {
                handler.innerListener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String msg) {
            AdListener l = target();
            if (l != null) {
                l.onAdFailed(msg);
            }
            if (handler.innerListener != null) {
                handler.innerListener.onAdFailed(msg);
            }
        }
    }
}
