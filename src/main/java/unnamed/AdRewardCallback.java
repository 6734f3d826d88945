/*
 * Adds onReward, which has no default, so implementers must supply it.
 */
package unnamed;

import android.os.Bundle;

/**
 * 激励视频的监听：另收奖励回调
 */
public interface AdRewardCallback extends AdInteractionCallback {

    void onReward(boolean hasReward, Bundle extras);
}
