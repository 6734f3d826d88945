// Stand-in for the AppLog monitor's metric of an exception thrown inside the SDK.
package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionMetric implements MetricItem {
    public final Throwable error;

    public ExceptionMetric(Throwable error) {
        this.error = error;
    }

    public String getCategory() {
        return "exception";
    }

    public String getName() {
        return error.getClass().getName();
    }

    public Object getValue() {
        return 1;
    }

    public void appendTo(JSONObject object) throws JSONException {
        object.put("stack", Log.getStackTraceString(error));
    }
}
