/*
 * Pauses the player of a MeteorVideoView that should be playing.
 */
package unnamed;

import com.cyridor.yun.meteor.page.MeteorVideoView;
import com.cyridor.yun.meteor.page.VideoPlayerView;

/**
 * 在主线程暂停 MeteorVideoView 的视频（记下应用是否在前台，继续时据此直接播放或重新准备）
 */
public class PausePlaybackTask implements Runnable {

    public final MeteorVideoView videoView;

    public PausePlaybackTask(MeteorVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void run() {
        VideoPlayerView view = MeteorVideoView.getPlayerView(videoView);
        if (view.shouldPlay) {
            if (!view.completed) {
                if (view.player != null) {
                    // Records whether the app was in the foreground at pause time.
                    view.keepPlaying = AdSdkHelper.isForeground(AdSdkHelper.getAppContext());
                    view.player.setPlayWhenReady(false);
                }
                view.stopProgressTimer();
            } else {
                // A completed video is not paused but held at its end position.
                view.player.seekTo(view.endPosition);
            }
        }
    }
}
