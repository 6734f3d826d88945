package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.util.Random;

/** A particle or app icon rising from the bottom of the boost result and fading out. */
public class FloatingItem {
    private static final Random RANDOM = new Random();
    private static final int ICON_SIZE = 48;
    public float x;
    public float y;
    public float speed;
    public float size;
    public int alpha = 255;
    public Drawable drawable;
    public boolean finished;
    // an icon is made without the view's height: it is put at the bottom edge on its first step
    private boolean placed;

    /** a round particle somewhere across the width; large ones are bigger and faster */
    public static FloatingItem create(Context context, int width, int height, boolean large) {
        float density = context.getResources().getDisplayMetrics().density;
        FloatingItem item = new FloatingItem();
        item.size = (large ? 6 : 3) * density;
        item.speed = ((large ? 6 : 4) + RANDOM.nextFloat() * 2) * density;
        item.x = RANDOM.nextFloat() * width;
        item.y = height;
        item.placed = true;
        return item;
    }

    /** the icon in the left or the right half of the width, starting at the bottom edge */
    public static FloatingItem fromIcon(AppIcon icon, int width, boolean leftHalf) {
        FloatingItem item = new FloatingItem();
        item.drawable = icon.icon;
        int intrinsic = icon.icon == null ? -1 : icon.icon.getIntrinsicWidth();
        item.size = intrinsic > 0 ? intrinsic : ICON_SIZE;
        item.speed = 4 + RANDOM.nextFloat() * 4;
        item.x = (leftHalf ? 0 : width / 2f) + RANDOM.nextFloat() * width / 2f;
        return item;
    }

    /** moves one frame up in a view of the given height */
    public void step(int height) {
        if (!placed) {
            y = height;
            placed = true;
        }
        y -= speed;
        alpha = height <= 0 ? 0 : Math.max(0, Math.min(255, (int) (255 * y / height)));
        finished = y + size < 0;
    }

    public void draw(Canvas canvas, Paint paint) {
        if (drawable != null) {
            int half = (int) (size / 2);
            drawable.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
            drawable.setAlpha(alpha);
            drawable.draw(canvas);
        } else {
            paint.setAlpha(alpha);
            canvas.drawCircle(x, y, size, paint);
        }
    }
}
