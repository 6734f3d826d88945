/*
 * Tests CleanerApplication, the Application that Robolectric creates from the manifest before each
 * test, together with the start steps of its AppInitializer and the server requests they make.
 * Each test starts a StandInServer and points the server and attribution URL properties at it.
 * posted() matches request prefixes, and settled() waits briefly so that tests can show which
 * requests went out or that none did. Static flags and holders that persist between tests, such as
 * those on AdSourceSettings, EventReporter, VivoPushHolder and LiveDataBus, are reset before a
 * test relies on them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.network.response.IResponse;
import com.lorvaria.base.CommonApp;
import com.lorvaria.cleaner.application.CleanerApplication;
import com.lorvaria.home.activity.ScannerScreenAdActivity;
import com.rn.io.utils.CallIntentUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.vivo.push.PushClient;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import standin.StandInServer;

/** The Application the manifest names, its start steps, and AppInitializer's server requests. */
@RunWith(RobolectricTestRunner.class)
public class CoreStartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StandInServer server;
    private CleanerApplication app;

    @Before
    public void setUp() throws Exception {
        // The cast only succeeds if the runtime application really is CleanerApplication, which
        // confirms the manifest names it.
        app = (CleanerApplication) RuntimeEnvironment.getApplication();
        server = new StandInServer(folder.newFolder("responses"));
        server.start();
        System.setProperty("cleaner.server.url", server.url());
        System.setProperty("cleaner.attribution.url", server.url() + "/sdk/app/");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("cleaner.server.url");
        System.clearProperty("cleaner.attribution.url");
    }

    private boolean posted(String start) {
        // Matches by prefix because request bodies vary between runs.
        return server.posted().stream().anyMatch(p -> p.startsWith(start));
    }

    /** waits for background work, running the main looper meanwhile */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** lets a short wait pass, then the requests the server has seen */
    private List<String> settled() throws InterruptedException {
        // A fixed 300 ms pause lets late background requests arrive, so an empty or exact list is
        // not read before they land.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        return server.posted();
    }

    private static class Answer implements IResponse<Object> {
        final List<Object> got = new ArrayList<>();

        @Override
        public void onSuccess(Object data) {
            got.add(data);
        }

        @Override
        public void onFailure(String code, String msg) {
            got.add("failure " + code);
        }
    }

    @Test
    public void theManifestsApplicationWiresTheProgramAtStart() {
        // Start-up must hand this one application instance to every holder, from CommonApp and
        // Utils to AppComponents and ProcessStage.
        assertSame(app, CleanerApplication.getInstance());
        assertSame(app, CommonApp.getInstance().getApplication());
        assertSame(app, Utils.getApp());
        assertSame(app, AppComponents.Instance.component.application);
        assertSame(app, ProcessStage.INSTANCE.application);
        // crash capture is on, and its preference listener is registered
        assertSame(CrashConfig.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        // privacy not accepted: the privacy path sets the config and registers the default component
        assertFalse(AccountStore.hasAccepted());
        assertSame(DefaultPrivacyCallback.INSTANCE, AdSourceSettings.config.privacyCallback);
        assertTrue(AppComponents.registry.entries.contains(AppComponents.defaultEntry));

        // setup() drives the activity to resumed, and the lifecycle callbacks push it on the stack
        // and mark the app in the foreground. Pausing, stopping and destroying it reverses both.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(ActivityStackManager.getInstance().activityStack.contains(controller.get()));
        assertTrue(AppState.inForeground);
        controller.pause().stop().destroy();
        assertFalse(ActivityStackManager.getInstance().activityStack.contains(controller.get()));
        assertFalse(AppState.inForeground);

        // the registered preference listener installs crash capture and removes it again
        Thread.UncaughtExceptionHandler previous = (thread, e) -> { };
        // A known previous handler is installed first. Enabling the preference then makes
        // CrashConfig the default, and disabling it must put previous back.
        Thread.setDefaultUncaughtExceptionHandler(previous);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(CrashHandler.prefKey, true).commit();
        assertSame(CrashConfig.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        // A second install while CrashConfig is already the default still keeps previous as
        // CrashConfig's saved handler, not CrashConfig itself.
        app.crashHandler.install();
        assertSame(previous, CrashConfig.getInstance().defaultUncaughtExceptionHandler);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(CrashHandler.prefKey, false).commit();
        assertSame(previous, Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void agreeingOnTheFirstScreenRunsTheAcceptedStart() throws Exception {
        // Both flags are reset so the assertions reflect this start and not one from an earlier
        // test.
        AdSourceSettings.sdkInitialized = false;
        EventReporter.launchEventSent = false;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        Robolectric.buildActivity(ScannerScreenAdActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Pressing the positive button accepts the privacy dialog, and the idle runs the accepted
        // start path it triggers.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AccountStore.hasAccepted());
        assertTrue(AdSourceSettings.sdkInitialized);
        // the analytics SDK starts once in a sandbox: it may keep an earlier test's server
        SensorsDataAPI.sharedInstance().setServerUrl(AppHelper.buildHostString("sa"));
        // One tracked event plus a flush gives the analytics request. Three seconds of looper time
        // also run the delayed start steps.
        EventLogger.track("scan", "done");
        SensorsFlushTask.INSTANCE.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // cloud config, daily report, device info, attribution launch event, analytics
        await(() -> posted("GET /" + CloudConfigResponse.PATH + " ") && posted("GET / ") && posted("POST / {")
                && posted("POST /sdk/app/ ") && posted("POST /sa "));
    }

    @Test
    public void acceptedPrivacyHandsTheConfigToTheAdSdkAndStartsIt() throws Exception {
        // The accepted path fills AdSdkConfig, registers the third-party parts, activates ads,
        // initialises the SDK and requests cloud config.
        app.initializer.initMainProcess(app, true);
        AdSdkConfig config = AdSourceSettings.config;
        assertSame(SplashActivity.class, config.splashActivity);
        assertSame(MainProcessCallback.INSTANCE, config.processCallback);
        assertSame(WelcomeFlag.INSTANCE, config.welcomeCallback);
        assertEquals(app.getString(com.lorvaria.cleaner.R.string.app_name), config.appName);
        assertEquals(1, config.adType);
        assertTrue(config.keepAlive);
        assertTrue(config.configHolder instanceof RawParamsHolder);
        assertTrue(ThirdPartyInit.parts.contains(config.getThirdPartyConfig()));
        assertTrue(ThirdPartyInit.parts.contains(ThirdPartyCallback.INSTANCE));
        assertTrue(AdHelper.isActivated());
        assertTrue(AdSourceSettings.sdkInitialized);
        // Every ad source must report ready once the SDK has started.
        for (AdSourceSettings.SourceEntry entry : AdSourceSettings.getSources()) {
            assertTrue(entry.source.isReady());
        }
        await(() -> server.posted().contains("GET /" + CloudConfigResponse.PATH + " "));

        // a second start finds the SDK running: it is not set up again
        AdSourceSettings.initStarted = false;
        app.initializer.initMainProcess(app, true);
        assertFalse(AdSourceSettings.initStarted);
    }

    @Test
    public void theTestEnvironmentKeepsItsAdTypeOnThePrivacyPath() throws Exception {
        // Marking the app debuggable makes the privacy path keep ad type 0, set testEnv, and send
        // no request.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        app.initializer.initMainProcess(app, false);
        assertEquals(0, AdSourceSettings.config.adType);
        assertTrue(AdSourceSettings.config.testEnv);
        assertTrue(settled().isEmpty());
    }

    @Test
    public void pushRegistrationReachesItsBusObserver() throws Exception {
        // regId is cleared so await waits for the value from this run.
        VivoPushHolder.INSTANCE.regId = null;
        // a fresh channel: a value posted by an earlier test's start may still be pending on the old one
        LiveDataBus.Holder.INSTANCE.liveDataMap.remove(VivoPushHolder.KEY_UPDATE);
        app.initializer.registerPush(app);
        // registerPush sets up the observer and initLater triggers registration. The observer
        // stores PushClient's regId.
        app.initializer.initLater(app);
        await(() -> VivoPushHolder.INSTANCE.regId != null);
        assertEquals(PushClient.getInstance(app).getRegId(), VivoPushHolder.INSTANCE.regId);
    }

    @Test
    public void delayedInitReportsAfterThreeSecondsOnlyWithConsent() throws Exception {
        // Only the call with consent reports. Nothing has gone out at 2900 ms; after 3100 ms there
        // are exactly two requests, a GET and a POST, in no fixed order, which is why either index
        // may hold the POST.
        app.initializer.initDelayed(app, false);
        app.initializer.initDelayed(app, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(settled().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        await(() -> server.posted().size() >= 2);
        List<String> posted = settled();
        assertEquals(2, posted.size());
        assertTrue(posted.contains("GET / "));
        assertTrue(posted.get(0).startsWith("POST / ") || posted.get(1).startsWith("POST / "));
    }

    @Test
    public void configRequestsAnswerFromTheServer() throws Exception {
        Answer answer = new Answer();
        // Both requests share one Answer. The first answer is an empty JSON object, and with the
        // server stopped requestConfig answers a failure.
        app.initializer.requestStartupConfig(answer);
        app.initializer.requestConfig(answer);
        await(() -> answer.got.size() == 2);
        assertEquals("{}", answer.got.get(0).toString());
        server.stop();
        Answer down = new Answer();
        app.initializer.requestConfig(down);
        await(() -> down.got.size() == 1);
        assertTrue(down.got.get(0).toString().startsWith("failure"));
    }

    @Test
    public void theDailyReportGoesOutAtMostOnceInTwelveHours() throws Exception {
        // The two reportDaily calls and the check all share one stamp, so only one request goes
        // out within twelve hours.
        app.initializer.reportDaily();
        app.initializer.reportDaily();
        // the check shares the report's stamp (its key is hidden too)
        app.initializer.checkDailyReport();
        assertEquals(1, settled().size());
        // the stamp leaves the crash-capture toggle the next start reads alone
        assertTrue(app.crashHandler.preferences.getBoolean(CrashHandler.prefKey, true));
        // Moving the shared stamp 13 hours back (46,800,000 ms) puts it past the twelve-hour
        // window, so the next check reports again.
        PreferenceStore.store.encode("", System.currentTimeMillis() - 13 * 60 * 60 * 1000L);
        app.initializer.checkDailyReport();
        await(() -> server.posted().size() == 2);
    }

    @Test
    public void deviceInfoAndEventsArePostedAndTheAnswerKept() throws Exception {
        // The session is cleared so await can detect the answer to this device-info post being
        // stored.
        SessionHolder.getInstance().session = null;
        app.initializer.collectDeviceInfo(app);
        await(() -> SessionHolder.getInstance().session != null);
        // every field name is hidden (""): the last value stands
        assertEquals("POST / {\"\":\"\"}", server.posted().get(0));

        Answer answer = new Answer();
        // The event report posts its payload passed through AdSourceSettings.encrypt, and the
        // server's answer reaches the callback.
        app.initializer.reportEvent(app, true, "scan", true, answer);
        await(() -> answer.got.size() == 1);
        assertEquals("POST / {\"\":\"" + AdSourceSettings.encrypt("{\"\":0}") + "\"}", server.posted().get(1));
    }

    @Test
    public void reviewStatusComesFromTheServerAndTheLaunchGateKeepsItAnHour() throws Exception {
        // Writes the canned response that makes the requested review status true.
        Files.write(new File(folder.getRoot(), "responses/index.json").toPath(), "{\"\":true}".getBytes());
        Answer answer = new Answer();
        app.initializer.requestReviewStatus(app, answer);
        await(() -> answer.got.size() == 1);
        assertTrue(((JSONObject) answer.got.get(0)).getBoolean(""));

        PreferenceStore.store.encode(AccountStore.KEY_TOKEN, "token");
        List<Boolean> gate = new ArrayList<>();
        Function1<Boolean, Unit> open = result -> {
            gate.add(result);
            return Unit.INSTANCE;
        };
        // The first gate check asks the server and answers true. The second, within the hour,
        // reuses the kept status, so the server has only this request and the earlier
        // review-status one.
        CallIntentUtils.checkCallIntent(open);
        await(() -> gate.size() == 1);
        CallIntentUtils.checkCallIntent(open);
        assertEquals(List.of(true, true), gate);
        assertEquals(2, server.posted().size());
    }

    @Test
    public void channelFlagIsSetOnlyForTheHiddenChannel() throws Exception {
        // With no channel meta-data the flag is 1. Setting META_CHANNEL to "store" makes it 0, and
        // initMainProcess copies that 0 into the ad config.
        assertEquals(1, app.initializer.getChannelFlag());
        Bundle meta = new Bundle();
        meta.putString(ChannelHelper.META_CHANNEL, "store");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        assertEquals(0, app.initializer.getChannelFlag());
        app.initializer.initMainProcess(app, false);
        assertEquals(0, AdSourceSettings.config.channelFlag);
    }
}
