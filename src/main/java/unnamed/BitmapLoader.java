/*
 * Loads a Bitmap for a BitmapRequest, throwing IOException when loading fails.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

public interface BitmapLoader {
    Bitmap load(BitmapRequest request) throws IOException;
}
