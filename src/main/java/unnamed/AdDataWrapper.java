/*
 * Plain state of one meteor ad controller: request ids, prices, timing and result fields, and the
 * AdResponse the server returned. Its ids, prices and timing feed AdHelper's fillRequestParams and
 * fillWatchStats.
 */
package unnamed;

/**
 * 一个流星广告控制器的状态：请求参数、价格、观看统计与服务端下发的广告
 */
public class AdDataWrapper {

    public long startTime;
    public long endTime;
    public long duration;
    public int resultCode;
    public int status;
    public int sourceType;
    public int displayType;
    public int adType;
    public double ecpm;
    public double floorPrice;
    public String extraId;
    public String scene;
    public String sessionId;
    public String adUnitId;
    public String placementId;
    public AdResponse adResponse;

    public AdResponse getAdResponse() {
        return adResponse;
    }

    public void setAdResponse(AdResponse adResponse) {
        this.adResponse = adResponse;
    }

    /** 广告来源的应用 id */
    public String getAppId() {
        // Null when there is no response or no extra info; otherwise the extra info's source.
        return adResponse == null || adResponse.getExtraInfo() == null ? null : adResponse.getExtraInfo().getSource();
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
