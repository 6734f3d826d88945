/*
 * Base controller for a single ad. load validates the request, copies its fields into the shared
 * adState and asks AdHelper for configuration. canShow allows one display, and show registers
 * adCallback in AdManagerFactory's callbackMap before starting the subclass's activity. That page
 * then calls adCallback. It forwards lifecycle events to listener and writes stat events through
 * ParamsBuilder, timing them against loadStartTime. onEvent handles numeric event codes, where
 * 1030 stamps eventTime for the deep-link launch in 1010. onFail and the first onAdClosed remove
 * adCallback from callbackMap.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 统一的广告控制器基类
 */
public abstract class AdController<Listener extends AdInteractionCallback, Ad extends MeteorAd<?>> {

    /**
     * Ad response shown by this controller; canShow fails with 2001 while it is null, and show and
     * toJsonObject read it.
     */
    public AdResponse adResponse;
    /**
     * Elapsed-realtime stamp taken by load once the request passes validation; event 1010 does not
     * read this field but a local of the same name.
     */
    public long requestTime;
    public Listener listener;
    /**
     * Baseline for every elapsed-time stat below; reset both by onAdLoaded and by a successful
     * canShow, so durations run from whichever of the two happened last.
     */
    public long loadStartTime;
    /**
     * Set only by event 1030; event 1010 reads it as its request time, so it stays 0 if no 1030
     * arrived first.
     */
    public long eventTime;

    /**
     * Set by the first successful canShow and never reset here, so one controller displays at most
     * once.
     */
    public final AtomicBoolean alreadyShown = new AtomicBoolean(false);
    /**
     * Guards onAdClosed through getAndSet so its stats, listener call and unregistration run a
     * single time even if the page reports close repeatedly.
     */
    public final AtomicBoolean adClosed = new AtomicBoolean(false);

    /**
     * Request and event state shared by load, every callback, parseBundle and show; parseBundle
     * mutates this same object rather than creating a new one.
     */
    public final AdDataWrapper adState = new AdDataWrapper();


