package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.Objects;

import org.json.JSONObject;

public class InterstitialAdWrapper extends AbstractAdTask {
    public InterstitialAd ad;

    public InterstitialAdWrapper(Context context, AdSlot adSlot, PositionConfigBean.PositionConfigItem item, AdListener adListener, AdContainer cnNam, String str) {
        super(context, adSlot, item, adListener, cnNam, str);
    }

    @Override
    public void loadAd5() {
        AdLoaderProvider loaderProvider = AdHelper.getSharedRx();
        AdRequest request = buildRequest();
        AdLoadListener loadListener = new AdLoadListener() {
            @Override
            public void onAdCached(AdInfo3 adsource) {
                InterstitialAd interstitialAd = (InterstitialAd) adsource;
                handleAdCached();
            }

            @Override
            public void onLoadSuccess(AdInfo3 adsource) {
                final InterstitialAd interstitialAd = (InterstitialAd) adsource;
                StringDecoder.decode("");
                StringDecoder.decode("");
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
                InterstitialAdWrapper.this.prepareLoad();
                InterstitialAdWrapper.this.reportFailure(i + StringDecoder.decode("") + str2);
            }
        };
        // The shared provider must be the default implementation, which loads through a new loader
        Objects.requireNonNull((DefaultAdLoaderProvider) loaderProvider);
        new FullVideoAdLoader().load(this.context, request, loadListener);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        InterstitialAd interstitialAd = this.ad;
        if (interstitialAd == null || activity == null) {
            return;
        }
        if (getStatisticsAdBean() != null) {
            interstitialAd.setStatistics(getStatisticsAdBean().getStatisticsData(), this.positionId);
        }
        interstitialAd.setShowListener(new InterstitialAdShowListener() {
            @Override
            public void onAdShown() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (InterstitialAdWrapper.this.adListener != null) {
                    InterstitialAdWrapper.this.adListener.onAdShown();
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
            public void onAdError(int i, String str) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                InterstitialAdWrapper.this.reportError(i + StringDecoder.decode("") + str);
            }

            @Override
            public void onAdShowFailed(int i, String str) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                InterstitialAdWrapper.this.reportError(i + StringDecoder.decode("") + str);
                if (InterstitialAdWrapper.this.adListener != null) {
                    if (InterstitialAdWrapper.this.adListener instanceof VideoAdListener) {
                        ((VideoAdListener) InterstitialAdWrapper.this.adListener).onVideoError(new AdError(i, str));
                    } else {
                        InterstitialAdWrapper.this.adListener.onAdError();
                    }
                }
            }

            @Override
            public void onAdSkipped() {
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
                    InterstitialAdWrapper.this.adListener.onAdDismissed();
                    InterstitialAdWrapper.this.adListener.onAdClosed();
                }
            }

            @Override
            public void onVideoStart() {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            @Override
            public void onVideoComplete() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (InterstitialAdWrapper.this.adListener != null) {
                    InterstitialAdWrapper.this.adListener.onVideoComplete();
                }
            }
        });
        this.ad.show(activity);
    }

    @Override
    public AdSourceType getSourceType2() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public JSONObject buildRequestBody() {
        AdInfo3 adInfo3 = this.ad;
        return adInfo3 != null ? adInfo3.getExtraInfo() : null;
    }
}
