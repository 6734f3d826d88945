package unnamed;

/** A type (kotlin-reflect's KotlinType): its constructor. */
public interface TypeSymbol {
    SymbolConstructor getConstructor();
}
