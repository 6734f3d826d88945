/*
 * Base for ad callbacks. Every method, including those from AdCallback, has an empty body, so a
 * subclass overrides only the events it reacts to.
 */
package unnamed;

import android.os.Bundle;

/**
 * 流星广告页面、视频视图与开屏向控制器回报事件的回调；每个实现只覆写它关心的部分
 */
public abstract class MeteorAdCallback implements AdCallback {

    @Override
    public void onError(int errorCode, String errorMsg) {
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
    }

    public void onReward(boolean hasReward, Bundle extras) {
    }

    public void onAdLoaded() {
    }

    public void onAdShown() {
    }

    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    public void onVideoStart() {
    }

    public void onVideoReady() {
    }

    public void onVideoResume() {
    }

    public void onVideoComplete() {
    }

    public void onSkip() {
    }

    /**
     * Catch-all event hook. Like the other methods, it ignores the event unless overridden.
     */
    public void onEvent(int eventType, Bundle extras) {
    }
}
