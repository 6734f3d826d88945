package unnamed;

import java.util.Map;

/** The app's settings by name (AdSdkConfig.getRawParams()), kept on the config. */
public class ConfigHolder2 {
    public final Map<String, Object> params;

    public ConfigHolder2(Map<String, Object> params) {
        this.params = params;
    }
}