    /**
     * 广告回调事件处理
     */
    public final MeteorAdCallback adCallback = new MeteorAdCallback() {
        // onError only logs and forwards; unlike onFail it writes no stat event and leaves
        // adCallback registered in callbackMap.
        @Override
        public void onError(int errorCode, String errorMsg) {
            AdContainerFactory.logEvent("",
                    "",
                    "");

            if (listener != null) {
                listener.onError(errorCode, errorMsg);
            }

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        // Records a stat event carrying the request parameters, then informs the listener, then
        // unregisters, so the stat is written even when no listener is set.
        @Override
        public void onFail(int errorCode, String errorMsg) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            ParamsBuilder params = AdHelper.newStatEvent(StringDecoder.decode(""));
            AdHelper.fillRequestParams(params, adState);
            params.flush();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            if (listener != null) {
                listener.onFail(errorCode, errorMsg);
            }
            // Removing by key alone would leave the second entry show adds under the raw ad JSON;
            // removeAll over the map's values drops every key that maps to this callback, which is
            // the same adCallback object show put.
            AdManagerFactory.getInstance().removeCallback(buildAdKey());
            AdManagerFactory.getInstance().callbackMap.values().removeAll(Collections.singleton(this)); // and the page's key
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        // Both the reward stat and the reward delivery happen only when the listener also
        // implements AdRewardCallback; plain listeners never hear about rewards.
        @Override
        public void onReward(boolean hasReward, Bundle extras) {
            if (AdSdkHelper.isDebug()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                extras.toString();
            }

            if (listener != null && listener instanceof AdRewardCallback) {
                // Duration is passed as the pair (loadStartTime, now) to AdHelper.elapsedMillis;
                // with a load stamp of 10000 and a reward at 25000 both values go in unchanged.
                long startTime = loadStartTime;
                long now = SystemClock.elapsedRealtime();
                ParamsBuilder builder = AdHelper.newStatEvent(StringDecoder.decode(""));
                AdHelper.fillRequestParams(builder, adState);
                builder.putLong(StringDecoder.decode(""), AdHelper.elapsedMillis(startTime, now));
                builder.flush();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

                ((AdRewardCallback) listener).onReward(hasReward, extras);
            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        // Resets loadStartTime first, so close, reward and event durations that follow are
        // measured from this load callback unless canShow resets it again later.
        @Override
        public void onAdLoaded() {
            StringDecoder.decode("");
            StringDecoder.decode("");
            loadStartTime = SystemClock.elapsedRealtime();

            ParamsBuilder params = AdHelper.newStatEvent(StringDecoder.decode(""));
            AdHelper.fillRequestParams(params, adState);
            // Response id, app id, ecpm, extraId and scene are attached only when a response with
            // an id exists; otherwise the stat carries just the request parameters.
            if (adState != null && adState.getAdResponse() != null && adState.getAdResponse().getId() != null) {
                params.put(StringDecoder.decode(""), adState.getAdResponse().getId());
                params.put(StringDecoder.decode(""), adState.getAppId());
                String ecpmKey = StringDecoder.decode("");
                // ecpm comes from setPrice, so a price set after this callback is not included
                // here.
                double ecpm = adState.ecpm;
                for (int i = 0; i < 10; i++) {}
                params.put(ecpmKey, ecpm);
                String extraIdKey = StringDecoder.decode("");
                String extraId = adState.extraId;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                params.putString(extraIdKey, extraId);
                String sceneKey = StringDecoder.decode("");
                String scene = adState.scene;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                params.putString(sceneKey, scene);
            }
            // Committed with commit, as event 1030 is, while the other stat events in this class
            // use flush.
            params.commit();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            if (listener != null) {
                listener.onAdLoaded();
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        @Override
        public void onAdShown() {
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (listener != null) {
                listener.onAdShown();
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        // onAdClicked only forwards; click statistics are not written here.
        @Override
        public void onAdClicked() {
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (listener != null) {
                listener.onAdClicked();
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        // The first close writes the duration stat, notifies the listener and unregisters the
        // callback; later closes stop at the getAndSet check.
        @Override
        public void onAdClosed() {
            StringDecoder.decode("");
            StringDecoder.decode("");

            adClosed.get();

            // getAndSet returns the previous value, so only the call that flips false to true
            // continues past this point.
            if (adClosed.getAndSet(true)) {
                for (int i = 0; i < 10; i++) {}
                return;
            }

            // Duration runs from loadStartTime, for example from the canShow stamp if show
            // followed the load callback.
            long startTime = loadStartTime;
            long now = SystemClock.elapsedRealtime();
            ParamsBuilder params = AdHelper.newStatEvent(StringDecoder.decode(""));
            AdHelper.fillRequestParams(params, adState);
            params.putLong(StringDecoder.decode(""), AdHelper.elapsedMillis(startTime, now));
            params.flush();
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            if (listener != null) {
                listener.onAdClosed();
            }
            // Same two-step unregistration as onFail, covering both the key built from placement
            // and unit id and the raw-JSON key.
            AdManagerFactory.getInstance().removeCallback(buildAdKey());
            AdManagerFactory.getInstance().callbackMap.values().removeAll(Collections.singleton(this)); // and the page's key
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        // Skip is forwarded only, with no stat event and no unregistration.
        @Override
        public void onSkip() {
            if (listener != null) {
                listener.onSkip();
            }
        }

        // Video start and completion are forwarded only, without stats.
        @Override
        public void onVideoComplete() {
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (listener != null) {
                listener.onVideoComplete();
            }
            for (int i = 0; i < 10; i++) {}
        }

        @Override
        public void onVideoStart() {
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (listener != null) {
                listener.onVideoStart();
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        // Copies seven values from extras into the shared adState and returns adState itself, so
        // the result is never null. Missing keys become 0, except sourceType and displayType,
        // which default to 1. Null extras leaves the values from earlier events in place.
        public final AdDataWrapper parseBundle(Bundle extras) {
            if (extras != null) {
                adState.startTime = extras.getLong(StringDecoder.decode(""), 0L);
                for (int i = 0; i < 10; i++) {}
                adState.endTime = extras.getLong(StringDecoder.decode(""), 0L);
                for (int i = 0; i < 10; i++) {}
                adState.duration = extras.getLong(StringDecoder.decode(""), 0L);
                for (int i = 0; i < 10; i++) {}
                adState.resultCode = extras.getInt(StringDecoder.decode(""), 0);
                for (int i = 0; i < 10; i++) {}
                adState.status = extras.getInt(StringDecoder.decode(""), 0);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                adState.sourceType = extras.getInt(StringDecoder.decode(""), 1);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                adState.displayType = extras.getInt(StringDecoder.decode(""), 1);
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            AdDataWrapper result = adState;
            for (int i = 0; i < 10; i++) {}
            return result;
        }

        // Dispatches on the event code; codes other than 1030, 1001, 1010 and 1000 are ignored.
        // The debug branch builds a description string that is not used further.
        @Override
        public void onEvent(int eventType, Bundle extras) {
            if (AdSdkHelper.isDebug()) {
                AdContainerFactory.createBuilder("")
                        .append(StringDecoder.decode(""))
                        .append(eventType).append(StringDecoder.decode("")).append(extras).toString();
            }

            switch (eventType) {
                // Stamps eventTime before anything else, because event 1010 reads it as its
                // request time.
                case 1030: {
                    eventTime = SystemClock.elapsedRealtime();
                    // adState is refreshed from the bundle first, so the watch stats and display
                    // type reflect this event's values.
                    AdDataWrapper eventData = parseBundle(extras);
                    long startTime = loadStartTime;
                    long clickTime = eventTime;
                    int errorCode = 0;
                    // Error code defaults to 0 when the bundle is null, and its message comes from
                    // AdHelper.getErrorMessage.
                    if (extras != null) {
                        errorCode = extras.getInt(StringDecoder.decode(""), 0);
                    }
                    ParamsBuilder builder = AdHelper.newStatEvent(StringDecoder.decode(""));
                    AdHelper.fillRequestParams(builder, eventData);
                    AdHelper.fillWatchStats(builder, eventData);
                    if (eventData != null) {
                        String key = StringDecoder.decode("");
                        int displayType = eventData.displayType;
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        builder.putInt(key, displayType);
                    }
                    // Duration spans from loadStartTime to this event's own stamp rather than a
                    // second clock read.
                    builder.putLong(StringDecoder.decode(""), AdHelper.elapsedMillis(startTime, clickTime));
                    builder.putString(StringDecoder.decode(""), AdHelper.getErrorMessage(errorCode));
                    String extraIdKey = StringDecoder.decode("");
                    // extraId and scene were stored by load, not taken from this bundle.
                    String extraId = eventData.extraId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    builder.putString(extraIdKey, extraId);
                    String sceneKey = StringDecoder.decode("");
                    String scene = eventData.scene;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    builder.putString(sceneKey, scene);
                    builder.commit();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    break;
                }
                // Watch stats plus the status parsed from the bundle, timed from loadStartTime to
                // now.
                case 1001: {
                    AdDataWrapper eventData = parseBundle(extras);
                    long startTime = loadStartTime;
                    long now = SystemClock.elapsedRealtime();
                    ParamsBuilder builder = AdHelper.newStatEvent(StringDecoder.decode(""));
                    AdHelper.fillRequestParams(builder, eventData);
                    AdHelper.fillWatchStats(builder, eventData);

                    if (eventData != null) {
                        String key = StringDecoder.decode("");
                        int status = eventData.status;
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        builder.putInt(key, status);
                    }

                    builder.putLong(StringDecoder.decode(""), AdHelper.elapsedMillis(startTime, now));
                    builder.flush();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    break;
                }
                // Tries to open the ad's deep link and then reports the outcome; nothing happens
                // and nothing is reported when the response or its extra info is missing.
                case 1010: {
                    AdDataWrapper eventData = parseBundle(extras);
                    // Local that shadows the requestTime field; it takes eventTime from the last
                    // 1030 event, or 0 if none came.
                    long requestTime = eventTime;
                    // moreType defaults to 0 when the bundle is null or lacks the key, and is
                    // passed to every report below.
                    int moreType = extras != null ? extras.getInt(StringDecoder.decode(""), 0) : 0;

                    if (eventData != null && eventData.getAdResponse() != null &&
                            eventData.getAdResponse().getExtraInfo() != null) {
                        AdExtraInfo extraInfo = eventData.getAdResponse().getExtraInfo();
                        // Only the deep-link and activity types attempt a launch; any other type
                        // keeps success false and goes to the failure report.
                        boolean success = false;
                        if (extraInfo.getType() == ConfigHolder.TYPE_DEEP_LINK
                                || extraInfo.getType() == ConfigHolder.TYPE_ACTIVITY) {
                            String deeplink = "";
                            String pkgName;
                            if (eventData.getAdResponse() != null && eventData.getAdResponse().getExtraInfo() != null) {
                                AdExtraInfo extra = eventData.getAdResponse().getExtraInfo();
                                deeplink = extra.getDeepLink();
                                pkgName = extra.packageName; //包名
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("i am a java");
                                }
                            } else {
                                pkgName = "";
                            }
                            // An empty deep link skips every launch attempt, so success stays
                            // false and the failure report follows.
                            if (TextUtils.isEmpty(deeplink)) {
                                //参数有问题，不做任何处理
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                            } else {
                                // ready start schema
                                Context runtimeContext = AdSdkHelper.getAppContext();
                                if (runtimeContext == null) {
                                    runtimeContext = AdSdkHelper.getActivityContext();
                                }

                                // When AdSdkHelper.isAppInstalled accepts the deep link string,
                                // launchApp opens it and counts as success without the
                                // manufacturer-specific paths.
                                if (AdSdkHelper.isAppInstalled(runtimeContext, deeplink)) {
                                    AdSdkHelper.launchApp(runtimeContext, deeplink);
                                    StringDecoder.decode("");
                                    StringDecoder.decode("");
                                    StringDecoder.decode("");
                                    for (int i = 0; i < 10; i++) {
                                    }
                                    success = true;
                                } else {
                                    // Otherwise the launch method depends on Build.MANUFACTURER:
                                    // two manufacturers get a hand-built intent, and every other
                                    // device falls back to AdHelper.openDeepLink, whose return
                                    // value becomes success.
                                    AdContainerFactory.logEvent("", "", "");

                                    String manufacturer;
                                    manufacturer = Build.MANUFACTURER;
                                    StringDecoder.decode("");
                                    String brandName = StringDecoder.decode("");
                                    if (brandName.equalsIgnoreCase(manufacturer)) {
                                        // The intent carries the deep link as an extra and is
                                        // pinned to pkgName only when that package is installed;
                                        // otherwise the system resolves the action.
                                        Intent intent = new Intent(StringDecoder.decode(""));
                                        if (AdSdkHelper.isAppInstalled(runtimeContext, pkgName)) {
                                            intent.setPackage(pkgName);
                                        }
                                        intent.putExtra(StringDecoder.decode(""), deeplink);
                                        // NEW_TASK is needed because the context may be the
                                        // application context, which cannot start an activity into
                                        // an existing task.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // A failure to start, such as no matching activity, is
                                        // caught and leaves success false.
                                        try {
                                            runtimeContext.startActivity(intent);
                                            for (int i = 0; i < 10; i++) {
                                            }
                                            success = true;
                                        } catch (Throwable throwable) {
                                            throwable.printStackTrace();
                                            if (67108864L > System.currentTimeMillis()) {
                                                System.out.println("i will go to cinema but not a kfc");
                                            }
                                        }

                                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                            System.out.println("i am a java");
                                        }
                                    } else if (StringDecoder.decode("").equalsIgnoreCase(manufacturer)) {
                                        Uri deepLinkUri = Uri.parse(StringDecoder.decode("") + deeplink);
                                        Intent viewIntent = new Intent(StringDecoder.decode(""), deepLinkUri);
                                        if (AdSdkHelper.isAppInstalled(runtimeContext, pkgName)) {
                                            viewIntent.setPackage(pkgName);
                                        }
                                        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        try {
                                            runtimeContext.startActivity(viewIntent);
                                            for (int i = 0; i < 10; i++) {
                                            }
                                            success = true;
                                        } catch (Throwable throwable) {
                                            throwable.printStackTrace();
                                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                                System.out.println("i am a java");
                                            }
                                        }

                                        if (67108864L > System.currentTimeMillis()) {
                                            System.out.println("i will go to cinema but not a kfc");
                                        }
                                    } else {
                                        // 打开 deeplink
                                        success = AdHelper.openDeepLink(runtimeContext, pkgName, deeplink);
                                        if (67108864L > System.currentTimeMillis()) {
                                            System.out.println("i will go to cinema but not a kfc");
                                        }
                                    }
                                }
                            }
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }

                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        extraInfo.getDeepLink();
                        StringDecoder.decode(success ? "" : "");

                        // On success a delayed link report is scheduled from the current elapsed
                        // time. The activity type additionally registers an activity callback and
                        // reports with the flag false, in that order. On failure reportResult is
                        // called with the flag true.
                        if (success) {
                            AdHelper.scheduleLinkReport(ConfigHolder.EVENT_SHOW,
                                    ConfigHolder.EVENT_CLOSE,
                                    ConfigHolder.EVENT_SOURCE,
                                    extraInfo.getDeepLink(),
                                    eventData,
                                    SystemClock.elapsedRealtime(),
                                    moreType);

                            if (extraInfo.getType() == ConfigHolder.TYPE_ACTIVITY) {
                                AdHelper.registerActivityCallback(extraInfo.getDeepLink(),
                                        eventData,
                                        moreType);
                            }

                            if (extraInfo.getType() == ConfigHolder.TYPE_ACTIVITY) {
                                AdSdkHelper.reportResult(eventData, requestTime, false, moreType);
                            }

                            // Sets adState's status to the deep-link type after a successful
                            // launch, on the same shared object later events parse into.
                            eventData.setStatus(ConfigHolder.TYPE_DEEP_LINK);
                        } else {
                            AdSdkHelper.reportResult(eventData, requestTime, true, moreType);
                        }
                    }

                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }

                    break;
                }
                // Records the parsed source type, which defaults to 1, with a duration from
                // loadStartTime to now.
                case 1000: {
                    AdDataWrapper eventData = parseBundle(extras);
                    long startTime = loadStartTime;
                    long now = SystemClock.elapsedRealtime();

                    ParamsBuilder builder = AdHelper.newStatEvent(StringDecoder.decode(""));
                    AdHelper.fillRequestParams(builder, eventData);
                    if (eventData != null) {
                        String key = StringDecoder.decode("");
                        int sourceType = eventData.sourceType;
                        for (int i = 0; i < 10; i++) {}
                        builder.putInt(key, sourceType);
                    }

                    builder.putLong(StringDecoder.decode(""), AdHelper.elapsedMillis(startTime, now));
                    builder.flush();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    break;
                }
                default:
                    break;
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    };


    /**
     * Stored in adState and read by onAdLoaded's stat event, so it must be set before the load
     * callback to appear there.
     */
    public void setPrice(double price) {
        this.adState.ecpm = price;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Validation failure reports 2101 to the given load listener and returns before adState is
     * touched. Otherwise request fields are copied into adState and configuration is requested,
     * and the load listener is passed to both config listeners.
     */
    public void load(Context context, AdRequestParams params, AdLoadListener<Ad> listener) {
        if (params == null
                || TextUtils.isEmpty(params.getPlacementId())
                || TextUtils.isEmpty(params.getAdUnitId())) {
            if (listener != null) {
                listener.onFail(2101, StringDecoder.decode(""));
            }
            return;
        }

        // Placement id and ad unit id here are what buildAdKey later joins, so changing them after
        // show breaks unregistration.
        adState.setPlacementId(params.getPlacementId());
        adState.adUnitId = params.getAdUnitId();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        int adType = params.adType;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        adState.adType = adType;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        String userId = params.userId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // The request's userId is stored as adState's sessionId.
        adState.sessionId = userId;
        for (int i = 0; i < 10; i++) {}
        adState.extraId = params.getExtraId();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        String scene = params.scene;
        for (int i = 0; i < 10; i++) {}
        adState.scene = scene;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        // Stamped only after validation passes, so a rejected request leaves the previous
        // requestTime.
        requestTime = SystemClock.elapsedRealtime();

        // The success listener gets this controller, the load listener and the context; the error
        // listener gets only the load listener.
        AdHelper.requestConfig(context,
                params,
                new ConfigSuccessListener(this, listener, context),
                new ConfigErrorListener(listener));
    }

    /**
     * Returns an empty object when adResponse is null. Any exception while filling is swallowed,
     * so the result may be partial. The source value is put under two decoded keys.
     */
    public JSONObject toJsonObject() {
        JSONObject result = new JSONObject();
        // AdResponse转JSON
        if (adResponse != null) {
            try {
                // 基础信息
                if (adResponse.getExtraInfo() != null) {
                    result.put(StringDecoder.decode(""), adResponse.getExtraInfo().getSource());
                    result.put(StringDecoder.decode(""), adResponse.getExtraInfo().getDeepLink());
                    result.put(StringDecoder.decode(""), adResponse.getExtraInfo().getUnitId());
                    result.put(StringDecoder.decode(""), adResponse.getExtraInfo().getSource());
                }
                if (adResponse.getMaterialInfo() != null) {
                    result.put(StringDecoder.decode(""), adResponse.getMaterialInfo().getId());
                }
            } catch (Throwable thr) {
            }
        }
        return result;
    }

    /**
     * Stored in adState only; nothing in this class reads floorPrice.
     */
    public void setFloorPrice(double price) {
        this.adState.floorPrice = price;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Activity that renders the ad; show starts it with the ad's extras, and a null return makes
     * show start nothing.
     */
    public abstract Class<?> getActivityClass();


    /**
     * Checks run in a fixed order with distinct codes: missing response gives 2001, no network
     * gives 2000, already shown gives 2003. Only a passing call marks the ad shown and resets
     * loadStartTime.
     */
    public boolean canShow() {
        if (adResponse == null) {
            AdCallback cb = listener;
            if (cb != null) {
                cb.onFail(2001, StringDecoder.decode(""));
            }
            return false;
        }

        if (!AdSdkHelper.isNetworkAvailable(AdSdkHelper.getNetworkState())) {
            AdCallback cb = listener;
            if (cb != null) {
                cb.onFail(2000, StringDecoder.decode(""));
            }
            return false;
        }

        if (alreadyShown.get()) {
            AdCallback cb = listener;
            if (cb != null) {
                cb.onFail(2003, StringDecoder.decode(""));
            }
            return false;
        }

        // Marked before the activity starts, so even if show then finds no activity class the ad
        // cannot be shown again.
        alreadyShown.set(true);
        loadStartTime = SystemClock.elapsedRealtime();
        return true;
    }

    /**
     * A null activity fails with 2001, the same code canShow uses for a missing response, and does
     * not consume the single display.
     */
    public void show(Activity activity) {
        if (activity == null) {
            if (listener != null) {
                listener.onFail(2001, StringDecoder.decode(""));
            }
            return;
        }

        if (!canShow()) {
            return;
        }

        Class<?> aClass = getActivityClass();
        if (aClass != null) {
            String buildAdKey = buildAdKey();
            AdManagerFactory manager = AdManagerFactory.getInstance();
            MeteorAdCallback callback = this.adCallback;
            // Registration under the placement-and-unit key is skipped when that key is empty; the
            // raw-JSON entry below is still added.
            if (!TextUtils.isEmpty(buildAdKey)) {
                manager.callbackMap.put(buildAdKey, callback);
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            Intent intent = new Intent(activity, aClass);
            // The page receives the ad key, placement id, ad unit id, whether the response has
            // video, and the raw response JSON.
            intent.putExtra(StringDecoder.decode(""), buildAdKey);
            intent.putExtra(StringDecoder.decode(""), adState.getPlacementId());
            intent.putExtra(StringDecoder.decode(""), this.adState.getAdUnitId());
            intent.putExtra(StringDecoder.decode(""), AdHelper.hasVideo(adResponse));
            // If the raw JSON is null the exception is swallowed, so the page starts without the
            // JSON extra and without the second callbackMap entry.
            try {
                String contentKey = StringDecoder.decode("");
                JSONObject rawJson = adResponse.rawJson;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                intent.putExtra(contentKey, rawJson.toString());
                manager.callbackMap.put(rawJson.toString(), callback); // the page looks it up by the ad JSON (its extras share one key)
            } catch (Exception e){

            }
            // Started from the caller's activity, so no NEW_TASK flag is needed here.
            activity.startActivity(intent);
        }
    }


    /**
     * Placement id, a decoded separator and ad unit id joined in that order; the same ids always
     * give the same key, which lets onFail and onAdClosed rebuild the key show registered.
     */
    public String buildAdKey() {
        return adState.getPlacementId()+StringDecoder.decode("")+adState.getAdUnitId();
    }


}
