package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.concurrent.CopyOnWriteArraySet;

/** ExoPlayer's DefaultTimeBar with its stopScrubbing(boolean) callable (private in the library). */
public class DefaultTimeBar extends com.google.android.exoplayer2.ui.DefaultTimeBar {
    public final CopyOnWriteArraySet<OnScrubListener> scrubListeners = new CopyOnWriteArraySet<>();
    public long position;

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    @Override
    public void setPosition(long position) {
        super.setPosition(position);
        this.position = position;
    }

    /** Ends a scrub: the bar is released and each listener told where it stopped. */
    public void stopScrubbing(boolean canceled) {
        setPressed(false);
        for (OnScrubListener listener : scrubListeners) {
            listener.onScrubStop(this, position, canceled);
        }
    }
}
