/*
 * Playback callbacks for a video view: start, click, completion, errors with a code and message,
 * and progress.
 */
package unnamed;

/**
 * VideoPlayerView 的播放回调
 */
public interface ProgressCallback {

    void onStart();

    /** 点击了视频 */
    void onVideoClick();

    void onComplete();

    void onError(int errorCode, String errorMsg);

    void onProgressUpdate(boolean first, boolean ended, long position, long duration);
}
