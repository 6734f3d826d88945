/*
 * Drives the meteor ad source through load and show under Robolectric against a local HTTP server
 * that serves files from a temporary responses folder. setUp writes the meteor image answer,
 * starts the server and publishes its URL in the cleaner.server.url property. tearDown stops it,
 * clears the property and empties the shared callback map so registrations do not carry over. Load
 * tests write a position config, load through XYAdHandler, and poll the main looper with waitFor
 * until the listener hears back, since answers arrive on other threads. They then show the ad and
 * drive the page callback registered under the position id plus code id, checking which listener
 * events are relayed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.MediationTestSupport.item;
import static unnamed.MediationTestSupport.positionConfig;
import static unnamed.MediationTestSupport.requests;
import static unnamed.MediationTestSupport.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adcore.global.AdSourceType;
import com.cyridor.yun.major.adunit.meteorcore.meteorAdLoaderGenerator;
import com.cyridor.yun.major.adunit.meteorcore.meteorSource;
import com.cyridor.yun.meteor.page.FullVideoActivity;
import com.cyridor.yun.meteor.page.InterstitialActivity;
import com.cyridor.yun.meteor.page.RewardVideoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import unnamed.MediationTestSupport.Events;

/** The meteor source, its generator, the full-screen loaders and their pages, the server request. */
@RunWith(RobolectricTestRunner.class)
public class MeteorLoadersTest {

    /**
     * The folder and the answers in it are deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File responses;
    private StandInServer server;
    private Activity activity;
    /**
     * Set by loadAndShow to the intent that opened the page, so a test can start that page itself.
     */
    private Intent started;

    @Before
    public void setUp() throws Exception {
        responses = folder.newFolder("responses");
        // The answer is written before the server starts, so it is in place for the first request.
        MediationTestSupport.meteorAnswer(responses, MediationTestSupport.METEOR_IMAGE_AD);
        server = MediationTestSupport.startServer(responses);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("cleaner.server.url");
        // The callback map belongs to a singleton and would otherwise keep pages registered by
        // earlier tests.
        AdManagerFactory.getInstance().callbackMap.clear();
    }

    @Test
    public void theMeteorSourceInitsOnceAndSaysSo() {
        meteorSource source = new meteorSource();
        List<String> results = new ArrayList<>();
        InitCallback callback = (ok, msg) -> results.add(ok + " " + msg);

        source.init(RuntimeEnvironment.getApplication(), new AdSdkConfig.Builder().build(), callback);
        // The second init must not call back again: exactly one "true null" entry is expected.
        source.init(RuntimeEnvironment.getApplication(), new AdSdkConfig.Builder().build(), callback);

        assertEquals(Arrays.asList("true null"), results);
        assertTrue(source.isReady());
        assertTrue(AdManagerFactory.getInstance().initDone.get());
        assertTrue(AdHelper.isActivated());
    }

    @Test
    public void theGeneratorMakesALoaderForEachMeteorAdType() {
        meteorAdLoaderGenerator generator = new meteorAdLoaderGenerator();
        meteorSource meteor = new meteorSource();
        // Type 2 is not handled, and 4 and 6 both map to InterstitialAdWrapper.
        int[] types = {1, 3, 4, 5, 6, 7, 8, 2};
        List<String> made = new ArrayList<>();
        for (int type : types) {
            PositionConfigBean.PositionConfigItem config = new PositionConfigBean.PositionConfigItem();
            config.setAdType(type);
            AdLoader loader = generator.createLoader(activity, meteor, config, null, null, "r");
            made.add(loader == null ? "none" : loader.getClass().getSimpleName());
        }
        assertEquals(Arrays.asList("FeedAdLoader", "InterstitialAdLoader", "InterstitialAdWrapper",
                "RewardVideoAdLoader", "InterstitialAdWrapper", "SplashAdLoader", "NativeAdLoader", "none"), made);

        AdSlot other = new AdSlot() {
            @Override public String getSourceType() { return "other"; }
            @Override public void init(Context context, AdSdkConfig config, InitCallback callback) { }
            @Override public void init(Context context, AdSdkConfig config) { }
        };
        // A slot whose source type is not meteor gets no loader, even with a default config.
        assertNull(generator.createLoader(activity, other, new PositionConfigBean.PositionConfigItem(), null, null, "r"));
    }

    /** loads a position whose config holds one meteor item of the type, shows it, returns the page's callback */
    private MeteorAdCallback loadAndShow(String positionId, int adType, Events events, Class<?> page) throws Exception {
        // The code id is "m" plus the ad type, for example "m3" for an interstitial.
        positionConfig(responses, positionId, item("", adType, "m" + adType, 1.0));
        XYAdHandler handler = new XYAdHandler(activity, new XYAdRequest(positionId), new AdContainer(), events);
        handler.load();
        // waitFor gives up after ten seconds. The listener must then hold exactly one "loaded"
        // event.
        waitFor(() -> !events.calls.isEmpty());
        assertEquals(Arrays.asList("loaded"), events.calls);

        handler.show(activity);

        // getNextStartedActivity takes the recorded intent from the shadow, so the page can only
        // be checked once.
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        // Pages register under the position id joined with the code id, for example "p11" + "m3" =
        // "p11m3".
        return AdManagerFactory.getInstance().getCallback(positionId + "m" + adType);
    }

