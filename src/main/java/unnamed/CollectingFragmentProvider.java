package unnamed;

import java.util.Collection;

/** A fragment provider that adds the fragments to a given collection (kotlin-reflect's PackageFragmentProviderOptimized). */
public interface CollectingFragmentProvider extends FragmentProvider {
    void collectPackageFragments(QualifiedName fqName, Collection<PackageFragment> packageFragments);
}
