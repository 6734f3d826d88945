package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.MediationTestSupport.item;
import static unnamed.MediationTestSupport.positionConfig;
import static unnamed.MediationTestSupport.waitFor;

import android.app.Activity;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.kwad.sdk.api.KsNativeAd;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.io.File;
import java.util.Arrays;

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

/**
 * The Baidu and Kuaishou adapters reached through XYAdHandler by a position config. Every source's
 * type is "" (hidden), so the registry's first generator that makes a loader wins: meteor keeps its ad
 * types, Baidu answers 9 (full-screen video) and 10 (express interstitial), Kuaishou 11 (native).
 */
@RunWith(RobolectricTestRunner.class)
public class SdkAdaptersTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File responses;
    private StandInServer server;
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        responses = folder.newFolder("responses");
        // The server answers from this folder, which is where positionConfig writes each test's
        // config.
        server = MediationTestSupport.startServer(responses);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("cleaner.server.url");
        // ecpmLevel is a static field on the SDK class and would outlive this test in the same
        // JVM, so it is reset after every test.
        FullScreenVideoAd.ecpmLevel = "";
    }

    private XYAdHandler load(String positionId, Events events, String... items) throws Exception {
        // The config is written before the handler exists, so load reads exactly this position's
        // items.
        positionConfig(responses, positionId, items);
        AdContainer adContainer = new AdContainer();
        adContainer.setContainerView(container);
        XYAdHandler handler = new XYAdHandler(activity, new XYAdRequest(positionId), adContainer, events);
        handler.load();
        // Waits for the first event, whether a load or a failure; a test that expects more events
        // calls the listeners itself afterwards.
        waitFor(() -> !events.calls.isEmpty());
        return handler;
    }

    @Test
    public void baiduFullScreenVideoBidsLoadsShowsAndReportsTheUsersActions() throws Exception {
        // Set before load so the loader can read it when it bids; getEcpm then gives 7.5, not the
        // 1.0 the item carries.
        FullScreenVideoAd.ecpmLevel = "7.5";
        Events events = new Events();
        // The replace puts a bidding flag before every closing brace of the item's JSON, which
        // turns bidding on for this flat item.
        XYAdHandler handler = load("sdk1", events, item("", 9, "1001", 1.0).replace("}", ",\"bidding\":true}"));

        BaiduFullScreenAd loader = (BaiduFullScreenAd) handler.getAdLoader();
        assertEquals("1001", loader.fullScreenAd.placementId);
        assertEquals("the bidding price comes from the SDK's ECPM level", 7.5, loader.getEcpm(), 0);

        handler.show(activity);
        // The listener the adapter registered on the SDK ad; each call below plays one user action
        // and adds one event in the same order.
        FullScreenVideoAd.FullScreenVideoAdListener user = loader.fullScreenAd.listener;
        user.onAdClick();
        user.onAdSkip(0.5f);
        user.playCompletion();
        user.onAdClose(1f);
        assertEquals(Arrays.asList("loaded", "showed", "clicked", "skipped", "videoFinish", "closed"), events.calls);
    }

    @Test
    public void baiduExpressInterstitialLoadsWithItsCodeShowsOnceAndReportsClickAndClose() throws Exception {
        Events events = new Events();
        XYAdHandler handler = load("sdk2", events, item("", 10, "1002", 1.0));

        ExpressInterstitialAdapter loader = (ExpressInterstitialAdapter) handler.getAdLoader();
        assertEquals("the placement code, not the slot, goes to the SDK", "1002", loader.expressAd.placementId);
        // The express interstitial adapter reports itself as cacheable.
        assertTrue(loader.isCacheable());

        handler.show(activity);
        loader.expressAd.listener.onAdClick();
        loader.expressAd.listener.onAdClose();
        // A second show after the first finds the SDK ad no longer ready and reports showFailed
        // instead of showing again.
        handler.show(activity); // shown already: the SDK's ad is no longer ready
        assertEquals(Arrays.asList("loaded", "showed", "clicked", "closed", "showFailed"), events.calls);
    }

    @Test
    public void kuaishouNativeAdIsShownInTheContainerAndReportsShowAndClick() throws Exception {
        Events events = new Events();
        XYAdHandler handler = load("sdk3", events, item("", 11, "1003", 1.0));
        assertTrue(handler.getAdLoader() instanceof KsNativeAdWrapper);

        handler.show(activity);
        // Showing puts the native ad's view into the container as its only child, and clicking
        // that child reports "clicked".
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        assertEquals(Arrays.asList("loaded", "showed", "clicked"), events.calls);
    }

    @Test
    public void noFillIsRecordedAndTheNextLoaderTried() throws Exception {
        Events events = new Events();
        // Four items with prices 3.0, 2.0, 1.5 and 1.0; the first three have empty codes and fail,
        // so only the last, with code 1004, loads.
        XYAdHandler handler = load("sdk4", events, item("", 10, "", 3.0), item("", 11, "", 2.0),
                item("", 9, "", 1.5), item("", 10, "1004", 1.0));

        assertEquals(Arrays.asList("loaded"), events.calls);
        ExpressInterstitialAdapter winner = (ExpressInterstitialAdapter) handler.getAdLoader();
        assertEquals("1004", winner.codeId);
        // Walks the loader chain from the slot's head through nextLoader; each failed loader keeps
        // its own last error, formed from the SDK's NO_FILL constant followed by "no fill", except
        // the type-9 one, which has the bare text.
        AdLoader node = handler.slot.loaderList;
        for (String error : new String[]{ExpressInterstitialAd.NO_FILL + "no fill", KsNativeAd.NO_FILL + "no fill", "no fill"}) {
            assertTrue(node.isFailed());
            assertEquals(error, node.lastError);
            node = node.nextLoader;
        }
        // After the three failures the fourth node is the winner, and it has no error recorded.
        assertEquals(winner, node);
        assertNull(node.lastError);
    }
}
