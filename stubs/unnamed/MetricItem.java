// Stand-in for the AppLog monitor's metric: category, name, value and extra fields.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface MetricItem {
    String getCategory();

    String getName();

    Object getValue();

    void appendTo(JSONObject object) throws JSONException;
}
