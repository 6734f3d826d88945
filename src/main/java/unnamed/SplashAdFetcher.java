/*
 * Shows a loaded splash ad by adding a MeteorSplashAd view, built from the response, callback and
 * ad unit id, to its loader's container.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 开屏流星广告的控制器：与插屏的一样加载；展示时不开页面，而把开屏视图（MeteorSplashAd）放进它的加载器的广告位容器
 */
public class SplashAdFetcher extends AdFetcher {

    public final BaseAdProvider loader;

    public SplashAdFetcher(BaseAdProvider loader) {
        this.loader = loader;
    }

    @Override
    public void show(Activity activity) {
        ViewGroup container = loader.adContainer != null ? loader.adContainer.getContainerView() : null;
        // With no container, the listener gets code 2001 and nothing is shown.
        if (container == null) {
            if (listener != null) {
                listener.onFail(2001, "no container for the splash");
            }
            return;
        }
        // When canShow is false, nothing is added and no failure is reported.
        if (canShow()) {
            container.addView(new MeteorSplashAd(new AdPlaceParams(adResponse, adCallback, adState.getAdUnitId()))
                    .onCreateView(activity, container));
        }
    }
}
