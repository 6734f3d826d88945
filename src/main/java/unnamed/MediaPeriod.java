/*
 * Declares the contract for a loadable media period on top of SequenceableLoader. A caller starts
 * it with prepare, passing a Callback whose onPrepared receives the period. The caller then reads
 * its track groups, selects tracks into sample streams, and drives loading, seeking and buffer
 * discarding with positions given in microseconds.
 */
package unnamed;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.io.IOException;

public interface MediaPeriod extends SequenceableLoader {
    void discardBuffer(long positionUs);

    void reevaluateBuffer(long positionUs, boolean buffering);

    long readDiscontinuity();
    long getBufferedPositionUs();
    long seekToUs(long positionUs);
    long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters);
    boolean isLoading();

    void prepare(Callback callback, long positionUs);

    void maybeThrowPrepareError() throws IOException;

    TrackGroupArray getTrackGroups();

    /**
     * Works on four parallel arrays: selections, retain flags, sample streams and reset flags,
     * read together with a start position.
     */
    long selectTracks(ExoTrackSelection[] selections, boolean[] retainFlags, SampleStream[] streams, boolean[] resetFlags, long positionUs);

    boolean continueLoading(long positionUs);

    long getNextLoadPositionUs();

    /**
     * Callback passed to prepare; it extends the loader callback typed on MediaPeriod.
     */
    public static interface Callback extends SequenceableLoader.Callback<MediaPeriod> {
        void onPrepared(MediaPeriod mediaPeriod);
    }
}
