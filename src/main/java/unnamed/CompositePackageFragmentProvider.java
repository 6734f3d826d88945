/*
 * Merges several fragment providers into one by asking each in list order. Fragment lookups for a
 * name gather every provider's results into either the caller's collection or a new list returned
 * as a copy. Sub-package names are merged into a set, so duplicates across providers collapse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CompositePackageFragmentProvider implements CollectingFragmentProvider {
    @NotNull
    public final List<FragmentProvider> providers;

    public CompositePackageFragmentProvider(@NotNull List<? extends FragmentProvider> providers) {
        Intrinsics.checkNotNullParameter(providers, "providers");
        // Keeps the caller's list reference, so later changes to that list are seen by every
        // query.
        this.providers = (List<FragmentProvider>) providers;
        providers.size();
        CollectionsKt.toSet(providers).size();
    }

    @Override
    public void collectPackageFragments(@NotNull QualifiedName fqName, @NotNull Collection<PackageFragment> packageFragments) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Intrinsics.checkNotNullParameter(packageFragments, "packageFragments");
        for (FragmentProvider provider : this.providers) {
            ByteStringUtils.collectFragments(provider, fqName, packageFragments);
        }
    }

    @Override
    @NotNull
    public List<PackageFragment> getPackageFragments(@NotNull QualifiedName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        ArrayList<PackageFragment> result = new ArrayList<>();
        for (FragmentProvider provider : this.providers) {
            ByteStringUtils.collectFragments(provider, fqName, result);
        }
        // Returns a fresh copy, so the caller cannot change the working list.
        return CollectionsKt.toList(result);
    }

    @Override
    @NotNull
    public Collection<QualifiedName> getSubPackageNames(@NotNull QualifiedName fqName, @NotNull Function1<? super SimpleName, Boolean> nameFilter) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        // A HashSet removes names reported by more than one provider but does not keep provider
        // order; nameFilter is passed unchanged to each provider.
        HashSet<QualifiedName> result = new HashSet<>();
        for (FragmentProvider provider : this.providers) {
            result.addAll(provider.getSubPackageNames(fqName, nameFilter));
        }
        return result;
    }
}
