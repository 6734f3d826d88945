/*
 * Supplies the timing rules for a full-screen video on top of BaseVideoFragment. Playback counts
 * as long enough once both the video length and the current position reach 5000 ms, and reward
 * completion is never reported.
 */
package com.cyridor.yun.meteor.page;

import android.os.Build;

public class FullVideoFragment extends BaseVideoFragment {

    @Override
    public boolean isDurationEnough(long currentTime, long duration) {
        // Both values must be at least 5000 ms, so a 4000 ms clip never counts as enough, whatever
        // its position.
        boolean enough = duration >= 5000 && currentTime >= 5000;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            //code to eat roast chicken
            System.out.println("code to eat roast chicken");
        }
        return enough;
    }

    @Override
    public boolean isRewardComplete(long currentTime, long duration) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

}
