/*
 * Immutable value class that configures scroll-based exposure observation with a minimum offset
 * and a callback that takes a ViewExposureParam and returns a Boolean. equals, hashCode and
 * toString follow data-class conventions over both fields. Defaults come from the mask
 * constructor; the no-argument constructor calls it with mask 3, so both fields take their
 * defaults.
 */
package unnamed;

import com.bytedance.applog.exposure.ViewExposureParam;
import com.bytedance.applog.exposure.scroll.ScrollObserveConfig$a;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScrollObserveConfig implements ExposureConfig {
    public final int minOffset;
    @NotNull
    public final Function1<ViewExposureParam, Boolean> scrollCallback;

    /**
     * Mask 3 sets both bits, giving minOffset 30 and the default callback ScrollObserveConfig$a.a;
     * the 0 and null passed in are ignored.
     */
    @JvmOverloads
    public ScrollObserveConfig() {
        this(0, null, 3);
    }

    @Override
    public boolean equals(@Nullable java.lang.Object o) {
        if (this != o) {
            if (o instanceof ScrollObserveConfig) {
                ScrollObserveConfig other = (ScrollObserveConfig)o;
                // Callbacks are compared with Intrinsics.areEqual, a null-safe equals, so two
                // configs are equal only with the same offset and equal callbacks.
                if (minOffset == other.minOffset && Intrinsics.areEqual(scrollCallback, other.scrollCallback)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is minOffset * 31 plus the callback's hash; for example, offset 30 with a
        // callback hash of 5 gives 935.
        int i = minOffset;
        int result = i * 31;
        Function1<ViewExposureParam, Boolean> callback = scrollCallback;
        return result + (callback != null ? callback.hashCode() : 0);
    }

    @NotNull
    @Override
    public java.lang.String toString() {
        StringBuilder builder = AppHelper.newPrefixedStringBuilder("ScrollObserveConfig(minOffset=");
        builder.append(minOffset);
        builder.append(", scrollCallback=");
        builder.append(scrollCallback);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Bit 0x1 of mask replaces minOffset with 30, and bit 0x2 replaces the callback with the
     * default; values whose bit is clear are kept. The callback is then checked for null, so a
     * null callback with bit 0x2 clear throws.
     */
    public ScrollObserveConfig(int minOffset, Function1 callback, int mask) {
        minOffset = (mask & 0x1) != 0 ? 30 : minOffset;
        if ((mask & 0x2) != 0) {
            callback = ScrollObserveConfig$a.a;
        }
        Intrinsics.checkNotNullParameter(callback, "scrollCallback");
        this.minOffset = minOffset;
        this.scrollCallback = callback;
    }
}
