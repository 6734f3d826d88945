package unnamed;

/** A width and a height in pixels (CameraView's Size, read through fields here). */
public final class AdMetrics {
    public final int width;
    public final int height;

    public AdMetrics(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
