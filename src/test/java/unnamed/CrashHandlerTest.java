/*
 * Installs the crash handler on an app under Robolectric and checks three things in order. An
 * uncaught exception reaches the handler that was the default before install. A report file naming
 * the crash lands in the app's files directory. Turning the preference off puts the earlier
 * default handler back. setUp and tearDown swap the process-wide default handler, so the recording
 * handler is what install finds as the previous one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    /**
     * The default handler found before the test, restored afterwards because the default handler
     * is shared by the whole JVM running the tests.
     */
    private Thread.UncaughtExceptionHandler saved;
    private final List<Throwable> passedOn = new ArrayList<>();
    /**
     * Acts as the earlier default handler and records each throwable, so the test can see that the
     * crash handler forwards the crash.
     */
    private final Thread.UncaughtExceptionHandler previous = (t, e) -> passedOn.add(e);

    @Before
    public void setUp() {
        saved = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(saved);
    }

    @Test
    public void crashIsWrittenThenPassedOnAndThePreferenceTurnsItOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("crash", Context.MODE_PRIVATE);
        CrashHandler handler = new CrashHandler();
        handler.context = app;
        handler.preferences = prefs;
        handler.install();
        // install() makes the CrashConfig singleton the process-wide default handler.
        assertSame(CrashConfig.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        RuntimeException crash = new RuntimeException("disk full");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertEquals(List.of(crash), passedOn);
        // Only files the CrashFileFilter accepts are counted, so one crash must give exactly one
        // report.
        File[] reports = app.getFilesDir().listFiles(new CrashFileFilter(CrashConfig.getInstance()));
        assertEquals(1, reports.length);
        assertTrue(reports[0].getName().startsWith(CrashConfig.filePrefix));
        assertTrue(new String(Files.readAllBytes(reports[0].toPath())).contains("disk full"));

        prefs.edit().putBoolean(CrashHandler.prefKey, false).commit();
        // The change listener is called directly and must read the committed false to put the
        // earlier handler back.
        handler.onSharedPreferenceChanged(prefs, CrashHandler.prefKey);
        assertSame(previous, Thread.getDefaultUncaughtExceptionHandler());
    }
}
