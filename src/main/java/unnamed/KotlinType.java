package unnamed;

/** Base of the kotlin-reflect copies' types (kotlin-reflect's KotlinType / UnwrappedType). */
public abstract class KotlinType implements Item {
    public abstract KotlinType refineType(ParamSet kotlinTypeRefiner);

    public abstract KotlinType withNullability(boolean newNullability);

    public abstract KotlinType replaceAnnotations(Annotations newAnnotations);
}
