/*
 * Robolectric tests of the ad chain, the VIP checks and the small views named in the class
 * comment. Before each test a fresh temporary responses folder gets a meteor image answer, and a
 * local server serves it. MediationTestSupport.write puts a body in that folder under a request
 * path, and the server answers that path with it. digDeeperAdOnItsPage configures one full-screen
 * item, starts the DigDeeper ad, and returns the callback of the ad page so tests can fire its
 * shown and closed events themselves. PlaqueConfig is checked by a JSON parse, then a Java
 * serialization round trip.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.MediationTestSupport.item;
import static unnamed.MediationTestSupport.requests;
import static unnamed.MediationTestSupport.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.AuthTask;
import com.defianttech.activity.DigDeeperActivity;
import com.defianttech.activity.PreviewActivity;
import com.image.scanner.dialog.ScanVipTipsDialog;
import com.lorvaria.base.view.NewAdTipView;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.launch.vip.VipTicketLaunchActivity;
import com.lorvaria.cleaner.xmwakeup.PlaqueConfig;
import com.lorvaria.home.activity.ScannerScreenAdActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** The DigDeeper ad chain, Alipay sign-in, VIP state at launch, the VIP banner and popup, PlaqueConfig. */
@RunWith(RobolectricTestRunner.class)
public class HomeVipAndAdChainTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File responses;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        responses = folder.newFolder("responses");
        MediationTestSupport.meteorAnswer(responses, MediationTestSupport.METEOR_IMAGE_AD);
        // Started after the meteor answer is written, so that answer is served from the first
        // request on.
        server = MediationTestSupport.startServer(responses);
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the cleaner.server.url property in case a test has set it.
        System.clearProperty("cleaner.server.url");
    }

    /** DigDeeperActivity loads its ad (position "", a full-screen one here) and returns the ad page's callback */
    private MeteorAdCallback digDeeperAdOnItsPage(DigDeeperActivity activity, AtomicInteger callbacks) throws Exception {
        // position "" asks for ad/position/config/ itself; the meteor ad needs a placement: the item names one
        String fullScreen = item("", 3, "d3", 1.0).replace("}", ",\"positionId\":\"dig\"}");
        // The config has a single item, so the activity has only this full-screen ad to show.
        MediationTestSupport.write(responses, AdConfigLoader.PATH, "{\"adConfig\":[" + fullScreen + "]}");
        activity.loadAd(() -> {
            callbacks.incrementAndGet();
            return Unit.INSTANCE;
        });
        // Waits until the activity has started the ad page, which proves the ad loaded.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The key is the "dig" placement followed by the item's "d3".
        return AdManagerFactory.getInstance().getCallback("digd3");
    }

    @Test
    public void theDigDeeperAdShowsThenAsksForTheFollowUpAdAndHandsOnWhenClosed() throws Exception {
        DigDeeperActivity activity = Robolectric.buildActivity(DigDeeperActivity.class).setup().get();
        AtomicInteger callbacks = new AtomicInteger();
        MeteorAdCallback page = digDeeperAdOnItsPage(activity, callbacks);
        View tip = activity.getWindow().getDecorView().findViewWithTag(NewAdTipView.class.getName()); // AdTipAttacher's
        // The tip found by its tag on the decor view must be the very view the activity keeps.
        assertSame(activity.adTipView, tip);

        // Showing the page hides the tip and creates the follow-up handler, which asks the server
        // for the config of position 30019.
        page.onAdShown();
        assertEquals(View.GONE, activity.adTipView.getVisibility());
        assertNotNull(activity.followUpAdHandler);
        waitFor(() -> !requests(server, "/" + AdConfigLoader.PATH + "30019").isEmpty());
        // The caller's callback waits for the close event, not the show event.
        assertEquals(0, callbacks.get());

        page.onAdClosed();
        // Closing the page hands control on to the caller exactly once.
        assertEquals(1, callbacks.get());
    }

    @Test
    public void aVipGetsNoFollowUpAd() throws Exception {
        // VIP status is set before the activity is built, so the whole ad chain already sees a
        // member.
        AppHelper.setVipStatus(true);
        DigDeeperActivity activity = Robolectric.buildActivity(DigDeeperActivity.class).setup().get();
        MeteorAdCallback page = digDeeperAdOnItsPage(activity, new AtomicInteger());

        page.onAdShown();
        assertNull(activity.followUpAdHandler);
    }

    @Test
    public void aDigDeeperAdThatFailsHandsOnToTheCallback() throws Exception {
        DigDeeperActivity activity = Robolectric.buildActivity(DigDeeperActivity.class).setup().get();
        AtomicInteger callbacks = new AtomicInteger();
        // With no config written, the server answers {}, so loading fails and the failure path
        // must still call the callback.
        activity.loadAd(() -> {
            callbacks.incrementAndGet();
            return Unit.INSTANCE;
        }); // no config: the server answers {}
        waitFor(() -> callbacks.get() > 0);
        assertEquals(1, callbacks.get());
    }

    @Test
    public void theAlipayRefusalReachesTheCallbackAsAuthErrorAndNothingIsSent() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Object> result = new AtomicReference<>();

        // The auth task runs on its own thread, and the test waits for it for at most ten seconds.
        Thread worker = new Thread(new AlipayAuthTask(new AuthTask(activity), "app_id=1&sign=s", answer -> {
            result.set(answer);
            return Unit.INSTANCE;
        }));
        worker.start();
        worker.join(10000);

        AuthError error = (AuthError) result.get();
        // The refusal arrives as an AuthError carrying code 6001, not as a success value.
        assertEquals(6001, error.getCode());
        // A refused sign-in must send nothing to the server.
        assertTrue(server.posted().isEmpty());
    }

    @Test
    public void aNonMemberGoesOnToTheStartupScreen() throws Exception {
        VipTicketLaunchActivity activity = Robolectric.buildActivity(VipTicketLaunchActivity.class).setup().get();

        // With no VIP answer written, the user counts as a non-member and the activity goes
        // straight on and finishes.
        waitFor(activity::isFinishing);
        assertEquals(ScannerScreenAdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppHelper.isVip());
        // The VIP info path is asked exactly once per launch.
        assertEquals(1, requests(server, "/" + VipTicketLaunchActivity.VIP_INFO_PATH).size());
    }

    @Test
    public void aMemberIsStoredAndSeesThePaySuccessDialogBeforeGoingOn() throws Exception {
        // This body makes the launch store the user as a member.
        MediationTestSupport.write(responses, VipTicketLaunchActivity.VIP_INFO_PATH, "{\"member\":true}");
        VipTicketLaunchActivity activity = Robolectric.buildActivity(VipTicketLaunchActivity.class).setup().get();

        waitFor(AppHelper::isVip);
        // A member is stopped at the pay-success dialog, so no next screen has started yet.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Confirming the dialog is what lets the activity finish and start the startup screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(activity::isFinishing);
        assertEquals(ScannerScreenAdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theVipBannerCloses() {
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();

        // Closing the banner hides the whole VIP info row, not just the close icon.
        activity.findViewById(R.id.iv_vip_close).performClick();

        assertEquals(View.GONE, activity.findViewById(R.id.ll_vip_info).getVisibility());
    }

    @Test
    public void theVipTipsButtonDismissesThePopup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new ScanVipTipsDialog(activity, "tips");
        dialog.show();

        dialog.findViewById(R.id.btn_ok).performClick();

        assertFalse(dialog.isShowing());
    }

    @Test
    public void plaqueConfigComesFromJsonAndSurvivesSerialization() throws Exception {
        PlaqueConfig config = JSON.parseObject("{\"functionType\":2,\"moduleType\":3,\"promotionPlatform\":\"p\","
                + "\"prdId\":\"9\",\"idea\":\"i\",\"activityChannel\":\"c\"}", PlaqueConfig.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Java serialization round trip; the class must be Serializable for writeObject to
        // succeed.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(config);
        }
        PlaqueConfig copy = (PlaqueConfig) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        // The copy must serialize to the same JSON as the parsed original, so every parsed field
        // survives.
        assertEquals(JSON.toJSONString(config), JSON.toJSONString(copy));
        // The expected text lists the fields in alphabetical order, as the JSON writer emits them
        // here.
        assertEquals("{\"activityChannel\":\"c\",\"functionType\":2,\"idea\":\"i\",\"moduleType\":3,\"prdId\":\"9\","
                + "\"promotionPlatform\":\"p\"}", JSON.toJSONString(copy));
    }
}
