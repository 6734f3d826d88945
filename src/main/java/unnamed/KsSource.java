package unnamed;

import android.content.Context;

/**
 * 快手作为广告源：源类型与一次性的 SDK 初始化
 */
public class KsSource extends AdSlot {

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public void init(Context context, AdConfig2 config, InitCallback callback) {
        initSucceed();
        if (callback != null) {
            callback.onInitResult(true, null);
        }
    }

    @Override
    public void init(Context context, AdConfig2 config) {
        init(context, config, null);
    }
}
