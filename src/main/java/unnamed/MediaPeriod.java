package unnamed;

import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;

public interface MediaPeriod extends ContinuousLoader {
    void discardBuffer(long positionUs);

    void reevaluateBuffer(long positionUs, boolean buffering);

    long readDiscontinuity();
    long getBufferedPositionUs();
    long seekToUs(long positionUs);
    long getAdjustedSeekPositionUs(long positionUs, SeekSettings seekParameters);
    boolean isLoading();

    void prepare(Callback callback, long positionUs);

    void maybeThrowPrepareError() throws IOException;

    TrackGroupArray getTrackGroups();

    long selectTracks(SelectedTrack[] selections, boolean[] retainFlags, SampleStream[] streams, boolean[] resetFlags, long positionUs);

    boolean continueLoading(long positionUs);

    long getNextLoadPositionUs();

    public static interface Callback extends ContinuousLoader.LoadCallback<MediaPeriod> {
        void onPrepared(MediaPeriod mediaPeriod);
    }
}
