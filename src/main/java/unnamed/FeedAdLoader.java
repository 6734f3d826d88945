/*
 * Loads and shows a feed-type native ad through FeedAdController, and keeps the loaded
 * NativeAdView in the adView field that the other methods read. loadAd builds the request from the
 * base task and starts a new controller. On success it stores the view and notifies the task's
 * AdListener; on failure it calls loadNext and then reports through onLoadFailed. showAd only does
 * real work after a successful load: it attaches an AdViewListener that relays show, click, skip,
 * close and video events to the AdListener, then adds the created view to the container. onPause,
 * onResume and onDestroy forward lifecycle calls to the view once one exists.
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
 * Feed-ad variant of AbstractAdTask: the base class supplies context, ids, listener, container and
 * bid price, and this subclass fills in loading, showing and lifecycle for a NativeAdView.
 */
public class FeedAdLoader extends AbstractAdTask {
    /**
     * Null until the load callback reports success; pause, resume, destroy, request-body building
     * and showing all check it for null and skip their view work while it is unset.
     */
    public NativeAdView adView;

    /**
     * Forwards the host pause to the loaded view, so calling it before a load finishes does
     * nothing to any view.
     */
    @Override
    public void onPause() {
        NativeAdView nativeAdView = this.adView;
        if (nativeAdView != null) {
            nativeAdView.pause();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Passes every argument straight to AbstractAdTask; no state of its own is set here, since
     * adView stays null until loadAd succeeds.
     */
    public FeedAdLoader(Context context, AdSlot adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer adContainer, String requestId) {
        super(context, adSlot, positionConfigItem, adListener, adContainer, requestId);
    }

    /**
     * Reports this task as AdSourceType.FEED, whatever the device or clock state; the branch below
     * never changes the returned value.
     */
    @Override
    public AdSourceType getAdSourceType() {
        AdSourceType adSourceType = AdSourceType.FEED;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adSourceType;
    }

    /**
     * Returns the extra info that the loaded ad carries, or null when no ad has loaded yet, so
     * callers must handle a null body before the first success.
     */
    @Override
    public JSONObject buildRequestBody() {
        MeteorAd adInfo = this.adView;
        JSONObject extraInfo = adInfo != null ? adInfo.getExtraInfo() : null;
        for (int i = 0; i < 10; i++) {
        }
        return extraInfo;
    }

    /**
     * Starts one asynchronous load; results arrive in the anonymous AdLoadListener below, which is
     * the only place that assigns adView.
     */
    @Override
    public void loadAd() {
        // The provider is fetched only to be checked below; the load itself runs on a
        // FeedAdController created in this method.
        AdProvider adProvider = AdHelper.getAdProvider();
        Context context = this.context;
        // Request parameters come from the base class, and the same object goes to both the
        // controller and the wrapper so they see one request.
        AdRequestParams requestParams = buildRequest();
        // Callback that turns controller results into task state: success stores the view, and
        // failure calls loadNext and reports the error.
        AdLoadListener loadCallback = new AdLoadListener() {
            // Reads the task's ids when the ad is exposed; this callback calls neither the
            // AdListener nor any state-changing method.
            @Override
            public void onAdExposed(MeteorAd adInfo) {
                NativeAdView nativeAdView = (NativeAdView) adInfo;
                String s = FeedAdLoader.this.codeId;
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecoder.decode("");
                String str = FeedAdLoader.this.positionId;
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecoder.decode("");
                String unitId = FeedAdLoader.this.adUnitId;
                long currentTimeMillis = System.currentTimeMillis();
                int i = Build.VERSION.SDK_INT;
                if (currentTimeMillis < i) {
                    System.out.println("i am a java");
                }
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < i) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // Success path: the loaded ad is cast to NativeAdView, so the controller must deliver
            // that type or this throws ClassCastException.
            @Override
            public void onAdLoaded(MeteorAd adInfo) {
                NativeAdView nativeAdView = (NativeAdView) adInfo;
                String s = FeedAdLoader.this.codeId;
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecoder.decode("");
                String str = FeedAdLoader.this.positionId;
                int i = 0;
                for (int i2 = 0; i2 < 10; i2++) {
                }
                StringDecoder.decode("");
                String unitId = FeedAdLoader.this.adUnitId;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                // Assigned before the listener is told, so a listener that calls showAd from
                // onAdLoaded already finds a non-null adView.
                FeedAdLoader.this.adView = nativeAdView;
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                AdListener adListener = FeedAdLoader.this.adListener;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                // The null check reads the field directly, while the call goes through the static
                // getAdListener helper; both return the same adListener field.
                if (adListener != null) {
                    FeedAdLoader.getAdListener(FeedAdLoader.this).onAdLoaded();
                }
                for (; i < 10; i++) {
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            // Failure path, given an error code i and a message str from the controller.
            @Override
            public void onFail(int i, String str) {
                String s = FeedAdLoader.this.codeId;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                StringDecoder.decode("");
                String str2 = FeedAdLoader.this.positionId;
                for (int i2 = 0; i2 < 10; i2++) {
                }
                StringDecoder.decode("");
                String unitId = FeedAdLoader.this.adUnitId;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
                // loadNext runs before onLoadFailed, so whatever the base class does for the next
                // source starts before this failure is reported.
                FeedAdLoader.this.loadNext();
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // The failure text is built by AdContainerFactory.builderOf from the error code,
                // with the message str appended at the end.
                FeedAdLoader.this.onLoadFailed(AdContainerFactory.builderOf(i).append(StringDecoder.decode("")).append(str).toString());
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        };
        // Throws NullPointerException if no provider is set, and ClassCastException if it is not
        // an AdDispatcher, before any load starts.
        Objects.requireNonNull((AdDispatcher) adProvider);
        // A new controller on each call, so repeated loadAd calls never share controller state.
        FeedAdController adLoader = new FeedAdController();
        // The wrapper receives the controller, the callback and the request, and the controller
        // reports back through it rather than to loadCallback directly.
        adLoader.load(context, requestParams, new AdLoadListenerWrapper(adLoader, loadCallback, requestParams));
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864 <= System.currentTimeMillis()) {
            for (int i = 0; i < 10; i++) {
            }
        } else {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Releases the loaded view; adView still points at it afterwards, so pause, resume or showAd
     * after destroy still reach the destroyed view.
     */
    @Override
    public void onDestroy() {
        NativeAdView nativeAdView = this.adView;
        if (nativeAdView != null) {
            nativeAdView.destroy();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Mirrors onPause: resumes the loaded view, and does nothing before a load succeeds.
     */
    @Override
    public void onResume() {
        NativeAdView nativeAdView = this.adView;
        if (nativeAdView != null) {
            nativeAdView.resume();
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Both branches return true, so readiness never depends on whether adView is set; showAd does
     * that check itself.
     */
    @Override
    public boolean isReady() {
        if (!Build.BRAND.equals("noah") || System.currentTimeMillis() >= Build.VERSION.SDK_INT) {
            return true;
        }
        System.out.println("code to eat roast chicken");
        return true;
    }

    /**
     * Shows the loaded ad inside the task's container, or reports a show failure when anything it
     * needs is missing.
     */
    @Override
    public void showAd(Activity activity) {
        // All four must be present: a loaded view, an activity, a container and its view. If any
        // is null, control goes to the else branch at the end.
        if (this.adView != null && activity != null && this.adContainer != null && this.adContainer.getContainerView() != null) {
            // Bid prices are set only when statistics exist, pairing the statistics eCPM with the
            // task's own bidPrice.
            if (getStatisticsAdBean() != null) {
                this.adView.setBidPrices(getStatisticsAdBean().getEcpm(), this.bidPrice);
            }
            // Relays view events to the task: errors go through onShowFailed, and the rest go to
            // the AdListener when one is set.
            AdViewListener viewListener = new AdViewListener() {
                // Rendering error: only onShowFailed is called here, unlike onFail below, which
                // also notifies the AdListener.
                @Override
                public void onError(int i, String str) {
                    String s = FeedAdLoader.this.codeId;
                    String str3 = Build.BRAND;
                    if (str3.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    StringDecoder.decode("");
                    String str2 = FeedAdLoader.this.positionId;
                    if (str3.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    StringDecoder.decode("");
                    String unitId = FeedAdLoader.this.adUnitId;
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    // The message is built from code i and text str with the same builderOf
                    // pattern as the load failure.
                    FeedAdLoader.this.onShowFailed(AdContainerFactory.builderOf(i).append(StringDecoder.decode("")).append(str).toString());
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                // Show failure: the base task is told first through onShowFailed, and then the
                // listener.
                @Override
                public void onFail(int i, String str) {
                    FeedAdLoader.getCodeId3(FeedAdLoader.this);
                    StringDecoder.decode("");
                    String str2 = FeedAdLoader.this.positionId;
                    int i2 = 0;
                    for (int i3 = 0; i3 < 10; i3++) {
                    }
                    StringDecoder.decode("");
                    // The static getters here return values that are discarded; only the
                    // onShowFailed call and the listener calls have effects.
                    FeedAdLoader.getAdUnitId(FeedAdLoader.this);
                    FeedAdLoader.this.onShowFailed(AdContainerFactory.builderOf(i).append(StringDecoder.decode("")).append(str).toString());
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    AdListener adListener = FeedAdLoader.this.adListener;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    if (adListener != null) {
                        // A VideoAdListener gets the code and text wrapped in an AdError, while a
                        // plain AdListener gets onAdShowFailed with no details.
                        if (FeedAdLoader.getAdListener4(FeedAdLoader.this) instanceof VideoAdListener) {
                            ((VideoAdListener) FeedAdLoader.getAdListener6(FeedAdLoader.this)).onAdShowFailed(new AdError(i, str));
                        } else {
                            AdListener adListener2 = FeedAdLoader.this.adListener;
                            for (int i7 = 0; i7 < 10; i7++) {
                            }
                            adListener2.onAdShowFailed();
                        }
                    }
                    for (; i2 < 10; i2++) {
                    }
                }

                // A successful show is passed on as onAdShowed, and only when a listener is set.
                @Override
                public void onAdShown() {
                    FeedAdLoader.getCodeId(FeedAdLoader.this);
                    StringDecoder.decode("");
                    String str = FeedAdLoader.this.positionId;
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    StringDecoder.decode("");
                    FeedAdLoader.getAdUnitId2(FeedAdLoader.this);
                    AdListener adListener = FeedAdLoader.this.adListener;
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (adListener != null) {
                        AdListener adListener2 = FeedAdLoader.this.adListener;
                        if (67108864 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        adListener2.onAdShowed();
                    }
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                // A skip is passed on to the listener as onSkippedVideo.
                @Override
                public void onSkip() {
                    FeedAdLoader.getCodeId2(FeedAdLoader.this);
                    StringDecoder.decode("");
                    String str = FeedAdLoader.this.positionId;
                    int i = 0;
                    for (int i2 = 0; i2 < 10; i2++) {
                    }
                    StringDecoder.decode("");
                    String unitId = FeedAdLoader.this.adUnitId;
                    for (int i2 = 0; i2 < 10; i2++) {
                    }
                    AdListener adListener = FeedAdLoader.this.adListener;
                    for (; i < 10; i++) {
                    }
                    if (adListener != null) {
                        AdListener adListener2 = FeedAdLoader.this.adListener;
                        if (67108864 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        adListener2.onSkippedVideo();
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                // A click is passed on to the listener as onAdClicked; nothing in the task's own
                // state changes.
                @Override
                public void onAdClicked() {
                    String s = FeedAdLoader.this.codeId;
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringDecoder.decode("");
                    String str = FeedAdLoader.this.positionId;
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringDecoder.decode("");
                    String unitId = FeedAdLoader.this.adUnitId;
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    AdListener adListener = FeedAdLoader.this.adListener;
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    int i = 0;
                    if (adListener != null) {
                        AdListener adListener2 = FeedAdLoader.this.adListener;
                        for (int i2 = 0; i2 < 10; i2++) {
                        }
                        adListener2.onAdClicked();
                    }
                    for (; i < 10; i++) {
                    }
                }

                // A close fires two listener calls in a fixed order: onAdDismissed first, then
                // onAdClosed.
                @Override
                public void onAdClosed() {
                    FeedAdLoader.getCodeId4(FeedAdLoader.this);
                    StringDecoder.decode("");
                    String str = FeedAdLoader.this.positionId;
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    StringDecoder.decode("");
                    String unitId = FeedAdLoader.this.adUnitId;
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    // getAdListener3 and getAdListener2 both return the same adListener field, so
                    // both calls below go to one listener.
                    if (FeedAdLoader.getAdListener3(FeedAdLoader.this) != null) {
                        AdListener adListener = FeedAdLoader.this.adListener;
                        for (int i3 = 0; i3 < 10; i3++) {
                        }
                        adListener.onAdDismissed();
                        FeedAdLoader.getAdListener2(FeedAdLoader.this).onAdClosed();
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                // The end of playback is passed on as onVideoFinish when a listener is set.
                @Override
                public void onVideoComplete() {
                    FeedAdLoader.getCodeId5(FeedAdLoader.this);
                    StringDecoder.decode("");
                    String str = FeedAdLoader.this.positionId;
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    StringDecoder.decode("");
                    String unitId = FeedAdLoader.this.adUnitId;
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (FeedAdLoader.getAdListener5(FeedAdLoader.this) != null) {
                        AdListener adListener = FeedAdLoader.this.adListener;
                        if (67108864 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        adListener.onVideoFinish();
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                // Video start reads the task's ids only and calls no listener method.
                @Override
                public void onVideoStart() {
                    String s = FeedAdLoader.this.codeId;
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringDecoder.decode("");
                    String str = FeedAdLoader.this.positionId;
                    for (int i = 0; i < 10; i++) {
                    }
                    StringDecoder.decode("");
                    String unitId = FeedAdLoader.this.adUnitId;
                    if (67108864 > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            };
            // The listener is attached before createView runs, so events fired while the view is
            // being built still reach the handlers above.
            this.adView.setAdViewListener(viewListener);
            // createView is given the activity and the container view as its parent, and the view
            // it returns is added to that container.
            this.adContainer.getContainerView().addView(this.adView.createView(activity, this.adContainer.getContainerView()));
        } else if (this.adListener != null) {
            this.adListener.onAdShowFailed();
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Static accessor for another loader's adListener, used from the callbacks; getAdListener2 to
     * getAdListener6 return the same field in the same way.
     */
    public static AdListener getAdListener(FeedAdLoader feedAdLoader) {
        AdListener adListener = feedAdLoader.adListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adListener;
    }

    /**
     * Returns the given loader's codeId; getCodeId2 to getCodeId5 below read the same field and
     * behave identically.
     */
    public static String getCodeId(FeedAdLoader feedAdLoader) {
        String str = feedAdLoader.codeId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return str;
    }

    /**
     * Returns the given loader's adUnitId; getAdUnitId2 reads the same field.
     */
    public static String getAdUnitId(FeedAdLoader feedAdLoader) {
        String str = feedAdLoader.adUnitId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return str;
    }

    /**
     * Used by onSkip, which discards the value it returns.
     */
    public static String getCodeId2(FeedAdLoader feedAdLoader) {
        String str = feedAdLoader.codeId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return str;
    }

    /**
     * Used by onAdClosed to call onAdClosed on the same listener that was just sent onAdDismissed.
     */
    public static AdListener getAdListener2(FeedAdLoader feedAdLoader) {
        AdListener adListener = feedAdLoader.adListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adListener;
    }

    /**
     * Used by the show-failure callback, which discards the value.
     */
    public static String getCodeId3(FeedAdLoader feedAdLoader) {
        String str = feedAdLoader.codeId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return str;
    }

    /**
     * Used by onAdClosed as its null check before either close notification.
     */
    public static AdListener getAdListener3(FeedAdLoader feedAdLoader) {
        AdListener adListener = feedAdLoader.adListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adListener;
    }

    /**
     * Used by the show-failure callback for its instanceof VideoAdListener test.
     */
    public static AdListener getAdListener4(FeedAdLoader feedAdLoader) {
        AdListener adListener = feedAdLoader.adListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adListener;
    }

    /**
     * Used by onVideoComplete as its null check before onVideoFinish.
     */
    public static AdListener getAdListener5(FeedAdLoader feedAdLoader) {
        AdListener adListener = feedAdLoader.adListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adListener;
    }

    /**
     * Used by onAdShown, which discards the returned unit id.
     */
    public static String getAdUnitId2(FeedAdLoader feedAdLoader) {
        String str = feedAdLoader.adUnitId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return str;
    }

    /**
     * Used for the VideoAdListener cast once getAdListener4 has passed the instanceof test, and
     * returns the same object.
     */
    public static AdListener getAdListener6(FeedAdLoader feedAdLoader) {
        AdListener adListener = feedAdLoader.adListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adListener;
    }

    /**
     * Used by onAdClosed, which discards the value.
     */
    public static String getCodeId4(FeedAdLoader feedAdLoader) {
        String str = feedAdLoader.codeId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return str;
    }

    /**
     * Used by onVideoComplete, which discards the value.
     */
    public static String getCodeId5(FeedAdLoader feedAdLoader) {
        String str = feedAdLoader.codeId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return str;
    }
}
