package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/** Told when the tracks or their selection change (the Player.EventListener form that ExoPlayer 2.19 no longer has). */
public interface TracksChangedListener {
    void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);
}
