/*
 * Keeps a pager's left and right indicator views in step with the selected page. The left view is
 * hidden on the first page and the right view on the last page, and both are shown on pages in
 * between. If either view is null, the selection is ignored. Scrolling and scroll-state callbacks
 * change nothing.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorListener implements ViewPager.OnPageChangeListener {

    public final IndicatorHost indicatorHost;

    public PageIndicatorListener(IndicatorHost host) {
        this.indicatorHost = host;
    }

    @Override
    public void onPageScrolled(int position, float offset, int maxScroll) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (IndicatorHost.leftViewOf(indicatorHost) == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        View indView = indicatorHost.rightView;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (indView == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // With an adapter of 3 pages, position 0 gives left GONE and right VISIBLE, position 1
        // shows both, and position 2 gives left VISIBLE and right GONE. With a single page, both
        // are GONE.
        int leftVisible = position == 0 ? View.GONE : View.VISIBLE;
        int rightVisible = position == IndicatorHost.adapterOf(indicatorHost).getCount() - 1 ? View.GONE : View.VISIBLE;
        IndicatorHost.leftViewOf(indicatorHost).setVisibility(leftVisible);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        indicatorHost.rightView.setVisibility(rightVisible);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
