package unnamed;

/** Marker of types (kotlin-reflect's KotlinTypeMarker). */
public interface TypeRef {
}
