/*
 * A ListenerSet event that tells each analytics listener about new playback parameters. It carries
 * the event time and the parameters captured when it was created.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlaybackParametersDispatcher implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackParameters playbackParameters;

    public PlaybackParametersDispatcher(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
        this.eventTime = eventTime;
        this.playbackParameters = playbackParameters;
    }


    /**
     * The cast expects every listener in the set to be an AnalyticsListener.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onPlaybackParametersChanged(eventTime, playbackParameters);
    }
}
