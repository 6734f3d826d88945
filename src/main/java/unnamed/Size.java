package unnamed;

/** A width and a height in pixels (CameraView's Size, read through fields here). */
public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
