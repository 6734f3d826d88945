package unnamed;

/** One keyframe of an animated value: start/end value and frames; a hold keeps the start value. */
public class KeyframeItem<T> {
    public T startValue;
    public T endValue;
    public float startFrame;
    public Float endFrame;
    public boolean hold;
}
