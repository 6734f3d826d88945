package unnamed;

import org.json.JSONObject;

/**
 * 已加载的流星广告对象
 *
 * @param <L> 该广告对象的监听类型
 */
public interface MeteorAd<L> {

    JSONObject getExtraInfo();

    /**
     * @param ecpm  出价
     * @param floor 底价
     */
    void setBidPrices(double ecpm, double floor);
}
