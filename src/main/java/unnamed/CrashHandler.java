/*
 * Sets up crash reporting on the shared CrashConfig singleton and reacts when the preference that
 * enables it changes. install records the package name as a custom report value, puts CrashConfig
 * into notification mode with a bundle of icon and text resource ids, and registers it as the
 * default uncaught exception handler. It then lists report files left in the app's files directory
 * and either starts a ReportTask or posts a notification that opens CrashReportDialog. context
 * must be assigned before install runs, and preferences before preference changes arrive.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.blizzard.tool.statistics.R;
import com.blizzard.tool.statistics.internal.crashreport.CrashReportDialog;
import com.blizzard.tool.statistics.internal.crashreport.ReportingInteractionMode;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;

public class CrashHandler implements SharedPreferences.OnSharedPreferenceChangeListener
{

    /**
     * Key under which the package name is stored as a custom report value.
     */
    public static final String packageKey = StringDecoder.decode("");

    /**
     * key for the icon of the {@link android.app.Notification}
     */
    public static final String iconKey = StringDecoder.decode("");

    /**
     * key for the ticker text of the {@link android.app.Notification}
     */
    public static final String notifTickerKey = StringDecoder.decode("");

    /**
     * key for the title of the {@link android.app.Notification}
     */
    public static final String notifTitleKey = StringDecoder.decode("");

    /**
     * key for content text of notification
     */
    public static final String notifTextKey = StringDecoder.decode("");

    /**
     * key for icon of dialog
     */
    public static final String dialogIconKey = StringDecoder.decode("");

    /**
     * key for title of dialog
     */
    public static final String dialogTitleKey = StringDecoder.decode("");

    /**
     * key for text of dialog
     */
    public static final String dialogTextKey = StringDecoder.decode("");

    /**
     * key of the preference that turns the crash handler on or off
     */
    public static final String prefKey;

    /**
     * Read by install, which calls getPackageName on it with no null check, so it must be set
     * first.
     */
    public Context context = null;

    /**
     * Read only in onSharedPreferenceChanged; if it is null, the lookup throws, the exception is
     * caught, and the handler is treated as disabled.
     */
    public SharedPreferences preferences = null;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        prefKey = StringDecoder.decode("");
    }

    /**
     * install the crash exception handler and handle reports left from earlier runs
     */
    public final void install() {
        // The package name is wrapped between two decoded strings before it is stored as the
        // custom value.
        CrashReportSender.setCustomValue(packageKey, StringDecoder.decode("") + context.getPackageName() + StringDecoder.decode(""));

        CrashConfig config = CrashConfig.getInstance();
        String mail = StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("");
        Uri.parse(mail);
        synchronized (config) {
        }
        config.reportingInteractionMode = ReportingInteractionMode.NOTIFICATION;

        // Maps the key constants above to resource ids; the notification and dialog code later
        // read the ids back through the same keys.
        Bundle bundle = new Bundle();

        bundle.putInt(iconKey, android.R.drawable.stat_notify_error);
        bundle.putInt(notifTickerKey, R.string.crash_notif_ticker_text);
        bundle.putInt(notifTitleKey, R.string.crash_notif_title);
        bundle.putInt(notifTextKey, R.string.crash_notif_text);
        bundle.putInt(dialogIconKey, android.R.drawable.ic_dialog_info);
        bundle.putInt(dialogTitleKey, R.string.crash_dialog_title);
        bundle.putInt(dialogTextKey, R.string.crash_dialog_text);

        config.resourceBundle = bundle;

        // CrashConfig is a long-lived singleton, so it is given the application context rather
        // than the caller's context.
        Context context = this.context.getApplicationContext();
        // The current default is saved only when it is not config itself. This stops a second
        // install from storing config as its own fallback handler.
        if (Thread.getDefaultUncaughtExceptionHandler() != config) config.defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(config);
        config.context = context;
        // fileList stays null when there is no context or no files directory, and then no pending
        // report is handled.
        String[] fileList = null;
        if (context != null) {
            File dir = context.getFilesDir();
            if (dir != null) {
                fileList = dir.list(new CrashFileFilter(config));
            }
        }
        if (fileList != null && fileList.length > 0) {
            // The scan stops at the first name without CrashConfig.filePrefix. For example, ["x",
            // prefix + "y"] gives false.
            boolean allPrefixed = true;
            for (String reportFile : fileList) {
                if (!reportFile.startsWith(CrashConfig.filePrefix)) {
                    allPrefixed = false;
                    break;
                }
            }

            final ReportingInteractionMode reportingInteractionMode = config.reportingInteractionMode;

            // In SILENT and TOAST mode the pending reports are sent right away;
            // in NOTIFICATION mode only when every pending file carries the report prefix,
            // otherwise the user is notified
            if (reportingInteractionMode == ReportingInteractionMode.SILENT
                    || reportingInteractionMode == ReportingInteractionMode.TOAST
                    || (reportingInteractionMode == ReportingInteractionMode.NOTIFICATION && allPrefixed)) {
                if (reportingInteractionMode == ReportingInteractionMode.TOAST) {
                    Toast.makeText(config.context,
                            config.resourceBundle.getInt(StringDecoder.decode("")),
                            Toast.LENGTH_LONG).show();
                }
                CrashConfig.ReportTask task = config.new ReportTask();
                task.start();

            } else if (reportingInteractionMode == ReportingInteractionMode.NOTIFICATION) {
                CrashConfig notifConfig = CrashConfig.getInstance();
                // Takes the last name in the array. File.list gives no guaranteed order, so which
                // report this is depends on the file system.
                String reportFile = fileList[fileList.length - 1];

                final String notifServiceString = StringDecoder.decode("");
                final NotificationManager notificationManager = (NotificationManager) notifConfig
                        .context.getSystemService(notifServiceString);

                int icon = android.R.drawable.stat_notify_error;

                // Falls back to stat_notify_error unless the bundle holds an icon under the
                // looked-up key.
                if (notifConfig.resourceBundle
                        .containsKey(StringDecoder.decode(""))) {
                    icon = notifConfig.resourceBundle.getInt(
                            StringDecoder.decode(""));
                }

                final CharSequence tickerText = notifConfig.context
                        .getText(
                                notifConfig.resourceBundle.getInt(
                                        StringDecoder.decode("")));

                final long when = System.currentTimeMillis();
                final CharSequence contentTitle = notifConfig.context
                        .getText(
                                notifConfig.resourceBundle.getInt(
                                        StringDecoder.decode("")));
                final CharSequence contentText = notifConfig.context
                        .getText(
                                notifConfig.resourceBundle.getInt(
                                        StringDecoder.decode("")));

                // Cancel the previous notification
                notificationManager.cancel(1008);

                // The report file name travels as an extra under CrashConfig.extraFilename, so the
                // opened dialog can tell which report it concerns.
                final Intent notificationIntent = new Intent(
                        notifConfig.context, CrashReportDialog.class);
                notificationIntent.putExtra(
                        CrashConfig.extraFilename,
                        reportFile);

                // The report is passed to the sender here, before the user acts on the
                // notification.
                CrashReportSender.sendReport(CrashConfig.sendKey, reportFile, notifConfig);

                final Context myContext = notifConfig.context;
                // The analytics helper is told about the PendingIntent before and after the real
                // getActivity call, with identical arguments. FLAG_IMMUTABLE is required for
                // PendingIntents on recent Android versions.
                PushAutoTrackHelper.hookIntentGetActivity(myContext, 0,
                        notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                final PendingIntent contentIntent = PendingIntent
                        .getActivity(myContext, 0,
                                notificationIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, myContext, 0,
                        notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(notifConfig.context);
                builder.setSmallIcon(icon)
                        .setContentTitle(contentTitle)
                        .setContentText(contentText)
                        .setContentIntent(contentIntent)
                        .setWhen(when)
                        .setTicker(tickerText);
                Notification notification = builder.build();
                // Uses the same id 1008 that was cancelled above, so the new notification replaces
                // the earlier one instead of adding a second.
                notificationManager.notify(1008, notification);
                PushAutoTrackHelper.onNotify(notificationManager, 1008, notification);
            }

        }

    }

    /**
     * Installs or removes the crash handler when its preference changes.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes to other preference keys are ignored.
        if (prefKey.equals(key)) {
            Boolean enabled = false;
            try {
                // A missing preference counts as enabled because the default is true. If the read
                // throws, for example because preferences is null or the stored value is not a
                // boolean, enabled stays false and the earlier handler is restored.
                enabled = preferences.getBoolean(prefKey, true);
            } catch (Exception e) {
            }
            if (enabled) {
                this.install();
            } else {
                // Restores the handler saved by install. When none was saved, it is null and the
                // current default handler is left in place.
                Thread.UncaughtExceptionHandler handler = CrashConfig.getInstance().defaultUncaughtExceptionHandler;
                if (handler != null) {
                    Thread.setDefaultUncaughtExceptionHandler(handler);
                }
            }
        }
    }
}
