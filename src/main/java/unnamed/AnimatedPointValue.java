/*
 * Holds the keyframes of an animated PointF; the constructor keeps the caller's list, so later
 * changes to that list show through.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

/** An animated point: its keyframes. */
public class AnimatedPointValue {
    public final List<KeyframeItem<PointF>> keyframes;

    public AnimatedPointValue(List<KeyframeItem<PointF>> keyframes) {
        this.keyframes = keyframes;
    }
}
