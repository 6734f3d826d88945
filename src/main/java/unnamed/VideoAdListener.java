package unnamed;

/**
 * 视频广告的监听：展示失败时带上错误
 */
public interface VideoAdListener extends AdListener {

    /**
     * Empty by default, so implementers override it only when needed.
     */
    default void onAdShowFailed(AdError error) {
    }
}
