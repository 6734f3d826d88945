package unnamed;

import java.util.Collections;
import java.util.List;

/** The cues of a SubRip file: cue i is shown from cueTimesUs[i] until the next time (ExoPlayer's SubripSubtitle, package-private there). */
public final class SubripCueList implements DecodedSubtitle {
    public final Cue[] cues;
    public final long[] cueTimesUs;

    public SubripCueList(Cue[] cues, long[] cueTimesUs) {
        this.cues = cues;
        this.cueTimesUs = cueTimesUs;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        for (int i = 0; i < cueTimesUs.length; i++) {
            if (cueTimesUs[i] > timeUs) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getEventTimeCount() {
        return cueTimesUs.length;
    }

    @Override
    public long getEventTime(int index) {
        return cueTimesUs[index];
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // the last event at or before timeUs
        int index = -1;
        while (index + 1 < cueTimesUs.length && cueTimesUs[index + 1] <= timeUs) {
            index++;
        }
        if (index < 0 || cues[index] == Cue.EMPTY) {
            return Collections.emptyList();
        }
        return Collections.singletonList(cues[index]);
    }
}
