/*
 * Drives XYAdHandler end to end under Robolectric against a local StandInServer that answers from
 * files in a temporary folder. Most tests write a position config for their own position id, load
 * through a handler built on the activity's FrameLayout, then wait for the Events it records or
 * for requests the server logged. The tests cover showing and closing a feed ad and one shared
 * load per cache key. They also cover a leader destroyed mid-load, empty and silent configs, the
 * price auction with its win and loss notices, fallback when a loader fails, and the success
 * report.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.MediationTestSupport.item;
import static unnamed.MediationTestSupport.positionConfig;
import static unnamed.MediationTestSupport.requests;
import static unnamed.MediationTestSupport.waitFor;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import unnamed.MediationTestSupport.Events;

/** Load / show / destroy through XYAdHandler, shared loads, the config request, the auction. */
@RunWith(RobolectricTestRunner.class)
public class XYAdHandlerTest {

    /**
     * The rule gives each test a fresh folder, so a config written by one test never reaches
     * another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File responses;
    private StandInServer server;
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        responses = folder.newFolder("responses");
        // Every test starts with the image-ad answer; the video test overwrites it before its own
        // load.
        MediationTestSupport.meteorAnswer(responses, MediationTestSupport.METEOR_IMAGE_AD);
        server = MediationTestSupport.startServer(responses);
        // setup() runs the activity through to resumed and visible, so the container set below
        // sits in a shown window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        server.stop();
        // Undoes the server URL redirect made by the timeout test; clearing an unset property does
        // nothing.
        System.clearProperty("cleaner.server.url");
    }

    /**
     * Each handler gets a new AdContainer, but all wrap the same FrameLayout, so handlers in one
     * test share where ads appear.
     */
    private XYAdHandler handler(String positionId, Events events) {
        AdContainer adContainer = new AdContainer();
        adContainer.setContainerView(container);
        return new XYAdHandler(activity, new XYAdRequest(positionId), adContainer, events);
    }

    @Test
    public void loadsShowsAndClosesAMeteorFeedAd() throws Exception {
        positionConfig(responses, "p3", item("", 1, "m1", 1.0));
        Events events = new Events();
        XYAdHandler handler = handler("p3", events);

        handler.load();
        waitFor(() -> !events.calls.isEmpty());
        assertEquals(Collections.singletonList("loaded"), events.calls);
        assertTrue(handler.getAdLoader() instanceof FeedAdLoader);

        handler.show(activity);
        FeedAdLoader loader = (FeedAdLoader) handler.getAdLoader();
        waitFor(() -> loader.showError != null); // FeedVideoAdLoadListener: the ad's image cannot be fetched (nothing listens on port 1)
        // The image fetch fails, yet the flow goes on: the error code is 2005 and the events below
        // still include showed.
        assertTrue(loader.showError, loader.showError.startsWith("2005"));
        // The shown ad view is the container's first child. A click on its first child gives
        // clicked; a click on its second gives dismissed and closed, after which the ad view has
        // left the container.
        ViewGroup adView = (ViewGroup) container.getChildAt(0);
        adView.getChildAt(0).performClick();
        adView.getChildAt(1).performClick();
        assertEquals(Arrays.asList("loaded", "showed", "clicked", "dismissed", "closed"), events.calls);
        assertEquals(0, container.getChildCount());

        handler.destroy();
        handler.show(activity);
        assertEquals("destroyed handlers tell nobody", 5, events.calls.size());
    }

    @Test
    public void aFeedVideoAdHandsItsStallsToAFeedVideoAdOfItsController() throws Exception {
        // Replaces the image answer with one holding PagesTestSupport.VIDEO, so the feed ad built
        // from it carries a video view.
        MediationTestSupport.meteorAnswer(responses, "{\"\": {\"\": {\"\": \"" + PagesTestSupport.VIDEO + "\"}}}");
        positionConfig(responses, "p3v", item("", 1, "m1", 1.0));
        Events events = new Events();
        XYAdHandler handler = handler("p3v", events);
        handler.load();
        waitFor(() -> !events.calls.isEmpty());
        handler.show(activity);

        FeedAdController ad = (FeedAdController) ((FeedAdLoader) handler.getAdLoader()).adView;
        // The video view's callback must be a FeedVideoCallback whose video ad reports to the
        // controller's own ad callback, so playback stalls reach the same listener as the feed
        // ad's other events.
        assertSame(ad.adCallback, ((FeedVideoCallback) ad.videoView.videoViewCallback).videoAd.getListener());
        handler.destroy();
    }

    @Test
    public void twoHandlersOfOneCacheKeyLoadOnce() throws Exception {
        positionConfig(responses, "p4", item("", 1, "m1", 1.0));
        Events first = new Events();
        Events second = new Events();
        XYAdHandler leader = handler("p4", first);
        XYAdHandler follower = handler("p4", second);

        // Both loads start before either finishes, so the follower must join the leader's load
        // rather than start its own.
        leader.load();
        follower.load();
        waitFor(() -> !second.calls.isEmpty());

        assertEquals(Collections.singletonList("loaded"), first.calls);
        assertEquals(Collections.singletonList("loaded"), second.calls);
        assertSame(leader.getAdLoader(), follower.getAdLoader());
        assertTrue(follower.getAdLoader().isCached());
        // Exactly one request each for p4's config and for ConfigHolder's config shows that the
        // follower sent nothing over the network.
        assertEquals(1, requests(server, "/" + AdConfigLoader.PATH + "p4").size());
        assertEquals(1, requests(server, ConfigHolder.REQUEST_PATH).size());
    }

