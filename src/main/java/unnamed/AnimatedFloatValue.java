/*
 * Holds the keyframes of an animated float; the constructor keeps the given list itself and does
 * not copy it.
 */
package unnamed;

import java.util.List;

/** An animated number: its keyframes. */
public class AnimatedFloatValue {
    public final List<KeyframeItem<Float>> keyframes;

    public AnimatedFloatValue(List<KeyframeItem<Float>> keyframes) {
        this.keyframes = keyframes;
    }
}
