/*
 * Loads a Kuaishou native ad for one configured code id and shows it inside a view container. On
 * success, loadAd stores the ad in loadedAd, calls the subclass's bindInteraction, and only then
 * tells the ad listener. On error, it reports the code and message, then calls loadNext. showAd
 * hands off to the subclass's show, and showInternal is the shared step that places the ad view
 * and registers it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;
import com.kwad.sdk.api.KsNativeAd;

import java.util.Collections;

/**
 * 快手原生广告加载器的基类：加载广告、登记交互监听，展示时把广告视图放进容器并登记点击
 */
public abstract class BaseNativeAdWrapper extends BaseAdProvider {

    /** 加载到的快手原生广告 */
    public KsNativeAd loadedAd;
    /**
     * This is passed to registerViewForInteraction in showInternal, so whatever value it holds at
     * that moment is what gets registered; bindInteraction normally sets it.
     */
    public KsNativeAd.AdInteractionListener interactionListener;

    public BaseNativeAdWrapper(Context context, AdSlot adSlot, PositionConfigBean.PositionConfigItem item,
                               AdListener adListener, AdContainer adContainer, String requestId) {
        super(context, adSlot, item, adListener, adContainer, requestId);
    }

    /** 子类登记广告的交互监听 */
    public abstract void bindInteraction();

    public abstract void show(Activity activity);

    public void setInteractionListener(KsNativeAd.AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        KsNativeAd.load(context, codeId, new KsNativeAd.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The code and message are joined with no separator, so code 40003 with message
                // "no fill" gives "40003no fill".
                onLoadFailed(code + msg);
                loadNext();
            }

            @Override
            public void onNativeAdLoad(KsNativeAd ad) {
                loadedAd = ad;
                // bindInteraction runs after loadedAd is set, so subclasses can read the ad there;
                // the load listener hears of success only after that.
                bindInteraction();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        show(activity);
    }

    /** 把广告视图放进 container（为空时用广告容器的视图），登记点击；展示由广告报给交互监听 */
    public void showInternal(ViewGroup container) {
        // An explicit container wins; otherwise the ad container's view is used, and a missing ad
        // container gives null.
        ViewGroup parent = container != null ? container : adContainer == null ? null : adContainer.getContainerView();
        // This fails before touching any view if there is nowhere to place the ad or no ad has
        // loaded yet.
        if (parent == null || loadedAd == null) {
            notifyShowFailed(-1, "no container or ad");
            return;
        }
        View adView = loadedAd.getAdView(parent.getContext());
        parent.addView(adView);
        // Only the ad view itself is registered for interaction, inside parent.
        loadedAd.registerViewForInteraction(parent, Collections.singletonList(adView), interactionListener);
    }
}
