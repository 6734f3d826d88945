package unnamed;

/** A member name (kotlin-reflect's Name). */
public interface Name {
}
