package unnamed;

/** The number values of a typed keyframe list. */
public class TypedFactory extends FloatValueFactory {
    public static final TypedFactory INSTANCE = new TypedFactory();
}
