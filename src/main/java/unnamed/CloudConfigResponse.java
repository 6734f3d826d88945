/*
 * Applies the cloud ad configuration: the global ad switch and the per-source id map. Each part is
 * applied only when its key is present. A failed request leaves the current switch and ids
 * untouched.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;
import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 云端广告配置的应答：广告总开关与各广告源的 id
 * <pre>{"adEnabled": true, "adSourceIds": {"NAME": {"appId": "", "appKey": "", "appSecret": ""}}}</pre>
 */
public class CloudConfigResponse implements IResponse<JSONObject> {

    public static final String PATH = "ad/cloud/config";

    @Override
    public void onSuccess(JSONObject data) {
        if (data == null) {
            return;
        }
        // The key is checked first, so a missing key does not switch ads off; getBooleanValue
        // would otherwise give false.
        if (data.containsKey("adEnabled")) {
            AdSwitch.instance.setEnabled(data.getBooleanValue("adEnabled"));
        }
        JSONObject ids = data.getJSONObject("adSourceIds");
        if (ids != null) {
            Map<String, AdSourceIDConfig> map = new HashMap<>();
            // Source names are upper-cased as keys, so "gdt" and "GDT" land on the same entry, and
            // the later one in iteration order wins.
            for (String name : ids.keySet()) {
                AdSourceIDConfig id = ids.getObject(name, AdSourceIDConfig.class);
                // Entries whose value reads as null are skipped.
                if (id != null) {
                    map.put(name.toUpperCase(), id);
                }
            }
            // The map is handed over whenever adSourceIds is present, even if every entry was
            // skipped and it is empty.
            AdConfigManager.getInstance().setAdSourceIds(map);
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        // 取不到时沿用现有的开关与 id
    }
}
