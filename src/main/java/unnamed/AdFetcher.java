/*
 * Interstitial controller: an AdController typed to the interstitial listener and ad, naming
 * InterstitialActivity as its page.
 */
package unnamed;

import com.cyridor.yun.meteor.page.InterstitialActivity;

import org.json.JSONObject;

/**
 * 插屏流星广告的控制器：在插屏页里展示
 */
public class AdFetcher extends AdController<InterstitialAdShowListener, InterstitialAd> implements InterstitialAd {

    @Override
    public Class<?> getActivityClass() {
        return InterstitialActivity.class;
    }

    @Override
    public void setShowListener(InterstitialAdShowListener listener) {
        this.listener = listener;
    }

    @Override
    public JSONObject getExtraInfo() {
        return toJsonObject();
    }

    @Override
    public void setBidPrices(double ecpm, double floor) {
        // Both bid values go through AdController's setters, price first, then floor.
        setPrice(ecpm);
        setFloorPrice(floor);
    }
}
