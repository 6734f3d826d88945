package unnamed;

import android.graphics.PointF;

import java.util.List;

/** An animated multi-dimensional point in dp. */
public class SingleKeyframes extends AnimatedPointValue {
    public SingleKeyframes(List<KeyframeItem<PointF>> keyframes) {
        super(keyframes);
    }
}
