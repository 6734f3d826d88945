/*
 * Base class for one ad source loader. startLoad sets LOADING and calls the subclass's loadAd,
 * which reports back through onLoadEnded; that sets LOADED or FAILED and tells eventListener. The
 * price is the config floor or a bidding price, replaced by settledPrice once that is set.
 * replaceWith and setStatus change status from outside, and isLoaded counts both LOADED and
 * CACHED. The inner StatisticsAdBean reads this loader's name and price for reporting.
 */
package com.cyridor.yun.major.adcore.ad.loader;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import unnamed.AdEventListener;
import unnamed.AdSlot;

/**
 * 聚合里的一个加载器：一个广告源的一个配置项。状态、价格，以及它在广告位加载链里的位置
 */
public abstract class AdLoader {

    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_FAILED = 3;
    /** 已加载的广告交给了同一缓存 key 的其他处理器 */
    public static final int STATUS_CACHED = 4;
    /** 被别的加载器取代（竞价失败或低于限价） */
    public static final int STATUS_REJECTED = 5;

    public AdEventListener eventListener;
    public XYAdHandler adHandler;
    /** 不参与比价、总被保留 */
    public boolean sticky;
    /** 广告可以缓存复用 */
    public boolean cached;
    /** 有已知价格（竞价或配置了底价） */
    public boolean priceKnown;
    public String loaderName;
    public String sourceKey;
    public String positionId;
    public String adCode;
    /** 加载链里的下一个 */
    public AdLoader nextLoader;
    public final LoadTimer timer = new LoadTimer();

    public final AdSlot source;
    public final PositionConfigBean.PositionConfigItem configItem;
    public final StatisticsAdBean statisticsBean = new StatisticsAdBean();

    /**
     * volatile makes each status write visible to reads on other threads.
     */
    public volatile int status = STATUS_IDLE;
    public boolean loadSucceeded;
    public boolean reused;
    /** 本加载器展示不了时改用的加载器 */
    public AdLoader fallback;
    public double floor;
    public double biddingPrice;
    /** 结算后的价格（胜出通知时定下） */
    public Double settledPrice;
    public boolean showRequested;
    public boolean showConfirmed;
    public String lastError;

    public AdLoader(AdSlot source, PositionConfigBean.PositionConfigItem configItem) {
        this.source = source;
        this.configItem = configItem;
        this.loaderName = getClass().getSimpleName();
        // Without a config item, floor stays 0 and priceKnown stays false.
        if (configItem != null) {
            this.floor = configItem.getEcpm();
            // Example: ecpm 12.5 gives floor 12.5 and priceKnown true. Ecpm 0 gives floor 0 and
            // priceKnown false.
            this.priceKnown = configItem.getEcpm() > 0;
        }
    }

    /** 子类发起本广告源的加载 */
    public abstract void loadAd();

    public void startLoad() {
        // A loader that is loading, loaded, cached or rejected is not restarted. An idle or failed
        // one is.
        if (status == STATUS_LOADING || isLoaded() || status == STATUS_REJECTED) {
            return;
        }
        status = STATUS_LOADING;
        try {
            loadAd();
        } catch (RuntimeException e) {
            // A RuntimeException thrown synchronously by loadAd is reported as a failure with its
            // text. Status is still LOADING at that point, so onLoadEnded accepts it.
            onLoadEnded(false, String.valueOf(e));
        }
    }

    /** 本次加载结束：状态改变时告诉广告位 */
    public void onLoadEnded(boolean success, String error) {
        // Only the first result of a load counts. Duplicate or late callbacks, including ones that
        // arrive after rejection, are ignored.
        if (status != STATUS_LOADING) {
            return;
        }
        status = success ? STATUS_LOADED : STATUS_FAILED;
        if (success) {
            // loadSucceeded stays true even when status later moves to REJECTED or CACHED.
            loadSucceeded = true;
        } else {
            lastError = error;
        }
        if (eventListener != null) {
            eventListener.onLoadFinished(this, success);
        }
    }

    public double getFloor() {
        return floor;
    }

    public double getBiddingPrice() {
        return biddingPrice;
    }

    public double getEcpm() {
        // Example: bidding with biddingPrice 20 and floor 10 gives 20. Bidding with biddingPrice 0
        // falls back to 10. A non-bidding loader always gives its floor.
        return isBidding() && biddingPrice > 0 ? biddingPrice : floor;
    }

    public double getPrice() {
        // A non-null settledPrice wins over getEcpm. Null means the price is not settled yet.
        return settledPrice != null ? settledPrice : getEcpm();
    }

    public void setFallback(AdLoader loader) {
        // A loader is never its own fallback: passing itself clears the field.
        this.fallback = loader == this ? null : loader;
    }

    public boolean isLoaded() {
        return status == STATUS_LOADED || status == STATUS_CACHED;
    }

    /** 广告来自同一缓存 key 的另一处理器的加载 */
    public boolean isCached() {
        return status == STATUS_CACHED;
    }

    public boolean isFailed() {
        return status == STATUS_FAILED;
    }

    public boolean isLoadSucceeded() {
        return loadSucceeded;
    }

    public boolean isReady() {
        // Same as isLoaded here.
        return isLoaded();
    }

    public boolean isBidding() {
        return configItem != null && configItem.isBidding();
    }

    /** 已加载的本加载器被 winner 取代 */
    public void replaceWith(AdLoader winner) {
        if (winner == this) {
            return;
        }
        // Any status becomes REJECTED unless the winner is this loader. startLoad will not restart
        // a rejected loader.
        status = STATUS_REJECTED;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void markReused() {
        reused = true;
    }

    public AdSlot getSource() {
        return source;
    }

    public PositionConfigBean.PositionConfigItem getConfigItem() {
        return configItem;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return statisticsBean;
    }

    public static class LoadTimer {
        public long lastShowTime;

        public void setLastShowTime(long time) {
            lastShowTime = time;
        }
    }

    /**
     * 本加载器的统计数据
     */
    public class StatisticsAdBean {
        public String uniqueId;
        public String adCode;
        public String adId;
        public String posId;
        public String priceText;
        public String currency;
        public String extra;
        public double price;

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setPosId(String posId) {
            this.posId = posId;
        }

        public void setPrice(String priceText) {
            this.priceText = priceText;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public double getEcpm() {
            // Follows the outer loader's bidding price and floor, not settledPrice.
            return AdLoader.this.getEcpm();
        }

        public String getPlacementId() {
            // Returns this bean's own adCode field, not the loader's adCode.
            return adCode;
        }

        public String getSourceName() {
            return loaderName;
        }
    }
}
