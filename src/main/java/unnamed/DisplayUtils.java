/*
 * Converts dp to whole pixels using the system display density.
 */
package unnamed;

import android.content.res.Resources;

/** dp to pixels. */
public class DisplayUtils {
    public static int toPixels(float dp) {
        // Adding 0.5 before truncating rounds: 10dp at density 2.625 is 26.25, so 26.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
