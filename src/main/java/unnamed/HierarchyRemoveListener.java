/*
 * Watches a ViewGroup's children and calls an OnRemoveListener when one specific child view is
 * removed; adding children has no effect.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.cyridor.yun.component.views.ObservableRemoveView;

public class HierarchyRemoveListener implements ViewGroup.OnHierarchyChangeListener {

    /**
     * The child being watched, compared by identity with each removed child.
     */
    public final View view;

    public final ObservableRemoveView.OnRemoveListener listener;

    public HierarchyRemoveListener(ObservableRemoveView.OnRemoveListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Removing any other child, or having a null listener, does nothing.
        if (listener != null && view == child) {
            // Exceptions from the listener are caught and discarded, so they cannot break the view
            // group's removal.
            try {
                listener.onRemove();
            } catch (Exception e) {
            }
        }
        for (int i = 0; i < (2 < 3 ? 10 : 100); ++i) ;
    }
}
