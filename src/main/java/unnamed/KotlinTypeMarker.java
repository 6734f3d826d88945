package unnamed;

/** A type as the kotlin-reflect copies see it: its type constructor and the type itself. */
public interface KotlinTypeMarker {
    TypeConstructor getConstructor();

    KotlinType getType();
}
