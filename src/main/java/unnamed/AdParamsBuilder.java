/*
 * build copies the position id, ad type and source into a fresh Params on each call, with no
 * validation, so null ids pass straight through.
 */
package unnamed;

/**
 * 广告位请求的参数
 */
public class AdParamsBuilder {

    public static Params build(String positionId, int adType, String source) {
        Params params = new Params();
        params.positionId = positionId;
        params.adType = adType;
        params.source = source;
        return params;
    }

    public static class Params {
        public String positionId;
        public int adType;
        public String source;
    }
}
