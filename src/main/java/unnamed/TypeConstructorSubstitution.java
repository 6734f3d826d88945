package unnamed;

/** A substitution by type constructor (kotlin-reflect's TypeConstructorSubstitution). */
public abstract class TypeConstructorSubstitution {
    public abstract boolean isEmpty();

    public abstract boolean approximateCapturedTypes();

    public abstract TypeProjection getValue(TypeConstructor key);
}
