package unnamed;

/** A class declaration (kotlin-reflect's ClassDescriptor). */
public interface ClassSymbol extends ClassifierSymbol {
    SymbolConstructor getTypeConstructor();
}
