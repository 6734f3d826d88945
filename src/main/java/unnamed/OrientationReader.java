package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Asks one header parser for the image's orientation. */
public interface OrientationReader {
    int readOrientation(ImageHeaderParser parser) throws IOException;
}
