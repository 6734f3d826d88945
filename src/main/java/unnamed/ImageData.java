package unnamed;

/** An image, as Transformer takes and gives it (type only). */
public interface ImageData {
}
