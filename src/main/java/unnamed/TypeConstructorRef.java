package unnamed;

/** Marker of type constructors in the type-system context (kotlin-reflect's TypeConstructorMarker). */
public interface TypeConstructorRef {
}
