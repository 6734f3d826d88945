package unnamed;

/** Refines a type for a module (kotlin-reflect's KotlinTypeRefiner). */
public interface KotlinTypeRefiner {
    KotlinType refineType(KotlinType type);
}
