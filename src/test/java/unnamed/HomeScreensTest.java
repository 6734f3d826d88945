/*
 * Runs the launcher, the startup ad screen and the home feed-ad guide against a local server that
 * answers from files written into a temporary responses folder. Each test writes the position
 * configs it needs, builds an activity and moves the paused main looper's clock forward in small
 * steps while answers arrive on other threads. It then checks the overlay, the screen's state and
 * the activities started. Timing checks read the looper clock, so the 5, 10 and 15 second limits
 * are measured without real waits of that length.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.MediationTestSupport.item;
import static unnamed.MediationTestSupport.positionConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity;
import com.lorvaria.home.R;
import com.lorvaria.home.activity.HomeFeedAdGuideActivity;
import com.lorvaria.home.activity.ScannerScreenAdActivity;
import com.lorvaria.home.activity.view.ScannerStartupView.State;
import com.lorvaria.home.databinding.ActivityHomeGuideBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import standin.StandInServer;

/** The launcher, the startup ad screen and the home feed-ad guide, with the stand-in server answering. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File responses;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        responses = folder.newFolder("responses");
        // The server answers from files in this folder; each test adds its position configs before
        // the screen makes its request.
        MediationTestSupport.meteorAnswer(responses, MediationTestSupport.METEOR_IMAGE_AD);
        server = MediationTestSupport.startServer(responses);
        ShadowChoreographer.setPaused(true); // animations run on the looper's clock, not ahead of it
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the server address that one test points at a silent socket.
        System.clearProperty("cleaner.server.url");
    }

    /**
     * Advances the main looper's clock by millis and runs whatever falls due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** runs the main looper in 20 ms steps of its clock until the condition holds (answers come on other threads) */
    private static void tick(BooleanSupplier condition) throws InterruptedException {
        // At most 1500 steps, which is 30 s of looper time; the 2 ms real sleep lets network
        // threads post their answers.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            idle(20);
            Thread.sleep(2);
        }
    }

    private static Intent next(Activity activity) {
        // Pops the next started activity, so each call sees a newer one; returns null when none is
        // left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** waits until the guide's preloaded interstitial has its ad (it loads beside the feed ad, on other threads) */
    private static void awaitInterstitial(HomeFeedAdGuideActivity guide) throws Exception {
        // The handler field is private, so it is read by reflection.
        Field field = HomeFeedAdGuideActivity.class.getDeclaredField("interstitialAdHandler");
        field.setAccessible(true);
        XYAdHandler interstitial = (XYAdHandler) field.get(guide);
        // The interstitial counts as loaded once its handler has an ad loader.
        tick(() -> interstitial.getAdLoader() != null);
    }

    private static ScannerScreenAdActivity startupScreen(String position) {
        // The position reaches the screen as its source extra.
        Intent intent = new Intent().putExtra(ScannerScreenAdActivity.sourceExtraKey, position);
        return Robolectric.buildActivity(ScannerScreenAdActivity.class, intent).setup().get();
    }

    @Test
    public void theLauncherOpensTheStartupScreenWithTheGroupsStartPosition() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The launcher starts the startup screen with position 30037 and finishes itself.
        Intent intent = next(splash);
        assertEquals(ScannerScreenAdActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("30037", intent.getStringExtra(ScannerScreenAdActivity.sourceExtraKey));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theStartupAdShowsUnderTheOverlayAndItsCloseOpensTheGuide() throws Exception {
        positionConfig(responses, "30037", item("", 1, "s1", 1.0));
        ScannerScreenAdActivity screen = startupScreen("30037");

        // Once the ad shows, the loading overlay is gone and back presses do nothing.
        tick(() -> screen.startupView.state == State.SHOWING);
        assertEquals(View.GONE, screen.findViewById(R.id.clLoading).getVisibility());
        screen.onBackPressed();
        assertFalse("back is ignored", screen.isFinishing());

        // The ad's view is the container's first child; its close button is the second child of
        // that view.
        ViewGroup ad = (ViewGroup) screen.startupView.adContainer.getChildAt(0);
        ad.getChildAt(1).performClick(); // the ad's close button
        assertTrue(screen.isFinishing());
        assertEquals(HomeFeedAdGuideActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void aMeteorSplashShowsInTheStartupContainerAndItsLandCardClosesTheScreen() throws Exception {
        positionConfig(responses, "30037", item("", 7, "s7", 1.0));
        ScannerScreenAdActivity screen = startupScreen("30037");
        ViewGroup container = screen.startupView.adContainer;
        tick(() -> container.getChildCount() > 0);

        // Skip brings up the land card; after 100 ms of looper time its close button is clicked,
        // which ends the screen.
        container.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.meteor_skip).performClick();
        idle(100);
        container.findViewById(com.cyridor.yun.major.adunit.meteorcore.R.id.meteor_land_close).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(HomeFeedAdGuideActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void noFillFinishesTheScreenAndOnlyTheGuidePositionLeadsToTheGuide() throws Exception {
        ScannerScreenAdActivity screen = startupScreen("home-none"); // no config: the server answers {}

        tick(screen::isFinishing);
        // Without an ad the screen finishes in LOAD_FAILED and starts nothing.
        assertEquals(State.LOAD_FAILED, screen.startupView.state);
        assertNull(next(screen));
    }

    @Test
    public void theOverlayStaysWhileNoAnswerComesAndTheScreenEndsWithTheLoad() throws Exception {
        // A bound socket that never answers; port 0 picks a free port.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("cleaner.server.url", "http://localhost:" + silent.getLocalPort());
            long started = SystemClock.uptimeMillis();
            ScannerScreenAdActivity screen = startupScreen("30037");
            assertEquals(View.VISIBLE, screen.findViewById(R.id.clLoading).getVisibility());

            tick(screen::isFinishing); // the ad request gives up after 5 s, before the screen's own 15 s
            long elapsed = SystemClock.uptimeMillis() - started;
            // The finish must come after the request's 5 s and before the screen's own 15 s.
            assertTrue(elapsed + " ms", elapsed >= 5000 && elapsed < 15000);
            assertEquals(View.GONE, screen.findViewById(R.id.clLoading).getVisibility());
        }
    }

    @Test
    public void aFullScreenAdNotConfirmedOnScreenIsGivenUpAfterFifteenSeconds() throws Exception {
        ConfigPrefs.putBoolean("KEY_GET_USER_GROUP", true); // the group's start position is 30062
        positionConfig(responses, "30062", item("", 3, "s3", 1.0));
        long started = SystemClock.uptimeMillis();
        ScannerScreenAdActivity screen = startupScreen("30062");
        // Waits until the ad is loaded and its full-screen page has been started.
        tick(() -> screen.startupView.state == State.LOADED && shadowOf(screen).peekNextStartedActivity() != null);
        next(screen); // the ad's page, which never says it is shown

        // Runs the clock to 14.9 s after start and the screen still waits; 200 ms more passes 15
        // s, and the screen gives up and opens the guide.
        idle(started + 14900 - SystemClock.uptimeMillis());
        assertFalse(screen.isFinishing());
        idle(200);
        assertTrue(screen.isFinishing());
        assertEquals(HomeFeedAdGuideActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void theGuideCountsDownThenShowsTheFeedAdAndOpensQuicken() throws Exception {
        positionConfig(responses, "20008", item("", 3, "g3", 1.0));
        positionConfig(responses, "30060", item("", 3, "i3", 1.0));
        HomeFeedAdGuideActivity guide = Robolectric.buildActivity(HomeFeedAdGuideActivity.class).setup().get();
        ActivityHomeGuideBinding binding = guide.binding;
        // The countdown starts at 5 on the confirm button and falls by one each second.
        assertEquals(View.VISIBLE, binding.clDialog.getVisibility());
        assertEquals("5", binding.tvDialogConfirm.getText().toString());
        idle(1000);
        assertEquals("4", binding.tvDialogConfirm.getText().toString());

        idle(4000); // the countdown ends: the feed ad of the group (20008) loads and shows in its page
        tick(() -> shadowOf(guide).peekNextStartedActivity() != null);
        next(guide);
        awaitInterstitial(guide);
        // Callbacks are looked up by the position followed by the ad id, here 20008 and g3.
        MeteorAdCallback page = AdManagerFactory.getInstance().getCallback("20008g3");
        long shown = SystemClock.uptimeMillis();
        // Reporting the feed ad as shown hides the guide's dialog and starts the 10 s wait for the
        // interstitial.
        page.onAdShown();
        assertEquals(View.GONE, binding.clDialog.getVisibility());
        // 10 s after the feed ad shows, the preloaded interstitial (30060) shows on the top activity
        tick(() -> shadowOf(guide).peekNextStartedActivity() != null);
        // The interstitial page opens no sooner than 10 s of looper time after the feed ad showed.
        assertTrue(SystemClock.uptimeMillis() - shown >= 10000);
        assertNotNull(next(guide));

        // Closing the feed ad opens the quicken page with its boolean extra set and finishes the
        // guide.
        page.onAdClosed();
        Intent quicken = next(guide);
        assertEquals(NewQuickenActivity.class.getName(), quicken.getComponent().getClassName());
        assertTrue(quicken.getBooleanExtra(StringDecoder.decode(""), false));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aFeedAdClosedWithinTenSecondsStillGetsItsInterstitialOnTheNextPage() throws Exception {
        positionConfig(responses, "20008", item("", 3, "g3", 1.0));
        positionConfig(responses, "30060", item("", 3, "i3", 1.0));
        HomeFeedAdGuideActivity guide = Robolectric.buildActivity(HomeFeedAdGuideActivity.class).setup().get();
        idle(5000);
        tick(() -> shadowOf(guide).peekNextStartedActivity() != null);
        next(guide);
        awaitInterstitial(guide);
        MeteorAdCallback page = AdManagerFactory.getInstance().getCallback("20008g3");
        page.onAdShown();
        // Closed at once, well inside 10 s, the feed ad still takes the guide to the quicken page.
        page.onAdClosed();
        assertEquals(NewQuickenActivity.class.getName(), next(guide).getComponent().getClassName());
        // A plain activity plays the page that is now on top.
        Activity nextPage = Robolectric.buildActivity(Activity.class).setup().get();

        // After 10 s the interstitial is started from that top page, not from the finished guide.
        idle(10000);
        tick(() -> shadowOf(nextPage).peekNextStartedActivity() != null);
        assertNotNull(next(nextPage));
    }

    @Test
    public void aVipSkipsEveryAdOfTheGuide() {
        // VIP status is set before the guide is built.
        AppHelper.setVipStatus(true);
        HomeFeedAdGuideActivity guide = Robolectric.buildActivity(HomeFeedAdGuideActivity.class).setup().get();

        // Confirming goes straight to the quicken page, and both ad handlers stay null.
        guide.binding.llDialogConfirm.performClick();

        assertEquals(NewQuickenActivity.class.getName(), next(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertNull(HomeFeedAdGuideActivity.Companion.getCloseAdHandler(guide));
        assertNull(HomeFeedAdGuideActivity.Companion.getFeedAdHandler(guide));
    }
}
