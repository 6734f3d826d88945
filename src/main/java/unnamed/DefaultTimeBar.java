package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.TimeBar;

import java.util.concurrent.CopyOnWriteArraySet;

/** ExoPlayer's DefaultTimeBar with its stopScrubbing(boolean) callable (private in the library). */
public class DefaultTimeBar extends com.google.android.exoplayer2.ui.DefaultTimeBar {
    public final CopyOnWriteArraySet<OnScrubListener> scrubListeners = new CopyOnWriteArraySet<>();
    /** Where the scrub is: the library tells its listeners at each scrub start and move. */
    public long position;

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addListener(new OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                DefaultTimeBar.this.position = position;
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                DefaultTimeBar.this.position = position;
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
            }
        });
    }

    @Override
    public void addListener(OnScrubListener listener) {
        super.addListener(listener);
        scrubListeners.add(listener);
    }

    @Override
    public void removeListener(OnScrubListener listener) {
        super.removeListener(listener);
        scrubListeners.remove(listener);
    }

    /** Ends a scrub: the bar is released and each listener told where it stopped. */
    public void stopScrubbing(boolean canceled) {
        setPressed(false);
        for (OnScrubListener listener : scrubListeners) {
            listener.onScrubStop(this, position, canceled);
        }
    }
}
