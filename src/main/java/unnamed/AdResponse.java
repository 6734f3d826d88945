/*
 * Wraps one ad's JSON object and reads each value from rawJson on every call, so changes to
 * rawJson show in later reads. Nested objects come back as new Part or AdExtraInfo wrappers. A
 * missing value yields null, 0 or an empty string, depending on the accessor.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 流星广告服务端下发的一条广告（AdHelper.parseAdConfig 从 JSON 生成）
 */
public class AdResponse {

    /** 原始 JSON，展示页从它重新解析 */
    public JSONObject rawJson;

    /**
     * The no-argument form starts from an empty JSONObject, so each accessor returns its
     * missing-value result instead of failing on a null object.
     */
    public AdResponse() {
        this(new JSONObject());
    }

    public AdResponse(JSONObject rawJson) {
        this.rawJson = rawJson;
    }

    public String getId() {
        // Passing null as the optString default makes a missing id come back as null rather than
        // an empty string.
        return rawJson.optString(StringDecoder.decode(""), null);
    }

    /** 2 = 视频 */
    public int getAdType() {
        // optInt yields 0 when the key is absent or cannot be read as a number, so 0 also means
        // "no type given".
        return rawJson.optInt(StringDecoder.decode(""));
    }

    public AdExtraInfo getExtraInfo() {
        JSONObject json = rawJson.optJSONObject(StringDecoder.decode(""));
        // optJSONObject returns null when the key is missing or holds a non-object value; in that
        // case no AdExtraInfo is built.
        return json == null ? null : new AdExtraInfo(json);
    }

    public JSONArray getImages() {
        // Returns the array itself, not a copy, or null when the key is missing or not an array.
        return rawJson.optJSONArray(StringDecoder.decode(""));
    }

    public Part getMaterialInfo() {
        return part();
    }

    public Part getSourceInfo() {
        return part();
    }

    public Part getVideoInfo() {
        return part();
    }

    public Part getIconInfo() {
        return part();
    }

    public Part getCardInfo() {
        return part();
    }

    public Part getAppInfo() {
        return part();
    }

    private Part part() {
        // Shared by the six Part getters; on each call it wraps a fresh Part around the nested
        // object, or returns null when there is none.
        JSONObject json = rawJson.optJSONObject(StringDecoder.decode(""));
        return json == null ? null : new Part(json);
    }

    /**
     * 广告里的一个子对象（素材、来源、视频、图标、卡片、应用信息）
     */
    public static class Part {

        public final JSONObject json;

        public Part(JSONObject json) {
            this.json = json;
        }

        public String getId() {
            // The Part getters call optString without a default, so a missing key yields an empty
            // string, unlike AdResponse.getId, which returns null.
            return json.optString(StringDecoder.decode(""));
        }

        public String getName() {
            return json.optString(StringDecoder.decode(""));
        }

        public String getTitle() {
            return json.optString(StringDecoder.decode(""));
        }

        public String getText() {
            return json.optString(StringDecoder.decode(""));
        }

        public String getUrl() {
            return json.optString(StringDecoder.decode(""));
        }

        public String getVideoUrl() {
            return json.optString(StringDecoder.decode(""));
        }

        public String getImageUrl() {
            return json.optString(StringDecoder.decode(""));
        }

        public String getScore() {
            return json.optString(StringDecoder.decode(""));
        }
    }
}
