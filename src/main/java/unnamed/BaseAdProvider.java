/*
 * Base for one ad source's loader. The constructor copies ids, type and priority from the config
 * item into its own fields and the AdLoader fields, and the other fields keep load, show and
 * bidding state. Loading ends through loadNext, which passes lastError to onLoadEnded;
 * fallbackLoad first records a failure and then takes that same path. notifyWinPrice, notifyLoss
 * and the pause, resume and destroy hooks do nothing here.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/**
 * 一个广告源加载器的基类：配置项里的 id 与价格、加载结果、展示，以及竞价的胜负通知
 */
public abstract class BaseAdProvider extends AdLoader {

    public final Context context;
    public final AdSlot adSlot;
    public final PositionConfigBean.PositionConfigItem adItem;
    public AdListener adListener;
    public AdContainer adContainer;
    public final String requestId;
    /** 该广告源的广告位代码 */
    public String codeId;
    public String adUnitId;
    public String appKey;
    public int slotType;
    /** 配置里的顺序 */
    public int orderNum;
    /** 在本次竞价里的名次（1 起） */
    public int position;
    /** 胜出时：价格第二高的加载器（结算价参照它） */
    public AdLoader winLoader;
    /** 落败时：胜出的加载器 */
    public AdLoader lossLoader;
    public String showError;

    public BaseAdProvider(Context context, AdSlot adSlot, PositionConfigBean.PositionConfigItem item,
                          AdListener adListener, AdContainer adContainer, String requestId) {
        super(adSlot, item);
        this.context = context;
        this.adSlot = adSlot;
        this.adItem = item;
        this.adListener = adListener;
        this.adContainer = adContainer;
        this.requestId = requestId;
        // With a null item every copied field keeps its default, so codeId stays null and the
        // statistics ad code set below is null too.
        if (item != null) {
            this.positionId = item.getPositionId();
            // One code id fills codeId, adUnitId and adCode, so the same value can be read under
            // any of these names.
            this.codeId = item.getCodeId();
            this.adUnitId = item.getCodeId();
            this.adCode = item.getCodeId();
            this.sourceKey = item.getSourceType();
            this.appKey = item.getAppId();
            this.slotType = item.getAdType();
            this.orderNum = item.getPriority();
        }
        // This runs after the copy, so the statistics get the item's code id and not the initial
        // null.
        statisticsBean.adCode = codeId;
    }

    public abstract AdSourceType getAdSourceType();

    public abstract void showAd(Activity activity);

    /** 广告源已初始化，可以请求 */
    public boolean isAvailable() {
        // False when no slot was given; otherwise the slot's readiness decides.
        return adSlot != null && adSlot.isReady();
    }

    /** 不能请求时：本加载器失败，换下一个 */
    public void fallbackLoad() {
        // The order matters: the message must be in lastError before loadNext passes it on.
        onLoadFailed("source not initialized");
        loadNext();
    }

    public boolean isCacheable() {
        return false;
    }

    /** 加载成功后把广告的附加信息记进统计 */
    public void applyExtraInfo() {
    }

    public String getAdPath() {
        return positionId;
    }

    public String getPolicyText() {
        return "";
    }

    public void notifyWinPrice() {
    }

    public void notifyLoss() {
    }

    /** 结算价 */
    public void reportPrice(double price) {
        settledPrice = price;
    }

    public void setBidPrice(double price) {
        biddingPrice = price;
    }

    /** 问加载器还能否展示；能则确认 */
    public void requestShow() {
        showRequested = true;
        // showConfirmed holds readiness at the moment of asking and does not change later.
        showConfirmed = isReady();
    }

    @Override
    public void replaceWith(AdLoader winner) {
        // Being replaced by itself, or before loading, is ignored, so only a loaded loser records
        // the winner and calls notifyLoss.
        if (winner == this || !isLoaded()) {
            return;
        }
        super.replaceWith(winner);
        lossLoader = winner;
        notifyLoss();
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    /** 本加载器没拿到广告：广告位接着看下一个 */
    public void loadNext() {
        // Reports failure with the last error that onLoadFailed recorded.
        onLoadEnded(false, lastError);
    }

    public void onLoadFailed(String msg) {
        lastError = msg;
    }

    public void onShowFailed(String msg) {
        showError = msg;
    }

    public void notifyShowFailed(int code, String msg) {
        // The code and message are joined with no separator, e.g. 3001 and "no fill" give "3001no
        // fill"; the listener is told only when one is set.
        onShowFailed(code + msg);
        if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    /** 广告源 SDK 的广告对象 */
    public Object getAdObject() {
        return null;
    }

    /** 广告源 SDK 广告对象里的原生广告 */
    public Object getNativeAd() throws Throwable {
        // By default this is the SDK ad object itself, which is null unless a subclass overrides
        // getAdObject.
        return getAdObject();
    }
}
