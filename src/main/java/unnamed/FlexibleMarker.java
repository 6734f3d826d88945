package unnamed;

/** Flexible-type contract of the kotlin-reflect copies (kotlin-reflect's CustomTypeParameter). */
public interface FlexibleMarker {
    KotlinTypeMarker unwrapReplacement(KotlinTypeMarker replacement);

    boolean hasSameDeclaration();
}
