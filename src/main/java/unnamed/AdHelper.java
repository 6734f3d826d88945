/*
 * Static entry point for the meteor ad unit. init stores the Application that activation,
 * preloading and link tracking check, and one lazily built Volley queue carries both ad requests
 * and AdDispatcher's win and loss posts. requestConfig posts an ad request and parseAdConfig turns
 * a reply into an AdResponse, whose fields the getters read with empty-string fallbacks. The stat
 * helpers build events, the click helpers forward events to MeteorAdCallback, and openDeepLink
 * with scheduleLinkReport or registerActivityCallback opens a landing target and reports the
 * outcome through reportLinkEvent.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 流星广告单元的门面：请求、解析、统计、点击与跳转
 */
public class AdHelper {

    /** deeplink 打开后多久查看目标应用是否已在前台 */
    public static final long LINK_CHECK_DELAY = 1000L;

    /**
     * Null until the first getRequestQueue; after that, it is the single queue shared with
     * AdDispatcher.
     */
    public static RequestQueue requestQueue;

    public static void init(Application application) {
        // isActivated, preload and registerActivityCallback all depend on this call having stored
        // an application.
        AdSdkHelper.application = application;
    }

    public static boolean isActivated() {
        return AdSdkHelper.application != null;
    }

    public static void preload() {
        // Before init this does nothing; after it, the queue is built ahead of the first request.
        if (AdSdkHelper.application != null) {
            getRequestQueue(AdSdkHelper.application);
        }
    }

    public static synchronized RequestQueue getRequestQueue(Context context) {
        // Synchronized so concurrent first calls build one queue; the application context keeps
        // the queue from holding an activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public static AdProvider getAdProvider() {
        // Always the one AdDispatcher, which posts win and loss notices.
        return AdDispatcher.INSTANCE;
    }

