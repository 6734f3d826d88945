/*
 * Handles uncaught exceptions by writing a text report into the app's files directory, then
 * passing the crash to the previously installed handler. The singleton's context and
 * defaultUncaughtExceptionHandler must be set before a crash; with a null context, the write fails
 * and the failure is only logged. ReportTask, run as its own thread, lists pending report files
 * through CrashFileFilter, sends each one and deletes it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.blizzard.tool.statistics.internal.crashreport.ReportingInteractionMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

/**
 * The crash handler: writes a report file into filesDir, then hands the crash to the handler
 * that was installed before. {@link ReportTask} sends the pending report files and deletes them.
 */
public class CrashConfig implements Thread.UncaughtExceptionHandler {
    /**
     * Report names are prefix + time in ms + suffix, for example "crash-12345.stacktrace".
     */
    public static String filePrefix = "crash-";
    public static String fileSuffix = ".stacktrace";
    public static String extraFilename = "crash_report_file";
    public static String sendKey = "crash/report";
    private static final CrashConfig instance = new CrashConfig();

    public ReportingInteractionMode reportingInteractionMode = ReportingInteractionMode.SILENT;
    public Bundle resourceBundle;
    public Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler;
    public Context context;

    public static CrashConfig getInstance() {
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The write is guarded so that a failure to write still lets the previous handler run.
        try {
            writeReport(thread, ex);
        } catch (Exception e) {
            Log.e("CrashConfig", "report not written", e);
        }
        // With no previous handler, nothing more is done after the report.
        if (defaultUncaughtExceptionHandler != null) {
            defaultUncaughtExceptionHandler.uncaughtException(thread, ex);
        }
    }

    File writeReport(Thread thread, Throwable ex) throws Exception {
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        String text = "thread: " + thread.getName() + "\nbrand: " + Build.BRAND + "\nmodel: " + Build.MODEL
                + "\nsdk: " + Build.VERSION.SDK_INT + "\ntime: " + System.currentTimeMillis() + "\n" + trace;
        // currentTimeMillis is read again here, so the file name can differ slightly from the time
        // line inside the report.
        File file = new File(context.getFilesDir(), filePrefix + System.currentTimeMillis() + fileSuffix);
        // try-with-resources closes the stream even if the write fails, and the exception
        // propagates to uncaughtException.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    public class ReportTask extends Thread {
        @Override
        public void run() {
            String[] files = context.getFilesDir().list(new CrashFileFilter(CrashConfig.this));
            // File.list returns null when the directory cannot be read.
            if (files == null) {
                return;
            }
            for (String name : files) {
                CrashReportSender.sendReport(sendKey, name, CrashConfig.this);
                // Each file is deleted right after sendReport returns, since no result is checked.
                new File(context.getFilesDir(), name).delete();
            }
        }
    }
}
