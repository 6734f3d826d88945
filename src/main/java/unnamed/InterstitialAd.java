/*
 * Adds showing from an activity and a show listener to the base ad contract.
 */
package unnamed;

import android.app.Activity;

/**
 * 插屏与全屏视频流星广告：在自己的页面里展示
 */
public interface InterstitialAd extends MeteorAd<InterstitialAdShowListener> {

    void show(Activity activity);

    void setShowListener(InterstitialAdShowListener listener);
}
