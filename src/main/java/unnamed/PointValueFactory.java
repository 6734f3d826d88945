/*
 * Reads a point from JSON, either as an array or as numbers inside an array that is already open,
 * and multiplies both coordinates by the scale.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** A point [x, y] (or the numbers x, y inside the current array). */
public class PointValueFactory implements ValueFactory<PointF> {
    public static final PointValueFactory INSTANCE = new PointValueFactory();

    @Override
    public PointF parse(JsonReader reader, float scale) throws IOException {
        boolean array = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (array) {
            reader.beginArray();
        }
        float x = (float) reader.nextDouble();
        // With only one number, y copies x. For example, [3] at scale 2 gives (6, 6).
        float y = reader.hasNext() ? (float) reader.nextDouble() : x;
        // Extra numbers are skipped so that the reader ends at the close of the array. For
        // example, [1, 2, 3] gives (1, 2).
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (array) {
            reader.endArray();
        }
        return new PointF(x * scale, y * scale);
    }
}
