/*
 * Packs four click values into a Bundle: a fixed total of 5000, the time elapsed, the landing
 * stage and the clicked view's id.
 */
package unnamed;

import android.os.Bundle;

/**
 * 开屏点击随 1010 事件上报的数据：倒计时进度与被点的视图
 */
public final class SplashClickInfo implements ResultInfo {

    public final MeteorSplashAd splash;
    public final int viewId;

    public SplashClickInfo(MeteorSplashAd splash, int viewId) {
        this.splash = splash;
        this.viewId = viewId;
    }

    @Override
    public Bundle getExtraInfo() {
        Bundle bundle = new Bundle();
        bundle.putLong(StringDecoder.decode(""), 5000);
        // Elapsed is 5000 minus what remains: with remainingTime 3200 it is 1800.
        bundle.putLong(StringDecoder.decode(""), 5000 - splash.remainingTime);
        bundle.putInt(StringDecoder.decode(""), splash.landStage);
        bundle.putInt(StringDecoder.decode(""), viewId);
        return bundle;
    }
}
