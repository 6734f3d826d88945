// Stand-in for the AppLog monitor's API-usage metric: which API, how long.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiUsageMetric implements MetricItem {
    public final String api;
    public final long durationMs;

    public ApiUsageMetric(String api, long durationMs) {
        this.api = api;
        this.durationMs = durationMs;
    }

    public String getCategory() {
        return "api";
    }

    public String getName() {
        return "api_usage";
    }

    public Object getValue() {
        return durationMs;
    }

    public void appendTo(JSONObject object) throws JSONException {
        object.put("api", api);
    }
}
