package unnamed;

import com.google.android.exoplayer2.util.Assertions;

import kotlin.jvm.internal.Intrinsics;

/** Parameter and state checks under the names the copies call them by. */
public final class Checks {
    private Checks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }
}
