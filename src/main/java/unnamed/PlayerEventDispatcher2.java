package unnamed;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerEventDispatcher2 implements ListenerSet.Event {
    public final PlaybackSnapshot playerRef;
    public final TrackSelectionArray eventData;

    @Override
    public final void invoke(Object object) {
        ((TracksChangedListener) object).onTracksChanged(this.playerRef.tracks, this.eventData);
    }

    public PlayerEventDispatcher2(PlaybackSnapshot playerRef, TrackSelectionArray data) {
        this.playerRef = playerRef;
        this.eventData = data;
    }
}
