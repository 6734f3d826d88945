/*
 * A plain holder of two loader slots; both are null until something assigns them.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 可与新候选比价的已缓存加载器：最高价与次高价
 */
public class CachedLoaders {
    public AdLoader primary;
    public AdLoader secondary;
}
