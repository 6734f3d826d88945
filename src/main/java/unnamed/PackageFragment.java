package unnamed;

/** A piece of a package (kotlin-reflect's PackageFragmentDescriptor). */
public interface PackageFragment {
}
