/*
 * A FrameLayout that is its own click target: the constructor installs a TitleBarClickListener
 * given this bar. onClickCallback is a public field that stays null until someone sets it.
 */
package com.lorvaria.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.TitleBarClickListener;

/** A page's title bar; a click on it runs onClickCallback. */
public class TitleBar extends FrameLayout {
    public Function0<Unit> onClickCallback;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new TitleBarClickListener(this));
    }
}
