/*
 * Tracks a Sensors analytics event whose name is the first argument and whose properties are the
 * key and value pairs that follow.
 */
package unnamed;

import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点：事件名，后面是属性的键值对
 */
public class EventTracker {

    private static final String TAG = "EventTracker";

    public static void track(String... eventAndProperties) {
        if (eventAndProperties == null || eventAndProperties.length == 0) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            // Pairs start at index 1, and a trailing key with no value is dropped: (e, k1, v1, k2)
            // sends only k1=v1.
            for (int i = 1; i + 1 < eventAndProperties.length; i += 2) {
                properties.put(eventAndProperties[i], eventAndProperties[i + 1]);
            }
        } catch (JSONException e) {
            // A null key throws and ends the loop, but the event is still tracked with the pairs
            // added so far.
            Log.w(TAG, e);
        }
        SensorsDataAPI.sharedInstance().track(eventAndProperties[0], properties);
    }
}
