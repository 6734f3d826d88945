/*
 * Wraps an ad's extra-info JSON, with keys from StringDecoder. packageName is read once at
 * construction and can be reassigned, while the getters read the JSON on each call, giving 0 or an
 * empty string for a missing key.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 广告的跳转信息：类型、deeplink、包名、来源、广告位
 */
public class AdExtraInfo {

    public final JSONObject json;
    public String packageName;

    public AdExtraInfo(JSONObject json) {
        this.json = json;
        this.packageName = json.optString(StringDecoder.decode(""));
    }

    /** ConfigHolder.TYPE_DEEP_LINK / TYPE_ACTIVITY */
    public int getType() {
        return json.optInt(StringDecoder.decode(""));
    }

    public String getDeepLink() {
        return json.optString(StringDecoder.decode(""));
    }

    public String getSource() {
        return json.optString(StringDecoder.decode(""));
    }

    public String getUnitId() {
        return json.optString(StringDecoder.decode(""));
    }
}
