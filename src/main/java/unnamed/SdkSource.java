/*
 * Counts an external SDK source as initialised at once, without using the context or config, and
 * reports success to any callback it is given.
 */
package unnamed;

import android.content.Context;

/**
 * 百度、快手等外部 SDK 作为广告源：源类型与一次性的 SDK 初始化（每个注册的实例各自一份）
 */
public class SdkSource extends AdSlot {

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public void init(Context context, AdSdkConfig config, InitCallback callback) {
        initSucceed();
        if (callback != null) {
            callback.onInitResult(true, null);
        }
    }

    @Override
    public void init(Context context, AdSdkConfig config) {
        // This form passes no callback, so success is only recorded.
        init(context, config, null);
    }
}
