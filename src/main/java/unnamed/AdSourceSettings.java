package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import com.blankj.utilcode.util.Utils;
import com.cyridor.yun.major.adunit.meteorcore.meteorAdLoaderGenerator;
import com.cyridor.yun.major.adunit.meteorcore.meteorSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The ad SDK's settings and entry points. */
public class AdSourceSettings {

    /** opens the ad-core web page the JSON describes ({"type", "param": {"htmlUrl", "title", ...}}) */
    public static void openPage(Context context, String json) throws JSONException {
        JSONObject param = new JSONObject(json).getJSONObject("param");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(param.optString("htmlUrl")));
        intent.setClassName(context, "com.cyridor.yun.major.adcore.web.XYWebActivity");
        for (Iterator<String> keys = param.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = param.get(key);
            if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else {
                intent.putExtra(key, String.valueOf(value));
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The registry of ad sources: each source (its type and one-time SDK init) with the generator that
     * makes its loaders. ConfigAdWorker asks the sources whose type matches a config item, in order.
     */
    public static final List<SourceEntry> SOURCES = new CopyOnWriteArrayList<>();

    static {
        registerSource(new meteorSource(), new meteorAdLoaderGenerator());
        registerSource(new SdkSource(), new BaiduAdLoaderGenerator());
        registerSource(new SdkSource(), new KsAdLoaderGenerator());
    }

    public static Application application;
    public static AdSdkConfig config;
    public static volatile boolean sdkInitialized;
    public static volatile boolean initStarted;
    /** debug tools handed to install() */
    public static final List<Object> installed = new ArrayList<>();
    public static final Params params = new Params();

    public static void registerSource(AdSlot source, AdLoaderGenerator generator) {
        SOURCES.add(new SourceEntry(source, generator));
    }

    public static List<SourceEntry> getSources() {
        return Collections.unmodifiableList(SOURCES);
    }

    /** inits a source once, with the app's config (a default one before the app has set it) */
    public static void ensureInit(AdSlot source) {
        if (source.isReady()) {
            return;
        }
        source.init(getContext(), getConfig());
    }

    /** inits every registered source */
    public static void initSdk() {
        initStarted = true;
        for (SourceEntry entry : SOURCES) {
            ensureInit(entry.source);
        }
        sdkInitialized = true;
    }

    public static AdSdkConfig getConfig() {
        if (config == null) {
            config = new AdSdkConfig.Builder().build();
        }
        return config;
    }

    public static Context getContext() {
        return application != null ? application : Utils.getApp();
    }

    public static void install(Object tool) {
        if (tool != null) {
            installed.add(tool);
        }
    }

    public static String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        Context context = getContext();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return "";
    }

    public static boolean isMainProcess() {
        return getParams().getMainProcessName().equals(getCurrentProcessName());
    }

    public static Params getParams() {
        return params;
    }

    /** the cloud config is loaded in the main process when the config asks for it */
    public static boolean shouldLoadCloudConfig(Application app) {
        return app != null && isMainProcess() && getConfig().autoLoadConfig;
    }

    /** the ad switch and the ad sources' ids from the product's server */
    public static void loadCloudConfig() {
        AppHelper.newGetRequest(AppHelper.buildHostString(CloudConfigResponse.PATH)).execute(new CloudConfigResponse());
    }

    /** takes the app and its config; the sources are inited by initSdk() */
    public static void initWithParams(Application app, AdSdkConfig adConfig) {
        application = app;
        config = adConfig;
    }

    /** the report body's transport form (Base64 of its UTF-8 bytes; no key is configured) */
    public static String encrypt(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static class SourceEntry {
        public final AdSlot source;
        public final AdLoaderGenerator generator;

        public SourceEntry(AdSlot source, AdLoaderGenerator generator) {
            this.source = source;
            this.generator = generator;
        }
    }

    public static class Params {
        public String getMainProcessName() {
            Context context = getContext();
            return context == null ? "" : context.getPackageName();
        }
    }

    /** the kinds of ad source settings a config may name */
    public enum SourceType {
    }
}
