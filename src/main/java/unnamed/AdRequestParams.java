/*
 * Holds one request's identifiers in final fields. The two mutable fields, userId and scene, start
 * as copies of appKey and adPath.
 */
package unnamed;

/**
 * 一次流星广告请求的参数
 */
public class AdRequestParams {

    public final String uniqueId;
    public final String positionId;
    public final int adType;
    public final String adCode;
    public final String sourceKey;
    public final String appKey;
    public final String policyText;
    public final String adPath;
    public String userId;
    public String scene;

    public AdRequestParams(String uniqueId, String positionId, int slotType, String adCode, Object unused,
                           String sourceKey, String appKey, String policyText, String adPath) {
        this.uniqueId = uniqueId;
        this.positionId = positionId;
        this.adType = slotType;
        this.adCode = adCode;
        this.sourceKey = sourceKey;
        this.appKey = appKey;
        this.policyText = policyText;
        this.adPath = adPath;
        // userId and scene begin equal to appKey and adPath; reassigning them later leaves those
        // final fields unchanged.
        this.userId = appKey;
        this.scene = adPath;
    }

    /**
     * These getters rename fields: getPlacementId returns positionId, getAdUnitId returns adCode,
     * and getExtraId returns uniqueId.
     */
    public String getPlacementId() {
        return positionId;
    }

    public String getAdUnitId() {
        return adCode;
    }

    public String getExtraId() {
        return uniqueId;
    }
}
