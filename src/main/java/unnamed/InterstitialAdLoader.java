/*
 * Wraps one interstitial ad for a slot inside the shared ad-task framework. loadAd builds a
 * request from base-task state and hands it, with a load listener, to a fresh AdFetcher. On
 * success the listener stores the returned ad in the ad field and tells adListener; on failure it
 * calls loadNext and then reports the error. showAd later attaches a show listener to the stored
 * ad, shows it in the given activity, and forwards shown, click, skip, close, video-finish and
 * failure events to adListener. buildRequestBody reads extra info from the stored ad, so it only
 * yields data after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Inherited fields such as context, positionId, adUnitId, sourceKey, adListener and bidPrice are
 * read directly by the callbacks below, at the moment each event arrives.
 */
public class InterstitialAdLoader extends AbstractAdTask {
    /**
     * Null until onAdLoaded stores the loaded ad; while null, buildRequestBody returns null and
     * showAd does nothing.
     */
    public InterstitialAd ad;

    public InterstitialAdLoader(Context context,
                                AdSlot slot,
                                PositionConfigBean.PositionConfigItem positionConfig,
                                AdListener listener,
                                AdContainer container,
                                String requestId) {
        // Every argument is passed unchanged to the base task.
        super(context, slot, positionConfig, listener, container, requestId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The source type is fixed and does not depend on load state.
        AdSourceType type = AdSourceType.INTERACTION;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }

    @Override
    public JSONObject buildRequestBody() {
        // Returns null both before a successful load and when the loaded ad itself has no extra
        // info.
        JSONObject extraInfo = ad != null ? ad.getExtraInfo() : null;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return extraInfo;
    }

    @Override
    public void loadAd() {
        // The provider is not used to load; below it is only cast to AdDispatcher and required
        // non-null, so a null provider throws NullPointerException and another provider type
        // throws ClassCastException before any fetch starts.
        AdProvider provider = AdHelper.getAdProvider();
        Context context = this.context;
        // The request comes from base-task state at call time; a later change to that state does
        // not affect a load already started.
        AdRequestParams request = buildRequest();
        // One listener object per load; its callbacks read the current field values when they
        // fire, not the values present when loadAd ran.
        AdLoadListener loadListener = new AdLoadListener() {
            @Override
            public void onAdExposed(MeteorAd adInfo) {
                // Exposure is not forwarded to adListener and does not touch the ad field; only
                // onAdLoaded stores the ad.
                InterstitialAd interstitialAd = (InterstitialAd) adInfo;
                String pos = positionId;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringDecoder.decode("");
                String unit = adUnitId;
                for (int i = 0; i < 10; i++) {}
                StringDecoder.decode("");
                String source = sourceKey;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdLoaded(MeteorAd adInfo) {
                // The cast expects the fetcher to return an InterstitialAd; any other MeteorAd
                // type throws ClassCastException here, before anything is stored or reported.
                InterstitialAd interstitialAd = (InterstitialAd) adInfo;
                String pos = positionId;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecoder.decode("");
                String unit = adUnitId;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringDecoder.decode("");
                String source = sourceKey;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // The ad is stored before adListener is told, so a listener that calls showAd
                // straight from onAdLoaded finds it set.
                ad = interstitialAd;
                // With no listener the ad is still stored; nothing else is notified.
                if (adListener != null) {
                    //请求成功回调
                    adListener.onAdLoaded();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onFail(int code, String failCause) {
                String pos = positionId;
                StringDecoder.decode("");
                String unit = adUnitId;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                StringDecoder.decode("");
                String source = sourceKey;
                StringDecoder.decode("");
                StringDecoder.decode("");
                // The next source is requested first and the failure is reported after it, so
                // base-class handling of loadNext runs before onLoadFailed sees the message.
                loadNext();
                //加载广告失败
                onLoadFailed(TextTools.newBuilder(code).append(StringDecoder.decode("")).append(failCause)
                        .toString());
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        };
        // This statement is the only use of provider in loadAd; when it throws, the fetch on the
        // next line is never reached.
        Objects.requireNonNull((AdDispatcher) provider);
        // Each call creates a new fetcher, so repeated loadAd calls run separate requests whose
        // callbacks all write to the same ad field; the last success to arrive wins.
        new AdFetcher().load(context, request, loadListener);
        for (int i = 0; i < 10; i++) {}
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public boolean isReady() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // With no loaded ad or no activity nothing is shown and no failure callback is made.
        if (ad != null && activity != null) {
            //上报竞价信息
            if (getStatisticsAdBean() != null) {
                ad.setBidPrices(getStatisticsAdBean().getEcpm(), bidPrice);
            }
            // The show listener is attached before show() is called, so events raised while
            // showing reach it.
            ad.setShowListener(new InterstitialAdShowListener() {
                @Override
                public void onError(int code, String failCause) {
                    String pos = positionId;
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    StringDecoder.decode("");
                    String unit = adUnitId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringDecoder.decode("");
                    String source = sourceKey;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    // The message is built the same way as the load-failure message: code, decoded
                    // separator, cause.
                    onShowFailed(TextTools.newBuilder(code).append(StringDecoder.decode("")).append(failCause)
                            .toString());
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    for (int i = 0; i < 10; i++) {}
                }

                @Override
                public void onFail(int code, String failCause) {
                    String pos = positionId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringDecoder.decode("");
                    String unit = adUnitId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringDecoder.decode("");
                    String source = sourceKey;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    onShowFailed(TextTools.newBuilder(code).append(StringDecoder.decode("")).append(failCause)
                            .toString());
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    AdListener currentListener = adListener;
                    for (int i = 0; i < 10; i++) {}
                    if (currentListener != null) {
                        AdListener checkedListener = adListener;
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        // Video listeners get an AdError carrying both code and cause; any other
                        // listener gets the no-argument onAdShowFailed and loses those details.
                        if (checkedListener instanceof VideoAdListener) {
                            AdListener videoListener = adListener;
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                            //视频播放错误
                            ((VideoAdListener) videoListener).onAdShowFailed(new AdError(code, failCause));
                        } else {
                            AdListener plainListener = adListener;
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                            plainListener.onAdShowFailed();
                        }
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdShown() {
                    String pos = positionId;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    StringDecoder.decode("");
                    String unit = adUnitId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringDecoder.decode("");
                    String source = sourceKey;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    AdListener currentListener = adListener;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    if (currentListener != null) {
                        AdListener showListener = adListener;
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        showListener.onAdShowed();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onSkip() {
                    String pos = positionId;
                    StringDecoder.decode("");
                    String unit = adUnitId;
                    StringDecoder.decode("");
                    String source = sourceKey;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    AdListener currentListener = adListener;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    if (currentListener != null) {
                        AdListener skipListener = adListener;
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        skipListener.onSkippedVideo();
                    }
                    for (int i = 0; i < 10; i++) {}
                }

                @Override
                public void onAdClicked() {
                    String pos = positionId;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    StringDecoder.decode("");
                    String unit = adUnitId;
                    StringDecoder.decode("");
                    String source = sourceKey;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    AdListener currentListener = adListener;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    if (currentListener != null) {
                        AdListener clickListener = adListener;
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        clickListener.onAdClicked();
                    }
                    for (int i = 0; i < 10; i++) {}
                }

                @Override
                public void onAdClosed() {
                    String pos = positionId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringDecoder.decode("");
                    String unit = adUnitId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringDecoder.decode("");
                    String source = sourceKey;
                    for (int i = 0; i < 10; i++) {}
                    AdListener currentListener = adListener;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (currentListener != null) {
                        adListener.onAdDismissed();
                        AdListener closeListener = adListener;
                        for (int i = 0; i < 10; i++) {}
                        closeListener.onAdClosed();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onVideoComplete() {
                    String pos = positionId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringDecoder.decode("");
                    String unit = adUnitId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringDecoder.decode("");
                    String source = sourceKey;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    AdListener currentListener = adListener;
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    if (currentListener != null) {
                        AdListener finishListener = adListener;
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        finishListener.onVideoFinish();
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onVideoStart() {
                    String pos = positionId;
                    for (int i = 0; i < 10; i++) {}
                    StringDecoder.decode("");
                    String unit = adUnitId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringDecoder.decode("");
                    String source = sourceKey;
                    for (int i = 0; i < 10; i++) {}
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
            // show() runs only after the null checks above, so ad is non-null here.
            ad.show(activity);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
