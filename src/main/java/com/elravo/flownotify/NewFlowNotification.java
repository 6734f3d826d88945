/*
 * Builds and posts a low-importance custom-view notification on one channel and records in the
 * static isShowing flag that one was posted. The singleton INSTANCE carries the current mode, and
 * the show counts live in PreferenceStore under the constant keys.
 */
package com.elravo.flownotify;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lorvaria.cleaner.R;

import unnamed.PreferenceStore;
import unnamed.StringDecoder;

/** The "flow" notification in its primary or secondary mode, with its closed flags and show counts. */
public class NewFlowNotification {
    public static final NewFlowNotification INSTANCE = new NewFlowNotification();
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;
    public static final String KEY_PRIMARY_CLOSED = StringDecoder.decode("");
    public static final String KEY_SECONDARY_CLOSED = StringDecoder.decode("");
    public static final String KEY_PRIMARY_SHOW_COUNT = StringDecoder.decode("");
    public static final String KEY_SECONDARY_SHOW_COUNT = StringDecoder.decode("");
    private static final String CHANNEL_ID = "flow_notification";
    public static volatile boolean isShowing;
    /**
     * Starts in primary mode; a value other than MODE_PRIMARY or MODE_SECONDARY makes both
     * isPrimaryMode and isSecondaryMode false.
     */
    public int mode = MODE_PRIMARY;

    public boolean isPrimaryMode() {
        return mode == MODE_PRIMARY;
    }

    public boolean isSecondaryMode() {
        return mode == MODE_SECONDARY;
    }

    public static int getPrimaryShowCount() {
        // A count never stored reads as 0.
        return PreferenceStore.getInt(KEY_PRIMARY_SHOW_COUNT, 0);
    }

    public static void setPrimaryShowCount(int count) {
        PreferenceStore.putInt(KEY_PRIMARY_SHOW_COUNT, count);
    }

    public static int getSecondaryShowCount() {
        return PreferenceStore.getInt(KEY_SECONDARY_SHOW_COUNT, 0);
    }

    @SuppressLint("MissingPermission")
    public void show(Application application, RemoteViews views, int notificationId, PendingIntent intent) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(application);
        // Channels exist only from API 26. Creating an existing channel again keeps the importance
        // the user may have changed.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    application.getString(R.string.clean_flow_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // An application with no icon reports 0, and a notification needs a valid small icon, so
        // the platform stat_notify_more drawable is used then.
        int icon = application.getApplicationInfo().icon;
        // Auto-cancel removes the notification when the user taps it and the content intent fires.
        Notification notification = new NotificationCompat.Builder(application, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_more)
                .setCustomContentView(views)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build();
        manager.notify(notificationId, notification);
        // Set after notify returns; volatile makes the new value visible to other threads at once,
        // and nothing shown here resets it.
        isShowing = true;
    }
}
