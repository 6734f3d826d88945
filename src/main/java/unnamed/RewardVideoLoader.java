/*
 * Ties a reward-video ad to RewardVideoActivity, the page used to show it, and passes its
 * listener, JSON extra info and bid prices to the AdController base.
 */
package unnamed;

import com.cyridor.yun.meteor.page.RewardVideoActivity;

import org.json.JSONObject;

/**
 * 激励视频流星广告的控制器：在激励视频页里展示
 */
public class RewardVideoLoader extends AdController<AdRewardCallback, AdInstance> implements AdInstance {

    @Override
    public Class<?> getActivityClass() {
        return RewardVideoActivity.class;
    }

    @Override
    public void setInteractionListener(AdRewardCallback listener) {
        this.listener = listener;
    }

    @Override
    public JSONObject getExtraInfo() {
        return toJsonObject();
    }

    @Override
    public void setBidPrices(double ecpm, double floor) {
        // The eCPM and the floor are always set together by this call.
        setPrice(ecpm);
        setFloorPrice(floor);
    }
}
