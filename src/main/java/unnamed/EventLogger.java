/*
 * Sends Sensors analytics events that carry one value property, and writes debug lines under the
 * EventLogger tag.
 */
package unnamed;

import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/** Analytics events (Sensors) and event log lines. */
public class EventLogger {
    private static final String TAG = "EventLogger";

    public static void track(String event, String value) {
        try {
            JSONObject properties = new JSONObject();
            // A null value leaves the key out, because Android's JSONObject.put removes the key
            // for null.
            properties.put("value", value);
            SensorsDataAPI.sharedInstance().track(event, properties);
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
