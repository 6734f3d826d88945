/*
 * Checks two ad-view helpers under Robolectric. A BaseAdManager subclass reads its ad, callback
 * and unit id from the AdProvider it was given. With a null provider it falls back to a non-null
 * ad, an empty unit id and a callback that accepts calls. The second test checks that
 * AdTipAttacher swaps a container's tagged tip for a new one and places that one last among the
 * children.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvaria.base.view.NewAdTipView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Safe provider access of view ads; the ad tip label. */
@RunWith(RobolectricTestRunner.class)
public class ViewAdTest {

    /**
     * The anonymous subclass gives no view and does nothing on lifecycle calls, so the tests reach
     * only BaseAdManager's provider getters.
     */
    private static BaseAdManager viewAd(AdProvider provider) {
        return new BaseAdManager(provider) {
            @Override public View onCreateView(Context context, ViewGroup parent) { return null; }
            @Override public void onResume() { }
            @Override public void onStop() { }
            @Override public void onCancel() { }
        };
    }

    @Test
    public void viewAdReadsItsProviderOrSafeDefaults() {
        AdResponse ad = new AdResponse();
        MeteorAdCallback callback = new MeteorAdCallback() { };
        // AdPlaceParams is the provider here, and assertSame below requires the getters to return
        // the very objects handed to it.
        BaseAdManager placed = viewAd(new AdPlaceParams(ad, callback, "u1"));
        assertSame(ad, placed.getAdInfo());
        assertSame(callback, placed.getAdCallback());
        assertEquals("u1", placed.getAdUnitId());

        BaseAdManager bare = viewAd(null);
        assertNotNull(bare.getAdInfo());
        assertEquals("", bare.getAdUnitId());
        MeteorAdCallback noOp = bare.getAdCallback();
        // The arguments are null and empty on purpose: the test passes as long as no call throws.
        noOp.onEvent(1001, null);
        noOp.onError(2001, "");
        noOp.onFail(2001, "");
        noOp.onAdClosed();
    }

    @Test
    public void tipReplacesTheOldOneAndStaysOnTop() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout container = new FrameLayout(context);
        NewAdTipView old = new NewAdTipView(context);
        old.setTag("tip");
        container.addView(old);
        container.addView(new View(context));
        NewAdTipView tip = new NewAdTipView(context);

        new AdTipAttacher(tip, container, "tip", new FrameLayout.LayoutParams(40, 20)).run();

        // The old tip must be gone: the plain view and the new tip make two children, with the tip
        // at index 1 so the FrameLayout draws it last.
        assertEquals(2, container.getChildCount());
        assertSame(tip, container.getChildAt(1));
        assertSame(tip, container.findViewWithTag("tip"));
        assertEquals(40, tip.getLayoutParams().width);
    }
}
