/*
 * Robolectric tests for small cleaner features, each starting from a cleared PreferenceStore: the
 * launch gate's answer, reloading stored settings, storage byte counts and size text, filtering
 * installed packages through AppInfoController's message callback, the notification permission
 * check, the cleaner page views and two plain beans. setUp initialises Utils with the Robolectric
 * application and clears the preferences before every test, so a token or setting written by one
 * test cannot change another test's gate or settings result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.elravo.pushactivity.OtherSettingAction;
import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.base.view.CommonCleanButton;
import com.rn.io.utils.CallIntentUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class CleanerFeaturesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        PreferenceStore.prefs().edit().clear().commit();
    }

    /**
     * Collects each boolean the gate hands to its callback. The list is returned right after
     * checkCallIntent returns, so an immediate assertion only sees answers delivered
     * synchronously.
     */
    private List<Boolean> checkCallIntent() {
        List<Boolean> answers = new ArrayList<>();
        CallIntentUtils.checkCallIntent(result -> {
            answers.add(result);
            return Unit.INSTANCE;
        });
        return answers;
    }

    @Test
    public void launchGateRefusesWithoutATokenOrWithADisabledAccount() {
        // With cleared preferences there is no token, so the gate answers false exactly once. The
        // second check has a token but marks the account disabled, and it must still answer a
        // single false.
        assertEquals(List.of(false), checkCallIntent());
        PreferenceStore.store.encode(AccountStore.KEY_TOKEN, "token");
        PreferenceStore.store.encode(AccountStore.KEY_DISABLED, true);
        assertEquals(List.of(false), checkCallIntent());
    }

    @Test
    public void otherSettingActionReloadsTheStoredSettings() {
        PreferenceStore.store.encode("setting", "on");
        OtherSettingAction.INSTANCE.invoke();
        assertEquals("on", SettingsHelper.instance.settings.get("setting"));
    }

    @Test
    public void storageNumbersAndSizeText() {
        // Registers 100 total, 40 free and 30 available blocks for external storage. The expected
        // free bytes use the 40 free blocks, not the 30 available ones, each multiplied by the
        // shadow's BLOCK_SIZE.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 40, 30);
        assertEquals(100L * ShadowStatFs.BLOCK_SIZE, StorageUtils.INSTANCE.getTotalBytes());
        assertEquals(40L * ShadowStatFs.BLOCK_SIZE, StorageUtils.INSTANCE.getFreeBytes());
        // the unit strings are hidden (""): bare numbers
        assertEquals("", StorageUtils.INSTANCE.formatSize(0));
        // Traced values: 500 stays below 1024 and prints as is, 1536 / 1024 = 1.5, 3 * 1024 * 1024
        // prints "3" and 2 * 1024^3 prints "2", so each 1024 step moves up one unit and a whole
        // result has no trailing ".0".
        assertEquals("500", StorageUtils.INSTANCE.formatSize(500));
        assertEquals("1.5", StorageUtils.INSTANCE.formatSize(1536));
        assertEquals("3", StorageUtils.INSTANCE.formatSize(3L * 1024 * 1024));
        assertEquals("2", StorageUtils.INSTANCE.formatSize(2L * 1024 * 1024 * 1024));
    }

    @Test
    public void installedAppFilterDeliversTheInstalledAppsOfTheNames() throws Exception {
        List<Message> delivered = new ArrayList<>();
        // Each delivered Message is copied with Message.obtain because the looper recycles a
        // Message after dispatch, which would clear what and obj before the assertions read them.
        AppInfoController controller = new AppInfoController(msg -> delivered.add(Message.obtain(msg)));
        shadowOf(app.getPackageManager()).addPackage("com.example.a");
        shadowOf(app.getPackageManager()).addPackage("com.example.b");
        // Three names go in, and com.example.x is not installed. The expected result drops it and
        // keeps input order, b before a, rather than the order the packages were added.
        controller.filterInstalledApps(new ArrayList<>(List.of("com.example.b", "com.example.x", "com.example.a")));
        // Filtering finishes off the test thread, so this polls up to 500 times at 10 ms (about 5
        // s), idling the main looper each time so the posted result reaches the callback.
        for (int i = 0; i < 500 && delivered.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(20300, controller.state);
        assertEquals(20701, delivered.get(0).what);
        List<String> names = new ArrayList<>();
        for (Object bean : (List<?>) delivered.get(0).obj) {
            names.add(((AppInfoBean) bean).packageName);
        }
        assertEquals(List.of("com.example.b", "com.example.a"), names);
    }

    @Test
    public void notificationPermissionFollowsTheSystemSetting() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(NotificationPermissions.areNotificationsEnabled(app));
        shadowOf(manager).setNotificationsEnabled(false);
        assertFalse(NotificationPermissions.areNotificationsEnabled(app));
    }

    @Test
    public void cleanerPageShowsItsContent() {
        CleanerPageViews page = new CleanerPageViews();
        // The view starts GONE, so the VISIBLE assertion proves that showContentView changed it.
        page.contentView = new View(app);
        page.contentView.setVisibility(View.GONE);
        page.cleanButton = new CommonCleanButton(app);
        page.titleText = new TextView(app);
        page.showContentView();
        assertEquals(View.VISIBLE, page.contentView.getVisibility());
        assertSame(page.cleanButton, page.getCleanButton());
        assertSame(page.titleText, page.getTitleText());
    }

    @Test
    public void beansKeepTheirValues() {
        // UsageStatsWrapper must report the timestamp of the UsageStats it wraps. The bean lines
        // check that a field write is read back through its getter and a setter write through its
        // field.
        assertEquals(1234L, new UsageStatsWrapper(ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.a").setLastTimeStamp(1234L).build()).getLastTimeStamp());
        MixedValueBean bean = new MixedValueBean();
        bean.intValue = 7;
        bean.setStringValue("s");
        assertEquals(Integer.valueOf(7), bean.getIntValue());
        assertEquals("s", bean.stringValue);
    }
}
