/*
 * Draws a rounded number, centered and white, and can count it up from 0 to a target over one
 * second. start() builds a new ValueAnimator whose update listener is handed this view. onDraw
 * reads the public animatedValue field, which setAnimatedValue also writes. Detaching the view
 * cancels any running animation.
 */
package com.lorvaria.cleaner.module.home.boost.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.BoostResultAnimUpdater;

/** The boost result number, counting up to its value ({@link BoostResultAnimUpdater}). */
public class BoostResultTextAnimView extends View {
    public float animatedValue;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;

    public BoostResultTextAnimView(Context context) {
        this(context, null);
    }

    public BoostResultTextAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text size is 48 dp in pixels, so at density 3 it is 144 px.
        textPaint.setTextSize(48 * context.getResources().getDisplayMetrics().density);
    }

    public void start(float value) {
        if (animator != null) {
            // Cancelling first keeps an earlier animator from writing animatedValue alongside the
            // new one.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, value).setDuration(1000);
        animator.addUpdateListener(new BoostResultAnimUpdater(this));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This baseline centers the glyphs vertically: with height 200, ascent -40 and descent 10,
        // y = 100 + 15 = 115.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(String.valueOf(Math.round(animatedValue)), getWidth() / 2f, y, textPaint);
    }

    public static void setAnimatedValue(BoostResultTextAnimView v, float value) {
        // Only stores the value; nothing here redraws the view.
        v.animatedValue = value;
    }
}
