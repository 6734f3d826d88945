package unnamed;

/** A simple name (kotlin-reflect's Name). */
public interface SimpleName {
}
