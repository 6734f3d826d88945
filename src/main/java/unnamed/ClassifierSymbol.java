package unnamed;

/** A classifier declaration (kotlin-reflect's ClassifierDescriptor). */
public interface ClassifierSymbol {
    ClassifierSymbol getOriginal();
}
