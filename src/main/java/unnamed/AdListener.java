/*
 * Each event has an empty default body, so an implementation overrides only what it handles;
 * failures can arrive as a message string through onAdFailed or as an AdError through onAdError.
 */
package unnamed;

/**
 * 应用侧的聚合广告监听：加载、展示、点击、关闭与视频事件
 */
public interface AdListener {

    default void onAdLoaded() {
    }

    default void onAdShowed() {
    }

    default void onAdShowFailed() {
    }

    default void onAdFailed(String msg) {
    }

    default void onAdError(AdError error) {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    /** 关闭之前 */
    default void onAdDismissed() {
    }

    default void onSkippedVideo() {
    }

    default void onVideoFinish() {
    }

    default void onAdExposure() {
    }
}
