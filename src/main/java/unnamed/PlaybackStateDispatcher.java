package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlaybackStateDispatcher implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackParameters state;

    public PlaybackStateDispatcher(AnalyticsListener.EventTime eventTime, PlaybackParameters state) {
        this.eventTime = eventTime;
        this.state = state;
    }


    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onPlaybackParametersChanged(eventTime, state);
    }
}
