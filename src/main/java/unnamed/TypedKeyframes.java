package unnamed;

import java.util.List;

/** An animated number read in dp or plain units. */
public class TypedKeyframes extends AnimatedFloatValue {
    public TypedKeyframes(List<KeyframeItem<Float>> keyframes) {
        super(keyframes);
    }
}
