package unnamed;

/** The point values of a multi-dimensional keyframe list. */
public class SingleFactory extends PointValueFactory {
    public static final SingleFactory INSTANCE = new SingleFactory();
}
