/*
 * Accepts a size only when width times height reaches minArea. With minArea 100, a 10×10 size
 * passes and a 9×11 size fails.
 */
package unnamed;

import androidx.annotation.NonNull;

public class AreaSizeFilter implements SizeFilter {

    public final int minArea;

    public AreaSizeFilter(int minArea) {
        this.minArea = minArea;
    }

    @Override
    public boolean accept(@NonNull Size size) {
        int area = size.width * size.height;
        return area >= minArea;
    }

}
