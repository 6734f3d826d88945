// Stand-in for ByteDance AppLog's InitConfig/engine settings (not served by any registry here):
// whether sending is off, and the engine's preferences.
package unnamed;

import android.content.SharedPreferences;

public class LogConfig {
    public boolean sendDisabled;
    public SharedPreferences preferences;

    public LogConfig(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
