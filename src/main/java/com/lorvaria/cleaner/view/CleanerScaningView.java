/*
 * A plain View with just the two standard constructors; it adds no drawing or state.
 */
package com.lorvaria.cleaner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The scanning area of the cleaner pages. */
public class CleanerScaningView extends View {
    public CleanerScaningView(Context context) {
        super(context);
    }

    /**
     * The constructor a layout inflater calls, with the XML attributes.
     */
    public CleanerScaningView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
