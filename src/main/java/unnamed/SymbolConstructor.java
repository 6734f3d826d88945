package unnamed;

import java.util.Collection;

/** A type constructor (kotlin-reflect's TypeConstructor): its supertypes and its classifier. */
public interface SymbolConstructor {
    Collection<TypeSymbol> getSupertypes();

    ClassifierSymbol getClassifier();
}
