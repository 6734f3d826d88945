package unnamed;

/** A simple (non-flexible) type of the kotlin-reflect copies (kotlin-reflect's SimpleType). */
public abstract class BuiltInStringType extends KotlinType {
    public abstract BuiltInStringType withNullableFlag(boolean newNullability);

    public abstract BuiltInStringType withAnnotations(Annotations newAnnotations);
}
