/*
 * Turns a config item into a loader for this source according to its ad type: 9 gives a
 * full-screen video loader, 10 an express interstitial loader, and any other type gives null.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 百度源的配置项 → 加载器：全屏视频与模版插屏。广告形式的编号接在 meteor 的（1..8）之后：
 * 各源的类型都是 ""，登记在前的 meteor 生成器先拿走它认得的编号
 */
public class BaiduAdLoaderGenerator implements AdLoaderGenerator {

    public static final int FULL_SCREEN_VIDEO = 9;
    public static final int EXPRESS_INTERSTITIAL = 10;

    @Override
    public AdLoader createLoader(Context context, AdSlot adSlot, PositionConfigBean.PositionConfigItem item,
                                 AdListener adListener, AdContainer adContainer, String requestId) {
        // A null item maps to -1, which no case matches, so the result is null instead of an
        // exception.
        switch (item == null ? -1 : item.getAdType()) {
            case FULL_SCREEN_VIDEO:
                return new BaiduFullScreenAd(context, adSlot, item, adListener, adContainer, requestId);
            case EXPRESS_INTERSTITIAL:
                return new ExpressInterstitialAdapter(context, adSlot, item, adListener, adContainer, requestId);
            default:
                return null;
        }
    }
}
