package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.SampleQueue;

import java.util.ArrayList;
import java.util.List;

/** The progressive media period's state that ICY metadata timing reads (ExoPlayer's ProgressiveMediaPeriod, package-private there). */
public class StreamingPeriod {
    public final List<SampleQueue> sampleQueues = new ArrayList<>();

    /** The largest sample time queued on any track, or Long.MIN_VALUE when none is. */
    public long getLargestQueuedTimeUs() {
        long largestQueuedTimeUs = Long.MIN_VALUE;
        for (SampleQueue sampleQueue : sampleQueues) {
            largestQueuedTimeUs = Math.max(largestQueuedTimeUs, sampleQueue.getLargestQueuedTimestampUs());
        }
        return largestQueuedTimeUs;
    }

    /** One load of the period (ExoPlayer's ExtractingLoadable): where its ICY metadata goes, and from when. */
    public static final class ExtractTask implements IcyDataSource.Callback {
        public final StreamingPeriod period;
        public final TrackOutput metadataOutput;
        public long startTimeUs;
        public boolean metadataSeen;

        public ExtractTask(StreamingPeriod period, TrackOutput metadataOutput, long startTimeUs) {
            this.period = period;
            this.metadataOutput = metadataOutput;
            this.startTimeUs = startTimeUs;
        }
    }
}
