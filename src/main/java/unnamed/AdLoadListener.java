package unnamed;

/**
 * 流星广告的加载监听
 */
public interface AdLoadListener<T extends AdInfo3> {

    /** 素材已缓存 */
    void onAdExposed(AdInfo3 info);

    void onAdLoaded(AdInfo3 info);

    void onFail(int errorCode, String errorMsg);
}
