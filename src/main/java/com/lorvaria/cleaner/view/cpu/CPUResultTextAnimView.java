/*
 * Draws a CharSequence centered in white at 32 dp and fades the whole view in over 500 ms.
 * setResultView hides a companion view kept in the public resultView field. start stores the text
 * and runs an AlphaAnimation whose listener is handed this view.
 */
package com.lorvaria.cleaner.view.cpu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import unnamed.CpuResultAnimListener;

/** The CPU cooling result text; its result view is revealed when the text fades in. */
public class CPUResultTextAnimView extends View {
    public View resultView;
    /**
     * Starts empty, so onDraw before start draws nothing.
     */
    private CharSequence text = "";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CPUResultTextAnimView(Context context) {
        this(context, null);
    }

    public CPUResultTextAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(32 * context.getResources().getDisplayMetrics().density);
    }

    /** the view shown once the animation starts; hidden until then */
    public void setResultView(View view) {
        resultView = view;
        // INVISIBLE keeps the view's layout space, so showing it later does not shift its
        // neighbours; a null view throws here.
        view.setVisibility(View.INVISIBLE);
    }

    public void start(CharSequence resultText) {
        text = resultText;
        // Calling start again swaps the text and restarts the fade from transparent.
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(500);
        animation.setAnimationListener(new CpuResultAnimListener(this));
        startAnimation(animation);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, 0, text.length(), getWidth() / 2f, y, textPaint);
    }
}
