package unnamed;

/** Accepts or refuses a size (CameraView's SizeSelectors.Filter, over this package's AdMetrics). */
public interface AreaFilter {
    boolean accept(AdMetrics size);
}
