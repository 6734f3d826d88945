/*
 * Maps an ImageData to a new one, or to null; the input must not be null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Transformer {
    @Nullable
    ImageData transform(@NotNull ImageData image);
}
