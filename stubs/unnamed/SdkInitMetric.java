// Stand-in for the AppLog monitor's SDK start-up time metric.
package unnamed;

import org.json.JSONObject;

public class SdkInitMetric implements MetricItem {
    public final long durationMs;

    public SdkInitMetric(long durationMs) {
        this.durationMs = durationMs;
    }

    public String getCategory() {
        return "sdk";
    }

    public String getName() {
        return "sdk_init";
    }

    public Object getValue() {
        return durationMs;
    }

    public void appendTo(JSONObject object) {
    }
}
