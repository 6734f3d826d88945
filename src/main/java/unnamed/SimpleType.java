package unnamed;

/** A simple (non-flexible) type of the kotlin-reflect copies (kotlin-reflect's SimpleType). */
public abstract class SimpleType extends KotlinType {
    public abstract SimpleType withNullableFlag(boolean newNullability);

    public abstract SimpleType withAnnotations(Annotations newAnnotations);
}
