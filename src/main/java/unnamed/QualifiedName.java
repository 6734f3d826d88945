package unnamed;

/** A fully qualified package name (kotlin-reflect's FqName). */
public interface QualifiedName {
}
