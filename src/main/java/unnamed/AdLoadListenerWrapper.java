/*
 * Passes each load event unchanged to the delegate listener and drops it when the delegate is
 * null. The FeedAdController and AdRequestParams are stored in fields, but the three callbacks use
 * only the delegate.
 */
package unnamed;

/**
 * 信息流广告的加载监听：把结果转给加载器的监听
 */
public class AdLoadListenerWrapper implements AdLoadListener {

    public final FeedAdController ad;
    public final AdLoadListener delegate;
    public final AdRequestParams params;

    /**
     * A null delegate is allowed here; each callback checks for it before forwarding.
     */
    public AdLoadListenerWrapper(FeedAdController ad, AdLoadListener delegate, AdRequestParams params) {
        this.ad = ad;
        this.delegate = delegate;
        this.params = params;
    }

    @Override
    public void onAdExposed(MeteorAd info) {
        if (delegate != null) {
            delegate.onAdExposed(info);
        }
    }

    @Override
    public void onAdLoaded(MeteorAd info) {
        if (delegate != null) {
            delegate.onAdLoaded(info);
        }
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        if (delegate != null) {
            delegate.onFail(errorCode, errorMsg);
        }
    }
}
