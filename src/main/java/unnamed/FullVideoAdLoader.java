package unnamed;

import com.cyridor.yun.meteor.page.FullVideoActivity;

import org.json.JSONObject;

/**
 * 全屏视频流星广告的控制器：在全屏视频页里展示
 */
public class FullVideoAdLoader extends AdController<InterstitialAdShowListener, InterstitialAd> implements InterstitialAd {

    @Override
    public Class<?> getActivityClass() {
        return FullVideoActivity.class;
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
    public void setLocation(double ecpm, double floor) {
        setPrice(ecpm);
        setFloorPrice(floor);
    }
}
