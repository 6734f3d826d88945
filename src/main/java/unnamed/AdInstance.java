/*
 * Lets a caller show this ad from an Activity and set the AdRewardCallback that receives its
 * events.
 */
package unnamed;

import android.app.Activity;

/**
 * 激励视频流星广告：在自己的页面里展示，看完发奖励
 */
public interface AdInstance extends MeteorAd<AdRewardCallback> {

    void show(Activity activity);

    void setInteractionListener(AdRewardCallback listener);
}
