/*
 * An AppCompatButton with no added behaviour; the (Context, AttributeSet) constructor lets it be
 * declared in layout XML.
 */
package com.lorvaria.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The clean button of the cleaner pages. */
public class CommonCleanButton extends AppCompatButton {
    public CommonCleanButton(Context context) {
        super(context);
    }

    public CommonCleanButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
