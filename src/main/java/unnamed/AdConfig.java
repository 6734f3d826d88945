package unnamed;

import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/** Ad settings of the home-shortcut page: its ad unit, whether ads may show, its events. */
public class AdConfig {
    public static AdConfig instance = new AdConfig();

    public static String adUnitId() {
        return StringDecoder.decode("");
    }

    /** ads show unless the user or the remote switch turned them off */
    public boolean adEnabled() {
        return !AdSwitch.isAdDisabled();
    }

    public void report(String item, String extraData) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("extra", extraData);
            SensorsDataAPI.sharedInstance().track(item, properties);
        } catch (JSONException e) {
            Log.w("AdConfig", e);
        }
    }
}
