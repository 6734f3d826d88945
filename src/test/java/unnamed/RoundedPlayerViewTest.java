/*
 * Checks that RoundedStyledPlayerView wraps a player view as its first child and, when drawn at
 * 200x100, clears its corners with one path painted with a PorterDuff transfer mode. A Canvas
 * subclass records drawPath calls instead of painting them, because the path's bounds and fill
 * type and the paint's mode are what show the rounding.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import com.cyridor.yun.meteor.page.RoundedStyledPlayerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The player view with rounded corners (Robolectric's default graphics draw no pixels: the draw calls are checked). */
@RunWith(RobolectricTestRunner.class)
public class RoundedPlayerViewTest {

    @Test
    public void drawsThePlayerAndClearsOnlyTheCorners() {
        RoundedStyledPlayerView view = new RoundedStyledPlayerView(RuntimeEnvironment.getApplication());
        assertSame(view.getChildAt(0), view.getPlayerView());
        // Measuring and laying out at exactly 200x100 gives the view a size to build its corner
        // path from; the bounds check below expects those full dimensions.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 100);
        List<Path> cleared = new ArrayList<>();
        List<Paint> paints = new ArrayList<>();
        // Only drawPath is overridden, so every other draw call still goes to the bitmap and only
        // path draws are recorded.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                cleared.add(path);
                paints.add(paint);
            }
        };

        view.draw(canvas);

        // Exactly one path is drawn in the whole pass, so all corners are cleared together in one
        // call.
        assertEquals(1, cleared.size());
        assertTrue(paints.get(0).getXfermode() instanceof PorterDuffXfermode);
        RectF bounds = new RectF();
        // Exact bounds (true) measure the path's curves themselves, so a rounded rectangle over
        // the full view gives 0,0 to 200,100.
        cleared.get(0).computeBounds(bounds, true);
        assertEquals(new RectF(0, 0, 200, 100), bounds);
        // the clearing paint fills outside the rounded rectangle: the corners go, the video inside stays
        assertEquals(Path.FillType.INVERSE_WINDING, cleared.get(0).getFillType());
    }
}
