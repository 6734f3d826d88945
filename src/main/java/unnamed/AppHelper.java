/*
 * Collects static helpers used across the app: reporting metrics and events through an EventSink,
 * package and activity lookups, Glide and Lottie loading, status bar and window flags, APK Signing
 * Block parsing, a block compressor, click-id persistence in SharedPreferences, and RxJava request
 * plumbing. The helpers are mostly independent. The shared state is the static caches
 * statusBarHeight and romName, which hold the first successful lookup for later calls. Some
 * helpers feed each other: findApkSigningBlock produces the buffer that parseSigningBlockPairs
 * splits, compressData writes through writeHeader and writeLittleEndian, and the stream methods
 * wrap the input before findOrientation or findImageType walk the parsers. Several helpers catch
 * exceptions and return a fallback such as null, false, 0 or an empty string instead of throwing.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.agg.common.love.Love;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FlashlightUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.image.api.ImageApiBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.request.RequestOptions;
import com.blizzard.tool.image.api.ImageLoadRequest;
import com.blizzard.tool.image.api.ImageTransformation;
import com.bytedance.ads.convert.IClickIdReceiver;
import com.bytedance.ads.convert.hume.readapk.SignatureNotFoundException;
import com.lorvaria.base.CommonApp;
import com.lorvaria.base.utils.LogUtils;
import com.lorvaria.base.view.SecurityLottieAnimationView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class AppHelper {

    public static boolean flag;
    public static Application application;
    public static String cachedText = "";
    public static SharedState sharedState = new SharedState();
    public static String lastText;
    public static int lastIndex = -1;
    /**
     * Cached status bar height in pixels. Zero or below means the lookup has not yet succeeded, so
     * getStatusBarHeight tries it again on the next call.
     */
    public static int statusBarHeight;

    /**
     * Builds a metric from its name and the time elapsed since startTime, then sends it. startTime
     * must come from SystemClock.elapsedRealtime for the difference to mean anything; for example,
     * a start of 1000 and a current value of 1250 give 250 ms. Names other than the two handled
     * here produce no metric and are dropped without error.
     */
    @JvmStatic
    public static final void reportMetric(@Nullable EventSink sink, @NotNull String metricsName, @Nullable String value, long startTime) {
        MetricItem metricItem;
        long nowElapsedTime = SystemClock.elapsedRealtime();
        long duration = nowElapsedTime - startTime;
        switch (metricsName) {
            case "api_usage": {
                metricItem = new ApiUsageMetric(value, duration);
                break;
            }
            case "sdk_init": {
                metricItem = new SdkInitMetric(duration);
                break;
            }
            default: {
                metricItem = null;
            }
        }
        // A metric is sent only when one was built and a sink was supplied. A null sink makes the
        // call a no-op apart from the clock read.
        if (metricItem != null && sink != null) {
            sink.send(metricItem);
        }
    }

    /**
     * Reports one HTTP call, reducing the URL to its last path segment. Paths under /simulator/
     * are never reported. An empty path is still reported, with an empty method name.
     */
    @JvmStatic
    public static final void reportHttpMetrics(@Nullable EventSink sink, @NotNull URL url, long startTime, int code, @NotNull String responseMsg) {
        int status;
        if (sink != null) {
            if (TextUtils.isEmpty(url.getPath()) || !url.getPath().startsWith("/simulator/")) {
                long nowElapsedTime = SystemClock.elapsedRealtime();
                long duration = nowElapsedTime - startTime;
                HttpMetricEvent event = new HttpMetricEvent();
                event.durationMs = duration;
                String methodName;
                if (TextUtils.isEmpty(url.getPath())) {
                    methodName = "";
                } else if (url.getPath().contains("/")) {
                    // String.split drops trailing empty strings, so /api/v2/user/info gives info
                    // and /a/b/ gives b. A path made only of / splits into an empty array and
                    // falls back to the whole path.
                    String[] split = url.getPath().split("/");
                    if (split != null && split.length > 0) {
                        methodName = split[split.length - 1];
                    } else {
                        methodName = url.getPath();
                    }
                } else {
                    methodName = url.getPath();
                }
                event.path = methodName;
                // Only exactly 200 counts as success. Any other code, including other 2xx values
                // such as 204, is reported with status 0 and carries its code and message.
                if (code == 200) {
                    status = 1;
                } else {
                    status = 0;
                    event.responseCode = code;
                    event.responseMessage = responseMsg;
                }
                event.status = status;
                sink.send(event);
            }
        }
    }

    /**
     * Reports a throwable only when the top frame of its stack trace belongs to one of the two
     * listed package prefixes. StackTraceElement.toString starts with the fully qualified class
     * name, which is why a prefix test works. Every other throwable is ignored.
     */
    @JvmStatic
    public static final void reportCrash(@Nullable EventSink sink, @NotNull Throwable e) {
        String firstMethodClass = "";
        try {
            // An empty stack trace throws ArrayIndexOutOfBoundsException here, which is caught and
            // leaves the empty string, so that throwable is not reported.
            firstMethodClass = e.getStackTrace()[0].toString();
        } catch (Exception ignored) {
        }
        if (StringsKt.startsWith(firstMethodClass, "com.bytedance.applog", false) || StringsKt.startsWith(firstMethodClass, "com.bytedance.bdtracker", false)) {
            if (sink != null) {
                sink.send(new ExceptionMetric(e));
            }
        }
    }

    /**
     * Returns false instead of throwing when the start fails, for example when no activity
     * resolves the intent. The stack trace is printed.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Opens the system app-details screen for this package using a package: URI. NEW_TASK is
     * needed because the context is the Application, not an activity.
     */
    public static void openAppSettings() {
        Context context = getApp();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse(CompatHelpers.newBuilder("package:").append(context.getPackageName()).toString()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Wraps the page options in a JSON envelope with an empty type and the options under param,
     * then hands the string to AdSourceSettings.openPage. withHead is always true. A JSONException
     * is only printed, and no page opens.
     */
    public static void openWebPage(Context context, String url, boolean isFullWindow, boolean isShowTitle, String title, boolean isRevokeBack) {
        try {
            JSONObject params = new JSONObject();
            params.put("takeOverBackPressed", isRevokeBack);
            params.put("isFullScreen", isFullWindow);
            params.put("title", title);
            params.put("htmlUrl", url);
            params.put("showTitle", isShowTitle);
            params.put("withHead", true);
            JSONObject content = new JSONObject();
            content.put("type", "");
            content.put("param", params);
            AdSourceSettings.openPage(context, content.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the ordinal of utilcode's network type to a label. Ordinal 2 has no case and takes the
     * default label. Because it switches on ordinals, the mapping depends on the enum's
     * declaration order.
     */
    public static String getNetworkTypeName() {
        switch (NetworkUtils.getNetworkType().ordinal()) {
            case 0:
                return StringDecoder.decode("");
            case 1:
                return StringDecoder.decode("");
            case 3:
                return StringDecoder.decode("");
            case 4:
                return StringDecoder.decode("");
            case 5:
                return StringDecoder.decode("");
            case 6:
                return StringDecoder.decode("");
            case 7:
                return StringDecoder.decode("");
            default:
                return StringDecoder.decode("");
        }
    }

    /**
     * When debug flags are on, a properties file can force the answer: the temp_camouflage_weixin
     * key set to the install or uninstall value returns true or false directly. Any other value, a
     * missing file, a read failure or a missing storage read permission falls through to the real
     * check.
     */
    public static boolean isWeChatInstalled(Context context) {
        if (DebugFlags.isEnabled()) {
            // Double-checked lazy creation of the shared CamouflageHelper. Here its instance is
            // used only as the monitor for the file read below.
            if (CamouflageHelper.instance == null) {
                synchronized (CamouflageHelper.class) {
                    if (CamouflageHelper.instance == null) {
                        CamouflageHelper.instance = new CamouflageHelper();
                    }
                }
            }
            CamouflageHelper helper = CamouflageHelper.instance;
            String configValue = "temp_camouflage_close";
            // Reading under the helper's monitor means concurrent callers load the properties file
            // one at a time.
            synchronized (helper) {
                if (DebugFlags.isEnabled() && PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE")) {
                    Properties properties = new Properties();
                    try {
                        String property;
                        // try-with-resources closes the stream even if load throws. On any
                        // exception configValue keeps the close value, which matches neither
                        // forced branch.
                        try (FileInputStream stream = new FileInputStream(ConfigPaths.camouflageFile)) {
                            properties.load(stream);
                            property = properties.getProperty("temp_camouflage_weixin", "temp_camouflage_close");
                        }
                        configValue = property;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if ("temp_camouflage_install".equals(configValue)) {
                return true;
            }
            if ("temp_camouflage_uninstall".equals(configValue)) {
                return false;
            }
        }
        // An activity context asks the Umeng share SDK. Every other context, including null,
        // checks the package com.tencent.mm through the package manager of the Application.
        if (context != null && context instanceof Activity) {
            UMShareAPI shareAPI = UMShareAPI.get(context);
            return shareAPI.isInstall((Activity) context, SHARE_MEDIA.WEIXIN);
        }
        return isPackageInstalled(getApp(), "com.tencent.mm");
    }

    /**
     * TextUtils.isEmpty(null) is true, so this returns the empty string on every call.
     */
    public static String emptyString() {
        return TextUtils.isEmpty(null) ? "" : null;
    }

    /**
     * Hashes the UTF-8 bytes of the string and renders them as 32 lowercase hex characters. A
     * missing algorithm or charset is logged and gives an empty string. A null argument throws
     * NullPointerException before the try can help.
     */
    public static String md5(String string) {
        byte[] hash;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            hash = digest.digest(string.getBytes("UTF-8"));
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            LogUtils.error("train_service: \u83b7\u53d6MD5\u5f02\u5e38" + e);
            return "";
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            // Masking with 0xFF turns a negative byte into 0 to 255. Values below 16 give a single
            // hex digit, so a zero is prepended; for example, 0x0A becomes 0a rather than a.
            String substring = Integer.toHexString(0xFF & b);
            if (substring.length() == 1) {
                hex.append("0");
            }
            hex.append(substring);
        }
        return hex.toString();
    }

    public static void setVipStatus(boolean isVip) {
        DateConfig.putBoolean("KEY_VIP_STATUS", isVip);
    }

    /**
     * Reads the flag written by setVipStatus under the same key, and is false until it has been
     * written.
     */
    public static boolean isVip() {
        return DateConfig.getBoolean("KEY_VIP_STATUS", false);
    }

    /**
     * Any exception from resolving or starting the launch intent yields false, and the stack trace
     * is printed.
     */
    public static boolean launchApp(Context context, String packageName) {
        boolean isSuccess = true;
        try {
            context.startActivity(
                    context.getPackageManager().getLaunchIntentForPackage(
                            packageName)
            );
        } catch (Exception e) {
            isSuccess = false;
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * Records a click with a fixed label and the top activity's class name when there is a top
     * activity, then starts the home screen from the Application context. That context is why
     * NEW_TASK is set.
     */
    public static void goHome() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            ClickTracker.trackClick("\u8fd4\u56de\u952e", activity.getLocalClassName());
        }
        Intent homeIntent = new Intent();
        homeIntent.setAction(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApp().startActivity(homeIntent);
    }

    /**
     * Returns the package's versionName, or an empty string when the lookup throws. The
     * versionName field itself can be null for a package that declares none.
     */
    public static String getVersionName(Context context, String packageName) {
        String version = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Returns 0 when the package cannot be looked up. Callers cannot tell that apart from a real
     * version code of 0.
     */
    public static int getVersionCode(Context context, String packageName) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Null or empty input gives false without a lookup. Flag 0 requests basic info only, and
     * NameNotFoundException lands in the catch and gives false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || packageName == null || TextUtils.isEmpty(packageName))
            return false;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * On API 28 and later, asks Application.getProcessName directly. Older versions read the
     * process command line through readProcCmdline. If that gives nothing, the method invokes a
     * static no-argument method, found by reflection under names from StringDecoder. The result is
     * null when every route fails or returns a non-String.
     */
    public static String getProcessName() {
        String processName = null;
        String cmdlineName;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Application.getProcessName();
            }
            cmdlineName = readProcCmdline();
        } catch (Exception ep) {
            ep.printStackTrace();
            return null;
        }
        if (TextUtils.isEmpty(cmdlineName)) {
            try {
                // Passing false to Class.forName loads the class without running its static
                // initializers. invoke with a null receiver works only for a static method.
                Method getProcessName = Class.forName(StringDecoder.decode(""), false, Application.class.getClassLoader())
                        .getDeclaredMethod(StringDecoder.decode(""));
                getProcessName.setAccessible(true);
                Object ret = getProcessName.invoke(null);
                if (ret instanceof String) {
                    processName = (String) ret;
                }
            } catch (Throwable ignore) {
            }
            cmdlineName = processName;
        }
        return cmdlineName;
    }

    public static ActivityManager getActivityManager() {
        return ((ActivityManager) ((AppComponents.Instance) null).component.context.getSystemService(Context.ACTIVITY_SERVICE));
    }

    /**
     * Glide.with rejects a destroyed activity, so this check must come first. A URL ending in
     * .gif, matched case-insensitively, is cached with DiskCacheStrategy.ALL, which keeps both the
     * source and the decoded result. Other URLs use Glide's default strategy. A URL such as
     * x.gif?v=1 does not end in .gif and takes the default path.
     */
    public static void loadImageUrl(Context context, ImageView iv, String url) {
        if (isActivityDestroyed(context)) {
            return;
        }
        if (TextUtils.isEmpty(url) || iv == null) return;
        if (url.toLowerCase().endsWith(".gif")) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(iv);

        } else {
            Glide.with(context)
                    .load(url)
                    .into(iv);
        }
    }

    /**
     * The corner radius is given in dp and converted to pixels before the transform is built. file
     * must be non-null. A missing file, a null context or a null view returns without loading.
     */
    public static void loadFileImage(Context context, float roundDp, File file, ImageView iv) {
        if (context == null || !file.exists() || iv == null) return;
        RoundedCorners transform = new RoundedCorners(DisplayUtils.toPixels(roundDp));
        RequestOptions options = new RequestOptions().transform(transform);
        Glide.with(context)
                .asDrawable()
                .load(file)
                .apply(options)
                .into(iv);
    }

    /**
     * On API 23 and later, sets torch mode on every back-facing camera that reports a flash unit.
     * Older versions fall back to utilcode's FlashlightUtils.
     */
    public static void setFlashlight(boolean status) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                CameraManager cameraManager = (CameraManager)
                        CommonApp.getInstance().getContext().getSystemService(Context.CAMERA_SERVICE);
                for (String cameraId : cameraManager.getCameraIdList()) {
                    CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);

                    Boolean flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    Integer lensDirection = characteristics.get(CameraCharacteristics.LENS_FACING);

                    // CameraCharacteristics.get can return null, and unboxing null would throw, so
                    // each value is checked before it is compared.
                    if (flashAvailable != null && flashAvailable
                            && lensDirection != null && lensDirection == CameraCharacteristics.LENS_FACING_BACK) {
                        cameraManager.setTorchMode(cameraId, status);
                    }
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        } else {
            FlashlightUtils.setFlashlightStatus(status);
        }
    }

    /**
     * A resource id of type Integer goes straight to Glide. A string ending in .json or .zip is
     * loaded as a Lottie animation from that URL and looped forever. Anything else is treated as
     * an image URL. playSafely is called only on API 26 and later, so on older versions the
     * animation is set up but not started here. The Integer branch runs before the null check on
     * iv.
     */
    public static void loadLottie(Context context, SecurityLottieAnimationView iv, Object iconRes) {
        if (isActivityDestroyed(context)) {
            return;
        }
        if (iconRes instanceof Integer) {
            Glide.with(context).load(iconRes).into(iv);
            return;
        }
        String url = iconRes.toString();
        if (TextUtils.isEmpty(url) || iv == null) return;
        if (url.toLowerCase().endsWith(".json")) {
            iv.setAnimationFromUrl(url);
            iv.setRepeatCount(LottieDrawable.INFINITE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                iv.playSafely();
            }
        } else if (url.toLowerCase().endsWith(".zip")) {
            iv.setAnimationFromUrl(url);
            iv.setRepeatCount(LottieDrawable.INFINITE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                iv.playSafely();
            }
        } else {
            loadImageUrl(context, iv, url);
        }
    }

    /**
     * fromUrlSync downloads and parses on the calling thread and blocks until it finishes. The
     * repeat count is changed only when isLoop is true; otherwise the view keeps its current
     * setting. Any exception from loading or playing is caught and printed.
     */
    public static void loadAnimationOrImage(Context context, SecurityLottieAnimationView animationView, Object configUri, boolean isLoop) {
        try {
            if (configUri instanceof Integer) {
                Glide.with(context).load(configUri).into(animationView);
            } else {
                String uriStr = configUri.toString();
                if (!TextUtils.isEmpty(uriStr) && animationView != null) {
                    LottieResult<LottieComposition> resource = LottieCompositionFactory.fromUrlSync(CommonApp.getInstance().getContext(), uriStr);
                    if (isLoop) {
                        animationView.setRepeatCount(LottieDrawable.INFINITE);
                    }
                    animationView.setComposition(resource.getValue());
                    animationView.playSafely();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for null input or when the package lookup throws.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        if (context == null || packageName == null) return null;
        Drawable icon;
        try {
            PackageManager pm = context.getPackageManager();
            icon = pm.getApplicationInfo(packageName, 0).loadIcon(pm);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return icon;
    }

    /**
     * The label is cast to String. A label that is some other CharSequence throws
     * ClassCastException, which is caught and gives null, as do null input and an unknown package.
     */
    public static String getAppLabel(Context context, String packageName) {
        if (context != null && packageName != null) {
            String appName;
            try {
                PackageManager pm = context.getPackageManager();
                appName = (String) pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return appName;
        } else {
            return null;
        }
    }

    /**
     * Reads this app's own package name back through the package manager. It is null only when
     * NameNotFoundException is thrown.
     */
    public static String getPackageName(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isEmptyText(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Gets the status bar dimension id by reading a public field from a new instance of a
     * reflected class, both named through StringDecoder. The field's value is parsed from its
     * string form into an int id. The pixel size is then cached in statusBarHeight. A failure is
     * printed and leaves the cache at 0, so the next call with non-null resources tries again.
     */
    public static int getStatusBarHeight(Resources resources) {
        if (statusBarHeight <= 0 && resources != null) {
            Class<?> c;
            try {
                c = Class.forName(StringDecoder.decode(""));
                Object o = c.newInstance();
                Field field = c.getField(StringDecoder.decode(""));
                int statusBarId = Integer.parseInt(field.get(o).toString());
                statusBarHeight = resources.getDimensionPixelSize(statusBarId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    public static Application getApp() {
        return Utils.getApp();
    }

    /**
     * Invokes a static method that takes one String, on a reflected class. The receiver passed to
     * invoke is ignored for static methods. A null or empty result and any throwable both give
     * defaultValue.
     */
    public static String getSystemPropOrDefault(String key, String defaultValue) {
        try {
            Class<?> spClz = Class.forName(StringDecoder.decode(""));
            Method method = spClz.getDeclaredMethod(StringDecoder.decode(""), String.class);
            String value = (String) method.invoke(spClz, key);
            if (TextUtils.isEmpty(value)) {
                value = defaultValue;
            }
            return value;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Merges two sources into one list. The first is the volume paths from StorageManager's
     * getVolumePaths, called by reflection, keeping only existing directories. The second is
     * readable numbered siblings of the primary external storage path. A failure in either source
     * is caught and leaves whatever the other added.
     */
    public static List<String> getStoragePaths(Context context) {
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        List<String> storagePathList = new ArrayList<>();
        try {
            String[] paths = (String[]) sm.getClass().getMethod("getVolumePaths").invoke(sm);
            if (paths != null && paths.length > 0) {
                for (String path : paths) {
                    File f = new File(path);
                    if (!TextUtils.isEmpty(path) && f.isDirectory()) {
                        storagePathList.add(path);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            // Drop the last character and probe numbered siblings of the primary storage
            sdcardPath = sdcardPath.substring(0, sdcardPath.length() - 1);
            // With a primary path of /storage/emulated/0, this tries /storage/emulated/1 through
            // /storage/emulated/999 and adds each readable directory not already in the list. That
            // means up to 999 file-system checks per call.
            for (int i = 1; i < 1000; i++) {
                File f = new File(sdcardPath + i);
                if (f.exists() && f.isDirectory() && f.canRead() && !storagePathList.contains(f.getAbsolutePath())) {
                    storagePathList.add(f.getAbsolutePath());
                }
            }
        } catch (Exception e) {
        }
        return storagePathList;
    }

    /**
     * Runs the getprop shell command and returns its first line of output. It returns null when
     * the command cannot be started, the output is empty, or reading fails.
     */
    public static String getSystemProp(String propName) {
        try {
            BufferedReader input = new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec("getprop " + propName)
                    .getInputStream()), 1024);
            try {
                String line = input.readLine();
                input.close();
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return line;
            } catch (IOException ex) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * ROM tag cached by the first isRomNamed call, and null until then.
     */
    public static String romName;

    /**
     * The first call probes several ROM-specific system properties in a fixed order and keeps the
     * first that is present. The order matters on a build that exposes more than one. If none is
     * present, a FLYME display string is tried, then the upper-cased manufacturer. Each probe
     * starts a getprop process, so later calls only compare against the cache.
     */
    public static boolean isRomNamed(String name) {
        if (romName != null) {
            return romName.equals(name);
        }
        if (!TextUtils.isEmpty(getSystemProp("ro.miui.ui.version.name"))) {
            romName = "MIUI";
        } else if (!TextUtils.isEmpty(getSystemProp("ro.build.version.emui"))) {
            romName = "EMUI";
        } else if (!TextUtils.isEmpty(getSystemProp("ro.build.version.opporom"))) {
            romName = "OPPO";
        } else if (!TextUtils.isEmpty(getSystemProp("ro.vivo.os.version"))) {
            romName = "VIVO";
        } else if (!TextUtils.isEmpty(getSystemProp("ro.smartisan.version"))) {
            romName = "SMARTISAN";
        } else if (Build.DISPLAY.toUpperCase().contains("FLYME")) {
            romName = "FLYME";
        } else {
            romName = Build.MANUFACTURER.toUpperCase();
        }

        return romName.equals(name);
    }

    /**
     * Font scales strictly above 1.3 count as large, so exactly 1.3 does not.
     */
    public static boolean isLargeFont(Configuration configuration) {
        float fontScale = configuration.fontScale;
        return fontScale > 1.3f;
    }

    public static Resources limitFontScale(Resources resources) {
        Configuration configuration = resources.getConfiguration();
        if (isLargeFont(configuration)) {
            Configuration newConfiguration = new Configuration();
            configuration.fontScale = 1.3F;
            resources.updateConfiguration(newConfiguration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Null counts as destroyed so callers stop. Contexts that are not activities, such as the
     * Application, are always reported as alive.
     */
    public static boolean isActivityDestroyed(Context context) {
        if (context == null)
            return true;
        if (context instanceof Activity) {
            return ((Activity) context).isDestroyed();
        }
        return false;
    }

    /**
     * The value is passed straight to Window.setStatusBarColor, so it must be an ARGB color such
     * as 0xFFFFFFFF, not a resource id. Clearing TRANSLUCENT_STATUS and adding
     * DRAWS_SYSTEM_BAR_BACKGROUNDS are what let that color show. The light-status-bar flag gives
     * dark icons, so the color should be light.
     */
    public static void setStatusBarColor(Activity activity, int colorResId) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(colorResId);
    }

    /**
     * When isDark is true, the layout extends behind the status bar and keeps light icons. When
     * false, the light-status-bar flag asks for dark icons. On RomDetector type 5 the method also
     * applies extra switches held in WindowFlags. Either way the bar ends up transparent.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean isDark) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (isDark) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (RomDetector.getRomType() == 5) {
                // The first choice is a reflected method on the activity, invoked with true. The
                // field-based routes below are used only when that method was not found.
                Method darkStatusMethod = WindowFlags.darkStatusMethod;
                if (darkStatusMethod != null) {
                    try {
                        darkStatusMethod.invoke(activity, Boolean.TRUE);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                } else {
                    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23. Below that, a flags
                    // field of the window attributes is OR-ed with the value of a second field,
                    // both reached by reflection. The attributes are written back only when the
                    // bits actually change.
                    if (sdkInt < Build.VERSION_CODES.M) {
                        WindowManager.LayoutParams lp = window.getAttributes();
                        String flagFieldName = StringDecoder.decode("");
                        try {
                            Field field = lp.getClass().getDeclaredField(flagFieldName);
                            field.setAccessible(true);
                            int oriValue = field.getInt(lp);
                            Field darkField = lp.getClass().getDeclaredField(StringDecoder.decode(""));
                            darkField.setAccessible(true);
                            int darkFlag = darkField.getInt(lp);
                            int finalValue = oriValue | darkFlag;
                            if (oriValue != finalValue) {
                                field.setInt(lp, finalValue);
                                window.setAttributes(lp);
                            }
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    } else {
                        // From API 23, the extra visibility bit from WindowFlags is merged into
                        // the decor view. The darkStatusField on the attributes is reset to 0 when
                        // it is set, and setAttributes is called only in that case.
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            int visibility = decorView.getSystemUiVisibility();
                            int newVisibility = WindowFlags.lightStatusFlag | visibility;
                            if (newVisibility != visibility) {
                                decorView.setSystemUiVisibility(newVisibility);
                            }

                            WindowManager.LayoutParams attributes = window.getAttributes();
                            Field darkStatusField = WindowFlags.darkStatusField;
                            if (darkStatusField != null) {
                                try {
                                    if (darkStatusField.getInt(attributes) != 0) {
                                        WindowFlags.darkStatusField.set(attributes, 0);
                                        window.setAttributes(attributes);
                                    }
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Writes the bits into the window attributes rather than the decor view, replacing the bits
     * that were there. IMMERSIVE keeps the navigation bar hidden through user interaction, instead
     * of letting the first touch clear HIDE_NAVIGATION.
     */
    public static final void hideNavigationBar(@NotNull Activity activity) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        activity.getWindow().setAttributes(attributes);
    }

    /**
     * Scans up to 10 running tasks for the first one whose top or base activity belongs to this
     * package, and returns that task's top activity class. If no task matches, position stays 0
     * and the first task's top activity is returned. From API 21, getRunningTasks returns mainly
     * the caller's own tasks.
     */
    public static String getTopActivityClassName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(10);
        String packageName = context.getPackageName();
        if (list != null && !list.isEmpty()) {
            int position = 0;
            int length = list.size();
            for (int i = 0; i < length; ++i) {
                ActivityManager.RunningTaskInfo runningTaskInfo = list.get(i);
                if (runningTaskInfo.topActivity.getPackageName().equals(packageName)
                        || runningTaskInfo.baseActivity.getPackageName().equals(packageName)) {
                    position = i;
                    break;
                }
            }
            return list.get(position).topActivity.getClassName();
        }
        return null;
    }

    /**
     * The unchecked cast lets a checked Throwable escape without a throws clause, because T is
     * inferred as an unchecked type where it is called. The return type exists only so callers can
     * write throw rethrowUndeclared(e). The method always throws and never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUndeclared(Throwable e)
            throws T {
        @SuppressWarnings("unchecked")
        T pe = (T) e;
        throw pe;
    }

    public static StringBuilder newPrefixedStringBuilder(String prefix) {
        return CompatHelpers.newBuilder(prefix);
    }

    /**
     * Walks nested type arguments. At level i it picks the argument at indexes.get(i).index and
     * recurses until depth levels are consumed, then returns the raw class of what is left. For
     * example, Map<String, List<Integer>> with indexes 1 then 0 and depth 2 gives Integer.class.
     * An out-of-range index gives null, as does a wildcard or type variable. With isFirst set,
     * every level uses indexes.get(0) and depth is ignored until a non-parameterized type is
     * reached.
     */
    public static Class resolveRawClass(Type subClassType, int i, int depth, boolean isFirst, List<TypeArgIndex> indexes) {
        if (isFirst || i < depth) {
            TypeArgIndex index = (isFirst) ? indexes.get(0) : indexes.get(i);
            if (subClassType instanceof ParameterizedType) {
                Type[] typeArguments = ((ParameterizedType) subClassType).getActualTypeArguments();
                final int totalTypes = typeArguments.length;
                if (index.index >= 0 && index.index < totalTypes) {
                    Type nextType = typeArguments[index.index];
                    return resolveRawClass(nextType, i + 1, depth, isFirst, indexes);
                }
                return null;
            }
        }
        Class rawClass = null;
        if (subClassType instanceof Class) {
            rawClass = (Class) subClassType;
        } else if (subClassType instanceof ParameterizedType) {
            rawClass = (Class) ((ParameterizedType) subClassType).getRawType();
        }
        return rawClass;
    }

    /**
     * True exactly when start <= number <= end, inclusive. For example, 5 in 1..5 gives max 5 and
     * min 5. A number below start or above end makes the two sides differ. Text that is not an
     * integer throws NumberFormatException.
     */
    public static final boolean isSameNumberRange(@NotNull String number, int start, int end) {
        return Math.max(start, Integer.parseInt(number)) == Math.min(Integer.parseInt(number), end);
    }

    /**
     * True when any bit of flag is set in value, not only when all of them are. For example,
     * 0b0101 with flag 0b0110 gives true.
     */
    public static boolean hasFlag(int value, int flag) {
        return (value & flag) != 0;
    }

    /**
     * Integer.MIN_VALUE is treated as an unset dimension and rejected. Anything up to 512 wide and
     * 384 high passes, including other negative values.
     */
    public static boolean isValidSize(int width, int height) {
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }

    /**
     * Reads up to 256 bytes one at a time from a path supplied by StringDecoder. It stops at the
     * first zero byte or at the end of the stream, then decodes the bytes with a charset also
     * named through StringDecoder. The result is null when nothing was read or anything throws,
     * and the stream is closed in finally.
     */
    public static String readProcCmdline() {
        FileInputStream fis = null;
        try {
            String path = StringDecoder.decode("");
            fis = new FileInputStream(path);
            byte[] data = new byte[256];
            int len = 0;
            int b;
            while ((b = fis.read()) > 0 && len < 256) {
                data[len++] = (byte) b;
            }

            if (len > 0) {
                return new String(data, 0, len, StringDecoder.decode(""));
            }
        } catch (Throwable throwable) {
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    // Locates the APK Signing Block before the ZIP Central Directory and returns it with its file offset
    public static Pair<ByteBuffer, Long> findApkSigningBlock(FileChannel channel) throws IOException, SignatureNotFoundException {
        // The ZIP end-of-central-directory (EOCD) record is 22 bytes followed by a comment of up
        // to 65535 bytes. The search therefore starts at size - 22 with comment length 0 and moves
        // back one byte per try.
        long fileSize = channel.size();
        if (fileSize < 22L) {
            throw new IOException("APK too small for ZIP End of Central Directory (EOCD) record");
        }
        long maxEocdPosition = fileSize - 22L;
        long maxCommentLength = Math.min(maxEocdPosition, 65535L);
        int commentLength = 0;
        while (true) {
            long offset = commentLength;
            if (offset > maxCommentLength) {
                throw new IOException("ZIP End of Central Directory (EOCD) record not found");
            }
            long eocdPosition = maxEocdPosition - offset;
            int index = 4;
            ByteBuffer magicBuffer = ByteBuffer.allocate(4);
            channel.position(eocdPosition);
            channel.read(magicBuffer);
            ByteOrder order = ByteOrder.LITTLE_ENDIAN;
            magicBuffer.order(order);
            // The first 4 bytes are compared with the EOCD signature as a little-endian int.
            if (magicBuffer.getInt(0) == 101010256) {
                ByteBuffer commentLengthBuffer = ByteBuffer.allocate(2);
                channel.position(eocdPosition + 20L);
                channel.read(commentLengthBuffer);
                commentLengthBuffer.order(order);
                short storedCommentLength = commentLengthBuffer.getShort(0);
                // A signature counts only when the comment length stored at EOCD offset 20 equals
                // the distance stepped back. That rejects signature bytes that merely appear
                // inside a comment.
                if (storedCommentLength == commentLength) {
                    ByteBuffer offsetBuffer = ByteBuffer.allocate(4);
                    offsetBuffer.order(order);
                    // size - commentLength - 6 is EOCD offset 16, where the 4-byte start offset of
                    // the central directory is stored.
                    channel.position(channel.size() - storedCommentLength - 6L);
                    channel.read(offsetBuffer);
                    long centralDirOffset = offsetBuffer.getInt(0);
                    if (centralDirOffset < 0L) {
                        channel.read(offsetBuffer);
                        byte[] bytes = new byte[8];
                        for (; index < 8; index++) {
                            bytes[index] = offsetBuffer.get(8 - index - 1);
                        }
                        centralDirOffset = ByteBuffer.wrap(bytes).getLong();
                    }
                    // A signing block needs at least its 8-byte leading size plus its 24-byte
                    // footer, so a central directory that starts before offset 32 cannot have one
                    // in front of it.
                    if (centralDirOffset < 32L) {
                        throw new SignatureNotFoundException(CompatHelpers.concat("APK too small for APK Signing Block. ZIP Central Directory offset: ",
                                centralDirOffset));
                    }
                    // The footer sits directly before the central directory: 8 bytes of block
                    // size, then a 16-byte magic that is compared as two little-endian longs.
                    channel.position(centralDirOffset - 24L);
                    ByteBuffer footer = ByteBuffer.allocate(24);
                    channel.read(footer);
                    ByteOrder footerOrder = ByteOrder.LITTLE_ENDIAN;
                    footer.order(footerOrder);
                    if (footer.getLong(8) != 2334950737559900225L || footer.getLong(16) != 3617552046287187010L) {
                        throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
                    }
                    long footerSize = footer.getLong(0);
                    // The stored size leaves out the leading 8-byte size field. It must be at
                    // least the 24-byte footer, and at most 2147483639 so that 8 + size still fits
                    // in an int for the allocation.
                    if (footerSize < footer.capacity() || footerSize > 2147483639L) {
                        throw new SignatureNotFoundException(CompatHelpers.concat("APK Signing Block size out of range: ",
                                footerSize));
                    }
                    // For example, a footer size of 4088 gives a 4096-byte block that starts 4096
                    // bytes before the central directory.
                    int totalSize = (int) (8L + footerSize);
                    long blockOffset = centralDirOffset - totalSize;
                    if (blockOffset < 0L) {
                        throw new SignatureNotFoundException(CompatHelpers.concat("APK Signing Block offset out of range: ",
                                blockOffset));
                    }
                    channel.position(blockOffset);
                    ByteBuffer block = ByteBuffer.allocate(totalSize);
                    channel.read(block);
                    block.order(footerOrder);
                    // The size is stored twice, at the start of the block and in the footer, and
                    // the two must agree. The returned buffer is little-endian, and the read
                    // leaves its position at the end.
                    long headerSize = block.getLong(0);
                    if (headerSize != footerSize) {
                        throw new SignatureNotFoundException(CompatHelpers.builderOf("APK Signing Block sizes in header and footer do not match: ",
                                headerSize, " vs ").append(footerSize).toString());
                    }
                    return new Pair<>(block, blockOffset);
                }
            }
            commentLength++;
        }
    }

    /**
     * Splits the block into ID-value pairs. The 8-byte leading size and the 24-byte footer are cut
     * off, and each entry is an 8-byte length followed by a 4-byte ID and length - 4 value bytes.
     * Values are slices that share the block's memory, so writing to one changes the block. A
     * repeated ID keeps the later value at the first ID's position in the LinkedHashMap.
     */
    public static Map<Integer, ByteBuffer> parseSigningBlockPairs(ByteBuffer apkSigningBlock) throws SignatureNotFoundException {
        if (apkSigningBlock.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
        int end = apkSigningBlock.capacity() - 24;
        if (end < 8) {
            throw new IllegalArgumentException(CompatHelpers.concat("end < start: ", end, " < ", 8));
        }
        int capacity = apkSigningBlock.capacity();
        if (end > apkSigningBlock.capacity()) {
            throw new IllegalArgumentException(CompatHelpers.concat("end > capacity: ", end, " > ", capacity));
        }
        // The caller's position and limit are saved here and restored in finally, so the block
        // reads the same afterwards.
        int originalLimit = apkSigningBlock.limit();
        int originalPosition = apkSigningBlock.position();
        int entryCount = 0;
        ByteBuffer pairs;
        // Casting to Buffer binds position and limit to the Buffer methods rather than the
        // covariant ByteBuffer overrides added in Java 9, which older runtimes lack.
        try {
            ((Buffer) apkSigningBlock).position(0);
            ((Buffer) apkSigningBlock).limit(end);
            ((Buffer) apkSigningBlock).position(8);
            // The slice covers bytes 8 up to capacity - 24. For example, a 4096-byte block gives a
            // 4064-byte pairs buffer.
            pairs = apkSigningBlock.slice();
            // slice always starts big-endian, so little-endian has to be set again on the new
            // buffer.
            pairs.order(apkSigningBlock.order());
        } finally {
            ((Buffer) apkSigningBlock).position(0);
            ((Buffer) apkSigningBlock).limit(originalLimit);
            ((Buffer) apkSigningBlock).position(originalPosition);
        }
        Map<Integer, ByteBuffer> map = new LinkedHashMap<>();
        while (pairs.hasRemaining()) {
            entryCount++;
            if (pairs.remaining() < 8) {
                throw new SignatureNotFoundException(CompatHelpers.concat("Insufficient data to read size of APK Signing Block entry #",
                        entryCount));
            }
            long entryLength = pairs.getLong();
            // The entry length covers the ID and the value, so it is at least 4, and it must fit
            // in an int before the cast.
            if (entryLength < 4L || entryLength > 2147483647L) {
                throw new SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + entryLength);
            }
            int length = (int) entryLength;
            int entryStart = pairs.position();
            if (length > pairs.remaining()) {
                throw new SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + length
                        + ", available: " + pairs.remaining());
            }
            Integer id = pairs.getInt();
            int valueSize = length - 4;
            if (valueSize < 0) {
                throw new IllegalArgumentException(CompatHelpers.concat("size: ", valueSize));
            }
            // Narrowing the limit makes slice cover just this value. The finally restores the
            // limit even if slicing throws.
            int limit = pairs.limit();
            int position = pairs.position();
            int valueEnd = valueSize + position;
            if (valueEnd < position || valueEnd > limit) {
                throw new BufferUnderflowException();
            }
            ((Buffer) pairs).limit(valueEnd);
            ByteBuffer value;
            try {
                value = pairs.slice();
                value.order(pairs.order());
                ((Buffer) pairs).position(valueEnd);
            } finally {
                ((Buffer) pairs).limit(limit);
            }
            // After the put, the position is set to entryStart + length, so the walk follows the
            // declared entry length for the next entry.
            map.put(id, value);
            ((Buffer) pairs).position(entryStart + length);
        }
        return map;
    }

    /**
     * A stream without mark support is wrapped in Glide's RecyclableBufferedInputStream. Marking
     * with a 5 MB limit (5242880 bytes) lets each parser's read be rewound to the start. The first
     * orientation any parser finds is returned, and a null stream gives -1.
     */
    public static int getStreamOrientation(@NonNull List<ImageHeaderParser> parsers, @androidx.annotation.Nullable InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(5242880);
        OrientationReader orientationReader = new OrientationStreamReader(is, byteArrayPool);
        return findOrientation(parsers, orientationReader);
    }

    /**
     * Same wrapping and 5 MB mark as getStreamOrientation, but asks each parser for the image
     * type. A null stream gives UNKNOWN.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getStreamImageType(@NonNull List<ImageHeaderParser> parsers, @androidx.annotation.Nullable InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(5242880);
        ImageTypeReader typeReader = new ImageTypeStreamReader(is);
        return findImageType(parsers, typeReader);
    }

    /**
     * Tries parsers in list order and stops at the first result other than -1, so earlier parsers
     * take precedence. An empty list gives -1.
     */
    public static int findOrientation(@NonNull List<ImageHeaderParser> parsers, OrientationReader orientationReader) throws IOException {
        int parserCount = parsers.size();
        for (int i = 0; i < parserCount; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation = orientationReader.readOrientation(parser);
            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }

    /**
     * Same first-wins order as findOrientation, with UNKNOWN as the value that means keep looking
     * and as the result for an empty list.
     */
    @NonNull
    public static ImageHeaderParser.ImageType findImageType(@NonNull List<ImageHeaderParser> parsers, ImageTypeReader imageTypeReader) throws IOException {
        int parserCount = parsers.size();
        for (int i = 0; i < parserCount; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = imageTypeReader.readType(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Returns 0 for null, empty or unparsable text, and for values outside the int range, because
     * every exception is swallowed. For example, "42" gives 42 and "4.2" gives 0.
     */
    public static final int parseIntOrZero(@Nullable String text) {
        int num = 0;
        try {
            if (!(text == null || text.length() == 0)) {
                if (text == null) {
                    return 0;
                } else {
                    num = Integer.parseInt(text);
                }
            }
        } catch (Exception e) {
        }
        return num;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings such as a name it does not know
     * or a hex string of the wrong length. Those fall back to a fixed color string from
     * StringDecoder.
     */
    public static final int parseColorSafe(@NotNull String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.parseColor(StringDecoder.decode(""));
        }
    }

    /**
     * Copies the text and removes any spans it carried, so the result starts unstyled.
     */
    @NotNull
    public static final SpannableStringBuilder toSpannable(@NotNull CharSequence text) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        spannable.clearSpans();
        return spannable;
    }

    /**
     * Colors only the first occurrence of str. Nothing changes when str is absent or empty or the
     * color is empty. For example, in Hello world with str world the span covers 6 to 11.
     * INCLUSIVE_EXCLUSIVE means text inserted at the span's start takes the color and text
     * inserted at its end does not.
     */
    @NotNull
    public static final SpannableStringBuilder applyTextColor(@NotNull SpannableStringBuilder builder, @NotNull String str, @NotNull String color) {
        if (!StringsKt.contains(builder, str, false) || color.length() == 0 || str.length() == 0) {
            return builder;
        }
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(parseColorSafe(color));
        int startIndex = StringsKt.indexOf(builder, str, 0, false);
        builder.setSpan(colorSpan, startIndex, str.length() + StringsKt.indexOf(builder, str, 0, false), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * The size is in dp, because the span is built with dip set to true. Only the first occurrence
     * of str is resized, and an absent or empty str leaves the builder unchanged.
     */
    @NotNull
    public static final SpannableStringBuilder applyTextSize(@NotNull SpannableStringBuilder builder, @NotNull String str, @ColorInt int size) throws Exception {
        if (!StringsKt.contains(builder, str, false) || str.length() == 0) {
            return builder;
        }
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size, true);
        int startIndex = StringsKt.indexOf(builder, str, 0, false);
        builder.setSpan(sizeSpan, startIndex, str.length() + StringsKt.indexOf(builder, str, 0, false), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * setVisibility is called only when the state actually differs, and a null view is ignored.
     */
    public static final void showView(@Nullable View view) {
        if (view != null) {
            if (!(view.getVisibility() == View.VISIBLE)) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * GONE also removes the view from layout, unlike INVISIBLE, so neighbouring views move into
     * its space.
     */
    public static final void hideView(@Nullable View view) {
        if (view != null) {
            if (!(view.getVisibility() == View.GONE)) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Standard sRGB decoding for a channel in 0 to 1. The linear segment below 0.04045 avoids the
     * power curve's steep start near zero. For example, 0.5 maps to about 0.214.
     */
    public static float srgbToLinear(float srgb) {
        return srgb <= 0.04045f ? srgb / 12.92f : (float) Math.pow((srgb + 0.055f) / 1.055f, 2.4f);
    }

    /**
     * Inverse of srgbToLinear, so about 0.214 maps back to about 0.5.
     */
    public static float linearToSrgb(float linear) {
        return linear <= 0.0031308f ? linear * 12.92f : (float) (1.055f * Math.pow(linear, 1.0f / 2.4f) - 0.055f);
    }

    /**
     * Blends two ARGB colors in linear light. Alpha is interpolated as stored, while each RGB
     * channel is decoded from sRGB, interpolated, then encoded back, which avoids the dark
     * midpoints of blending sRGB values directly. How t weights the two colors is decided by
     * CompatHelpers.lerp. Equal colors return at once.
     */
    public static int blendColor(float t, int color1, int color2) {
        if (color1 == color2) {
            return color1;
        }

        // The right shift sign-extends for colors with the top bit set, such as 0xFF000000, so the
        // 0xFF mask is what isolates the alpha byte.
        float a1 = ((color1 >> 24) & 0xFF) / 255.0f;
        float r1 = srgbToLinear(((color1 >> 16) & 0xFF) / 255.0f);
        float g1 = srgbToLinear(((color1 >> 8) & 0xFF) / 255.0f);
        float b1 = srgbToLinear((color1 & 0xFF) / 255.0f);
        float a2 = ((color2 >> 24) & 0xFF) / 255.0f;
        float r2 = srgbToLinear(((color2 >> 16) & 0xFF) / 255.0f);
        float g2 = srgbToLinear(((color2 >> 8) & 0xFF) / 255.0f);
        float b2 = srgbToLinear((color2 & 0xFF) / 255.0f);

        float a = CompatHelpers.lerp(a2, a1, t, a1);
        float r = CompatHelpers.lerp(r2, r1, t, r1);
        float g = CompatHelpers.lerp(g2, g1, t, g1);
        float b = CompatHelpers.lerp(b2, b1, t, b1);
        r = linearToSrgb(r);
        g = linearToSrgb(g);
        b = linearToSrgb(b);

        // The channels are packed back as ARGB. An alpha of 255 shifted by 24 lands in the sign
        // bit, which is how opaque colors look as Java ints.
        return Math.round(a * 255) << 24 |
                Math.round(r * 255) << 16 |
                Math.round(g * 255) << 8 |
                Math.round(b * 255);
    }

    /**
     * Parses a keyframe list with scale 1 and false as the last parser flag. valueFactory turns
     * each JSON value into a T.
     */
    public static <T> List<KeyframeItem<T>> parseList(JsonReader reader, LottieComposition composition, ValueFactory<T> valueFactory) throws IOException {
        return KeyframeListParser.parse(reader, composition, 1.0f, valueFactory, false);
    }

    public static AnimatedFloatValue parseFloatList(JsonReader reader, LottieComposition cmp) throws IOException {
        return new AnimatedFloatValue(parseList(reader, cmp, FloatValueFactory.INSTANCE));
    }

    public static AnimatedPointValue parsePointList(JsonReader reader, LottieComposition cmp) throws IOException {
        return new AnimatedPointValue(parseList(reader, cmp, PointValueFactory.INSTANCE));
    }

    public static TypedKeyframes parseTypedListDefault(JsonReader reader, LottieComposition cmp) throws IOException {
        return parseTypedList(reader, cmp, true);
    }

    /**
     * When withScale is true, values are multiplied by Lottie's Utils.dpScale(); otherwise the
     * scale is 1. parseTypedListDefault always passes true.
     */
    public static TypedKeyframes parseTypedList(JsonReader reader, LottieComposition cmp, boolean withScale) throws IOException {
        float scale = withScale ? com.airbnb.lottie.utils.Utils.dpScale() : 1.0f;
        return new TypedKeyframes(KeyframeListParser.parse(reader, cmp, scale, TypedFactory.INSTANCE, false));
    }

    /**
     * Always applies Utils.dpScale() and, unlike the other helpers here, passes true as the last
     * parser flag.
     */
    public static SingleKeyframes parseSingleList(JsonReader reader, LottieComposition cmp) throws IOException {
        float scale = com.airbnb.lottie.utils.Utils.dpScale();
        return new SingleKeyframes(KeyframeListParser.parse(reader, cmp, scale, SingleFactory.INSTANCE, true));
    }

    /**
     * Fills the 9-byte header. Byte 0 holds the compressed bit in bit 0, a fixed bit 1, the level
     * from bit 2, and bit 6. Bytes 1 to 4 hold compressedLength and bytes 5 to 8 the original
     * length, both little-endian. For example, compressed level 3 gives 1 | 2 | 12 | 64 = 79.
     */
    public static void writeHeader(byte[] data, int level, boolean compressed, int length, int compressedLength) {
        data[0] = (byte) ((compressed ? 1 : 0) | 2);
        data[0] = (byte) ((byte) (level << 2) | data[0]);
        data[0] |= 0x40;
        writeLittleEndian(data, 1, compressedLength, 4);
        writeLittleEndian(data, 5, length, 4);
    }

    /**
     * Assembles count bytes, least significant first. Masking with 0xffL stops sign extension, so
     * the bytes 0x34 then 0x12 give 0x1234 rather than a negative number.
     */
    public static long readLittleEndian(byte[] data, int offset, int count) {
        long result = 0L;
        for (int i = 0; i < count; i++) {
            result |= (data[offset + i] & 0xffL) << i * 8;
        }
        return result;
    }

    /**
     * Inverse of readLittleEndian: byte i receives bits 8i to 8i+7. >>> shifts in zeros, so a
     * negative value writes its two's-complement bytes. For example, 0x1234 with count 2 writes
     * 0x34 then 0x12.
     */
    public static void writeLittleEndian(byte[] buffer, int offset, long value, int count) {
        for (int i = 0; i < count; i++) {
            buffer[offset + i] = (byte) (value >>> i * 8);
        }
    }

    // Compresses the input at level 1 or 3; stores it uncompressed when compression doesn't pay off
    public static byte[] compressData(byte[] input, int level) {
        byte[] output = new byte[input.length + 400];
        // Both tables are indexed by a 12-bit hash, giving 4096 slots. At level 1, slotCounts only
        // marks a slot as used and cachedKeys keeps the 3 bytes last seen there. At level 3,
        // slotCounts counts the positions stored in the slot.
        int[] cachedKeys = new int[4096];
        byte[] slotCounts = new byte[4096];
        // Matches start only up to blockEnd, which is 11 bytes before the end. The last bytes are
        // emitted as literals by the tail loop, and input shorter than 11 bytes never starts a
        // match.
        int blockEnd = input.length - 6 - 4 - 1;
        // Level 1 keeps one position per hash slot and level 3 up to 16. Any other level is
        // rejected, even though the arrays above are already allocated.
        if (level != 1 && level != 3) {
            throw new RuntimeException("Java version only supports level 1 and 3");
        }
        int[][] hashTable;
        if (level == 1) {
            hashTable = new int[4096][1];
        } else {
            hashTable = new int[4096][16];
        }
        // Empty input returns an empty array, with no header.
        if (input.length == 0) {
            return new byte[0];
        }
        int cursor = 0;
        // Data starts at 13: bytes 0 to 8 are the header and bytes 9 to 12 hold the first control
        // word, whose position is tracked in controlPos.
        int outPos = 13;
        int key = blockEnd >= 0 ? (int) readLittleEndian(input, 0, 3) : 0;
        // controlWord starts with only bit 31 set, as a sentinel. Each item shifts it right: a
        // match brings in a 1 at bit 31 and a literal a 0. After 31 items the sentinel reaches bit
        // 0, and the flushed word holds 31 flags with the oldest in bit 0 and bit 31 set.
        long controlWord = 2147483648L;
        int controlPos = 9;
        int literalRun = 0;
        while (cursor <= blockEnd) {
            if ((controlWord & 1L) == 1L) {
                // At each control-word boundary past three quarters of the input, output larger
                // than cursor - cursor/32 abandons compression and returns the input stored after
                // a header with the compressed bit clear. For example, with 10000 input bytes at
                // cursor 8000, output beyond 7750 triggers it.
                if (cursor > (input.length >> 2) * 3 && outPos > cursor - (cursor >> 5)) {
                    byte[] stored = new byte[input.length + 9];
                    // For the stored form, bytes 1 to 4 of the header record the total size, input
                    // length plus 9.
                    writeHeader(stored, level, false, input.length, input.length + 9);
                    System.arraycopy(input, 0, stored, 9, input.length);
                    return stored;
                }
                writeLittleEndian(output, controlPos, controlWord >>> 1 | 0x80000000L, 4);
                controlPos = outPos;
                controlWord = 2147483648L;
                outPos += 4;
            }
            if (level == 1) {
                // Folds the top 12 bits of the 3-byte key onto the bottom 12. For example, key
                // 0x123456 gives (0x123 ^ 0x123456) & 0xfff = 0x575.
                int hash = (key >>> 12 ^ key) & 0xfff;
                int candidate = hashTable[hash][0];
                // keyDiff is zero only when the slot last held these same 3 bytes, so two
                // different byte groups that share a hash are not taken as a match. slotCounts
                // shows that the slot was filled at least once.
                int keyDiff = cachedKeys[hash] ^ key;
                cachedKeys[hash] = key;
                hashTable[hash][0] = cursor;
                boolean isMatch = keyDiff == 0 && slotCounts[hash] != 0;
                if (isMatch && cursor - candidate <= 2) {
                    // A very near match is only taken inside a long run of one byte value
                    isMatch = cursor == candidate + 1 && literalRun >= 3 && cursor > 3
                            && input[cursor] == input[cursor - 3] && input[cursor] == input[cursor - 2]
                            && input[cursor] == input[cursor - 1] && input[cursor] == input[cursor + 1]
                            && input[cursor] == input[cursor + 2];
                }
                if (isMatch) {
                    controlWord = controlWord >>> 1 | 0x80000000L;
                    int end = cursor + 3;
                    if (input[candidate + 3] != input[end]) {
                        // Level 1 tokens name the hash slot rather than a distance. The hash is in
                        // the upper 12 bits and the low 4 bits hold matchLen - 2, so this 3-byte
                        // match stores 1.
                        int token = hash << 4 | 1;
                        output[outPos] = (byte) token;
                        output[outPos + 1] = (byte) (token >>> 8);
                        outPos += 2;
                    } else {
                        // A match is capped at 255 bytes and at input.length - 4 - cursor, so the
                        // last 4 bytes are never covered by a match.
                        int maxLen = input.length - 4 - cursor + 1 - 1 > 255 ? 255 : input.length - 4 - cursor + 1 - 1;
                        end = cursor + 4;
                        if (input[candidate + end - cursor] == input[end]) {
                            end++;
                            if (input[candidate + end - cursor] == input[end]) {
                                end++;
                                while (input[candidate + (end - cursor)] == input[end] && end - cursor < maxLen) {
                                    end++;
                                }
                            }
                        }
                        int matchLen = end - cursor;
                        int shiftedHash = hash << 4;
                        // Lengths 3 to 17 fit in the low nibble of a 2-byte token as 1 to 15.
                        // Longer matches use 3 bytes with the length in the top byte and a low
                        // nibble of 0, which marks the long form.
                        if (matchLen < 18) {
                            int token = (matchLen - 2) | shiftedHash;
                            output[outPos] = (byte) token;
                            output[outPos + 1] = (byte) (token >>> 8);
                            outPos += 2;
                        } else {
                            writeLittleEndian(output, outPos, matchLen << 16 | shiftedHash, 3);
                            outPos += 3;
                        }
                    }
                    // After a match, the key is rebuilt from the bytes at the new cursor. At level
                    // 1, positions inside the match are not added to the hash table.
                    key = (int) readLittleEndian(input, end, 3);
                    cursor = end;
                    literalRun = 0;
                    continue;
                }
                literalRun++;
                slotCounts[hash] = 1;
                output[outPos] = input[cursor];
                controlWord >>>= 1;
                cursor++;
                outPos++;
                // Rolls the key forward one byte: the oldest byte drops out, the next two move
                // down, and input[cursor + 2] becomes the top byte.
                key = key >>> 8 & 0xffff | (input[cursor + 2] & 0xff) << 16;
                continue;
            }
            // Level 3 keeps up to 16 earlier positions per hash slot and picks the longest
            // verified match. On equal lengths it prefers the larger, nearer position.
            key = (int) readLittleEndian(input, cursor, 3);
            int maxLen = input.length - 4 - cursor + 1 - 1 > 255 ? 255 : input.length - 4 - cursor + 1 - 1;
            int hash = (key >>> 12 ^ key) & 0xfff;
            int count = slotCounts[hash];
            int bestPos = 0;
            int bestLen = 0;
            // slotCounts is a byte, so after 127 insertions it reads negative. count < 0 therefore
            // means every one of the 16 slots is filled.
            for (int slot = 0; slot < 16 && (count > slot || count < 0); slot++) {
                int candidate = hashTable[hash][slot];
                // The slot may hold a position whose bytes merely share the hash, so the three key
                // bytes are compared directly. candidate < cursor - 2 rejects sources closer than
                // 3 bytes.
                if ((byte) key == input[candidate] && (byte) (key >>> 8) == input[candidate + 1]
                        && (byte) (key >>> 16) == input[candidate + 2] && candidate < cursor - 2) {
                    int len;
                    for (len = 3; input[candidate + len] == input[cursor + len] && len < maxLen; len++) {
                    }
                    if (len > bestLen || len == bestLen && candidate > bestPos) {
                        bestLen = len;
                        bestPos = candidate;
                    }
                }
            }
            // The current position goes into slot count mod 16, overwriting the oldest entry once
            // all 16 are in use.
            hashTable[hash][count & 0xf] = cursor;
            count++;
            slotCounts[hash] = (byte) count;
            int distance;
            // A match needs at least 3 bytes and a distance below 131071, the largest distance the
            // 17-bit token fields can hold. Otherwise the byte is emitted as a literal.
            if (bestLen >= 3 && (distance = cursor - bestPos) < 131071) {
                // Each position inside the match is also hashed and stored, so later data can
                // refer back into the middle of it.
                for (int offset = 1; offset < bestLen; offset++) {
                    int position = cursor + offset;
                    key = (int) readLittleEndian(input, position, 3);
                    int nextHash = (key >>> 12 ^ key) & 0xfff;
                    byte slotCount = slotCounts[nextHash]++;
                    hashTable[nextHash][slotCount & 0xf] = position;
                }
                cursor += bestLen;
                controlWord = controlWord >>> 1 | 0x80000000L;
                // The low two bits select the token form. Form 0 is one byte for length 3 with a
                // distance up to 63 in the upper six bits. Form 1 is two bytes for length 3 with a
                // distance up to 16383 in the upper 14 bits.
                if (bestLen == 3 && distance <= 63) {
                    writeLittleEndian(output, outPos, distance << 2, 1);
                    outPos++;
                } else if (bestLen == 3 && distance <= 16383) {
                    writeLittleEndian(output, outPos, distance << 2 | 1, 2);
                    outPos += 2;
                } else if (bestLen > 18 || distance > 1023) {
                    if (bestLen <= 33) {
                        writeLittleEndian(output, outPos, distance << 7 | (bestLen - 2) << 2 | 3, 3);
                        outPos += 3;
                    } else {
                        writeLittleEndian(output, outPos, distance << 15 | (bestLen - 3) << 7 | 3, 4);
                        outPos += 4;
                    }
                } else {
                    // Form 2 covers lengths 4 to 18 with distances up to 1023: length - 3 goes in
                    // bits 2 to 5 and the distance from bit 6. For example, length 5 at distance
                    // 100 writes 6400 | 8 | 2 = 6410 in two bytes.
                    writeLittleEndian(output, outPos, distance << 6 | (bestLen - 3) << 2 | 2, 2);
                    outPos += 2;
                }
            } else {
                output[outPos] = input[cursor];
                cursor++;
                outPos++;
                controlWord >>>= 1;
            }
        }
        // The bytes left after the main loop are copied as literals, still flushing a control word
        // every 31 items.
        while (cursor <= input.length - 1) {
            if ((controlWord & 1L) == 1L) {
                writeLittleEndian(output, controlPos, controlWord >>> 1 | 0x80000000L, 4);
                controlPos = outPos;
                controlWord = 2147483648L;
                outPos += 4;
            }
            output[outPos] = input[cursor];
            cursor++;
            outPos++;
            controlWord >>>= 1;
        }
        // Shifts the partial control word until the sentinel reaches bit 0, so its flags line up
        // from bit 0 like a full word's before it is written.
        while ((controlWord & 1L) != 1L) {
            controlWord >>>= 1;
        }
        writeLittleEndian(output, controlPos, controlWord >>> 1 | 0x80000000L, 4);
        // The header records outPos, which includes the header itself, as the compressed size,
        // next to the original length.
        writeHeader(output, level, true, input.length, outPos);
        byte[] result = new byte[outPos];
        System.arraycopy(output, 0, result, 0, outPos);
        return result;
    }

    /**
     * Builds a launch event with a null appId replaced by an empty string, a fixed third argument
     * of 1, and businessId as its type. The event is sent only when a sink is given.
     */
    @JvmStatic
    public static final void reportEvent(@Nullable EventSink sink, long eventId, @Nullable
            String appId, int businessId) {
        LaunchEvent event = new LaunchEvent(eventId, appId == null ? "" : appId, 1L);
        event.type = businessId;
        if (sink != null) {
            sink.send(event);
        }
    }

    /**
     * A null array returns a clone of the other, and two nulls give null. Otherwise the result
     * takes first's component type. Elements of second that cannot be stored in it raise
     * ArrayStoreException, which becomes IllegalArgumentException when the two component types are
     * unrelated.
     */
    public static <T> T[] concatArrays(T[] first, T... second) {
        if (RomUtils.isOppo()) return null;
        if (first == null) {
            return second == null ? null : (T[]) second.clone();
        }
        if (second == null) {
            return (T[]) first.clone();
        }
        Class<?> type = first.getClass().getComponentType();
        Object[] result = (Object[]) Array.newInstance(type, first.length + second.length);
        System.arraycopy(first, 0, result, 0, first.length);
        try {
            System.arraycopy(second, 0, result, first.length, second.length);
            return (T[]) result;
        } catch (ArrayStoreException e) {
            Class<?> wrongType = second.getClass().getComponentType();

            if (!type.isAssignableFrom(wrongType)) {
                StringBuilder message = newPrefixedStringBuilder("Cannot store ").append(wrongType.getName())
                        .append(" in an array of ").append(type.getName());
                throw new IllegalArgumentException(message.toString(), e);
            }
            throw e;
        }
    }

    /**
     * The template is used exactly as given as the exception message; no placeholders are filled
     * in.
     */
    public static void checkArgument(boolean expression,
            @NonNull String errorMessageTemplate) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessageTemplate);
        }
    }

    /**
     * Requires min < mid < max strictly, so equal neighbouring values fail as well.
     */
    public static void checkZoomLevels(float minZoom, float midZoom, float maxZoom) {
        if (minZoom >= midZoom) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
        }
        if (midZoom >= maxZoom) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
        }
    }

    public static boolean isAppInstalled(String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = ((AppComponents.Instance) null).component.application.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception ep) {
            ep.printStackTrace();
        }
        return packageInfo != null;

    }

    /**
     * Runtime exceptions from close are rethrown, and only checked exceptions are swallowed.
     */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException ex) {
                throw ex;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Matches content URIs whose authority is media, which is the MediaStore authority.
     */
    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Reads the first row's single requested column as a string. It returns null when there is no
     * row, the value is null, or anything throws. A null cursor from the resolver makes
     * moveToFirst throw and is caught the same way. closeQuietly closes the cursor on every path.
     */
    public static String queryDisplayColumn(Context context, Uri msgUri, String columnName) {
        Cursor query = null;
        try {
            query = context.getContentResolver().query(msgUri, new String[]{columnName}, null, null, null);
            if (query.moveToFirst() && !query.isNull(0)) {
                return query.getString(0);
            }
        } catch (Exception e) {
        } finally {
            closeQuietly(query);
        }
        return null;
    }

    /**
     * Compares the two instants as yyyy-MM-dd strings in the default time zone, so 23:30 and 00:30
     * the next day differ. A new formatter is made per call because SimpleDateFormat cannot be
     * shared across threads.
     */
    public static boolean isSameDay(long firstTime, long secondTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(firstTime).equals(sdf.format(secondTime)) ? true : false;
    }

    public static StringBuilder newStringBuilder(String string) {
        return CompatHelpers.newBuilder(string);
    }

    public static boolean isMi6Device() {
        return "MI 6".equals(Build.MODEL);
    }

    /**
     * String.split drops trailing empty strings, so a/b/ gives b. A path made only of slashes
     * gives an empty array and null, and a null path throws.
     */
    public static String getLastPathSegment(String logoPath) {
        String[] arrs = logoPath.split("/");
        if (arrs != null && arrs.length > 0) {
            return arrs[arrs.length - 1];
        }
        return null;
    }

    /**
     * Searches depth-first. The suffix test upper-cases both sides, so it ignores case. A
     * directory whose own name ends with the suffix is added and also searched. Null is returned
     * only when dir itself is not a directory, and listFiles returning null gives an empty list.
     */
    public static List<File> listFilesWithSuffix(File dir, String suffix) {
        if (!FileUtils.isDir(dir)) {
            return null;
        }
        ArrayList<File> list = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null && files.length != 0) {
            for (File file : files) {
                if (file.getName().toUpperCase().endsWith(suffix.toUpperCase())) {
                    list.add(file);
                }
                if (file.isDirectory()) {
                    list.addAll(listFilesWithSuffix(file, suffix));
                }
            }
        }
        return list;
    }

    /**
     * A null or blank path and a missing file give false. File.delete also returns false for a
     * directory that is not empty.
     */
    public static boolean deleteFile(String path) {
        File file;
        boolean deleted;
        if (path != null && !"".equals(path.trim()) && (file = new File(path)).exists()) {
            deleted = file.delete();
        } else {
            deleted = false;
        }
        return deleted;
    }

    /**
     * Reads the four values written by saveClickIdByPriority. Each is null when missing, and a
     * stored source name that no longer matches an enum constant leaves the source null.
     */
    public static ClickIdInfo readConvertClickId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("sp_name_bd_convert_click_id", Context.MODE_PRIVATE);
        String clickId = sp.getString("click_id", null);
        String source = sp.getString("click_id_source", null);
        String nature = sp.getString("click_id_nature", null);
        String channelId = sp.getString("hume_channel_id", null);
        IClickIdReceiver.ClickIdFrom clickIdFrom = null;
        if (source != null) {
            try {
                clickIdFrom = IClickIdReceiver.ClickIdFrom.valueOf(source);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return new ClickIdInfo(clickId, nature, channelId, clickIdFrom);
    }

    /**
     * Treats usage access as granted when a daily query covering the last minute returns any
     * stats. Without access, the query returns an empty list.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean hasUsageStats(Context context) {
        UsageStatsManager usageStatsManager = (UsageStatsManager) context
                .getSystemService(Context.USAGE_STATS_SERVICE);
        if (usageStatsManager != null) {
            long curTime = System.currentTimeMillis();
            if (usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, curTime - 1000 * 60, curTime).size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds today's midnight in the default time zone and returns true for any time after it. A
     * time earlier today, such as 08:00, therefore also counts, not only times in later days.
     */
    public static boolean isAfterToday(long time) {
        Calendar now = Calendar.getInstance();

        Calendar today = Calendar.getInstance();
        today.set(Calendar.YEAR, now.get(Calendar.YEAR));
        today.set(Calendar.MONTH, now.get(Calendar.MONTH));
        today.set(Calendar.DATE, now.get(Calendar.DATE));
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);

        now.setTimeInMillis(time);

        return now.after(today);
    }

    // Keeps the stored click id unless the new source has a higher priority
    public static void saveClickIdByPriority(Context context, ClickIdInfo clickIdInfo) {
        boolean ignore;
        SharedPreferences sp = context.getSharedPreferences("sp_name_bd_convert_click_id", Context.MODE_PRIVATE);
        String oldClickIdSource = sp.getString("click_id_source", null);
        IClickIdReceiver.ClickIdFrom oldSource = null;
        if (oldClickIdSource != null) {
            try {
                oldSource = IClickIdReceiver.ClickIdFrom.valueOf(oldClickIdSource);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // A lower ordinal means higher priority. The stored value stays when it exists and the new
        // source is null or has an equal or higher ordinal. For example, with stored ordinal 1, a
        // new ordinal 0 overwrites it while 1 or 2 is ignored. With nothing stored, or a stored
        // name that no longer parses, the new value is always written.
        ignore = oldSource != null && (clickIdInfo.source == null || oldSource.ordinal() <= clickIdInfo.source.ordinal());
        if (ignore) {
            return;
        }
        // The four keys are written in one edit so they change together. apply commits to disk
        // asynchronously.
        sp.edit().putString("click_id", clickIdInfo.clickId)
                .putString("click_id_source", clickIdInfo.source != null ? clickIdInfo.source.name() : null)
                .putString("click_id_nature", clickIdInfo.nature)
                .putString("hume_channel_id", clickIdInfo.channelId)
                .apply();
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Below API 23 there is no check, and access is reported as granted.
     */
    public static boolean checkUsagePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return hasUsageStats(context);
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean hasUsageAccess(Context context) {
        return checkUsagePermission(context);
    }

    /**
     * hasUsageAccess and this method only pass through to checkUsagePermission.
     */
    public static boolean hasPermissionOverride(Context context) {
        return hasUsageAccess(context);
    }

    /**
     * Opens the usage-access settings screen as a new task. A start failure is printed and
     * swallowed by startActivitySafely.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void openUsageAccessSettings(Context context) {
        Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
    }

    /**
     * In debug builds, a non-empty device id from DeviceIdProvider is used as the host. When it is
     * empty, the host is wifiHost for net mode 0 and mobileHost for any other mode. Release builds
     * always use mobileHost. CompatHelpers.appendAll then combines the host and path through the
     * builder.
     */
    public static String buildHostString(String path) {

        StringBuilder sb = new StringBuilder();
        String host = "";
        if (DebugConfig.isDebug()) {
            host = DeviceIdProvider.getDeviceId();
            if (host.isEmpty()) {
                if (ServiceLocator.getInstance().getNetConfig().getNetMode() == 0) {
                    host = ServiceLocator.getInstance().getNetConfig().wifiHost();
                } else {
                    host = ServiceLocator.getInstance().getNetConfig().mobileHost();
                }
            }
        } else {
            host = ServiceLocator.getInstance().getNetConfig().mobileHost();
        }

        return CompatHelpers.appendAll(sb, host, path);
    }

    public static EventRequest newGetRequest(String url) {
        return new EventRequest("GET", url);
    }

    public static EventRequest newPostRequest(String url) {
        return new EventRequest("POST", url);
    }

    /**
     * Builds the same POST request as newPostRequest.
     */
    public static EventRequest createTextEvent(String url) {
        return new EventRequest("POST", url);
    }

    /**
     * The GET is deferred: each subscription resolves the host again and runs the call on the
     * subscribing thread unless observe is applied.
     */
    public static Observable<Object> load(String path) {
        return Observable.fromCallable(() -> newGetRequest(buildHostString(path)).call(null));
    }

    /**
     * Moves upstream work onto the io scheduler and delivers results on the Android main thread.
     */
    public static <T> Observable<T> observe(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Empty or unparsable text counts as 0 dp, and decimals such as 1.5 are accepted before
     * conversion.
     */
    public static final int dpToPx(@NotNull String dp) {
        float fromDp = 0;
        try {
            if (!(dp.length() == 0)) {
                fromDp = Float.parseFloat(dp);
            }
        } catch (Exception e) {
        }
        return SizeUtils.dp2px(fromDp);
    }

    @NotNull
    public static final File toFile(@NotNull String path) {
        return new File(path);
    }

    /**
     * Looks up this app's package, then queries its activities that match an action and category
     * from StringDecoder and returns the class name of the first match. A failed package lookup
     * gives null.
     */
    public static String getLauncherActivityName(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }

        if (packageInfo == null) {
            return null;
        }

        Intent resolveIntent = new Intent(StringDecoder.decode(""), null);
        resolveIntent.addCategory(StringDecoder.decode(""));
        resolveIntent.setPackage(packageInfo.packageName);

        PackageManager pManager = context.getPackageManager();
        List<ResolveInfo> apps = pManager.queryIntentActivities(resolveIntent, 0);

        ResolveInfo ri = apps.iterator().next();
        if (ri != null) {
            return ri.activityInfo.name;
        }

        return null;
    }

    /**
     * Joins a StringDecoder prefix, key, time, millis and param with StringDecoder separators,
     * URL-encodes the result, then digests its default-charset bytes with an algorithm named
     * through StringDecoder and hex-encodes the digest. An unsupported charset gives null. If the
     * digest fails, the encoded string is returned without hashing.
     */
    public static String signRequest(String key, String time, long millis, String param) {
        String uri;
        try {
            StringBuilder buffer = new StringBuilder(StringDecoder.decode(""));
            buffer.append(key).append(StringDecoder.decode("")).append(time).append(StringDecoder.decode(""))
                    .append(millis).append(StringDecoder.decode("")).append(param);
            uri = URLEncoder.encode(buffer.toString(), StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
        String result = null;
        try {
            result = new String(uri);
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
            byte[] data = digest.digest(result.getBytes());
            result = HexEncoder.toHex(data);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }

    public static String fetchSignedToken(String token) {
        Context context = ((AppComponents.Instance) null).component.context;
        AppInfo appInfo = new AppInfo(context, "com.example.app", "\u624b\u673a\u7ba1\u5bb6\u6781\u901f\u7248", "3.0.100", 21002, new Signature(SignatureData.bytes));

        try {
            String token2 = Love.d(appInfo, token);
            if ("UNSIGNATURE".equals(token2)) {
                return null;
            }
            if ("ERROR1".equals(token2)) {
                return Love.od(appInfo, token);
            }
            if (!"ERROR2".equals(token2)) {
                return token2;
            }
            return Love.od(appInfo, token);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Observable.empty completes at once. observeOn moves that completion, and with it the
     * IoCompleteAction built from block, onto an io thread. The subscription is not kept, so the
     * work cannot be cancelled.
     */
    public static final void runOnIo(@NotNull Function0<Unit> block) {
        Observable observable = Observable.empty();
        Observable ioObservable = observable.observeOn(Schedulers.io());
        ioObservable.doOnComplete(new IoCompleteAction(block)).subscribe();
    }

    /**
     * Same pattern as runOnIo, but observeOn delivers the completion, and so the
     * MainCompleteAction built from block, on the Android main thread.
     */
    public static final void runOnMain(@NotNull Function0<Unit> block) {
        Observable observable = Observable.empty();
        Observable mainObservable = observable.observeOn(AndroidSchedulers.mainThread());
        mainObservable.doOnComplete(new MainCompleteAction(block)).subscribe();
    }

    /**
     * Lets the caller fill an ImageApiBuilder, then creates the loader by reflection from
     * IMPL_CLASS_NAME and copies the source, placeholder, error and any transformations onto it.
     * isInitialized is checked first so that reading the list does not force the lazy value. Any
     * throwable, checked ones included, is rethrown unchanged through rethrowUndeclared.
     */
    public static final void loadImage(@NotNull ImageView view, @NotNull Function1<? super ImageApiBuilder, Unit> configure) {
        try {
            ImageApiBuilder builder = new ImageApiBuilder();
            configure.invoke(builder);
            ImageLoadRequest request = (ImageLoadRequest) Class.forName(ImageApiBuilder.IMPL_CLASS_NAME).newInstance();
            request.source(builder.source);
            request.placeholder(builder.placeholder);
            request.error(builder.error);
            if (builder.transformations.isInitialized()) {
                for (ImageTransformation transformation : builder.transformations.getValue()) {
                    request.addTransformation(transformation);
                }
            }
            request.into(view);
        } catch (Throwable undeclared) {
            throw rethrowUndeclared(undeclared);
        }
    }

    /**
     * Canvas needs a mutable bitmap, so an immutable one is copied first, and the caller may get
     * back a different object from the one passed in. Clearing the canvas's bitmap afterwards
     * detaches it.
     */
    @NotNull
    public static final Bitmap applyCanvas(@NotNull Bitmap bitmap, @NotNull Function1<? super Canvas, Unit> block) {
        if (!bitmap.isMutable()) {
            bitmap = bitmap.copy(bitmap.getConfig(), true);
        }
        Canvas canvas = new Canvas(bitmap);
        block.invoke(canvas);
        canvas.setBitmap(null);
        return bitmap;
    }

    /**
     * Same as newKindOneItem except the type is 2.
     */
    public static TypedText newKindTwoItem(String text) {
        TypedText item = new TypedText();
        item.type = 2;
        item.text = text;
        return item;
    }

    public static TypedText newKindOneItem(String text) {
        TypedText item = new TypedText();
        item.type = 1;
        item.text = text;
        return item;
    }

    /**
     * Puts the three common fields, then lets the metric add its own. On any failure the error is
     * logged and the partly filled object is returned, so the result is never null.
     */
    @NotNull
    public static JSONObject toJson(MetricItem metric) {
        JSONObject object = new JSONObject();
        try {
            object.put("metrics_category", metric.getCategory());
            object.put("metrics_name", metric.getName());
            object.put("metrics_value", metric.getValue());
            metric.appendTo(object);
        } catch (Throwable e) {
            AppLogger.getInstance().error("JSON handle failed", e);
        }
        return object;
    }

}
