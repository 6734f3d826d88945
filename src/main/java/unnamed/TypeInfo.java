package unnamed;

/** Type qualifiers of a parameter or return value (kotlin-reflect's TypeEnhancementInfo). */
public interface TypeInfo {
}
