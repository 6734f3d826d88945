/*
 * Exercises TestController end to end under Robolectric. Before each test a StandInServer starts
 * on a fresh temporary folder and cleaner.server.url points at it; answer writes a response file
 * at ConfigHolder.REQUEST_PATH when a test wants an ad served. load blocks until the Recorder
 * records a new call. Tests then check the Recorder's call strings, the server's posted log, the
 * intents that were started and the controller's adState. tearDown stops the server, clears the
 * property and empties the shared callbackMap.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPackageManager;

import standin.StandInServer;
import unnamed.MeteorTestSupport.Recorder;
import unnamed.MeteorTestSupport.TestController;

/** A meteor controller loads from the stand-in meteor server, shows, relays and reports. */
@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    /**
     * JUnit deletes this folder after each test, so every test's server starts with no responses.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;
    private File responses;
    private Application app;
    /**
     * These are instance fields, so JUnit's new instance per test gives each test a fresh
     * controller and recorder.
     */
    private final TestController controller = new TestController();
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AdHelper.init(app);
        responses = folder.newFolder("responses");
        server = new StandInServer(responses);
        server.start();
        System.setProperty("cleaner.server.url", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("cleaner.server.url");
        // Removes what show and the relay test put into callbackMap, so no registration is left
        // for a later test that reads it through getInstance.
        AdManagerFactory.getInstance().callbackMap.clear();
    }

    /**
     * Creates the parent folders and writes json at the request path under the responses folder,
     * so the server answers that path with it.
     */
    private void answer(String json) throws Exception {
        File file = new File(responses, ConfigHolder.REQUEST_PATH);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Takes the call count first and waits for it to grow, because the result arrives
     * asynchronously; waiting for a fixed count would not work once earlier calls are recorded.
     */
    private void load() throws Exception {
        int before = recorder.calls.size();
        controller.load(app, new AdRequestParams("x1", "p1", 1, "u1", null, "src", "app", "", "home"), recorder);
        MeteorTestSupport.waitFor(() -> recorder.calls.size() > before);
    }

    @Test
    public void loadsAnAdFromTheMeteorServer() throws Exception {
        answer(MeteorTestSupport.DEEPLINK_AD_ANSWER);

        load();

        assertEquals(Collections.singletonList("loaded"), recorder.calls);
        assertSame(controller, recorder.loaded);
        assertNotNull(controller.adResponse);
        assertSame(controller.adResponse, controller.adState.getAdResponse());
        // Exactly one request reached the server: a POST to the request path whose body starts
        // with a JSON object.
        assertEquals(1, server.posted().size());
        assertTrue(server.posted().get(0).startsWith("POST " + ConfigHolder.REQUEST_PATH + " {"));
    }

    @Test
    public void loadFailsWithoutIdsOrWithoutAnAd() throws Exception {
        // Uses the same params as load but with an empty second argument; the failure 2101 is
        // recorded at once, with no wait, and nothing is posted.
        controller.load(app, new AdRequestParams("x1", "", 1, "u1", null, "src", "app", "", "home"), recorder);
        assertEquals(Collections.singletonList("fail 2101"), recorder.calls);
        assertTrue(server.posted().isEmpty());

        recorder.calls.clear();
        load(); // no response file: the server has nothing to give
        assertEquals(Collections.singletonList("fail " + ConfigSuccessListener.CODE_NO_AD), recorder.calls);
        assertNull(controller.adResponse);
    }

    @Test
    public void showStartsThePageWithTheCallbackRegistered() throws Exception {
        answer(MeteorTestSupport.DEEPLINK_AD_ANSWER);
        load();
        // The listener is set only after load, so the single "loaded" entry comes from load; show
        // itself adds no call.
        controller.listener = recorder;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        controller.show(activity);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, Activity.class), started.getComponent());
        // all five extras go under the hidden key "": the raw ad JSON, put last, is what stays
        assertEquals(controller.adResponse.rawJson.toString(), started.getStringExtra(""));
        // The key joins the second and fourth request params, p1 and u1, and show registers
        // adCallback under it.
        assertEquals("p1u1", controller.buildAdKey());
        assertSame(controller.adCallback, AdManagerFactory.getInstance().getCallback("p1u1"));
        assertEquals(Collections.singletonList("loaded"), recorder.calls);
    }

    @Test
    public void showFailsWithoutActivityAdOrNetworkAndOnlyOnce() throws Exception {
        controller.listener = recorder;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // show(null) and show before any load each fail with 2001.
        controller.show(null);
        controller.show(activity); // nothing loaded
        answer(MeteorTestSupport.DEEPLINK_AD_ANSWER);
        load();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // With no active network, showing a loaded ad fails with 2000.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        controller.show(activity);
        // Restores a connected Wi-Fi network so the next show can go through.
        shadowOf(connectivity).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                        android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        android.net.NetworkInfo.State.CONNECTED));
        controller.show(activity);
        // The previous show succeeds and records nothing; repeating it is refused with 2003.
        controller.show(activity);

        assertEquals(Arrays.asList("fail 2001", "fail 2001", "loaded", "fail 2000", "fail 2003"), recorder.calls);
    }

    @Test
    public void relaysPageEventsToTheAppListener() {
        controller.listener = recorder;
        // Registers the callback by hand, as show would, so the test can see that closing removes
        // it.
        AdManagerFactory.getInstance().callbackMap.put(controller.buildAdKey(), controller.adCallback);
        MeteorAdCallback page = controller.adCallback;

        page.onAdLoaded();
        page.onAdShown();
        page.onVideoStart();
        page.onAdClicked();
        page.onSkip();
        page.onVideoComplete();
        page.onReward(true, new Bundle());
        page.onError(2004, "");
        page.onAdClosed();
        // The second close adds nothing to the calls, so closing is reported once.
        page.onAdClosed();

        assertEquals(Arrays.asList("adLoaded", "shown", "videoStart", "clicked", "skip", "videoComplete",
                "reward true", "error 2004", "closed"), recorder.calls);
        // Closing also removed the registration from callbackMap.
        assertNull(AdManagerFactory.getInstance().getCallback(controller.buildAdKey()));

        // Registers again to check that onFail also removes the registration and reports "fail
        // 2004".
        AdManagerFactory.getInstance().callbackMap.put(controller.buildAdKey(), controller.adCallback);
        page.onFail(2004, "");
        assertEquals("fail 2004", recorder.calls.get(recorder.calls.size() - 1));
        assertNull(AdManagerFactory.getInstance().getCallback(controller.buildAdKey()));
    }

    @Test
    public void watchEventsRecordThePageState() {
        Bundle extras = new Bundle();
        extras.putInt("", 7); // every hidden Bundle key is "": the int fields read it, the long ones miss it

        controller.adCallback.onEvent(1030, extras);

        assertEquals(7, controller.adState.displayType);
        assertEquals(7, controller.adState.resultCode);
        assertEquals(0, controller.adState.startTime);
    }

    @Test
    public void clickOpensTheDeeplinkOfTheAd() throws Exception {
        answer(MeteorTestSupport.DEEPLINK_AD_ANSWER);
        load();

        // Opens the answer's deeplink from the application context, so the started intent is read
        // from the application's shadow.
        AdHelper.handleAdClick(controller.adCallback, controller.adResponse, "p1", null);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("1", opened.getDataString());
        assertEquals(ConfigHolder.TYPE_DEEP_LINK, controller.adState.status);
    }

    @Test
    public void clickOnAVendorPhoneOpensItsMarket() throws Exception {
        answer(MeteorTestSupport.DEEPLINK_AD_ANSWER);
        load();
        // the vendor names are hidden (""): only a phone whose maker reads "" takes the market branch
        ShadowBuild.setManufacturer("");

        controller.adCallback.onEvent(1010, null);

        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals("", market.getAction());
        assertEquals("1", market.getStringExtra(""));
    }

    @Test
    public void clickLaunchesTheTargetAppWhenInstalled() throws Exception {
        answer(MeteorTestSupport.DEEPLINK_AD_ANSWER);
        load();
        // Registers an installed app whose package, 1, matches the ad's value, with an activity
        // named 1.Main.
        ComponentName target = new ComponentName("1", "1.Main");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(target);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN/LAUNCHER filter lets a launcher query for package 1 find 1.Main.
        packages.addIntentFilterForActivity(target, launcher);

        controller.adCallback.onEvent(1010, null);
        // Runs pending main-looper tasks before the started intent is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(target, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void exportsMetadataAndBidPrices() throws Exception {
        answer(MeteorTestSupport.DEEPLINK_AD_ANSWER);
        load();

        controller.setBidPrices(12.5, 3.0);

        // A delta of 0 means the doubles must match exactly.
        assertEquals(12.5, controller.adState.ecpm, 0);
        assertEquals(3.0, controller.adState.floorPrice, 0);
        // source, deeplink, unit id and ad id all go under the hidden key "": the ad id stays
        assertEquals("1", controller.toJsonObject().optString(""));
        assertEquals(1, controller.toJsonObject().length());
    }
}
