/*
 * Runnable that places a tip view into a container under a view tag, replacing whatever view that
 * tag finds. run looks up an existing tagged view and stops if it is this same tip. Otherwise it
 * removes that view, detaches the tip from any previous parent, adds it with the given layout
 * params and brings it to the front.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.lorvaria.base.view.NewAdTipView;

import java.util.Objects;

public final class AdTipAttacher implements Runnable {
    public final NewAdTipView tipView;
    public final View container;
    public final String tag;
    public final ViewGroup.LayoutParams layoutParams;

    @Override
    public final void run() {
        FrameLayout tipView = this.tipView;
        // container is declared as a View, but it must be a ViewGroup or the removeView cast below
        // throws ClassCastException.
        View container = this.container;
        String tag = this.tag;
        ViewGroup.LayoutParams layoutParams = this.layoutParams;
        Objects.requireNonNull(tipView);
        NewAdTipView view = container.findViewWithTag(tag);
        if (view != null) {
            // If the tip is already attached under this tag, nothing is done, so repeated runs
            // never re-add it.
            if (view == tipView) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }

                return;
            }

            ((ViewGroup)container).removeView(view);
        }

        tipView.setTag(tag);
        // The tip is detached from its old parent first because addView throws when the child
        // still has a parent.
        ViewParent parent = tipView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup)parent).removeView(tipView);
        }

        // Any exception from addView is swallowed, and bringToFront still runs afterwards.
        try {
            ((ViewGroup)container).addView(tipView, layoutParams);
        } catch (Exception ignored) {

        }

        tipView.bringToFront();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    public AdTipAttacher(NewAdTipView tipView, View container, String tag, ViewGroup.LayoutParams layoutParams) {
        this.tipView = tipView;
        this.container = container;
        this.tag = tag;
        this.layoutParams = layoutParams;
    }
}
