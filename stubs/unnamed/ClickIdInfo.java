// Stand-in for the attribution SDK's stored click id (click id, nature, channel id, source).
package unnamed;

import com.bytedance.ads.convert.IClickIdReceiver;

public class ClickIdInfo {
    public final String clickId;
    public final String nature;
    public final String channelId;
    public final IClickIdReceiver.ClickIdFrom source;

    public ClickIdInfo(String clickId, String nature, String channelId, IClickIdReceiver.ClickIdFrom source) {
        this.clickId = clickId;
        this.nature = nature;
        this.channelId = channelId;
        this.source = source;
    }
}
