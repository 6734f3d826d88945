// Stand-in for the AppLog monitor's HTTP request metric.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpMetricEvent implements MetricItem {
    public long durationMs;
    public String path;
    public int responseCode;
    public String responseMessage;
    public int status;

    public String getCategory() {
        return "http";
    }

    public String getName() {
        return path;
    }

    public Object getValue() {
        return durationMs;
    }

    public void appendTo(JSONObject object) throws JSONException {
        object.put("status", status);
        object.put("response_code", responseCode);
        object.put("response_message", responseMessage);
    }
}
