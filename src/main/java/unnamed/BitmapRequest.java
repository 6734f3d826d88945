package unnamed;

/** A request for a bitmap, given to a BitmapLoader. */
public class BitmapRequest {
}
