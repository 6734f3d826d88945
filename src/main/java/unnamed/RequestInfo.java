/*
 * Gathers, at construction, the request id, position id, app id, SDK version and slot type given
 * by the caller. It adds the app version, device model and OS string read from the running device.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * 流星服务端请求里的应用与设备信息
 */
public class RequestInfo {
    public final String requestId;
    public final String positionId;
    public final String appId;
    public final String sdkVersion;
    public final int slotType;
    public final String appVersion;
    public final String deviceModel;
    public final String osType;

    public RequestInfo(String requestId, String positionId, String appId, String sdk, int slotType) {
        this.requestId = requestId;
        this.positionId = positionId;
        this.appId = appId;
        this.sdkVersion = sdk;
        this.slotType = slotType;
        this.appVersion = versionOf(AdSdkHelper.getAppContext());
        this.deviceModel = Build.MODEL;
        // For example, an Android release of "13" gives "android 13".
        this.osType = "android " + Build.VERSION.RELEASE;
    }

    static String versionOf(Context context) {
        // A missing context gives an empty version string rather than an exception.
        if (context == null) {
            return "";
        }
        try {
            // versionName may itself be null, so appVersion can be null even when the lookup
            // succeeds.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public String getAppId() {
        return appId;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }
}
