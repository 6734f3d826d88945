/*
 * Receives whether an ad source finished initialising, along with a message.
 */
package unnamed;

/**
 * 广告源初始化的结果
 */
public interface InitCallback {
    void onInitResult(boolean success, String msg);
}
