/*
 * Draws a ring inset by its stroke width plus a partly transparent wedge that sweeps 0 to 360
 * degrees from the top, looping every 1.5 s while scanning. startScan installs a linear, endlessly
 * repeating animator whose listener is handed this view. onDraw reads the public animatedValue as
 * the sweep angle.
 */
package com.lorvaria.cleaner.view.wechat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import unnamed.ScanAnimationListener;

/** The WeChat scan: a circle swept round while scanning ({@link ScanAnimationListener}). */
public class WechatScanView extends View {
    public int animatedValue;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ValueAnimator animator;

    public WechatScanView(Context context) {
        this(context, null);
    }

    public WechatScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        ringPaint.setColor(Color.WHITE);
        sweepPaint.setColor(0x6600C853);
    }

    public void startScan() {
        // Cancels any earlier animator so two endless ones never drive animatedValue at once.
        stopScan();
        animator = ValueAnimator.ofInt(0, 360).setDuration(1500);
        animator.setInterpolator(new LinearInterpolator());
        // The animator never ends on its own; only stopScan, called directly or on detach, stops
        // it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ScanAnimationListener(this));
        animator.start();
    }

    public void stopScan() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScan();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = ringPaint.getStrokeWidth();
        // The oval is inset by a full stroke width: at 4 dp and density 2, on a 200 px view it
        // spans 8 to 192.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, ringPaint);
        // A start of -90 puts the wedge's edge at twelve o'clock, and true draws a pie wedge to
        // the center, so a value of 90 fills the top-right quarter.
        canvas.drawArc(bounds, -90, animatedValue, true, sweepPaint);
    }
}
