package unnamed;

/** Marker of type arguments (kotlin-reflect's TypeArgumentMarker). */
public interface TypeArgumentElement {
}
