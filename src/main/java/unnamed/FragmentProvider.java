package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Gives the fragments of a package (kotlin-reflect's PackageFragmentProvider). */
public interface FragmentProvider {
    List<PackageFragment> getPackageFragments(QualifiedName fqName);

    Collection<QualifiedName> getSubPackageNames(QualifiedName fqName, Function1<? super SimpleName, Boolean> nameFilter);
}
