package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

/** Reads the image type from a marked stream and rewinds it for the next parser. */
public class ImageTypeStreamReader implements ImageTypeReader {
    private final InputStream is;

    public ImageTypeStreamReader(InputStream is) {
        this.is = is;
    }

    @Override
    public ImageHeaderParser.ImageType readType(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getType(is);
        } finally {
            is.reset();
        }
    }
}
