/*
 * Implements AdProvider with values fixed at construction, so the inherited isValid is true
 * exactly when the given AdResponse is non-null.
 */
package unnamed;

/**
 * 一个视图广告位的参数：广告、控制器回调与广告位 id
 */
public class AdPlaceParams implements AdProvider {

    public final AdResponse adInfo;
    public final MeteorAdCallback adController;
    public final String adUnitId;

    public AdPlaceParams(AdResponse adInfo, MeteorAdCallback adController, String adUnitId) {
        this.adInfo = adInfo;
        this.adController = adController;
        this.adUnitId = adUnitId;
    }

    @Override
    public AdResponse getAdInfo() {
        return adInfo;
    }

    @Override
    public MeteorAdCallback getAdController() {
        return adController;
    }

    @Override
    public Settings getSettings() {
        // Each call returns a new lambda whose getAdUnitId yields the adUnitId stored at
        // construction.
        return () -> adUnitId;
    }
}
