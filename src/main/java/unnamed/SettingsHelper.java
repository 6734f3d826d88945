package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The app's stored settings (the default key-value store), re-read on {@link #refresh()}. */
public class SettingsHelper {
    public static final SettingsHelper instance = new SettingsHelper();
    public Map<String, ?> settings = Collections.emptyMap();

    public void refresh() {
        settings = new HashMap<>(PreferenceStore.prefs().getAll());
    }
}
