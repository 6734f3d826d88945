/*
 * Shows a StyledPlayerView without controls, with its corners masked to a rounded rectangle of
 * radius 50. onSizeChanged builds an inverse-filled rounded-rectangle path that covers only the
 * area outside the rounded corners. dispatchDraw draws the player into an offscreen layer and then
 * paints that path with a CLEAR paint, erasing the corners to transparency. All constructors call
 * initViews, so the path and paint exist before the first size change or draw.
 */
package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public class RoundedStyledPlayerView extends FrameLayout {
    // 圆角画笔
    public Paint maskPaint;
    // 圆角半径
    public float cornerRadius;
    // ExoPlayer 播放视图
    public StyledPlayerView playerView;
    // 圆角裁剪路径
    public Path clipPath;


    public RoundedStyledPlayerView(Context context) {
        super(context);
        initViews();
    }

    public RoundedStyledPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public RoundedStyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        // setWillNotDraw(false) keeps the layout's own drawing enabled. The hardware layer gives
        // the view an offscreen buffer, so CLEAR leaves transparent pixels rather than black ones.
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_HARDWARE, null);

        // 初始化 ExoPlayer 播放视图
        playerView = new StyledPlayerView(getContext());
        // Controls are hidden, so only the video surface is drawn inside the rounded mask.
        playerView.setUseController(false);
        addView(playerView, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        // 设置默认圆角半径
        cornerRadius = 50f;

        // With CLEAR mode, anything drawn with this paint erases the pixels beneath it, and the
        // paint's color does not matter.
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        clipPath = new Path();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The path is rebuilt only here, so a cornerRadius changed after sizing takes effect at
        // the next size change. Example: for 1080 by 608, the rounded rectangle spans (0,0) to
        // (1080,608), and the inverse fill leaves only the four corner slivers outside its curves.
        clipPath.reset();
        clipPath.addRoundRect(0, 0, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
        clipPath.setFillType(Path.FillType.INVERSE_WINDING);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void dispatchDraw(@NonNull Canvas canvas) {
        // saveLayer isolates the player and the corner erasing, so restoreToCount composites the
        // rounded result onto the canvas in one step.
        int saveLayerCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        playerView.draw(canvas);
        maskPaint.setColor(Color.BLACK);
        canvas.drawPath(clipPath, maskPaint);
        canvas.restoreToCount(saveLayerCount);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public boolean drawChild(@NonNull Canvas canvas, View child, long drawingTime) {
        int saveLayerCount = canvas.save();
        canvas.clipPath(clipPath);
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(saveLayerCount);
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    /**
     *  获取播放器视图
     * @return StyledPlayerView  ExoPlayer  播放视图
     */
    public StyledPlayerView getPlayerView() {
        // Returns the inner player view created in initViews, which is never null after
        // construction.
        StyledPlayerView view = this.playerView;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return view;
    }
}
