package unnamed;

/** Base of the kotlin-reflect copies' types (kotlin-reflect's KotlinType / UnwrappedType). */
public abstract class KotlinType implements KotlinTypeMarker {
    public abstract KotlinType refineType(KotlinTypeRefiner kotlinTypeRefiner);

    public abstract KotlinType withNullability(boolean newNullability);

    public abstract KotlinType replaceAnnotations(Annotations newAnnotations);
}
