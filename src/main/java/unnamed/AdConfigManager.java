/*
 * Process-wide map of ad-source ids; it stays empty until setAdSourceIds runs.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 云端配置里各广告源的 id（按源名大写），云端配置到来前为空
 */
public class AdConfigManager {

    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private volatile Map<String, AdSourceIDConfig> adSourceIds = Collections.emptyMap();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public Map<String, AdSourceIDConfig> getAdSourceIds() {
        return adSourceIds;
    }

    public void setAdSourceIds(Map<String, AdSourceIDConfig> ids) {
        // A null map becomes empty; otherwise a copy is published through the volatile field, so
        // readers see either the old or the new map whole.
        adSourceIds = ids == null ? Collections.emptyMap() : new HashMap<>(ids);
    }
}