    @Test
    public void aLeaderDestroyedWhileLoadingFailsItsFollowersAndFreesThePosition() throws Exception {
        positionConfig(responses, "p4d", item("", 1, "m1", 1.0));
        Events first = new Events();
        Events second = new Events();
        Events later = new Events();
        XYAdHandler leader = handler("p4d", first);
        leader.load();
        handler("p4d", second).load();
        // The destroy comes before the load finishes. The leader then hears nothing, and the
        // follower already waiting on it fails. A handler created afterwards for the same position
        // starts a fresh load that succeeds.
        leader.destroy();
        handler("p4d", later).load();
        waitFor(() -> !later.calls.isEmpty());

        assertEquals(Collections.emptyList(), first.calls);
        assertEquals(Collections.singletonList("failed"), second.calls);
        assertEquals(Collections.singletonList("loaded"), later.calls);
    }

    @Test
    public void anEmptyConfigFailsAndIsReported() throws Exception {
        Events events = new Events();
        handler("p5", events).load(); // no config file: the server answers {}

        // Waits for both the failure callback and the stat upload, since the report can arrive
        // after the callback.
        waitFor(() -> !events.calls.isEmpty() && !requests(server, "/" + StatReporter.PATH).isEmpty());

        assertEquals(Collections.singletonList("failed"), events.calls);
        String stat = requests(server, "/" + StatReporter.PATH).get(0);
        assertTrue(stat, stat.contains("\"eventType\":4") && stat.contains("\"errorCode\":-500"));
    }

    @Test
    public void aConfigThatNeverComesTimesOutAfterFiveSeconds() throws Exception {
        // Nothing ever accepts on this bound socket: connections sit in its backlog without a
        // reply, so the config request hangs until the handler's own timeout fires.
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0)) {
            System.setProperty("cleaner.server.url", "http://localhost:" + silent.getLocalPort());
            Events events = new Events();
            handler("p5t", events).load();
            // idleFor moves the main looper's clock forward. Nothing has happened at 4.9 s, and
            // 200 ms more (5.1 s) brings the failure, so the timeout lies between those two
            // points.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
            assertTrue(events.calls.isEmpty());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(Collections.singletonList("failed"), events.calls);
        }
    }

    @Test
    public void theHighestPriceWinsAndPaysTheRunnerUpPlusOne() throws Exception {
        // the bidding loader may bid higher: the auction waits for it; the item of an unknown source gets no loader
        String bidding = item("", 1, "low", 2.0).replace("}", ",\"bidding\":true}");
        positionConfig(responses, "p6", bidding, item("", 1, "high", 5.0), item("x", 1, "n", 9.0));
        Events events = new Events();
        XYAdHandler handler = handler("p6", events);

        handler.load();
        waitFor(() -> !events.calls.isEmpty() && requests(server, AdDispatcher.LOSS_PATH).size() == 1);

        assertEquals(Collections.singletonList("loaded"), events.calls);
        assertEquals("high", ((FeedAdLoader) handler.getAdLoader()).codeId);
        // The win notice is awaited on its own because it can arrive later than the load result
        // and the loss notice.
        waitFor(() -> requests(server, AdDispatcher.WIN_PATH).size() == 1);
        String win = requests(server, AdDispatcher.WIN_PATH).get(0);
        String loss = requests(server, AdDispatcher.LOSS_PATH).get(0);
        // Worked numbers: high bids 5.0 and the runner-up low bids 2.0. Runner-up plus one is 3.0,
        // sent as price 300, and the loss notice carries the winning 5.0 as 500, so prices go out
        // in hundredths.
        assertTrue(win, win.contains("\"price\":300") && win.contains("\"order\":0"));
        assertTrue(loss, loss.contains("\"price\":500") && loss.contains("\"order\":2"));
    }

    @Test
    public void aLoaderThatFailsPassesTheSlotToTheNextAndNoneLeftFails() throws Exception {
        // an item without the source's code fails at once; the lower one behind it fills the slot
        positionConfig(responses, "p6w", item("", 1, "", 9.0), item("", 1, "m2", 1.0));
        Events events = new Events();
        XYAdHandler handler = handler("p6w", events);
        handler.load();
        waitFor(() -> !events.calls.isEmpty());
        assertEquals(Collections.singletonList("loaded"), events.calls);
        assertEquals("m2", ((FeedAdLoader) handler.getAdLoader()).codeId);

        // The fallback item differs from the earlier case only in its second argument, 2 instead
        // of 1, and the load now fails, so that argument decides whether the item can take the
        // freed slot.
        positionConfig(responses, "p6f", item("", 1, "", 9.0), item("", 2, "m2", 1.0));
        Events none = new Events();
        handler("p6f", none).load();
        waitFor(() -> !none.calls.isEmpty());
        assertEquals(Collections.singletonList("failed"), none.calls);
    }

    @Test
    public void aLoadSuccessIsReported() throws Exception {
        positionConfig(responses, "p7", item("", 1, "m1", 1.0));
        Events events = new Events();
        XYAdHandler handler = handler("p7", events);

        handler.load();
        waitFor(() -> !requests(server, "/" + AdStatistics.PATH).isEmpty());

        String report = requests(server, "/" + AdStatistics.PATH).get(0);
        // The report has to carry this handler's request id, which ties the upload to this
        // particular load.
        assertTrue(report, report.contains("\"success\":true") && report.contains("\"statusCode\":200")
                && report.contains("\"requestId\":\"" + handler.getRequestId() + "\""));
    }
}
