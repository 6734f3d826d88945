package unnamed;

/** Marker of type-system contexts (kotlin-reflect's TypeSystemContext). */
public interface TypeSystemContext {
}
