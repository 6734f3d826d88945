/*
 * Passes a named event and its JSON properties straight to the analytics SDK's shared instance;
 * nothing is filtered or batched here.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/** Analytics events with their properties (Sensors). */
public class AnalyticsReporter {
    public static void report(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