    /**
     * 向流星服务端请求一条广告
     */
    public static void requestConfig(Context context, AdRequestParams params,
                                     ConfigSuccessListener successListener, ConfigErrorListener errorListener) {
        JSONObject body = new JSONObject();
        // Keys come from StringDecoder; if a put throws, the remaining fields are skipped and the
        // partial body is still sent.
        try {
            body.put(StringDecoder.decode(""), params.getPlacementId());
            body.put(StringDecoder.decode(""), params.getAdUnitId());
            body.put(StringDecoder.decode(""), params.adType);
            body.put(StringDecoder.decode(""), params.userId);
            body.put(StringDecoder.decode(""), params.getExtraId());
            body.put(StringDecoder.decode(""), params.scene);
            body.put(StringDecoder.decode(""), AdSdkHelper.getDeviceId());
        } catch (JSONException ignored) {
        }
        // POSTs to ConfigHolder's URL; Volley calls the given listeners with the reply or the
        // error.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ConfigHolder.getRequestUrl(), body,
                successListener, errorListener);
        getRequestQueue(context).add(request);
    }

    /**
     * @param fromServer true：服务端的应答，广告在其数据字段里；false：广告本身（rawJson）
     * @return 没有广告时为 null
     */
    public static AdResponse parseAdConfig(JSONObject json, boolean fromServer) {
        // A server reply carries the ad under a nested key, while a raw ad is the object itself; a
        // null json, a missing key or an empty object all give null.
        JSONObject ad = json == null ? null : fromServer ? json.optJSONObject(StringDecoder.decode("")) : json;
        if (ad == null || ad.length() == 0) {
            return null;
        }
        return new AdResponse(ad);
    }

    /** 竞价结果通知的参数 */
    public static AdShowParams.Builder createReportParams() {
        return new AdShowParams.Builder();
    }

    public static VolleyError createServerError(int code, String msg) {
        // Builds a Volley ServerError whose response has the given status and the message as a
        // UTF-8 body; a null message gives an empty body.
        byte[] data = msg == null ? new byte[0] : msg.getBytes(StandardCharsets.UTF_8);
        return new ServerError(new NetworkResponse(code, data, false, 0L, Collections.emptyList()));
    }

    /** 有视频 */
    public static boolean hasVideo(AdResponse info) {
        // True only when info, its video info and a non-empty URL all exist.
        return info != null && info.getVideoInfo() != null && !TextUtils.isEmpty(info.getVideoInfo().getVideoUrl());
    }

    /** 有图片 */
    public static boolean hasImage(AdResponse info) {
        return !TextUtils.isEmpty(getImageUrl(info));
    }

    public static boolean hasMultipleItems(AdResponse info) {
        JSONArray images = info == null ? null : info.getImages();
        // More than one image: two images give true, one or none false.
        return images != null && images.length() > 1;
    }

    public static int getScoreCount(AdResponse info) {
        // Gives 0 for null info or a missing key.
        return info == null ? 0 : info.rawJson.optInt(StringDecoder.decode(""));
    }

    /** 大图地址 */
    public static String getImageUrl(AdResponse info) {
        JSONArray images = info == null ? null : info.getImages();
        // Returns the first image, or "" when info or its images are absent or the array is empty.
        return images == null ? "" : images.optString(0);
    }

    public static String getButtonText(AdResponse info) {
        // This and the next three getters return "" when info or the part they need is missing.
        return info == null || info.getCardInfo() == null ? "" : info.getCardInfo().getTitle();
    }

    public static String getAppName(AdResponse info) {
        return info == null || info.getAppInfo() == null ? "" : info.getAppInfo().getName();
    }

    public static String getAppSummary(AdResponse info) {
        return info == null || info.getCardInfo() == null ? "" : info.getCardInfo().getText();
    }

    public static String getAppIconUrl(AdResponse info) {
        return info == null || info.getIconInfo() == null ? "" : info.getIconInfo().getUrl();
    }

    public static ParamsBuilder newStatEvent(String event) {
        return new ParamsBuilder(event);
    }

    public static void fillRequestParams(ParamsBuilder builder, AdDataWrapper data) {
        // A null builder or null data adds nothing, so reportLinkEvent still reports without data.
        if (builder == null || data == null) {
            return;
        }
        builder.putString(StringDecoder.decode(""), data.getPlacementId());
        builder.putString(StringDecoder.decode(""), data.getAdUnitId());
        builder.putInt(StringDecoder.decode(""), data.adType);
        builder.putString(StringDecoder.decode(""), data.sessionId);
        builder.put(StringDecoder.decode(""), data.ecpm);
        builder.put(StringDecoder.decode(""), data.floorPrice);
    }

    public static void fillWatchStats(ParamsBuilder builder, AdDataWrapper data) {
        if (builder == null || data == null) {
            return;
        }
        // Copies the timing and result fields as they stand; nothing here computes duration.
        builder.putLong(StringDecoder.decode(""), data.startTime);
        builder.putLong(StringDecoder.decode(""), data.endTime);
        builder.putLong(StringDecoder.decode(""), data.duration);
        builder.putInt(StringDecoder.decode(""), data.resultCode);
    }

    public static long elapsedMillis(long start, long now) {
        // A plain difference, so both values must come from one clock such as
        // SystemClock.elapsedRealtime: start 5000 and now 6200 give 1200.
        return now - start;
    }

    public static String getErrorMessage(int code) {
        // 0 maps to an empty string and any other code to its digits, so 404 gives "404".
        return code == 0 ? "" : String.valueOf(code);
    }

    /**
     * 点击：回报点击，并以 1010 事件让控制器打开落地目标
     */
    public static void handleAdClick(MeteorAdCallback callback, AdResponse info, String slotId, ResultInfo resultInfo) {
        if (callback == null) {
            return;
        }
        // The click report comes before event 1010, whose payload is the result's extra info, or
        // null without a result; a null callback gets neither.
        callback.onAdClicked();
        callback.onEvent(1010, resultInfo == null ? null : resultInfo.getExtraInfo());
    }

    /** 页面上报观看数据用的空白数据 */
    public static WatchStats newWatchStats() {
        return new WatchStats();
    }

    public static void invokeCallback(int code, MeteorAdCallback callback, ResultInfo resultInfo) {
        if (callback != null) {
            callback.onEvent(code, resultInfo == null ? null : resultInfo.getExtraInfo());
        }
    }

    public static boolean openDeepLink(Context context, String packageName, String link) {
        // No context or an empty link returns false without trying.
        if (context == null || TextUtils.isEmpty(link)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // The intent is tied to the package only when it is installed; otherwise any app that
        // handles the link may open it.
        if (AdSdkHelper.isAppInstalled(context, packageName)) {
            intent.setPackage(packageName);
        }
        // Needed because context need not be an activity, for example the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * deeplink 打开后：稍后看本应用是否已退到后台（目标已展示）并上报
     */
    public static void scheduleLinkReport(int showEvent, int closeEvent, int source, String link, AdDataWrapper data,
                                    long startTime, int moreType) {
        // startTime must come from SystemClock.elapsedRealtime, because reportLinkEvent subtracts
        // it from that clock.
        ThreadUtils.postToMainDelayed(() -> {
            // If this app is still in the foreground after LINK_CHECK_DELAY, closeEvent is
            // reported; otherwise showEvent.
            int event = AdSdkHelper.isForeground(AdSdkHelper.getAppContext()) ? closeEvent : showEvent;
            reportLinkEvent(event, source, link, data, startTime, moreType);
        }, LINK_CHECK_DELAY);
    }

    /**
     * deeplink 打开了一个页面：用户回到本应用时上报停留时长
     */
    public static void registerActivityCallback(String link, AdDataWrapper data, int moreType) {
        final Application application = AdSdkHelper.application;
        // Before init there is no application to watch, so nothing is reported.
        if (application == null) {
            return;
        }
        // Captured on the elapsedRealtime clock that reportLinkEvent subtracts from.
        final long startTime = SystemClock.elapsedRealtime();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Unregistering first makes the report happen once, on the first resume of any of
                // this app's activities after registration.
                application.unregisterActivityLifecycleCallbacks(this);
                reportLinkEvent(ConfigHolder.EVENT_CLOSE, ConfigHolder.EVENT_SOURCE, link, data, startTime, moreType);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void reportLinkEvent(int event, int source, String link, AdDataWrapper data, long startTime,
                                       int moreType) {
        // The event name and keys come from StringDecoder; the request fields go in first, then
        // event, source, link, moreType and the elapsed milliseconds.
        ParamsBuilder builder = newStatEvent(StringDecoder.decode(""));
        fillRequestParams(builder, data);
        builder.putInt(StringDecoder.decode(""), event);
        builder.putInt(StringDecoder.decode(""), source);
        builder.putString(StringDecoder.decode(""), link);
        builder.putInt(StringDecoder.decode(""), moreType);
        builder.putLong(StringDecoder.decode(""), elapsedMillis(startTime, SystemClock.elapsedRealtime()));
        // flush comes last, after every field is put.
        builder.flush();
    }
}
