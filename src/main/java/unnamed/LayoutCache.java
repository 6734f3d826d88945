package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tonicartos.superslim.LayoutManager;

/**
 * Contains a cache of views mapped to positions and provides access to various
 * data sources used throughout the layout process.
 */
public class LayoutCache {
    public final SparseArray<View> viewCache;
    public final RecyclerView.State state;
    public final RecyclerView.Recycler recycler;
    public final boolean isLeftToRight;

    public LayoutCache(RecyclerView.LayoutManager lm, RecyclerView.Recycler recycler, RecyclerView.State state) {
        viewCache = new SparseArray<View>(lm.getChildCount());
        this.state = state;
        this.recycler = recycler;
        isLeftToRight = lm.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
    }


    public CachedView getOrCreateView(int position) {
        View v = viewCache.get(position);
        final boolean cached = v != null;

        if (!cached) {
            v = recycler.getViewForPosition(position);
        }
        return new CachedView(v, cached);
    }


    /**
     * Simple typdef incorporating a view and it's cache status.
     */
    public static class CachedView {
        public final View view;
        public final boolean cached;

        public CachedView(View v, boolean cached) {
            view = v;
            this.cached = cached;
        }

        /**
         * Convenience method for the layout parameters of the view.
         */
        public LayoutManager.LayoutParams getLayoutParams() {
            return (LayoutManager.LayoutParams) view.getLayoutParams();
        }
    }

}
