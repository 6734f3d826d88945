// Stand-in for the AppLog SDK's event listener interface.
package unnamed;

import org.json.JSONObject;

public interface EventListener {
    void onEventSent(String event, String tag, String value);

    void onEventError(boolean send, String event, String tag, String label, String value, String ctxJson, String eventParams);

    void onConfigUpdated(Config config);

    void onSessionChanged(boolean isForeground, JSONObject eventParams);

    class Config {
        public String userId;
    }
}
