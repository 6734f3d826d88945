package unnamed;

/** Flexible-type contract of the kotlin-reflect copies (kotlin-reflect's CustomTypeParameter). */
public interface FlexibleMarker {
    Item unwrapReplacement(Item replacement);

    boolean hasSameDeclaration();
}
