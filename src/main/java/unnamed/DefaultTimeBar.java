package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.lang.reflect.Method;

/** ExoPlayer's DefaultTimeBar with its stopScrubbing(boolean) callable (private in the library). */
public class DefaultTimeBar extends com.google.android.exoplayer2.ui.DefaultTimeBar {

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ends the library's own scrub: the bar is released and each listener told where it stopped. */
    public void stopScrubbing(boolean canceled) {
        try {
            Method stop = com.google.android.exoplayer2.ui.DefaultTimeBar.class.getDeclaredMethod("stopScrubbing", boolean.class);
            stop.setAccessible(true);
            stop.invoke(this, canceled);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
