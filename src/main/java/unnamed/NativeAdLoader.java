/*
 * Loads and shows native feed ads. loadAd starts a NativeAdImpl load; only on success is the ad
 * stored and the listener told. showAd copies the stored ad's assets into a NativeAdData, lets the
 * container render them, and registers the click views that render returns for interaction events.
 * The stored ad is the state all later calls share: showAd, the lifecycle methods and
 * buildRequestBody act on it only after a load has succeeded. A load failure is recorded and then
 * passed on to the next loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;
import com.cyridor.yun.meteor.core.NativeAdImpl;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 原生流星广告的加载器（配置项广告形式 8）：素材按容器的样式画进容器
 */
public class NativeAdLoader extends AbstractAdTask {

    /**
     * Null until a load succeeds; the lifecycle methods skip their work while it is null.
     */
    public NativeAdImpl ad;

    public NativeAdLoader(Context context, AdSlot adSlot, PositionConfigBean.PositionConfigItem item,
                          AdListener adListener, AdContainer adContainer, String requestId) {
        super(context, adSlot, item, adListener, adContainer, requestId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public JSONObject buildRequestBody() {
        // Gives null before a load has succeeded.
        return ad != null ? ad.getExtraInfo() : null;
    }

    @Override
    public void loadAd() {
        NativeAdImpl nativeAd = new NativeAdImpl();
        AdCallbackListener callback = new AdCallbackListener() {
            @Override
            public void onAdExposed(MeteorAd info) {
            }

            @Override
            public void onAdLoaded(MeteorAd info) {
                // The field is set inside the callback, not right after load is called, so showAd
                // sees the ad only once it has actually loaded.
                ad = nativeAd;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Code and message are joined with no separator. For example, 40001 and "no fill"
                // give "40001no fill".
                onLoadFailed(code + msg);
                loadNext();
            }
        };
        nativeAd.load(context, buildRequest(), new NativeAdListenerWrapper(nativeAd, callback, context));
    }

    @Override
    public void showAd(Activity activity) {
        // Any missing piece reports a show failure and returns before anything is rendered.
        if (ad == null || activity == null || adContainer == null || adContainer.getContainerView() == null) {
            if (adListener != null) {
                adListener.onAdShowFailed();
            }
            return;
        }
        if (getStatisticsAdBean() != null) {
            // The statistics bean's ecpm and bidPrice go in as the bid and the floor, in the order
            // that setBidPrices takes them.
            ad.setBidPrices(getStatisticsAdBean().getEcpm(), bidPrice);
        }
        NativeAdData data = new NativeAdData();
        data.title = ad.getTitle();
        data.description = ad.getDescription();
        data.iconUrl = ad.getIconUrl();
        List<String> images = ad.getImageUrls();
        // Only the first image is used; a null or empty list gives no image URL.
        data.imageUrl = images == null || images.isEmpty() ? null : images.get(0);
        data.buttonText = ad.getButtonText();
        data.mediaView = ad.getAdView();
        // The container's render decides which views are clickable; those views are registered
        // with the ad next.
        List<View> clickViews = adContainer.render(slotType, data);
        ad.registerViews(adContainer.getContainerView(), clickViews, Collections.emptyList(),
                Collections.emptyList(), new NativeAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        // A close reports dismissed first and then closed.
                        if (adListener != null) {
                            adListener.onAdDismissed();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        onShowFailed(code + msg);
                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                    }
                });
        // Shown is reported right after registration, without waiting for an exposure event; the
        // load callback's onAdExposed is empty.
        if (adListener != null) {
            adListener.onAdShowed();
        }
    }

    @Override
    public void onPause() {
        if (ad != null) {
            ad.pause();
        }
    }

    @Override
    public void onResume() {
        if (ad != null) {
            ad.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (ad != null) {
            ad.destroy();
        }
    }
}
