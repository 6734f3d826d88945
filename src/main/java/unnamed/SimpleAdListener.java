/*
 * Gives empty bodies for every ad and video event, so subclasses override only the events they
 * need. The one non-empty method sends the error form of a show failure on to the plain form.
 */
package unnamed;

import com.cyridor.yun.major.adcore.core.XYAdHandler;

/**
 * 空实现的广告监听，子类只覆盖关心的事件
 */
public class SimpleAdListener implements AdListener, VideoAdListener {

    /** 持有本监听的广告处理器（XYAdHandler 创建时设置） */
    public XYAdHandler adHandler;

    public SimpleAdListener() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdShowFailed() {
    }

    @Override
    public void onAdShowFailed(AdError error) {
        // Subclasses that override only the no-argument onAdShowFailed, like StartupAdListener,
        // still hear failures that come with an AdError.
        onAdShowFailed();
    }

    @Override
    public void onAdFailed(String msg) {
    }

    @Override
    public void onAdError(AdError error) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onVideoFinish() {
    }

    @Override
    public void onAdExposure() {
    }
}
