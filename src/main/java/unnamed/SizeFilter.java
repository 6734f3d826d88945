package unnamed;

/** Accepts or refuses a size (CameraView's SizeSelectors.Filter, over this package's Size). */
public interface SizeFilter {
    boolean accept(Size size);
}
