/*
 * Turns a position config item into a loader for this source. Only items whose ad type is NATIVE
 * get a KsNativeAdWrapper; any other item, and a null item, gets null.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 快手源的配置项 → 加载器：原生广告（编号接在百度的之后，理由见 BaiduAdLoaderGenerator）
 */
public class KsAdLoaderGenerator implements AdLoaderGenerator {

    public static final int NATIVE = 11;

    @Override
    public AdLoader createLoader(Context context, AdSlot adSlot, PositionConfigBean.PositionConfigItem item,
                                 AdListener adListener, AdContainer adContainer, String requestId) {
        // The null check comes first so getAdType is never called on a missing item.
        if (item == null || item.getAdType() != NATIVE) {
            return null;
        }
        return new KsNativeAdWrapper(context, adSlot, item, adListener, adContainer, requestId);
    }
}
