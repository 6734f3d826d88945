/*
 * Ad callbacks with empty defaults, so implementers override only those they need.
 */
package unnamed;

/**
 * 广告回调的基础部分：错误、失败、关闭
 */
public interface AdCallback {

    default void onError(int errorCode, String errorMsg) {
    }

    default void onFail(int errorCode, String errorMsg) {
    }

    default void onAdClosed() {
    }
}
