/*
 * Sends one analytics event named app_click, with the click name and the page as properties.
 */
package unnamed;

import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/** Click events for the analytics. */
public class ClickTracker {
    public static void trackClick(String name, String page) {
        try {
            JSONObject properties = new JSONObject();
            // In org.json, putting a null value removes the key, so a null name or page is simply
            // left out.
            properties.put("click_name", name);
            properties.put("page", page);
            SensorsDataAPI.sharedInstance().track("app_click", properties);
        } catch (JSONException e) {
            // A JSON error only logs a warning, and the event is then not sent.
            Log.w("ClickTracker", e);
        }
    }
}
