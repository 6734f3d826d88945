package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Asks one header parser for the image's type. */
public interface ImageTypeReader {
    ImageHeaderParser.ImageType readType(ImageHeaderParser parser) throws IOException;
}
