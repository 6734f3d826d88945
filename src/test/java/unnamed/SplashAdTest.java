/*
 * Drives a MeteorSplashAd under Robolectric. Each test builds the ad from an AdResponse and the
 * controller's callback, then inflates and attaches its view through show. It then moves the main
 * looper's clock or clicks views, and checks visibility, the splash's countdown fields and the
 * strings the Recorder collects. setUp must run first: it initialises AdHelper, makes the recorder
 * the controller's listener and gives each test a fresh activity with a FrameLayout parent. The
 * main looper is paused, so timed steps happen only when a test calls idle or idleFor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.cyridor.yun.major.adunit.meteorcore.R;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MeteorTestSupport.Recorder;
import unnamed.MeteorTestSupport.TestController;

/** The meteor splash inflates, counts down 5 s, shows its landing card and reports to its controller. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    /**
     * Gives each test its own directory for the file that imageAd creates; JUnit deletes it after
     * the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Shared by every ad a test builds, through its adCallback; its adState.status is read back to
     * see which event reached it.
     */
    private final TestController controller = new TestController();
    /**
     * Collects callback names such as shown, clicked or error 2001, in the order they arrive;
     * setUp makes it the controller's listener.
     */
    private final Recorder recorder = new Recorder();
    private Activity activity;
    private FrameLayout parent;

    @Before
    public void setUp() {
        AdHelper.init(RuntimeEnvironment.getApplication());
        controller.listener = recorder;
        // setup() takes the activity through create, start and resume, so the parent set below is
        // part of a live window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent);
    }

    /**
     * Creates the splash view, attaches it under parent and runs only the main-looper tasks due
     * now, without moving the clock, so the countdown has not ticked yet; the root is returned so
     * tests can look up child views.
     */
    private View show(MeteorSplashAd splash) throws Exception {
        View root = splash.onCreateView(activity, parent);
        parent.addView(root);
        shadowOf(Looper.getMainLooper()).idle();
        // An ad without an image has nothing to wait for; for an image ad, waiting for shown keeps
        // the checks from running before the image callback fires.
        if (AdHelper.hasImage(splash.getAdInfo())) {
            // Glide loads the big image on its own threads; the looper's clock (the countdown) stands meanwhile
            MeteorTestSupport.waitFor(() -> recorder.calls.contains("shown"));
        }
        return root;
    }

    /** An image ad: every hidden key is "", an array there holds the images. */
    private AdResponse imageAd() throws Exception {
        // newFile creates an empty file in the per-test folder, and its absolute path is the
        // single entry of the array.
        File image = folder.newFile("big.png");
        return new AdResponse(new JSONObject().put("", new JSONArray().put(image.getAbsolutePath())));
    }

    @Test
    public void countsDownFiveSecondsThenShowsTheLandingCard() throws Exception {
        MeteorSplashAd splash = new MeteorSplashAd(new AdPlaceParams(imageAd(), controller.adCallback, "u1"));
        View root = show(splash);
        View land = root.findViewById(R.id.meteor_land);
        // Before the clock moves, the landing card is hidden and shown is the only call recorded.
        assertEquals(View.GONE, land.getVisibility());
        assertEquals(Collections.singletonList("shown"), recorder.calls);

        // 4000 ms of the 5000 ms countdown: remainingTime is down to 1000 and the card is still
        // hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(View.GONE, land.getVisibility());
        assertEquals(1000, splash.remainingTime);

        // Another 1500 ms passes the 5 s mark with room to spare. The big image hides, the card
        // and its close button show, and landStage becomes 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, land.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.meteor_big_img).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.meteor_land_close).getVisibility());
        assertEquals(1, splash.landStage);
        assertEquals(1, controller.adState.status); // event 1001 reached the controller with the land position
        // Running the countdown out records videoComplete; the skip test's call list shows that
        // skipping does not.
        assertTrue(recorder.calls.contains("videoComplete"));
    }

    @Test
    public void skipShowsTheCardAndCloseIsReportedOnce() throws Exception {
        MeteorSplashAd splash = new MeteorSplashAd(new AdPlaceParams(imageAd(), controller.adCallback, "u1"));
        View root = show(splash);

        // Skip before the countdown ends and let 500 ms of clock run the posted work. The card
        // shows, and the controller's status is 2 rather than the 1 that a full countdown gives.
        root.findViewById(R.id.meteor_skip).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, root.findViewById(R.id.meteor_land).getVisibility());
        assertEquals(2, controller.adState.status);

        // A close click, removing the view and onCancel all run, yet closed appears only once in
        // the calls.
        root.findViewById(R.id.meteor_land_close).performClick();
        parent.removeView(root);
        splash.onCancel();
        assertEquals(Arrays.asList("shown", "closed"), recorder.calls);
    }

    @Test
    public void adWithoutImageGoesStraightToTheCard() throws Exception {
        // An AdResponse built without JSON has no image, so show skips the wait.
        AdResponse noImage = new AdResponse();
        MeteorSplashAd splash = new MeteorSplashAd(new AdPlaceParams(noImage, controller.adCallback, "u1"));
        View root = show(splash);

        // Without an image the card shows at once and the controller's status is 4. The only call
        // is error 2001, so shown is never recorded.
        assertEquals(View.VISIBLE, root.findViewById(R.id.meteor_land).getVisibility());
        assertEquals(4, controller.adState.status);
        assertEquals(Arrays.asList("error 2001"), recorder.calls);
    }

    @Test
    public void clickIsReportedToTheController() throws Exception {
        MeteorSplashAd splash = new MeteorSplashAd(new AdPlaceParams(imageAd(), controller.adCallback, "u1"));
        View root = show(splash);

        // A click on the download view is what reports clicked.
        root.findViewById(R.id.meteor_download).performClick();

        assertEquals(Arrays.asList("shown", "clicked"), recorder.calls);
    }
}
