/*
 * Runs when the slot config request takes too long: it reports error -408 to the controller, then
 * marks the controller cancelled.
 */
package unnamed;

/**
 * 广告位配置请求超时：按请求失败处理，之后到来的应答不再理会
 */
public final class RequestTimeoutTask implements Runnable {

    public static final int CODE_TIMEOUT = -408;

    public final AdRequestController controller;

    public RequestTimeoutTask(AdRequestController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.onError(CODE_TIMEOUT, "position config timeout");
        // The flag is set only after onError has run.
        controller.isCancelled = true;
    }
}
