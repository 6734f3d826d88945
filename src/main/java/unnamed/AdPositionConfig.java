/*
 * A mutable holder; positionConfig starts null and enabled starts false until they are assigned.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/**
 * 一个广告位的配置及其开关
 */
public class AdPositionConfig {
    public PositionConfigBean positionConfig;
    public boolean enabled;
}
