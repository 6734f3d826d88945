/*
 * Runs the flow notification task against each condition that should stop it before it posts
 * anything. The conditions are no token, a disabled account flag, notifications turned off, the
 * app in the foreground, and a flow notification already showing. setUp resets preferences, token,
 * foreground flag and showing flag, so each test begins with every condition passing.
 */
package unnamed;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.Utils;
import com.elravo.flownotify.NewFlowNotification;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FlowNotificationTaskTest {
    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // Preferences are cleared first and the token written after, because the task goes on only
        // with a non-empty token.
        PreferenceStore.prefs().edit().clear().commit();
        PreferenceStore.store.encode(AccountStore.KEY_TOKEN, "token");
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Background and no notification showing are the passing values for these two conditions.
        AppState.inForeground = false;
        NewFlowNotification.isShowing = false;
    }

    private FlowNotificationTask task() {
        // Builds a task with a stock layout, notification id 7 and an immutable activity intent.
        return new FlowNotificationTask(app, new RemoteViews(app.getPackageName(), android.R.layout.simple_list_item_1),
                7, PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
    }

    /** the task stops on this condition: it returns before the system services and shows nothing */
    private void assertStops() {
        task().run();
        // A stopped task leaves the shadow manager with no notifications.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void eachConditionStopsTheFlowNotification() {
        PreferenceStore.store.encode(AccountStore.KEY_TOKEN, "");
        assertStops();
        PreferenceStore.store.encode(AccountStore.KEY_TOKEN, "token");
        PreferenceStore.store.encode(AccountStore.KEY_DISABLED, true);
        assertStops();
        PreferenceStore.store.encode(AccountStore.KEY_DISABLED, false);

        shadowOf(manager).setNotificationsEnabled(false);
        assertStops();
        shadowOf(manager).setNotificationsEnabled(true);

        // the Application registered AppState's activity callbacks
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // The set-up activity is resumed, so the app counts as in the foreground.
        assertStops();
        activity.pause().stop();
        // back in the background: on to the system services
        assertThrows(NullPointerException.class, () -> task().run());

        // With every other condition passing, a showing flow notification alone stops the task.
        NewFlowNotification.isShowing = true;
        assertStops();
    }

    @Test
    public void pastTheConditionsTheHiddenServiceNameThrows() {
        // getSystemService("") answers null: the task throws its own NullPointerException
        assertThrows(NullPointerException.class, () -> task().run());
        // Nothing is posted before the exception.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
