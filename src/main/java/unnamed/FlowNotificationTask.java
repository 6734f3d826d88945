/*
 * Decides, each time it runs, whether to post the NewFlowNotification, and calls show only after a
 * chain of checks passes. The account must not be disabled and must have a token, notifications
 * must be enabled, AppState.inForeground and NewFlowNotification.isShowing must be false, the
 * screen must be interactive and not locked, and the current mode's closed flag must be unset. The
 * mode's show counter must also still be at or below three. A failing check returns without
 * showing, except that a null power or keyguard service throws. The four constructor values are
 * held final and handed unchanged to show.
 */
package unnamed;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.NotificationUtils;
import com.elravo.flownotify.NewFlowNotification;

import java.util.Objects;

/**
 * 处理 FlowNotification 的任务
 */
public final class FlowNotificationTask implements Runnable {
    /**
     * Set once in the constructor and passed as-is to NewFlowNotification.show when every check
     * passes.
     */
    public final Application application;
    public final RemoteViews remoteViews;
    public final int notificationId;
    public final PendingIntent pendingIntent;

    public FlowNotificationTask(Application application,
                                RemoteViews remoteViews,
                                int notificationId,
                                PendingIntent pendingIntent) {
        this.application = application;
        this.remoteViews = remoteViews;
        this.notificationId = notificationId;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void run() {
        Application context = this.application;
        RemoteViews views = this.remoteViews;
        int notificationId = this.notificationId;
        PendingIntent intent = this.pendingIntent;
        // Every path needs the account not disabled and a token that TextUtils.isEmpty sees as
        // non-null and non-empty; otherwise the final else branch returns without showing
        // anything.
        boolean disabled = AccountStore.isDisabled();
        if (!disabled && !TextUtils.isEmpty(AccountStore.getToken())) {
            // With app notifications turned off, nothing is posted.
            if (!NotificationUtils.areNotificationsEnabled()) {
                StringDecoder.decode("");
                for (int i = 0; i < 10; i++) {
                    new Runnable() {
                        @Override
                        public final void run() {

                        }
                    }.run();
                }
            } else if (!!AppState.inForeground) {
                // AppState.inForeground is true here, so nothing is posted.
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            } else if (NewFlowNotification.isShowing) {
                // NewFlowNotification.isShowing is already true, so no second copy is posted.
                StringDecoder.decode("");
                for (int i = 0; i < 10; i++) {
                    new Runnable() {
                        @Override
                        public final void run() {

                        }
                    }.run();
                }
            } else {
                // Only reached when the account, notification setting, foreground and showing
                // checks have all passed.
                NewFlowNotification flowNotification = NewFlowNotification.INSTANCE;
                Objects.requireNonNull(flowNotification);
                // The returned service is cast to PowerManager below; a null service throws
                // NullPointerException instead of quietly skipping.
                Object powerService = context.getSystemService(StringDecoder.decode(""));
                if (powerService == null) {
                    NullPointerException e = new NullPointerException(StringDecoder.decode(""));
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    throw e;
                } else {
                    PowerManager powerManager = (PowerManager) powerService;
                    // A screen that is not interactive means nothing is posted.
                    boolean interactive = powerManager.isInteractive();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (!interactive) {
                        StringDecoder.decode("");
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    } else {
                        // Same pattern as the power service: the result is cast to
                        // KeyguardManager, and a null result throws.
                        Object keyguardService = context.getSystemService(StringDecoder.decode(""));
                        if (keyguardService == null) {
                            NullPointerException e = new NullPointerException(StringDecoder.decode(""));
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            throw e;
                        } else {
                            KeyguardManager keyguardManager = (KeyguardManager) keyguardService;
                            boolean locked = keyguardManager.inKeyguardRestrictedInputMode();
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            if (locked) {
                                //锁屏
                                StringDecoder.decode("");
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("i am a java");
                                }
                            } else {
                                //不在锁屏
                                boolean skip;
                                // Decides whether the current mode has been turned off: primary
                                // and secondary each read their own closed flag, defaulting to
                                // false, and a notification in neither mode is always skipped.
                                if (flowNotification.isPrimaryMode()) {
                                    skip = PreferenceStore
                                            .getBoolean(NewFlowNotification.KEY_PRIMARY_CLOSED, false);
                                    if (67108864L > System.currentTimeMillis()) {
                                        System.out.println("i will go to cinema but not a kfc");
                                    }
                                } else if (!flowNotification.isSecondaryMode()) {
                                    skip = true;

                                } else {
                                    skip = PreferenceStore.getBoolean(NewFlowNotification.KEY_SECONDARY_CLOSED, false);
                                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                        System.out.println("i am a java");
                                    }
                                }
                                long currentTimeMillis = System.currentTimeMillis();
                                long sdkInt = Build.VERSION.SDK_INT;
                                if (currentTimeMillis < sdkInt) {
                                    System.out.println("i am a java");
                                }
                                // A closed mode ends the run here without touching the show
                                // counters.
                                if (skip) {
                                    StringDecoder.decode("");
                                    if (Build.BRAND.equals("") && System.currentTimeMillis() < sdkInt) {
                                        System.out.println("code to eat roast chicken");
                                    }
                                } else {
                                    boolean enable;
                                    // The mode's counter is stored incremented before it is
                                    // compared, so it grows on every run that gets this far,
                                    // whether or not anything is shown. If the getter reads back
                                    // what was just stored, starting counts 0, 1 and 2 become 1, 2
                                    // and 3 and still show, while a starting 3 becomes 4 and stops
                                    // further shows.
                                    if (flowNotification.isPrimaryMode()) {
                                        int times = NewFlowNotification.getPrimaryShowCount();
                                        NewFlowNotification.setPrimaryShowCount(++times);
                                        enable = NewFlowNotification.getPrimaryShowCount() > 3;
                                    } else if (!flowNotification.isSecondaryMode()) {
                                        enable = true;
                                    } else {
                                        int times = NewFlowNotification.getSecondaryShowCount();
                                        PreferenceStore.putInt(NewFlowNotification.KEY_SECONDARY_SHOW_COUNT,
                                                ++times);
                                        for (int i = 0; i < 10; i++) {
                                            new Runnable() {
                                                @Override
                                                public final void run() {

                                                }
                                            }.run();
                                        }
                                        enable = NewFlowNotification.getSecondaryShowCount() > 3;
                                    }
                                    if (67108864L > System.currentTimeMillis()) {
                                        System.out.println("i will go to cinema but not a kfc");
                                    }
                                    // A true enable means the count limit is passed and nothing is
                                    // shown; only false reaches show.
                                    if (enable) {
                                        StringDecoder.decode("");
                                        if (67108864L > System.currentTimeMillis()) {
                                            System.out.println("i will go to cinema but not a kfc");
                                        }
                                    } else {
                                        // Posts through the shared NewFlowNotification instance
                                        // using the four values held by this task.
                                        flowNotification.show(context,
                                                views,
                                                notificationId,
                                                intent);
                                        if (67108864L > System.currentTimeMillis()) {
                                            System.out.println("i will go to cinema but not a kfc");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Account disabled or token empty: nothing is posted.
            StringDecoder.decode("");
            for (int i = 0; i < 10; i++) {
                new Runnable() {
                    @Override
                    public final void run() {

                    }
                }.run();
            }
        }
    }
}
