package unnamed;

/** Refines a type for a module (kotlin-reflect's KotlinTypeRefiner). */
public interface ParamSet {
    KotlinType refineBound(KotlinType type);
}
