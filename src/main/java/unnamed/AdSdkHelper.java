/*
 * Static helpers for the ad unit that find a usable Context, read device and network state, and
 * report deeplink results. The Application comes from outside, or lazily from the first Activity
 * given to setActivity. The current page is held only weakly, so a finished or destroyed Activity
 * is ignored. getContext prefers the live Activity and falls back to the Application, while
 * getDefaultContext does the reverse. getNetworkState, isDebug and getDeviceId build on these
 * lookups and give null, false or an empty string when no context is known.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.provider.Settings;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 流星广告单元的上下文、网络与应用工具
 */
public class AdSdkHelper {

    /** AdHelper.init 设置的应用上下文 */
    public static Application application;
    /** 正在展示广告的页面 */
    public static WeakReference<Activity> activityRef;

    /**
     * True only when the Application is known and its ApplicationInfo carries the debuggable flag,
     * so it reports false before any Application is set.
     */
    public static boolean isDebug() {
        Context context = getAppContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return AppHelper.isPackageInstalled(context, packageName);
    }

    public static void launchApp(Context context, String packageName) {
        // The launch is posted to the main thread, so this returns at once on any thread and gives
        // the caller no result.
        ThreadUtils.getMainHandler().post(new LaunchAppRunnable(context, packageName));
    }

    /**
     * 上报 deeplink 打开的结果
     */
    public static void reportResult(AdDataWrapper data, long requestTime, boolean failed, int moreType) {
        // Builds one stat event from the ad data's request parameters, the failure flag, the time
        // from requestTime to the current elapsedRealtime reading (as computed by
        // AdHelper.elapsedMillis) and moreType, then sends it with flush.
        ParamsBuilder builder = AdHelper.newStatEvent(StringDecoder.decode(""));
        AdHelper.fillRequestParams(builder, data);
        builder.put(StringDecoder.decode(""), failed);
        builder.putLong(StringDecoder.decode(""), AdHelper.elapsedMillis(requestTime, SystemClock.elapsedRealtime()));
        builder.putInt(StringDecoder.decode(""), moreType);
        builder.flush();
    }

    /**
     * Uses the visible Activity or else the Application. Returns null when neither is known or no
     * ConnectivityManager exists, and otherwise the active network the system reports, which can
     * itself be null.
     */
    public static NetworkInfo getNetworkState() {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(NetworkInfo info) {
        // A null info, as getNetworkState can return, counts as not connected.
        return info != null && info.isConnected();
    }

    public static Context wrapContext(Context context) {
        // A caller without a context gets the same Activity-or-Application choice that getContext
        // makes.
        return context != null ? context : getContext();
    }

    /**
     * Gives an empty string instead of null both when no Application is known and when the
     * ANDROID_ID setting is absent.
     */
    public static String getDeviceId() {
        Context context = getAppContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** 展示中的页面，没有时为应用上下文 */
    public static Context getContext() {
        // A finishing or destroyed Activity counts as absent here, so this falls back to the
        // Application; the result is null only when neither exists.
        Activity activity = getActivityContext();
        return activity != null ? activity : getAppContext();
    }

    public static Context getAppContext() {
        return application;
    }

    public static Context getAppContext(Context context) {
        // With a context given, its application context is used instead of the static field, so
        // this works even before the field is set.
        return context != null ? context.getApplicationContext() : getAppContext();
    }

    public static Context getDefaultContext() {
        Context context = getAppContext();
        // The opposite priority to getContext: the Application first, and the live Activity only
        // when no Application has been set.
        return context != null ? context : getActivityContext();
    }

    public static boolean isForeground(Context context) {
        // A null context, a missing ActivityManager, a null process list or no matching process
        // all give false.
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process whose name equals the package name matches, so processes with a
            // suffixed name are not considered; its importance must be exactly foreground.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static void setActivity(Activity activity) {
        // Always replaces the reference, and a null argument clears the current page; the
        // Application is filled only while unset, so an earlier value is kept.
        activityRef = new WeakReference<>(activity);
        if (application == null && activity != null) {
            application = activity.getApplication();
        }
    }

    public static Activity getActivityContext() {
        Activity activity = activityRef == null ? null : activityRef.get();
        // Returns null for a collected reference and for an Activity that is finishing or
        // destroyed.
        return activity == null || activity.isFinishing() || activity.isDestroyed() ? null : activity;
    }
}
