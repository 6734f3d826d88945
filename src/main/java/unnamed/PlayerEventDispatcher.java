package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class PlayerEventDispatcher implements ListenerDispatcher.Invocation {
    public final AnalyticsListener.oO0oOooo eventTime;
    public final int windowIndex;
    public final long positionMs;
    public final long durationMs;

    public PlayerEventDispatcher(AnalyticsListener.oO0oOooo eventTime, int windowIndex, long positionMs, long durationMs) {
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }


    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).oOo00O();
    }
}
