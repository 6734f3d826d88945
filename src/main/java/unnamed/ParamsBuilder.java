/*
 * Collects the properties of one analytics event and sends them through the Sensors Data SDK.
 * flush and commit both send them.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一个统计事件的属性，flush()/commit() 交给统计 SDK
 */
public class ParamsBuilder {

    public final String event;
    public final JSONObject properties = new JSONObject();

    public ParamsBuilder(String event) {
        this.event = event;
    }

    public ParamsBuilder put(String key, Object value) {
        // A JSONException from put is swallowed, so an invalid value such as NaN is dropped and
        // the chain continues.
        try {
            properties.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public ParamsBuilder putString(String key, String value) {
        return put(key, value);
    }

    public ParamsBuilder putLong(String key, long value) {
        return put(key, value);
    }

    public ParamsBuilder putInt(String key, int value) {
        return put(key, value);
    }

    /**
     * Each call tracks the event again with the current properties, so calling it twice sends the
     * event twice.
     */
    public void flush() {
        SensorsDataAPI.sharedInstance().track(event, properties);
    }

    public void commit() {
        flush();
    }
}
