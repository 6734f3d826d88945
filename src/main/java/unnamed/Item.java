package unnamed;

/** A type as the kotlin-reflect copies see it: its type constructor and the type itself. */
public interface Item {
    TypeConstructor getHolder();

    KotlinType getType();
}
