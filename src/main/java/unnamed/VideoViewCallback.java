/*
 * Errors carry a code and message; progress carries position and duration.
 */
package unnamed;

/**
 * MeteorVideoView 向外的播放回调
 */
public interface VideoViewCallback {

    void onError(int errorCode, String errorMsg);

    void onProgressUpdate(boolean first, boolean ended, long position, long duration);
}
