/*
 * Shows a prompt for one crash report. It reads the report file name from the Intent and takes its
 * title and text ids from the CrashConfig resource bundle, or from its own strings when there is
 * no bundle. The send and discard buttons both end in close, which deletes the report file from
 * the app's files directory and finishes the activity.
 */
package com.blizzard.tool.statistics.internal.crashreport;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.blizzard.tool.statistics.R;

import java.io.File;

import unnamed.CrashConfig;
import unnamed.CrashHandler;
import unnamed.CrashReportSender;

/** Asks the user to send the crash report named in the Intent, or to discard it. */
public class CrashReportDialog extends Activity {
    private String reportFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crash_report_dialog);
        reportFile = getIntent().getStringExtra(CrashConfig.extraFilename);
        CrashConfig config = CrashConfig.getInstance();
        // Gives the shared config the application context when it has none yet.
        if (config.context == null) {
            config.context = getApplicationContext();
        }
        Bundle texts = config.resourceBundle;
        // When a bundle is present, its ids are used as they are. A missing key reads as 0 under
        // Bundle.getInt.
        setTitle(texts == null ? R.string.crash_dialog_title : texts.getInt(CrashHandler.dialogTitleKey));
        ((TextView) findViewById(R.id.crash_report_text)).setText(
                texts == null ? R.string.crash_dialog_text : texts.getInt(CrashHandler.dialogTextKey));
        findViewById(R.id.crash_report_send).setOnClickListener(v -> {
            // Without a file name, nothing is sent, but the dialog still closes.
            if (reportFile != null) {
                CrashReportSender.sendReport(CrashConfig.sendKey, reportFile, config);
            }
            close();
        });
        findViewById(R.id.crash_report_discard).setOnClickListener(v -> close());
    }

    private void close() {
        if (reportFile != null) {
            // The file is deleted only after sendReport has returned. This happens on both the
            // send path and the discard path.
            new File(getFilesDir(), reportFile).delete();
        }
        finish();
    }
}
