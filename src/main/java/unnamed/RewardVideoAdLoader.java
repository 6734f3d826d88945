/*
 * Loads and shows one reward video ad for a slot. loadAd builds the request and passes it to a new
 * RewardVideoLoader; a success keeps the returned AdInstance in ad before the listener is told,
 * and a failure moves on through loadNext and reports the error. showAd then gives that instance
 * its bid prices and an interaction listener and shows it on the given activity, turning each
 * playback event into the matching AdListener call. The shown flag lets the reward-driven
 * onAdShowed fire only once per loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Extends AbstractAdTask, which supplies context, adListener, bidPrice, buildRequest, loadNext,
 * onLoadFailed, onShowFailed and getStatisticsAdBean as used below.
 */
public class RewardVideoAdLoader extends AbstractAdTask {

    /**
     * Null until onAdLoaded stores the loaded instance; buildRequestBody and showAd both read it,
     * and a later successful load replaces it.
     */
    public AdInstance ad;
    /**
     * Lets only the first reward callback report the ad as shown. Nothing in this class resets it,
     * so a reused loader will not report a second time.
     */
    public final AtomicBoolean shown = new AtomicBoolean(false);

    public RewardVideoAdLoader(Context context, AdSlot slot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer container, String requestId) {
        super(context, slot, positionConfigItem, adListener, container, requestId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // This loader always reports the reward video source type.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return type;
    }

    @Override
    public JSONObject buildRequestBody() {
        // Before a successful load ad is null, so the body is null; after one it is the instance's
        // extra info.
        JSONObject extraInfo = ad != null ? ad.getExtraInfo() : null;
        for (int i = 0; i < 10; i++) {}
        return extraInfo;
    }

    @Override
    public void loadAd() {
        AdProvider requester = AdHelper.getAdProvider();
        Context appContext = this.context;
        // The request comes from the inherited buildRequest(), not from any state set here.
        AdRequestParams request = buildRequest();
        // Turns the loader's outcome into this task's state: a loaded ad is kept and announced,
        // and a failure moves on to the next attempt.
        AdLoadListener listener = new AdLoadListener() {
            @Override
            public void onAdExposed(MeteorAd adInfo) {
                AdInstance instance = (AdInstance) adInfo;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                StringDecoder.decode("");
                for (int i = 0; i < 10; i++) {}
                StringDecoder.decode("");
                String brand = Build.BRAND;
                if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onAdLoaded(MeteorAd adInfo) {
                // The result is cast to AdInstance; any other MeteorAd throws ClassCastException
                // here, before ad is set or the listener is told.
                AdInstance instance = (AdInstance) adInfo;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringDecoder.decode("");
                for (int i = 0; i < 10; i++) {}
                StringDecoder.decode("");
                for (int i = 0; i < 10; i++) {}
                // Stored before adListener hears of the load, so a listener that calls showAd at
                // once finds the ad in place.
                ad = instance;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (adListener != null){
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    adListener.onAdLoaded();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onFail(int adErrorCode, String errorMsg) {
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
                // loadNext runs before the failure is reported through onLoadFailed, and the two
                // calls always come in this order.
                loadNext();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                // The message joins the error code, a decoded piece and errorMsg through
                // StringBuilderHelper.
                String msg = StringBuilderHelper.of(adErrorCode).append(StringDecoder.decode("")).append(errorMsg).toString();
                onLoadFailed(msg);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        };
        // Throws NullPointerException when there is no provider and ClassCastException when it is
        // not an AdDispatcher, in both cases before the load starts.
        Objects.requireNonNull((AdDispatcher) requester);
        // Each load uses a new RewardVideoLoader, and its results arrive only through the listener
        // above.
        new RewardVideoLoader().load(appContext, request, listener);
        for (int i = 0; i < 10; i++) {}
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public boolean isReady() {
        for (int i = 0; i < 10; i++) {}
        // Reports ready at all times, even before any ad has loaded; showAd itself does nothing
        // while ad is null.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Without a loaded ad or an activity the call returns silently, with no failure callback.
        if (ad != null && activity != null) {
            if (getStatisticsAdBean() != null) {
                // Bid prices are set only when statistics data exists, pairing its eCPM with the
                // inherited bidPrice.
                ad.setBidPrices(getStatisticsAdBean().getEcpm(), bidPrice);
            }
            // The listener is attached before show(), so it is already in place when showing
            // begins; each callback below maps one ad event onto adListener.
            ad.setInteractionListener(new AdRewardCallback() {
                @Override
                public void onError(int adErrorCode, String errorMsg){
                    for (int i = 0; i < 10; i++) {}
                    StringDecoder.decode("");
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    StringDecoder.decode("");
                    // onError only records the show failure through onShowFailed; unlike onFail,
                    // it does not tell adListener.
                    onShowFailed(StringBuilderHelper.of(adErrorCode).append(StringDecoder.decode("")).append(errorMsg).toString());
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onFail(int adErrorCode, String errorMsg){
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    StringDecoder.decode("");
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    StringDecoder.decode("");
                    // Built the same way as a load failure message: the code, the decoded piece,
                    // then errorMsg.
                    onShowFailed(StringBuilderHelper.of(adErrorCode).append(StringDecoder.decode("")).append(errorMsg).toString());
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    if (adListener != null) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        // A VideoAdListener gets the code and message inside an AdError; any other
                        // listener gets the plain no-argument notice.
                        if (adListener instanceof VideoAdListener) {
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            ((VideoAdListener) adListener).onAdShowFailed(new AdError(adErrorCode, errorMsg));
                        } else {
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            adListener.onAdShowFailed();
                        }
                    }
                    for (int i = 0; i < 10; i++) {}
                }

                @Override
                public void onReward(boolean hasReward, Bundle extras) {
                    for (int i = 0; i < 10; i++) {}
                    StringDecoder.decode("");
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringDecoder.decode("");
                    for (int i = 0; i < 10; i++) {}
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    // hasReward and extras are not read, so any reward callback counts. adListener
                    // is checked first: with no listener the flag stays false. Otherwise
                    // compareAndSet flips it from false to true once, so if onReward fires twice
                    // only the first call reaches onAdShowed.
                    if (adListener != null && shown.compareAndSet(false, true)) {
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        adListener.onAdShowed();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdShown(){
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    // The ad appearing is reported as an exposure; onAdShowed is tied to the
                    // reward callback instead.
                    if (adListener != null) {
                        adListener.onAdExposure();
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
                @Override
                public void onAdClicked() {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringDecoder.decode("");
                    for (int i = 0; i < 10; i++) {}
                    StringDecoder.decode("");
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    // Clicks go straight to adListener when one is set.
                    if (adListener != null) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        adListener.onAdClicked();
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                // Video start is not passed on to adListener.
                @Override
                public void onVideoStart() {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringDecoder.decode("");
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    StringDecoder.decode("");
                    for (int i = 0; i < 10; i++) {}
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onVideoComplete() {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringDecoder.decode("");
                    for (int i = 0; i < 10; i++) {}
                    StringDecoder.decode("");
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (adListener != null) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        // Completion of the video is reported as onVideoFinish.
                        adListener.onVideoFinish();
                    }
                    for (int i = 0; i < 10; i++) {}
                }

                @Override
                public void onSkip() {
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    StringDecoder.decode("");
                    for (int i = 0; i < 10; i++) {}
                    StringDecoder.decode("");
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    if (adListener != null) {
                        for (int i = 0; i < 10; i++) {}
                        // A skipped video is reported as onSkippedVideo.
                        adListener.onSkippedVideo();
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onAdClosed() {
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    StringDecoder.decode("");
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringDecoder.decode("");
                    if (adListener != null) {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        // Closing raises two callbacks on the same listener, onAdDismissed first
                        // and then onAdClosed.
                        adListener.onAdDismissed();
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        adListener.onAdClosed();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
            // show() runs only after the listener and prices are set; without a loaded ad and an
            // activity this line is never reached.
            ad.show(activity);
        }
        for (int i = 0; i < 10; i++) {}
    }

}
