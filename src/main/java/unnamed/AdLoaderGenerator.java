/*
 * Receives everything a loader needs in one call: context, slot, position config item, listener,
 * container and request id. Callers must handle the null return for items that belong to other
 * sources.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 为一个广告源的配置项创建加载器；不是本源的项返回 null
 */
public interface AdLoaderGenerator {
    AdLoader createLoader(Context context, AdSlot adSlot, PositionConfigBean.PositionConfigItem item,
                          AdListener adListener, AdContainer adContainer, String requestId);
}
