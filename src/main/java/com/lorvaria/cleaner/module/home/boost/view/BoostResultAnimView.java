/*
 * Draws a white circle that grows during the 500 ms entry animation, and on each frame steps and
 * draws the floating items, dropping the finished ones. Frames keep coming while animating is true
 * or items remain, so after stop the items already rising still finish. The static getters expose
 * the private handler and lists to other classes.
 */
package com.lorvaria.cleaner.module.home.boost.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppIcon;
import unnamed.BoostResultAnimStarter;
import unnamed.FloatingItem;

/**
 * The boost result: an entry animation (a growing circle), then particles and app icons rise
 * from the bottom (spawned by {@link BoostResultAnimStarter}) until {@link #stop()}.
 */
public class BoostResultAnimView extends View {
    public boolean animating;
    public boolean showIcons;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * onDraw walks and changes this list on the main thread. Adding items while it walks would
     * throw ConcurrentModificationException, so changes belong on the main thread, whose looper
     * uiHandler uses.
     */
    private final List<FloatingItem> floatingItems = new ArrayList<>();
    private final List<AppIcon> icons = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator entryAnimator;
    private float entryProgress;

    public BoostResultAnimView(Context context) {
        this(context, null);
    }

    public BoostResultAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /**
     * Copies the given icons into the view's own list; showIcons is true only when at least one
     * was given.
     */
    public void setIcons(List<AppIcon> appIcons) {
        icons.clear();
        icons.addAll(appIcons);
        showIcons = !icons.isEmpty();
    }

    public void start() {
        animating = true;
        // Each start builds a new animator; entryProgress moves from 0 to 1 over 500 ms, and each
        // update redraws.
        entryAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(500);
        entryAnimator.addUpdateListener(animation -> {
            entryProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        entryAnimator.addListener(new BoostResultAnimStarter(this));
        entryAnimator.start();
    }

    public void stop() {
        animating = false;
        if (entryAnimator != null) {
            // Cancelling stops only the entry animation; floating items keep moving because onDraw
            // schedules frames while the list is not empty.
            entryAnimator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops when the view leaves the window, so no more animation updates reach a detached
        // view.
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The same paint goes to each item's draw, so alpha is reset to opaque at the start of
        // each frame.
        paint.setAlpha(255);
        // The radius is entryProgress times a quarter of the smaller side: for a 400x800 view at
        // progress 0.5, 0.5 * 400 / 4 = 50 px.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                entryProgress * Math.min(getWidth(), getHeight()) / 4f, paint);
        Iterator<FloatingItem> it = floatingItems.iterator();
        while (it.hasNext()) {
            FloatingItem item = it.next();
            // Each item advances one step per drawn frame, given the view height.
            item.step(getHeight());
            if (item.finished) {
                it.remove();
            } else {
                item.draw(canvas, paint);
            }
        }
        // The next frame is scheduled only while needed; once the view is stopped and the list is
        // empty, redrawing ends.
        if (animating || !floatingItems.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    public static Handler getUiHandler(BoostResultAnimView v) {
        return v.uiHandler;
    }

    public static List<FloatingItem> getFloatingItems(BoostResultAnimView v) {
        return v.floatingItems;
    }

    public static List<AppIcon> getIcons(BoostResultAnimView v) {
        return v.icons;
    }
}
