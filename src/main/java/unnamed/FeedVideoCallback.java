/*
 * Passes the feed video view's events into FeedVideoAd's state: an error sets state 4 and the
 * ended progress update sets 1, each passing the current state as the previous one.
 */
package unnamed;

import com.cyridor.yun.meteor.core.view.FeedVideoAd;

/**
 * 信息流视频广告的视图回调：播放结束与出错记入广告的状态（1 结束，4 出错）
 */
public class FeedVideoCallback implements VideoViewCallback {

    public final FeedVideoAd videoAd;
    public final AdResponse adData;

    public FeedVideoCallback(FeedVideoAd videoAd, AdResponse adData) {
        this.videoAd = videoAd;
        this.adData = adData;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        FeedVideoAd.updateState(videoAd, FeedVideoAd.getState(videoAd), 4);
    }

    @Override
    public void onProgressUpdate(boolean first, boolean ended, long position, long duration) {
        // Only the update flagged as ended counts; ordinary progress ticks change nothing.
        if (ended) {
            FeedVideoAd.updateState(videoAd, FeedVideoAd.getState(videoAd), 1);
        }
    }
}
