/*
 * A feed ad that builds a view for the host's container and takes pause, resume and destroy calls
 * from the host.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 信息流流星广告：宿主要它的视图放进容器
 */
public interface NativeAdView extends MeteorAd<AdViewListener> {

    View createView(Activity activity, ViewGroup parent);

    void pause();

    void resume();

    void destroy();

    void setAdViewListener(AdViewListener listener);
}
