package unnamed;

/** Annotations of a type (kotlin-reflect's Annotations). */
public interface Annotations {
}
