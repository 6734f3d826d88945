package unnamed;

import com.google.android.exoplayer2.Player;

public final class PlayerEventDispatcher2 implements ListenerNotifier.Event {
    public final PlaybackSnapshot playerRef;
    public final u01 eventData;

    @Override
    public final void invoke(Object object) {
        ((Player.oOO0oOO0) object).oo0o00o(this.playerRef.tracks, this.eventData);
    }

    public PlayerEventDispatcher2(PlaybackSnapshot playerRef, u01 data) {
        this.playerRef = playerRef;
        this.eventData = data;
    }
}
