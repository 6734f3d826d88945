package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;

/** Reads the orientation from a marked stream and rewinds it for the next parser. */
public class OrientationStreamReader implements OrientationReader {
    private final InputStream is;
    private final ArrayPool pool;

    public OrientationStreamReader(InputStream is, ArrayPool pool) {
        this.is = is;
        this.pool = pool;
    }

    @Override
    public int readOrientation(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getOrientation(is, pool);
        } finally {
            is.reset();
        }
    }
}
