/*
 * Fluent settings for a pull-to-refresh layout: each setter returns the interface for chaining,
 * and getLayout exposes the underlying ViewGroup.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public interface RefreshLayoutApi {

    RefreshLayoutApi setEnableAutoLoadMore(boolean enable);

    RefreshLayoutApi setHeaderMaxDragRate(@FloatRange(from = 1, to = 10) float rate);

    RefreshLayoutApi setEnableNestedScroll(boolean enabled);

    @NonNull
    ViewGroup getLayout();
}
