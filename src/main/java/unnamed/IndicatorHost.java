/*
 * Stacks a full-size ViewPager with two arrow images, centred vertically at its start and end
 * edges. A PageIndicatorListener registered on the pager reacts to page changes. setAdapter runs
 * one more listener by hand so that the arrows match the current page before any swipe.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvaria.cleaner.R;

/** A ViewPager with a left and a right arrow over it; PageIndicatorListener shows or hides the arrows. */
public class IndicatorHost extends FrameLayout {
    public final ViewPager viewPager;
    public final View leftView;
    public final View rightView;

    public IndicatorHost(Context context) {
        super(context);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The arrows are added after the pager, so they are drawn above it.
        leftView = arrow(context, Gravity.START | Gravity.CENTER_VERTICAL);
        rightView = arrow(context, Gravity.END | Gravity.CENTER_VERTICAL);
        viewPager.addOnPageChangeListener(new PageIndicatorListener(this));
    }

    private View arrow(Context context, int gravity) {
        ImageView view = new ImageView(context);
        view.setImageResource(R.drawable.ui_arrow);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // Applies the listener to the current page right away instead of waiting for a page
        // change.
        new PageIndicatorListener(this).onPageSelected(viewPager.getCurrentItem());
    }

    public static View leftViewOf(IndicatorHost host) {
        return host.leftView;
    }

    public static PagerAdapter adapterOf(IndicatorHost host) {
        return host.viewPager.getAdapter();
    }
}
