/*
 * Reward video fragment that treats playback as enough only when both the video length and the
 * played time reach 30,000 ms. A 25-second video never qualifies, even when watched fully.
 */
package com.cyridor.yun.meteor.page;

import android.os.Build;

public class RewardFragment extends BaseVideoFragment {

    @Override
    public boolean isDurationEnough(long playDuration, long videoDuration) {
        boolean enough = videoDuration >= 30 * 1000 && playDuration >= 30 * 1000;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return enough;
    }
}
