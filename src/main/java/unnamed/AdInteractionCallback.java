/*
 * Gives each callback here an empty default body, so an app listener overrides only the events it
 * cares about; onError, onFail and onAdClosed redefine methods already declared on AdCallback.
 */
package unnamed;

/**
 * 应用侧的流星广告监听：控制器把页面事件转发到这里
 */
public interface AdInteractionCallback extends AdCallback {

    @Override
    default void onError(int errorCode, String errorMsg) {
    }

    @Override
    default void onFail(int errorCode, String errorMsg) {
    }

    default void onAdLoaded() {
    }

    default void onAdShown() {
    }

    default void onAdClicked() {
    }

    @Override
    default void onAdClosed() {
    }

    default void onVideoStart() {
    }

    default void onVideoComplete() {
    }

    default void onSkip() {
    }
}
