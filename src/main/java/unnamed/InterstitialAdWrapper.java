/*
 * Wraps a full-screen video ad source in the shared ad task base. loadAd builds a request and
 * loads it through a new FullVideoAdLoader. A successful load stores the ad in the public field
 * and notifies the outer listener. A failed load moves on to the next source and records the
 * failure. showAd needs that earlier load: it sets bid prices, installs a listener that relays
 * show, click, skip, close and completion events to the outer listener, and then shows the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.Objects;

import org.json.JSONObject;

public class InterstitialAdWrapper extends AbstractAdTask {
    /**
     * Stays null until onAdLoaded runs; showAd returns early and buildRequestBody returns null
     * while it is null.
     */
    public InterstitialAd ad;

    public InterstitialAdWrapper(Context context, AdSlot adSlot, PositionConfigBean.PositionConfigItem item, AdListener adListener, AdContainer adContainer, String requestId) {
        super(context, adSlot, item, adListener, adContainer, requestId);
    }

    @Override
    public void loadAd() {
        AdProvider loaderProvider = AdHelper.getAdProvider();
        AdRequestParams request = buildRequest();
        AdLoadListener loadListener = new AdLoadListener() {
            @Override
            public void onAdExposed(MeteorAd adsource) {
                InterstitialAd interstitialAd = (InterstitialAd) adsource;
                // Exposure does not touch the stored ad or the outer listener; it only runs
                // handleAdCached.
                handleAdCached();
            }

            @Override
            public void onAdLoaded(MeteorAd adsource) {
                final InterstitialAd interstitialAd = (InterstitialAd) adsource;
                StringDecoder.decode("");
                StringDecoder.decode("");
                // The ad is stored before the listener is told, so a listener that calls showAd
                // straight from onAdLoaded finds it.
                InterstitialAdWrapper.this.ad = interstitialAd;
                if (InterstitialAdWrapper.this.adListener != null) {
                    InterstitialAdWrapper.this.adListener.onAdLoaded();
                }
            }

            public void handleAdCached() {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            @Override
            public void onFail(int i, String str2) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                // The next source is requested first, and only then is the failure recorded. The
                // message is the error code, then a separator string, then the error text.
                InterstitialAdWrapper.this.loadNext();
                InterstitialAdWrapper.this.onLoadFailed(i + StringDecoder.decode("") + str2);
            }
        };
        // The shared provider must be the default implementation, which loads through a new loader
        Objects.requireNonNull((AdDispatcher) loaderProvider);
        // The provider is only checked above; the load itself goes through a fresh
        // FullVideoAdLoader and never uses loaderProvider.
        new FullVideoAdLoader().load(this.context, request, loadListener);
    }

    @Override
    public boolean isAvailable() {
        // Returns true even before any load finishes, so showAd's own null check is what guards an
        // unloaded ad.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        InterstitialAd interstitialAd = this.ad;
        // Returns with no listener callback, so a caller gets no show-failure event in this case.
        if (interstitialAd == null || activity == null) {
            return;
        }
        // Bid prices are set only when a statistics bean exists; they pair its eCPM with this
        // task's bidPrice.
        if (getStatisticsAdBean() != null) {
            interstitialAd.setBidPrices(getStatisticsAdBean().getEcpm(), this.bidPrice);
        }
        interstitialAd.setShowListener(new InterstitialAdShowListener() {
            @Override
            public void onAdShown() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (InterstitialAdWrapper.this.adListener != null) {
                    InterstitialAdWrapper.this.adListener.onAdShowed();
                }
            }

            @Override
            public void onAdClicked() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (InterstitialAdWrapper.this.adListener != null) {
                    InterstitialAdWrapper.this.adListener.onAdClicked();
                }
            }

            @Override
            public void onError(int i, String str) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                // onError only records the show failure, while onFail below also notifies the
                // outer listener.
                InterstitialAdWrapper.this.onShowFailed(i + StringDecoder.decode("") + str);
            }

            @Override
            public void onFail(int i, String str) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                InterstitialAdWrapper.this.onShowFailed(i + StringDecoder.decode("") + str);
                if (InterstitialAdWrapper.this.adListener != null) {
                    // A listener that implements VideoAdListener gets the code and text wrapped in
                    // an AdError; any other listener gets the no-argument callback.
                    if (InterstitialAdWrapper.this.adListener instanceof VideoAdListener) {
                        ((VideoAdListener) InterstitialAdWrapper.this.adListener).onAdShowFailed(new AdError(i, str));
                    } else {
                        InterstitialAdWrapper.this.adListener.onAdShowFailed();
                    }
                }
            }

            @Override
            public void onSkip() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (InterstitialAdWrapper.this.adListener != null) {
                    InterstitialAdWrapper.this.adListener.onSkippedVideo();
                }
            }

            @Override
            public void onAdClosed() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (InterstitialAdWrapper.this.adListener != null) {
                    // A close is reported twice to the listener, as dismissed first and then as
                    // closed.
                    InterstitialAdWrapper.this.adListener.onAdDismissed();
                    InterstitialAdWrapper.this.adListener.onAdClosed();
                }
            }

            @Override
            public void onVideoStart() {
                // Video start is not passed on to the outer listener.
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            @Override
            public void onVideoComplete() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (InterstitialAdWrapper.this.adListener != null) {
                    InterstitialAdWrapper.this.adListener.onVideoFinish();
                }
            }
        });
        this.ad.show(activity);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports the full-screen video type, the same as the loader used in loadAd.
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public JSONObject buildRequestBody() {
        MeteorAd adInfo3 = this.ad;
        // Null until a load succeeds; after that it holds the loaded ad's extra info.
        return adInfo3 != null ? adInfo3.getExtraInfo() : null;
    }
}
