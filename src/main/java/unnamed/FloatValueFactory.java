/*
 * Reads one float from the JSON and multiplies it by the scale. For an array only the first
 * element counts, so [2, 5] with scale 3 gives 6.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** A number, or the first number of an array. */
public class FloatValueFactory implements ValueFactory<Float> {
    public static final FloatValueFactory INSTANCE = new FloatValueFactory();

    @Override
    public Float parse(JsonReader reader, float scale) throws IOException {
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
            return (float) reader.nextDouble() * scale;
        }
        reader.beginArray();
        float value = (float) reader.nextDouble() * scale;
        // The other elements are skipped so that the reader ends after the closing bracket.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }
}
