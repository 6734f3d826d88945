// Stand-in for the attribution SDK's click-id receiver (com.bytedance.ads.convert): where a click id
// came from, highest priority first.
package com.bytedance.ads.convert;

public interface IClickIdReceiver {
    enum ClickIdFrom {
        DEEP_LINK,
        INSTALL_REFERRER,
        APK_CHANNEL,
        CLIPBOARD
    }
}
