/*
 * Base class for an ad source. Subclasses start their SDK and call initSucceed, after which
 * isReady turns true; the flag is volatile, so other threads see the change.
 */
package unnamed;

import android.content.Context;

/**
 * 一个广告源（网络）：源类型与一次性的 SDK 初始化
 */
public abstract class AdSlot {

    public volatile boolean initialized;

    public abstract String getSourceType();

    public abstract void init(Context context, AdSdkConfig config, InitCallback callback);

    public abstract void init(Context context, AdSdkConfig config);

    public boolean isReady() {
        return initialized;
    }

    public void initSucceed() {
        initialized = true;
    }
}