    @Test
    public void anInterstitialShowsInItsPageAndRelaysItsEvents() throws Exception {
        Events events = new Events();
        MeteorAdCallback page = loadAndShow("p11", 3, events, InterstitialActivity.class);

        page.onAdShown();
        page.onAdClicked();
        page.onSkip();
        page.onVideoComplete();
        page.onAdClosed();
        // A close relays both dismissed and closed. A failure goes through the AdError overload
        // and carries code 7 as "showFailed 7".
        page.onFail(7, "x");

        assertEquals(Arrays.asList("loaded", "showed", "clicked", "skipped", "videoFinish", "dismissed", "closed",
                "showFailed 7"), events.calls);
    }

    @Test
    public void aFullScreenVideoShowsInItsPage() throws Exception {
        Events events = new Events();
        MeteorAdCallback page = loadAndShow("p12", 4, events, FullVideoActivity.class);

        page.onAdShown();
        page.onVideoComplete();
        page.onAdClosed();

        assertEquals(Arrays.asList("loaded", "showed", "videoFinish", "dismissed", "closed"), events.calls);
    }

    @Test
    public void aRewardVideoCountsItsShowOnceAtTheReward() throws Exception {
        Events events = new Events();
        MeteorAdCallback page = loadAndShow("p13", 5, events, RewardVideoActivity.class);

        page.onAdShown();
        // On this page onAdShown relays only an exposure. The first reward adds "showed", and the
        // second reward adds nothing.
        page.onReward(true, new Bundle());
        page.onReward(true, new Bundle());
        page.onAdClicked();
        page.onAdClosed();

        assertEquals(Arrays.asList("loaded", "exposure", "showed", "clicked", "dismissed", "closed"), events.calls);
    }

    @Test
    public void theOpenedPageReportsToTheHandlersListener() throws Exception {
        Events events = new Events();
        MeteorAdCallback page = loadAndShow("p16", 4, events, FullVideoActivity.class);
        // Running the opened page from creation to destroy reports dismissed and closed, and the
        // page's callback is dropped from the shared map.
        Robolectric.buildActivity(FullVideoActivity.class, started).setup().pause().stop().destroy();

        assertEquals(Arrays.asList("loaded", "dismissed", "closed"), events.calls);
        assertFalse(AdManagerFactory.getInstance().callbackMap.containsValue(page));
    }

    /** a meteor loader that keeps the base's load hook */
    static class BaseLoader extends AbstractAdTask {
        /**
         * The last argument "r" matches what the generator test passes for loaders.
         */
        BaseLoader(Context context, AdSlot slot, PositionConfigBean.PositionConfigItem item) {
            super(context, slot, item, null, null, "r");
        }

        /**
         * The body, type and show hooks are emptied so that only the base class's load path runs.
         */
        @Override public JSONObject buildRequestBody() { return null; }
        @Override public AdSourceType getAdSourceType() { return AdSourceType.FEED; }
        @Override public void showAd(Activity activity) { }
    }

    @Test
    public void theBaseLoadPostsTheAppInfoAndFailsWhenTheServerIsGone() throws Exception {
        meteorSource meteor = new meteorSource();
        meteor.init(activity, new AdSdkConfig.Builder().build());
        PositionConfigBean.PositionConfigItem config = new PositionConfigBean.PositionConfigItem();
        config.setCodeId("m1");
        BaseLoader loader = new BaseLoader(activity, meteor, config);

        loader.startLoad();
        waitFor(() -> !requests(server, ConfigHolder.REQUEST_PATH).isEmpty());
        // The posted request line ends with a JSON body holding the device id.
        assertTrue(requests(server, ConfigHolder.REQUEST_PATH).get(0).endsWith("{\"\":\"" + AdSdkHelper.getDeviceId() + "\"}"));
        // The loader is still loading when the request has been seen.
        assertEquals(AdLoader.STATUS_LOADING, loader.status);

        server.stop();
        BaseLoader failing = new BaseLoader(activity, meteor, config);
        failing.startLoad();
        // With the server stopped the request fails. The error text is expected to start with
        // "-1".
        waitFor(failing::isFailed);
        assertTrue(failing.isFailed());
        assertTrue(failing.lastError, failing.lastError.startsWith("-1"));

        BaseLoader unavailable = new BaseLoader(activity, new meteorSource(), config);
        unavailable.startLoad();
        // A meteor source that was never initialized fails at once, without waiting for the
        // looper.
        assertTrue(unavailable.isFailed());
    }
}
