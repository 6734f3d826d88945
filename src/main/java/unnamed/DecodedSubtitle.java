package unnamed;

import java.util.List;

/** A decoded subtitle: its event times and the cues shown at a time (ExoPlayer's Subtitle, over this package's Cue). */
public interface DecodedSubtitle {
    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);

    List<Cue> getCues(long timeUs);
}
