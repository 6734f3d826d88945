/*
 * Video interstitial built on BaseVideoFragment. It swaps in the interstitial layout and counts
 * playback as long enough once the video length and the current position both reach 5000 ms. It
 * never reports reward completion.
 */
package com.cyridor.yun.meteor.page;

import android.os.Build;

import com.cyridor.yun.major.adunit.meteorcore.R;

public class InterstitialFragment extends BaseVideoFragment {

    @Override
    public int getLayoutId() {
        int layoutId = R.layout.meteor_interstitial;
        for (int i = 0; i < 10; i++) {
        }
        return layoutId;
    }

    @Override
    public boolean isDurationEnough(long currentTime, long duration) {
        boolean enough = duration >= 5000 && currentTime >= 5000;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            //code to eat roast chicken
            System.out.println("code to eat roast chicken");
        }
        return enough;
    }

    @Override
    public boolean isRewardComplete(long currentTime, long duration) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

}
