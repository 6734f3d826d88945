/*
 * Exercises the network-facing code against a StandInServer that runs for each test on a temporary
 * folder of canned responses; the cleaner.server.url property points AppHelper at it. respond
 * writes a JSON file at the request's path inside that folder, and server.posted() lists every
 * request received as method, path, a space, then the body. Callbacks arrive through the main
 * looper, so await polls while idling it. The tests cover typed answers, failure on an unreachable
 * server, session reload after a failed result, crash report upload from a pending file or the
 * dialog, Lottie loading from a URL, and the launch attribution event.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.network.response.IResponse;
import com.blizzard.tool.statistics.R;
import com.blizzard.tool.statistics.internal.crashreport.CrashReportDialog;
import com.lorvaria.base.CommonApp;
import com.lorvaria.base.view.SecurityLottieAnimationView;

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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CoreServerRequestsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StandInServer server;
    private File responses;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // The crash tests write and read report files in this application's files directory, so
        // CrashConfig gets the same application as its context.
        CommonApp.init(app);
        CrashConfig.getInstance().context = app;
        responses = folder.newFolder("responses");
        server = new StandInServer(responses);
        server.start();
        System.setProperty("cleaner.server.url", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("cleaner.server.url");
    }

    /** waits for background work, running the main looper meanwhile */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds. The final assertion fails the test
        // if the condition never became true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void respond(String path, String json) throws Exception {
        File file = new File(responses, path);
        // Parent directories are created so a nested path such as "api/config" maps to
        // responses/api/config.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Records a success as its data and a failure as "failure " plus the code, so tests can check
     * both the order and the failure code.
     */
    static class Answers implements IResponse<Object> {
        final List<Object> got = new ArrayList<>();

        public void onSuccess(Object data) {
            got.add(data);
        }

        public void onFailure(String code, String msg) {
            got.add("failure " + code);
        }
    }

    /**
     * Same recording, typed to org.json so the POST test can check that the answer is converted to
     * that type.
     */
    static class OrgJsonAnswers implements IResponse<org.json.JSONObject> {
        final List<Object> got = new ArrayList<>();

        public void onSuccess(org.json.JSONObject data) {
            got.add(data);
        }

        public void onFailure(String code, String msg) {
            got.add("failure " + code);
        }
    }

    @Test
    public void requestsReachTheServerAndAnswerTyped() throws Exception {
        respond("api/config", "{\"value\":\"1\"}");
        Answers get = new Answers();
        AppHelper.newGetRequest(AppHelper.buildHostString("api/config")).addParam("k", "v").execute(get);
        await(() -> !get.got.isEmpty());
        assertEquals("1", ((JSONObject) get.got.get(0)).getString("value"));

        OrgJsonAnswers post = new OrgJsonAnswers();
        AppHelper.createTextEvent(AppHelper.buildHostString("api/report")).addParam("code", "x").execute(post);
        await(() -> !post.got.isEmpty());
        assertTrue(post.got.get(0) instanceof org.json.JSONObject);
        // GET requests are recorded with an empty body after the space, and POST parameters arrive
        // as a JSON body.
        assertEquals(List.of("GET /api/config ", "POST /api/report {\"code\":\"x\"}"), server.posted());
    }

    @Test
    public void unreachableServerAnswersAFailure() throws Exception {
        // With the server stopped the request fails with code "-1". The server is started again so
        // tearDown can stop it as in the other tests.
        server.stop();
        Answers answers = new Answers();
        AppHelper.newPostRequest(AppHelper.buildHostString("api/report")).execute(answers);
        await(() -> !answers.got.isEmpty());
        assertEquals("failure -1", answers.got.get(0));
        server.start();
    }

    @Test
    public void failedResultReloadsTheSession() throws Exception {
        List<String> finished = new ArrayList<>();
        // ResultCallback runs its finish action on success and on failure. A success alone sends
        // nothing to the server.
        ResultCallback callback = new ResultCallback(() -> finished.add("finish"));
        callback.onSuccess(null);
        assertEquals(1, finished.size());
        assertTrue(server.posted().isEmpty());

        // The session is cleared so await can see the reload that the failure starts. That reload
        // is the single "GET / " request.
        SessionHolder.getInstance().session = null;
        callback.onFailure("500", "down");
        assertEquals(2, finished.size());
        await(() -> SessionHolder.getInstance().session != null);
        assertEquals(List.of("GET / "), server.posted());
    }

    @Test
    public void pendingCrashReportIsSentAndDeleted() throws Exception {
        // A file named with CrashConfig's prefix and suffix in the files directory counts as a
        // pending report from an earlier crash.
        File report = new File(app.getFilesDir(), CrashConfig.filePrefix + "1" + CrashConfig.fileSuffix);
        Files.write(report.toPath(), "stack of the last crash".getBytes(StandardCharsets.UTF_8));
        // install() replaces the default handler, so the saved handler is restored right away. The
        // pending report is still sent, and its file deleted, in the background.
        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        CrashHandler handler = new CrashHandler();
        handler.context = app;
        handler.install();
        Thread.setDefaultUncaughtExceptionHandler(saved);
        await(() -> !report.exists() && !server.posted().isEmpty());
        assertTrue(server.posted().get(0).startsWith("POST /" + CrashConfig.sendKey + " "));
        assertTrue(server.posted().get(0).contains("stack of the last crash"));
    }

    @Test
    public void crashDialogSendsOrDiscardsTheReport() throws Exception {
        // This name has no prefix; the dialog receives it through the extra instead of finding it
        // by scanning the directory.
        File report = new File(app.getFilesDir(), "2" + CrashConfig.fileSuffix);
        Files.write(report.toPath(), "stack two".getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(app, CrashReportDialog.class).putExtra(CrashConfig.extraFilename, report.getName());
        CrashReportDialog dialog = Robolectric.buildActivity(CrashReportDialog.class, intent).setup().get();
        // Send finishes the dialog, deletes the file before the upload completes, and posts the
        // report text.
        dialog.findViewById(R.id.crash_report_send).performClick();
        assertTrue(dialog.isFinishing());
        assertFalse(report.exists());
        await(() -> !server.posted().isEmpty());
        assertTrue(server.posted().get(0).contains("stack two"));

        Files.write(report.toPath(), "stack three".getBytes(StandardCharsets.UTF_8));
        dialog = Robolectric.buildActivity(CrashReportDialog.class, intent).setup().get();
        // Discard deletes the file without posting. After a 100 ms pause the server has still seen
        // only the first upload.
        dialog.findViewById(R.id.crash_report_discard).performClick();
        assertFalse(report.exists());
        Thread.sleep(100);
        assertEquals(1, server.posted().size());
    }

    @Test
    public void lottieAnimationIsLoadedFromItsUrl() throws Exception {
        // A minimal Lottie composition with an out point (op) of 60 should give an end frame of
        // 60.
        respond("anim.json", "{\"v\":\"5.5.7\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":100,\"h\":100,\"layers\":[]}");
        SecurityLottieAnimationView view = new SecurityLottieAnimationView(app);
        AppHelper.loadAnimationOrImage(app, view, server.url() + "/anim.json", true);
        assertNotNull(view.getComposition());
        assertEquals(60f, view.getComposition().getEndFrame(), 0.1f);
    }

    /**
     * Builds an AppConfig with the given did, a fixed user id and SDK version, and a null ssid.
     */
    private static AppConfig attribution(String did) {
        return new AppConfig() {
            public String getDid() {
                return did;
            }

            public String getUserId() {
                return "user-1";
            }

            public String getSdkVersion() {
                return "6.0";
            }

            public String getSsid() {
                return null;
            }
        };
    }

    @Test
    public void launchEventIsPostedOncePerProcess() throws Exception {
        // The attribution URL points at the server's /sdk/app/ path and is cleared in finally so
        // it cannot leak into other tests.
        System.setProperty("cleaner.attribution.url", server.url() + "/sdk/app/");
        try {
            EventReporter.launchEventSent = false;
            // With an empty did no launch event is sent, so the flag stays false.
            EventReporter.sendLaunchEvent(app, attribution(""));
            assertFalse(EventReporter.launchEventSent);

            ConfigHolder.config = attribution("device-1");
            EventReporter reporter = new EventReporter(app);
            // A "launch" event posts one launch_app request carrying the did and user id from
            // ConfigHolder.config.
            reporter.onEventSent("launch", "tag", "value");
            await(() -> server.posted().size() == 1);
            // A later metric must add no request: after a 200 ms wait the server still counts one.
            reporter.send(new SdkInitMetric(5));
            Thread.sleep(200);
            assertEquals(1, server.posted().size());
            String post = server.posted().get(0);
            assertTrue(post.startsWith("POST /sdk/app/ "));
            assertTrue(post.contains("launch_app") && post.contains("device-1") && post.contains("user-1"));
        } finally {
            System.clearProperty("cleaner.attribution.url");
        }
    }
}
