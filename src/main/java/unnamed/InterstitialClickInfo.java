/*
 * Builds the extra click data of an image interstitial as a bundle. It reports no stalls, a fixed
 * 5000 ms duration, the fragment's remaining time as the position and the clicked view's id as the
 * request code.
 */
package unnamed;

import android.os.Bundle;

import com.cyridor.yun.meteor.page.InterstitialPicFragment;

/**
 * 图片插屏的点击数据：展示 5 秒、剩余时长、结束原因与被点的视图
 */
public class InterstitialClickInfo implements ResultInfo {

    public final InterstitialPicFragment fragment;
    public final int viewId;

    public InterstitialClickInfo(InterstitialPicFragment fragment, int viewId) {
        this.fragment = fragment;
        this.viewId = viewId;
    }

    @Override
    public Bundle getExtraInfo() {
        WatchStats info = AdHelper.newWatchStats();
        info.setStallTime(0L);
        info.setStallCount(0);
        info.setRewardStage(fragment.rewardStage);
        info.setDuration(5000L);
        info.setPosition(InterstitialPicFragment.getRemainingMillis(fragment));
        info.setRequestCode(viewId);
        return info.toBundle();
    }
}
