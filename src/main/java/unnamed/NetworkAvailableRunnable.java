/*
 * Resumes a weakly held VideoPlayerView after the network returns. It plays only if the view
 * should be playing, has not completed, and still has its progress task and timer.
 */
package unnamed;

import com.cyridor.yun.meteor.page.VideoPlayerView;

/**
 * 网络恢复：VideoPlayerView 仍在播放且未结束时继续播放
 */
public class NetworkAvailableRunnable implements Runnable {

    public final VideoPlayerView.WeakNetworkCallback networkCallback;

    public NetworkAvailableRunnable(VideoPlayerView.WeakNetworkCallback networkCallback) {
        this.networkCallback = networkCallback;
    }

    @Override
    public void run() {
        VideoPlayerView view = networkCallback.viewRef.get();
        // The view may already have been garbage-collected; in that case nothing happens.
        if (view == null) {
            return;
        }
        if (VideoPlayerView.isShouldPlay(view) && !VideoPlayerView.isCompleted(view)
                && VideoPlayerView.getProgressTask(view) != null && view.progressTimer != null) {
            VideoPlayerView.setNeedsUpdate(view, true);
            view.play();
        }
    }
}
