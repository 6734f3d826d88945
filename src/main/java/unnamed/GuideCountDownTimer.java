/*
 * Counts down once per second on the guide screen's confirm button and loads the feed ad when the
 * time runs out.
 */
package unnamed;

import android.os.CountDownTimer;

import com.lorvaria.home.activity.HomeFeedAdGuideActivity;

/**
 * 引导页确认按钮的倒计时：每秒显示剩余秒数，走完就加载信息流广告
 */
public class GuideCountDownTimer extends CountDownTimer {

    public final HomeFeedAdGuideActivity activity;

    public GuideCountDownTimer(HomeFeedAdGuideActivity activity, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up, so 2500 ms left shows 3 and 1 ms left shows 1, never 0.
        long seconds = (millisUntilFinished + 999L) / 1000L;
        HomeFeedAdGuideActivity.Companion.getBinding(activity).tvDialogConfirm
                .setText(StringDecoder.decode("") + seconds + StringDecoder.decode(""));
    }

    @Override
    public void onFinish() {
        activity.loadFeedAd();
    }
}
