package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads one keyframe value, scaled. */
public interface ValueFactory<T> {
    T parse(JsonReader reader, float scale) throws IOException;
}
