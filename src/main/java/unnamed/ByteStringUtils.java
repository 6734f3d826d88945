package unnamed;

import java.util.Collection;

import kotlin.comparisons.ComparisonsKt;

/** Helpers the library copies call: enhancement carry-over, fragment collection, string order. */
public final class ByteStringUtils {
    private ByteStringUtils() {
    }

    /** kotlin-reflect's inheritEnhancement: the project has no enhanced types, so the result stands. */
    public static KotlinTypeMarker merge(KotlinType result, KotlinType original) {
        return result;
    }

    /** kotlin-reflect's PackageFragmentProvider.collectPackageFragmentsOptimizedIfPossible. */
    public static void collectFragments(FragmentProvider provider, QualifiedName fqName, Collection<PackageFragment> packageFragments) {
        if (provider instanceof CollectingFragmentProvider) {
            ((CollectingFragmentProvider) provider).collectPackageFragments(fqName, packageFragments);
        } else {
            packageFragments.addAll(provider.getPackageFragments(fqName));
        }
    }

    public static int compareStrings(String a, String b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
