/*
 * Tests service lookup through ServiceLocator, the statistics service's token, the host string
 * built from the server system property, and the privacy callback's registration of the default
 * component. setUp clears preferences and the AppComponents registry so every test sees no token
 * and no entries, and tearDown clears cleaner.server.url so later tests fall back to the default
 * host.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.router.service.IStatisticsService;
import com.blizzard.tool.router.service.IToolWebFunctionService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreRouterTest {
    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        PreferenceStore.prefs().edit().clear().commit();
        AppComponents.registry.entries.clear();
    }

    @After
    public void tearDown() {
        System.clearProperty("cleaner.server.url");
    }

    @Test
    public void locatorFindsTheRouterServices() {
        ServiceLocator locator = ServiceLocator.getInstance();
        // A lookup by route path and a lookup by the interface name return the same instance, and
        // an unknown route returns null.
        Object statistics = locator.getService("/toolstatistics/statistics");
        assertTrue(statistics instanceof StatisticsServiceImpl);
        assertTrue(locator.getService(IStatisticsService.class.getName()) == statistics);
        assertTrue(locator.getService(IToolWebFunctionService.class.getName()) instanceof WebFunctionServiceStub);
        assertNull(locator.getService("/launch/module"));
    }

    @Test
    public void statisticsTokenNeedsALogin() {
        IStatisticsService service = (IStatisticsService) ServiceLocator.getInstance().getService("/toolstatistics/statistics");
        // Without a login the device id key is empty and the token is "-". Storing a value under
        // AppHelper.sharedState.tokenKey makes the service return that value.
        assertEquals("", service.getDeviceIdKey());
        assertEquals("-", service.getToken());

        PreferenceStore.store.encode(AppHelper.sharedState.tokenKey, "user-token");
        assertEquals("user-token", service.getToken());
    }

    @Test
    public void hostComesFromTheServerSetting() {
        assertEquals("http://localhost:8080/a/b", AppHelper.buildHostString("a/b"));
        System.setProperty("cleaner.server.url", "http://127.0.0.1:9999");
        assertEquals("http://127.0.0.1:9999/a/b", AppHelper.buildHostString("a/b"));
    }

    @Test
    public void privacyCallbackRegistersTheDefaultUnlessAcceptedWithAReadyAccount() {
        // Token present and privacy accepted means no default entry. Refusing registers it, and
        // accepting with a disabled account registers it as well.
        PreferenceStore.store.encode(AccountStore.KEY_TOKEN, "token");
        DefaultPrivacyCallback.INSTANCE.onPrivacyChanged(true);
        assertFalse(AppComponents.registry.entries.contains(AppComponents.defaultEntry));

        DefaultPrivacyCallback.INSTANCE.onPrivacyChanged(false);
        assertTrue(AppComponents.registry.entries.contains(AppComponents.defaultEntry));

        // The registry is cleared between cases so the last assertion reflects only the
        // disabled-account call.
        AppComponents.registry.entries.clear();
        PreferenceStore.store.encode(AccountStore.KEY_DISABLED, true);
        DefaultPrivacyCallback.INSTANCE.onPrivacyChanged(true);
        assertTrue(AppComponents.registry.entries.contains(AppComponents.defaultEntry));
    }

}
