package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class PlaybackStateDispatcher implements ListenerDispatcher.Invocation {
    public final AnalyticsListener.oO0oOooo eventTime;
    public final PlayerState state;

    public PlaybackStateDispatcher(AnalyticsListener.oO0oOooo eventTime, PlayerState state) {
        this.eventTime = eventTime;
        this.state = state;
    }


    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).oOO0O000();
    }
}
