// Stand-in for the AppLog monitor's business event (event id, app id, count, business type).
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchEvent implements MetricItem {
    public final long eventId;
    public final String appId;
    public final long count;
    public int type;

    public LaunchEvent(long eventId, String appId, long count) {
        this.eventId = eventId;
        this.appId = appId;
        this.count = count;
    }

    public String getCategory() {
        return "event";
    }

    public String getName() {
        return String.valueOf(eventId);
    }

    public Object getValue() {
        return count;
    }

    public void appendTo(JSONObject object) throws JSONException {
        object.put("app_id", appId);
        object.put("type", type);
    }
}
