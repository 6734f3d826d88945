/*
 * Player listener for a VideoPlayerView. It turns ExoPlayer's ready, ended and error states into
 * calls on the view's ProgressCallback, and sets the view's shouldPlay flag on the first ready
 * state.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.cyridor.yun.meteor.page.VideoPlayerView;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * VideoPlayerView 的播放器监听：就绪、结束、出错交给它的 ProgressCallback
 */
public class PlayerEventListener implements Player.Listener {

    public final VideoPlayerView view;

    public PlayerEventListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        ProgressCallback callback = VideoPlayerView.getCallback(view);
        if (playbackState == Player.STATE_READY) {
            // onStart fires only on the first ready state; later returns to ready, such as after
            // buffering, find shouldPlay already set.
            if (!VideoPlayerView.isShouldPlay(view)) {
                VideoPlayerView.setShouldPlay(view, true);
                if (callback != null) {
                    callback.onStart();
                }
            }
        } else if (playbackState == Player.STATE_ENDED) {
            if (callback != null) {
                callback.onComplete();
                // Sends a final progress with position equal to duration. For example, a 15000 ms
                // video reports 15000 of 15000.
                long duration = VideoPlayerView.getPlayerOf(view).getDuration();
                callback.onProgressUpdate(false, VideoPlayerView.isCompleted(view), duration, duration);
            }
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException exception) {
        // Playback is halted only while it should be playing and has not completed; the timer is
        // stopped in every case, and the error goes to the callback when there is one.
        if (VideoPlayerView.isShouldPlay(view) && !VideoPlayerView.isCompleted(view)) {
            VideoPlayerView.getPlayerOf(view).setPlayWhenReady(false);
        }
        view.stopProgressTimer();
        ProgressCallback callback = VideoPlayerView.getCallback(view);
        if (callback != null) {
            callback.onError(exception.errorCode, exception.getErrorCodeName());
        }
    }
}
