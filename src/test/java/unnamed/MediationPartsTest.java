/*
 * Checks four separate pieces under Robolectric: the SDK config builder and its source-id lookup,
 * converting a position item into a position config, the back-key handling of the exit dialog, and
 * a view that reports being removed from its parent. The config lookups read the shared
 * AdConfigManager singleton, so tearDown resets its source ids after every test. The dialog check
 * relies on the controller's lastBackPressTime field and a five-second window between presses.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.component.views.ObservableRemoveView;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.MediationTestSupport.Events;

/** The SDK config and the position config group; the exit back key; the removed view. */
@RunWith(RobolectricTestRunner.class)
public class MediationPartsTest {

    @After
    public void tearDown() {
        // The singleton outlives each test, so ids registered in one test would otherwise change
        // placement lookups in later tests.
        AdConfigManager.getInstance().setAdSourceIds(null);
    }

    @Test
    public void theConfigBuilderFillsDefaultsAndResolvesSourceIds() {
        AdSdkConfig defaults = new AdSdkConfig.Builder().build();
        // The defaults are ad type 1, autoplay on, retry count -1, lazy on and no extras.
        assertEquals(1, defaults.getAdType());
        assertTrue(defaults.isAutoPlay());
        assertEquals(-1, defaults.retryCount);
        assertTrue(defaults.isLazy());
        assertTrue(defaults.extras.isEmpty());
        assertEquals("zh-CN", new AdSdkConfig.Builder().withLocale("zh-CN").build().getLocale());

        AdSdkConfig config = new AdSdkConfig.Builder().withPlacementId("own").withRefreshSeconds(10)
                .withAutoPlay(false).withRetryCount(2).build();
        assertFalse(config.isAutoPlay());
        assertEquals(2, config.retryCount);
        // The refresh getter keeps the stored value in a range: 10 reads as 30, 500 as 120 and -1
        // as 0.
        assertEquals(30, config.getRefreshSeconds());
        config.refreshSeconds = 500;
        assertEquals(120, config.getRefreshSeconds());
        config.refreshSeconds = -1;
        assertEquals(0, config.getRefreshSeconds());

        // With no source ids registered, the config's own placement id is returned.
        assertEquals("own", config.getPlacementId());
        AdSourceIDConfig ids = new AdSourceIDConfig();
        ids.appId = "cloud-id";
        ids.appKey = "cloud-key";
        // the source names are hidden (""): every network looks up the one entry ""
        AdConfigManager.getInstance().setAdSourceIds(Collections.singletonMap("", ids));
        // Once an entry is registered, the placement id is read from its appId and the
        // interstitial url from its appKey, ahead of the config's own values.
        assertEquals("cloud-id", config.getPlacementId());
        assertEquals("cloud-key", config.getInterstitialUrl());
        config.rewardUrl = "own-reward";
        ids.appId = "";
        // The entry is changed after registration, so the manager is expected to read the same
        // object. The reward url still comes from the config itself.
        assertEquals("own-reward", config.getRewardUrl());
    }

    @Test
    public void aPositionItemBecomesAnEnabledPositionConfig() {
        AdConfigGroup.AdPositionItem item = new AdConfigGroup.AdPositionItem();
        item.adPositionType = 3;
        item.positionConfig = new PositionConfigBean();

        AdPositionConfig config = item.toAdPositionConfig(true);

        // The converted config holds the same bean instance rather than a copy.
        assertSame(item.positionConfig, config.positionConfig);
        assertTrue(config.enabled);
        // The conversion writes the item's position type into that bean.
        assertEquals(3, config.positionConfig.getAdPositionType());
    }

    @Test
    public void theSecondBackPressWithinFiveSecondsShowsTheExitAdOrCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Events events = new Events();
        XYAdHandler exitAd = new XYAdHandler(activity, new XYAdRequest("exit"), new AdContainer(), events);
        AdDialogController withAd = new AdDialogController(activity, "", exitAd);
        // The dialog field must exist before the listener is used, which show provides.
        withAd.show();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        BackKeyListener keys = new BackKeyListener(withAd);

        // The first back press is consumed and only starts the five-second window; nothing reaches
        // the listener.
        assertTrue(keys.onKey(withAd.dialog, KeyEvent.KEYCODE_BACK, back));
        assertTrue(events.calls.isEmpty());
        assertTrue(keys.onKey(withAd.dialog, KeyEvent.KEYCODE_BACK, back));
        // The second press inside the window tries the exit ad. Nothing was loaded, so the
        // listener sees a single showFailed.
        assertEquals("nothing loaded: the exit ad cannot show", Collections.singletonList("showFailed"), events.calls);
        // Keys other than back are not consumed.
        assertFalse(keys.onKey(withAd.dialog, KeyEvent.KEYCODE_HOME, back));

        AdDialogController plain = new AdDialogController(activity, "", null);
        plain.show();
        BackKeyListener plainKeys = new BackKeyListener(plain);
        // Without an exit ad, a first press leaves the dialog open.
        plainKeys.onKey(plain.dialog, KeyEvent.KEYCODE_BACK, back);
        assertTrue(plain.dialog.isShowing());
        // Moving the recorded press back six seconds puts it outside the window, so the next press
        // counts as a new first press.
        plain.lastBackPressTime -= 6000; // the first press was too long ago
        plainKeys.onKey(plain.dialog, KeyEvent.KEYCODE_BACK, back);
        assertTrue(plain.dialog.isShowing());
        // This press falls within the window of the previous one and closes the dialog.
        plainKeys.onKey(plain.dialog, KeyEvent.KEYCODE_BACK, back);
        assertFalse(plain.dialog.isShowing());
    }

    @Test
    public void aWatchedViewTellsWhenItLeavesItsParent() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        ObservableRemoveView watched = new ObservableRemoveView(activity);
        View other = new View(activity);
        parent.addView(watched);
        parent.addView(other);
        List<String> removed = new ArrayList<>();
        watched.setOnRemoveListener(() -> removed.add("removed"));

        parent.removeView(other);
        // Removing a sibling does not trigger the listener.
        assertTrue(removed.isEmpty());
        parent.removeView(watched);
        // Removing the watched view fires the listener exactly once.
        assertEquals(Collections.singletonList("removed"), removed);
        assertNull(watched.getParent());
    }
}
