package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CompositePackageFragmentProvider implements CollectingFragmentProvider {
    @NotNull
    public final List<FragmentProvider> providers;

    public CompositePackageFragmentProvider(@NotNull List<? extends FragmentProvider> providers) {
        Intrinsics.O000OO0(providers, "providers");
        this.providers = (List<FragmentProvider>) providers;
        providers.size();
        ArrayUtils.toSet(providers).size();
    }

    @Override
    public void collectPackageFragments(@NotNull QualifiedName fqName, @NotNull Collection<PackageFragment> packageFragments) {
        Intrinsics.O000OO0(fqName, "fqName");
        Intrinsics.O000OO0(packageFragments, "packageFragments");
        for (FragmentProvider provider : this.providers) {
            ByteStringUtils.collectFragments(provider, fqName, packageFragments);
        }
    }

    @Override
    @NotNull
    public List<PackageFragment> getPackageFragments(@NotNull QualifiedName fqName) {
        Intrinsics.O000OO0(fqName, "fqName");
        ArrayList<PackageFragment> result = new ArrayList<>();
        for (FragmentProvider provider : this.providers) {
            ByteStringUtils.collectFragments(provider, fqName, result);
        }
        return ArrayUtils.toList(result);
    }

    @Override
    @NotNull
    public Collection<QualifiedName> getSubPackageNames(@NotNull QualifiedName fqName, @NotNull Invokable<? super SimpleName, Boolean> nameFilter) {
        Intrinsics.O000OO0(fqName, "fqName");
        Intrinsics.O000OO0(nameFilter, "nameFilter");
        HashSet<QualifiedName> result = new HashSet<>();
        for (FragmentProvider provider : this.providers) {
            result.addAll(provider.getSubPackageNames(fqName, nameFilter));
        }
        return result;
    }
}
