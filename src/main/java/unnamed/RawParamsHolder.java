package unnamed;

import java.util.Map;

/** The app's settings by name (AdSdkConfig.getRawParams()), kept on the config. */
public class RawParamsHolder {
    public final Map<String, Object> params;

    public RawParamsHolder(Map<String, Object> params) {
        this.params = params;
    }
}
