package unnamed;

/** Marker of type constructors (kotlin-reflect's TypeConstructorMarker). */
public interface Descriptor {
}
