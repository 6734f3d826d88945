package unnamed;

/** Supertype of Expirable (a plain marker). */
public interface Element {
}
