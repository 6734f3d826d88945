/*
 * Adapts a tracks-changed notification to ListenerSet: each invoke casts the listener to
 * TracksChangedListener and passes it the snapshot's track groups together with the selections
 * captured at construction.
 */
package unnamed;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TracksChangedDispatcher implements ListenerSet.Event {
    public final PlaybackSnapshot snapshot;
    public final TrackSelectionArray trackSelections;

    /**
     * A listener of any other type in the set makes the cast throw ClassCastException.
     */
    @Override
    public final void invoke(Object object) {
        ((TracksChangedListener) object).onTracksChanged(this.snapshot.tracks, this.trackSelections);
    }

    public TracksChangedDispatcher(PlaybackSnapshot snapshot, TrackSelectionArray trackSelections) {
        this.snapshot = snapshot;
        this.trackSelections = trackSelections;
    }
}
