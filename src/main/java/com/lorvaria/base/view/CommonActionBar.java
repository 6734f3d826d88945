/*
 * A plain FrameLayout; the two-argument constructor is the one layout inflation calls with the XML
 * attributes.
 */
package com.lorvaria.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The action bar of the cleaner pages. */
public class CommonActionBar extends FrameLayout {
    public CommonActionBar(Context context) {
        super(context);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
