/*
 * Mutable holder for one position config, null until it is assigned.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置的持有者
 */
public class PositionConfigHolder {
    public PositionConfigBean config;
}
