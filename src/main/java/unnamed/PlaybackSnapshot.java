package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;

/** The player's state at one moment, as its listeners are told of it (ExoPlayer's PlaybackInfo, package-private there). */
public final class PlaybackSnapshot {
    public final TrackGroupArray tracks;

    public PlaybackSnapshot(TrackGroupArray tracks) {
        this.tracks = tracks;
    }
}
