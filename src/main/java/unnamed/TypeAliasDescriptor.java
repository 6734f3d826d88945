package unnamed;

/** A type alias declaration (kotlin-reflect's TypeAliasDescriptor). */
public interface TypeAliasDescriptor {
}
