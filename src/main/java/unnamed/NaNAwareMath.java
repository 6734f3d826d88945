/*
 * Gives the mean of two values when at least one of them is infinite or NaN.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.primitives.Doubles;

@GwtIncompatible
@Beta
public final class NaNAwareMath {
    /**
     * If a is finite the result is b, and if b is finite it is a. If both are non-finite, equal
     * values such as two +∞ give that value; anything else, such as +∞ and −∞, gives NaN. Because
     * NaN == NaN is false, two NaNs also give NaN. If both are finite, it returns b.
     */
    public static double calculateNewMeanNonFinite(double a, double b) {
        if (Doubles.isFinite(a)) {
            return b;
        } else if (Doubles.isFinite(b)) {
            return a;
        } else if (a == b) {
            return a;
        } else {
            return Double.NaN;
        }
    }
}
