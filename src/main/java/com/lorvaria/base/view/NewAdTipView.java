/*
 * Centres a small white label with the ad_tip text on translucent black in a FrameLayout; hide
 * takes it out of the layout.
 */
package com.lorvaria.base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

/**
 * 叠在广告上的小“广告”标签
 */
public class NewAdTipView extends FrameLayout {

    public NewAdTipView(Context context) {
        // Delegates so the label is built whether the view is made in code or inflated.
        this(context, null);
    }

    public NewAdTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView label = new TextView(context);
        label.setText(R.string.ad_tip);
        label.setTextColor(Color.WHITE);
        // setTextSize(float) takes sp, while setPadding below takes pixels.
        label.setTextSize(10);
        // ARGB colour: black with alpha 0x99.
        label.setBackgroundColor(0x99000000);
        label.setPadding(6, 2, 6, 2);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the view no longer takes up layout space.
        setVisibility(View.GONE);
    }
}
