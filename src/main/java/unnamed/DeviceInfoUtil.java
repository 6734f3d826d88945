/*
 * Collects device facts into a JSON object and registers them as Sensors super properties: brand,
 * model, SDK level, and whether the device looks rooted or emulated. isRooted and isEmulator are
 * heuristics over Build fields and common su locations. isNetworkAvailable is a separate check of
 * the active network.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/** Device facts: root, emulator, network; collected into the analytics' common properties. */
public class DeviceInfoUtil {
    /**
     * Common su install paths; any one existing file counts as rooted.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su"};

    public static void collect(Application application) {
        try {
            JSONObject info = new JSONObject();
            info.put("device_brand", Build.BRAND);
            info.put("device_model", Build.MODEL);
            info.put("os_sdk", Build.VERSION.SDK_INT);
            info.put("rooted", isRooted(application));
            info.put("emulator", isEmulator(application));
            // Super properties are attached to every event tracked afterwards. Calling collect
            // again overwrites the same keys.
            SensorsDataAPI.sharedInstance().registerSuperProperties(info);
        } catch (JSONException e) {
            Log.w("DeviceInfoUtil", e);
        }
    }

    public static boolean isRooted(Context context) {
        // Build.TAGS may be null, so it is checked first. test-keys marks a build signed with test
        // keys.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        // Stops at the first path that exists, so a device with only /sbin/su still returns true.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmulator(Context context) {
        // Any one match counts, for example a fingerprint starting with generic or hardware named
        // ranchu.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE)
                || Build.PRODUCT.contains("sdk");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both give false, as does a network
        // that exists but isn't connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
