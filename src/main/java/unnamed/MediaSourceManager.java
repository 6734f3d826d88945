/*
 * One shared object holds the application context and turns a URL into an ExoPlayer media item or
 * progressive media source. attach must run before createMediaSource, which builds its data source
 * factory from the stored context.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

/**
 * 播放器的媒体来源：按地址生成 MediaItem / MediaSource（单例，持有应用上下文）
 */
public class MediaSourceManager {

    public Context context;

    public static MediaSourceManager getInstance() {
        return Holder.INSTANCE;
    }

    public void attach(Context context) {
        // Keeps the application context rather than the one passed in, so an activity given here
        // is not retained.
        this.context = context.getApplicationContext();
    }

    public MediaItem createMediaItem(String url) {
        return MediaItem.fromUri(url);
    }

    public MediaSource createMediaSource(String url) {
        return new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(context))
                .createMediaSource(MediaItem.fromUri(url));
    }

    /**
     * The single instance is created when this class is first used, which is the first getInstance
     * call.
     */
    public static class Holder {
        public static final MediaSourceManager INSTANCE = new MediaSourceManager();
    }
}
