/*
 * Drives the ad manager through a full show cycle against a server that answers from files written
 * into a temporary responses folder, then checks what ends up in a view container. Each test
 * writes the position config first, then calls showAd and polls until the container has children,
 * because the ad arrives asynchronously. The ad switch and the stored closed-ads flag are
 * process-wide, so tearDown returns them to the ads-on state. It also stops the server and clears
 * the application reference.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.MediationTestSupport.item;
import static unnamed.MediationTestSupport.positionConfig;
import static unnamed.MediationTestSupport.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** An ad in a container, styled for a native ad, none while ads are off; the user group flag. */
@RunWith(RobolectricTestRunner.class)
public class AdUnifiedManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Folder the server reads its answers from; a test adds files to it before the call that needs
     * them.
     */
    private File responses;
    private StandInServer server;
    private Activity activity;
    private FrameLayout container;
    /**
     * Every value passed to the container's setAlpha, in call order, so the show animation's alpha
     * steps can be checked.
     */
    private final List<Float> alphas = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AdSourceSettings.application = RuntimeEnvironment.getApplication(); // as the app's initializer does
        responses = folder.newFolder("responses");
        MediationTestSupport.meteorAnswer(responses, MediationTestSupport.METEOR_IMAGE_AD);
        server = MediationTestSupport.startServer(responses);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Records each alpha the show animation sets on the container before applying it.
        container = new FrameLayout(activity) {
            @Override
            public void setAlpha(float alpha) {
                alphas.add(alpha);
                super.setAlpha(alpha);
            }
        };
        // Starts hidden so the test can see showAd make it visible.
        container.setVisibility(View.GONE);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so a value set for this test's server does not reach the next test.
        System.clearProperty("cleaner.server.url");
        // Ads back on and the closed-ads flag back to false, since both outlive this test
        // instance.
        AdSwitch.instance.setEnabled(true);
        PreferenceStore.store.encode(AdSwitch.key, false);
        AdSourceSettings.application = null;
    }

    @Test
    public void showsTheAdOfThePositionInTheContainerAndHidesItOnClose() throws Exception {
        positionConfig(responses, AdUnifiedManager.INSTANCE.getAdSpaceId(), item("", 1, "m1", 1.0));

        AdUnifiedManager.INSTANCE.showAd(activity, container, AdUnifiedManager.INSTANCE.getAdSpaceId(), "", "ResultAdStyle");
        // The ad view is added later, off this call, so the test polls rather than asserting right
        // after showAd.
        waitFor(() -> container.getChildCount() > 0);

        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        // The lone recorded value 0 is the fade's starting alpha; the rest of the fade does not
        // pass through setAlpha.
        assertEquals("the show animation fades the container in", Arrays.asList(0f), alphas);

        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(View.GONE, container.getVisibility());

        // a native meteor ad (type 8) is drawn in the style the caller names
        positionConfig(responses, "p14", item("", 8, "m8", 1.0));
        // A fresh container, so the styled ad does not mix with the closed ad's view.
        FrameLayout styled = new FrameLayout(activity);
        AdUnifiedManager.INSTANCE.showAd(activity, styled, "p14", "", "ResultAdStyle");
        waitFor(() -> styled.getChildCount() > 0);
        ViewGroup style = (ViewGroup) styled.getChildAt(0);
        ViewGroup media = (ViewGroup) style.getChildAt(0);
        assertTrue("the ad's own image sits in the style's media box", media.getChildAt(0) instanceof ImageView);
        // The style layout holds three children, with the media box first.
        assertEquals(3, style.getChildCount());
    }

    @Test
    public void showsNothingWhileAdsAreOff() throws Exception {
        positionConfig(responses, "p1off", item("", 1, "m1", 1.0));
        // Turns ads off at the switch before the call.
        AdSwitch.instance.setEnabled(false);

        AdUnifiedManager.INSTANCE.showAd(activity, container, "p1off", "", "HomeAdStyle");
        // Waits, then drains the main looper, so any request or view the call might queue has had
        // its chance to appear.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        // No request reached the server, so the switch stops showAd before any fetch.
        assertTrue(server.posted().isEmpty());
        assertEquals(0, container.getChildCount());

        AdSwitch.instance.setEnabled(true);
        PreferenceStore.store.encode(AdSwitch.key, true); // the user closed the ads
        AdUnifiedManager.INSTANCE.showAd(activity, container, "p1off", "", "HomeAdStyle");
        // With the switch on again, the stored closed flag alone keeps the request from being
        // posted.
        assertTrue(server.posted().isEmpty());
    }

    @Test
    public void fetchesAndKeepsTheUserGroupFlag() throws Exception {
        MediationTestSupport.write(responses, "tool-ad-service/api/userGroup/getUserGroup", "{\"value\":\"1\"}");
        // The flag reads false before any fetch.
        assertFalse(AdUnifiedManager.INSTANCE.readUserGroupFlag());

        // The fetch runs asynchronously; the test polls until the flag turns true after the server
        // answers value 1.
        AdUnifiedManager.INSTANCE.fetchUserGroup();
        waitFor(AdUnifiedManager.INSTANCE::readUserGroupFlag);

        assertTrue(AdUnifiedManager.INSTANCE.readUserGroupFlag());
        // Each timeout goes to its own int key in the sp_table_config preferences, read back
        // directly below.
        AdUnifiedManager.INSTANCE.storeAdConfigOvertime1(3000);
        AdUnifiedManager.INSTANCE.storeAdConfigOvertime2(5000);
        SharedPreferences store = RuntimeEnvironment.getApplication()
                .getSharedPreferences("sp_table_config", Context.MODE_PRIVATE);
        assertEquals(3000, store.getInt("KEY_AD_CONFIG_OVERTIME_1", 0));
        assertEquals(5000, store.getInt("KEY_AD_CONFIG_OVERTIME_2", 0));
    }
}
