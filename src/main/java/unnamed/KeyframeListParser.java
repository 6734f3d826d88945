/*
 * Turns a Lottie animated property into a list of keyframes, each value read by the given factory
 * and scaled. A bare value, or an array that starts with a number, becomes one keyframe holding
 * that value at both ends. An array of objects gives one keyframe per object. A second pass then
 * links neighbours, ending each keyframe where the next one starts.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an animated value: a static value (one keyframe) or an array of keyframe objects
 * {"t": start frame, "s": start value, "e": end value, "h": 1 for hold}.
 */
public class KeyframeListParser {
    public static <T> List<KeyframeItem<T>> parse(JsonReader reader, LottieComposition composition, float scale,
            ValueFactory<T> factory, boolean multiDim) throws IOException {
        List<KeyframeItem<T>> list = new ArrayList<>();
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
            list.add(staticItem(factory.parse(reader, scale)));
            return list;
        }
        reader.beginArray();
        // A number first means the array itself is the value. The factory reads from that number
        // on, and whatever it leaves is skipped.
        if (reader.peek() == JsonReader.Token.NUMBER) {
            list.add(staticItem(factory.parse(reader, scale)));
            while (reader.hasNext()) {
                reader.skipValue();
            }
        } else {
            while (reader.hasNext()) {
                list.add(keyframe(reader, scale, factory));
            }
        }
        reader.endArray();
        // The last keyframe gets no end frame. For keyframes at t 0 and t 10, the first ends at
        // frame 10.
        for (int i = 0; i < list.size() - 1; i++) {
            KeyframeItem<T> item = list.get(i);
            KeyframeItem<T> next = list.get(i + 1);
            item.endFrame = next.startFrame;
            if (item.endValue == null) {
                // A missing end value becomes the next keyframe's start value, or the keyframe's
                // own start value when it holds.
                item.endValue = item.hold ? item.startValue : next.startValue;
            }
        }
        return list;
    }

    private static <T> KeyframeItem<T> staticItem(T value) {
        KeyframeItem<T> item = new KeyframeItem<>();
        item.startValue = value;
        item.endValue = value;
        return item;
    }

    private static <T> KeyframeItem<T> keyframe(JsonReader reader, float scale, ValueFactory<T> factory) throws IOException {
        KeyframeItem<T> item = new KeyframeItem<>();
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "t":
                    item.startFrame = (float) reader.nextDouble();
                    break;
                case "s":
                    item.startValue = factory.parse(reader, scale);
                    break;
                case "e":
                    item.endValue = factory.parse(reader, scale);
                    break;
                case "h":
                    item.hold = reader.nextInt() == 1;
                    break;
                default:
                    // Unknown keys are skipped so that the object is read through to its end.
                    reader.skipValue();
            }
        }
        reader.endObject();
        return item;
    }
}
