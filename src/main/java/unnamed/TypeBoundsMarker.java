/*
 * Adds no members to TypeRef; it only marks a type reference as this kind, so code can check for
 * it by type.
 */
package unnamed;

public interface TypeBoundsMarker extends TypeRef {
}
