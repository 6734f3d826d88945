package unnamed;

/** A substitution by type constructor (kotlin-reflect's TypeConstructorSubstitution). */
public abstract class MapValueHolder {
    public abstract boolean isEmpty();

    public abstract boolean isEnabled();

    public abstract TypeProjection getValue(TypeConstructor key);
}
