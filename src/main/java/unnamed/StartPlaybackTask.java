/*
 * Resumes a MeteorVideoView's video by calling play on the player view its static accessor
 * returns.
 */
package unnamed;

import com.cyridor.yun.meteor.page.MeteorVideoView;

/**
 * 在主线程继续播放 MeteorVideoView 的视频
 */
public class StartPlaybackTask implements Runnable {

    public final MeteorVideoView videoView;

    public StartPlaybackTask(MeteorVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void run() {
        MeteorVideoView.getPlayerView(videoView).play();
    }
}
