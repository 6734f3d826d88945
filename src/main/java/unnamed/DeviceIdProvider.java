package unnamed;

import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

/** The device id (Android id), "" when there is none. */
public class DeviceIdProvider {
    public static String getDeviceId() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
