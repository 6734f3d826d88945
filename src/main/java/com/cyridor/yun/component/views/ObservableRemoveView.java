/*
 * Lets a listener learn when this view is removed from its parent. It registers a
 * HierarchyRemoveListener on the current parent both when a listener is set and when the view
 * attaches to a window, so it covers whichever parent the view has at those moments.
 */
package com.cyridor.yun.component.views;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.HierarchyRemoveListener;

/**
 * 被从父视图移除时通知监听的 FrameLayout
 */
public class ObservableRemoveView extends FrameLayout {

    public OnRemoveListener onRemoveListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setOnRemoveListener(OnRemoveListener listener) {
        this.onRemoveListener = listener;
        // Before the view has a parent this does nothing. onAttachedToWindow hooks the listener up
        // later.
        watchParent();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchParent();
    }

    private void watchParent() {
        // Needs both a listener and a ViewGroup parent. Setting the parent's hierarchy listener
        // replaces any the parent already had.
        if (onRemoveListener != null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).setOnHierarchyChangeListener(new HierarchyRemoveListener(onRemoveListener, this));
        }
    }

    public interface OnRemoveListener {
        void onRemove();
    }
}
