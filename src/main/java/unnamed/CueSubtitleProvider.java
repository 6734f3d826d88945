package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

public final class CueSubtitleProvider implements SubtitleSource {

    public final List<Cue> cues;

    public CueSubtitleProvider(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        ApkParser.checkArgument(index == 0);
        return 0;
    }

    @Override
    public int getNextIndex(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? cues : Collections.<Cue>emptyList();
    }
}
