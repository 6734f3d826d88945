/*
 * ExoPlayer listener that turns a VideoFragment's player events into progress and ad callbacks.
 * When playback becomes ready it marks the fragment as playing and signals onVideoReady. When it
 * ends it reports completion and a final progress update. On error it pauses playback, stops the
 * progress timer, reports code 2004 to the ad callback and shows reward card 4.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.cyridor.yun.meteor.page.BaseVideoFragment;
import com.cyridor.yun.meteor.page.VideoFragment;

public class VideoPlayerListener implements Player.Listener {

    public final VideoFragment fragment;

    public VideoPlayerListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        String key1 = StringDecoder.decode("");
        String key2 = StringDecoder.decode("");
        // Runs only while VideoFragment.isPlaying reports false; the playing flag set next marks
        // the fragment as playing.
        if (playbackState == Player.STATE_READY) {
            if (!VideoFragment.isPlaying(fragment)) {
                fragment.playing = true;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (VideoFragment.getProgressListener(fragment) != null) {
                    // The progress listener is assumed to be a VideoFragmentListener; any other
                    // type fails this cast.
                    VideoFragmentListener listener = (VideoFragmentListener) VideoFragment.getProgressListener(fragment);
                    listener.onVideoReady();
                }
            }
        } else if (playbackState == Player.STATE_ENDED) {
            if (VideoFragment.getProgressListener(fragment) != null) {
                VideoFragmentListener listener = (VideoFragmentListener) VideoFragment.getProgressListener(fragment);
                // Completion is reported to the ad callback only when the fragment has one.
                if (BaseVideoFragment.getAdCallback(listener.fragment) != null) {
                    BaseVideoFragment.getAdCallback(listener.fragment).onVideoComplete();
                }
                for (int i = 0; i < 10; i++) {
                }
                VideoFragmentListener listener1 = (VideoFragmentListener) VideoFragment.getProgressListener(fragment);
                boolean isEnded = VideoFragment.isEnded(fragment);
                // Both values come from getDuration, so the final update reports a position equal
                // to the duration, with false as its first argument.
                long duration = VideoFragment.getPlayer(fragment).getDuration();
                long currentPosition = VideoFragment.getPlayer(fragment).getDuration();
                listener1.onProgressUpdate(false, isEnded, duration, currentPosition);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException exception) {
        // The player is paused only if it exists and the fragment was playing and had not ended.
        if (VideoFragment.isPlaying(fragment) && !VideoFragment.isEnded(fragment)) {
            if (VideoFragment.getPlayer(fragment) != null) {
                VideoFragment.getPlayer(fragment).setPlayWhenReady(false);
            }
        }

        String key1 = StringDecoder.decode("");
        String key2 = StringDecoder.decode("");
        int errorCode = exception.errorCode;
        String errorCodeName = StringDecoder.decode("");
        String errorCodeNameA = exception.getErrorCodeName();
        // The progress timer is stopped whether or not a progress listener exists.
        fragment.stopProgressTimer();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        if (VideoFragment.getProgressListener(fragment) != null) {
            VideoFragmentListener listener = (VideoFragmentListener) VideoFragment.getProgressListener(fragment);
            String errorCodeNameB = exception.getErrorCodeName();
            String errorMessage = StringDecoder.decode("");
            String errorCodeMsg = StringDecoder.decode("");
            String errorCodeNameC = StringDecoder.decode("");
            // onError is sent only when the video had not started; onFail with the same code 2004
            // follows in both cases.
            if (BaseVideoFragment.getAdCallback(listener.fragment) != null) {
                if (!BaseVideoFragment.getVideoStarted(listener.fragment).get()) {
                    BaseVideoFragment.getAdCallback(listener.fragment).onError(2004, StringDecoder.decode(""));
                }
                BaseVideoFragment.getAdCallback(listener.fragment).onFail(2004, StringDecoder.decode(""));
            }
            // Reward card 4 is shown whenever a progress listener exists, even if there is no ad
            // callback.
            listener.fragment.showRewardCard(4);

            int j = 0;
            while (j < 10) {
                j++;
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
