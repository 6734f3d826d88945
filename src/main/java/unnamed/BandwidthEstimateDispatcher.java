/*
 * Carries one bandwidth estimate to ExoPlayer analytics listeners. The event time, total load time
 * in ms, bytes loaded and bitrate estimate are fixed at construction. invoke replays those same
 * values on each listener it is given.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class BandwidthEstimateDispatcher implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int totalLoadTimeMs;
    public final long totalBytesLoaded;
    public final long bitrateEstimate;

    public BandwidthEstimateDispatcher(AnalyticsListener.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        this.eventTime = eventTime;
        this.totalLoadTimeMs = totalLoadTimeMs;
        this.totalBytesLoaded = totalBytesLoaded;
        this.bitrateEstimate = bitrateEstimate;
    }


    /**
     * The cast assumes every object passed in is an AnalyticsListener; anything else throws
     * ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).onBandwidthEstimate(eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate);
    }
}
