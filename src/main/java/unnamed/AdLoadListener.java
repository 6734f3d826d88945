/*
 * Reports a load's outcome: the MeteorAd when it is exposed or loaded, or an error code and
 * message on failure.
 */
package unnamed;

/**
 * 流星广告的加载监听
 */
public interface AdLoadListener<T extends MeteorAd> {

    /** 素材已缓存 */
    void onAdExposed(MeteorAd info);

    void onAdLoaded(MeteorAd info);

    void onFail(int errorCode, String errorMsg);
}
