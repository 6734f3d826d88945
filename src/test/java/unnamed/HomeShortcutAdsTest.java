/*
 * Robolectric tests of how HomeShortcutViewModel fills two ad slots, a top and a bottom
 * FrameLayout inside one activity page. setUp clears the stored preferences and turns the ad
 * switch on. It writes a meteor image answer into a temporary responses folder, serves that folder
 * from a local server, and records every state the model posts in the states list. The tests drive
 * loadAds, a directly built XYAdHandler, a cleared ViewModelStore and the ad switches. They then
 * check slot visibility, the recorded states, and the requests the server saw.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.MediationTestSupport.item;
import static unnamed.MediationTestSupport.positionConfig;
import static unnamed.MediationTestSupport.requests;
import static unnamed.MediationTestSupport.waitFor;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.blankj.utilcode.util.Utils;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.tool.shortcut.HomeShortcutViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeShortcutAdsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File responses;
    private StandInServer server;
    private Activity activity;
    private FrameLayout top;
    private FrameLayout bottom;
    private HomeShortcutViewModel model;
    /**
     * Filled in posting order by the model's observer, and compared as a whole list, so an extra
     * or repeated state fails the assertion.
     */
    private final List<Integer> states = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // Cleared so that no value stored by an earlier test, such as the AdSwitch key, carries
        // over.
        PreferenceStore.prefs().edit().clear().commit();
        AdSwitch.instance.setEnabled(true);
        responses = folder.newFolder("responses");
        // The meteor answer must be in the folder before the server starts serving it.
        MediationTestSupport.meteorAnswer(responses, MediationTestSupport.METEOR_IMAGE_AD);
        server = MediationTestSupport.startServer(responses);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout page = new LinearLayout(activity);
        top = new FrameLayout(activity);
        bottom = new FrameLayout(activity);
        page.addView(top);
        page.addView(bottom);
        activity.setContentView(page);
        model = new HomeShortcutViewModel();
        // observeForever needs no lifecycle owner, so states are recorded from before the first
        // loadAds call.
        model.getStateData().observeForever(states::add);
    }

    @After
    public void tearDown() {
        // Turned back on because theAdSwitchesKeepTheSlotsEmpty switches it off.
        AdSwitch.instance.setEnabled(true);
        server.stop();
        System.clearProperty("cleaner.server.url");
    }

    @Test
    public void failedAdsCloseBothSlotsAndTheModelLoadsOnlyFromItsFirstState() throws Exception {
        // both slots' position ids are hidden (""): the server has no config for them, and the meteor
        // source takes no empty id
        model.loadAds(activity, top, bottom);
        // The second call must start no new loads; the two config requests counted below are one
        // per slot, from the first call alone.
        model.loadAds(activity, top, bottom);
        waitFor(() -> !states.isEmpty());
        assertEquals(View.GONE, top.getVisibility());
        assertEquals(View.GONE, bottom.getVisibility());
        // Both slots failing yields exactly one state, 3, not one state per slot.
        assertEquals(List.of(3), states);
        assertEquals(2, requests(server, "/" + AdConfigLoader.PATH).size());
    }

    @Test
    public void aShownAdFillsItsSlotAndClosingItHidesTheSlot() throws Exception {
        // Gives position p1 a config with one item, so the handler below has something to show.
        positionConfig(responses, "p1", item("", 1, "m1", 1.0));
        // The handler is built without the model; HomeAdListener is what links the top slot's
        // close back to the model's state.
        XYAdHandler handler = new XYAdHandler(activity, new XYAdRequest("p1"),
                AdContainerFactory.createContainer(top), new HomeAdListener(top, model, activity));
        handler.load();
        waitFor(() -> top.getChildCount() > 0);
        assertEquals(1, top.getChildCount());
        ((ViewGroup) top.getChildAt(0)).getChildAt(1).performClick();
        // Runs the close handling that was posted to the main looper before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, top.getVisibility());
        assertEquals(List.of(3), states);
    }

    @Test
    public void clearedModelDestroysItsHandlersAndASlotLeftOpenRefreshesTheState() throws Exception {
        // A bound socket that never answers, so config requests to it hang instead of failing at
        // once.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("cleaner.server.url", "http://localhost:" + silent.getLocalPort());
            ViewModelStore store = new ViewModelStore();
            HomeShortcutViewModel cleared = new ViewModelProvider(store,
                    ViewModelProvider.NewInstanceFactory.getInstance()).get(HomeShortcutViewModel.class);
            cleared.getStateData().observeForever(states::add);
            cleared.loadAds(activity, top, bottom);
            // Clearing the store calls the model's onCleared, which destroys its handlers.
            store.clear();
            // the config never comes: live handlers would fail after 5 s, destroyed ones tell nobody
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(View.VISIBLE, top.getVisibility());
            assertEquals(List.of(), states);

            // Closing one slot while the bottom one is still open posts state 2, but only after
            // the main looper advances; closing the bottom slot then adds 3.
            HomeShortcutViewModel.onAdClosed(cleared, top);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertEquals(List.of(2), states);
            HomeShortcutViewModel.onAdClosed(cleared, bottom);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(2, 3), states);
        }
    }

    @Test
    public void theAdSwitchesKeepTheSlotsEmpty() throws Exception {
        // The first model loads with true stored under the switch key; the second loads with false
        // stored and the switch instance disabled.
        PreferenceStore.store.encode(AdSwitch.key, true);
        model.loadAds(activity, top, bottom);
        PreferenceStore.store.encode(AdSwitch.key, false);
        AdSwitch.instance.setEnabled(false);
        new HomeShortcutViewModel().loadAds(activity, top, bottom);
        // The sleep gives any background request time to reach the server before the assertions
        // run.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // No request was posted, and neither slot got a view.
        assertTrue(server.posted().isEmpty());
        assertEquals(0, top.getChildCount() + bottom.getChildCount());
    }
}
