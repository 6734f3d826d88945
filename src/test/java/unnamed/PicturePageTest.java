package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.PagesTestSupport.waitFor;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cyridor.yun.meteor.page.InterstitialActivity;
import com.cyridor.yun.meteor.page.InterstitialPicFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.PagesTestSupport.Page;

/** The interstitial's picture page with a picture the test makes. */
@RunWith(RobolectricTestRunner.class)
public class PicturePageTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        AdManagerFactory.getInstance().callbackMap.clear();
    }

    private Page<InterstitialActivity> page;
    private ActivityController<FragmentActivity> host;

    /** Opens the picture page of an image ad whose one picture is the given file. */
    private InterstitialPicFragment open(File picture) throws Exception {
        // an image ad: an array under the hidden key "" holds the pictures
        return open(new JSONObject().put("", new JSONArray().put(picture.toURI().toString())).toString());
    }

    private InterstitialPicFragment open(String json) throws Exception {
        page = new Page<>(InterstitialActivity.class, json);
        // InterstitialActivity never picks this page (its extra is hidden): host it with the extras show() gives
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        InterstitialPicFragment f = new InterstitialPicFragment();
        f.setArguments(page.intent.getExtras());
        host.get().getSupportFragmentManager().beginTransaction().replace(android.R.id.content, f).commitNow();
        return f;
    }

    private File picture() throws Exception {
        File picture = folder.newFile("big.png");
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "png", picture);
        return picture;
    }

    /** Glide decodes on its own threads in real time; the countdown runs on Robolectric's clock. */
    @Test
    public void picturePageCountsDownToItsLandingCard() throws Exception {
        InterstitialPicFragment f = open(picture());

        waitFor(Duration.ZERO, 25, () -> page.recorder.calls.contains("shown"));
        assertNotNull(f.bigImage.getDrawable());
        assertEquals(View.GONE, f.rewardLand.getVisibility());
        f.bigImage.performClick();
        waitFor(Duration.ofMillis(500), 25, () -> page.recorder.calls.contains("videoComplete"));
        assertEquals(View.VISIBLE, f.rewardLand.getVisibility());
        assertEquals(View.VISIBLE, f.closeButton.getVisibility());
        assertEquals(1, f.rewardStage);
        f.closeButton.performClick();
        assertTrue(host.get().isFinishing());
        host.pause().stop().destroy();
        assertEquals(Arrays.asList("shown", "clicked", "videoComplete", "closed"), page.recorder.calls);
    }

    @Test
    public void skipStopsTheCountdownAndAMissingPictureEndsOnTheCard() throws Exception {
        InterstitialPicFragment f = open(picture());
        waitFor(Duration.ZERO, 25, () -> page.recorder.calls.contains("shown"));
        f.skipButton.performClick();
        assertEquals(2, f.rewardStage);
        assertEquals(View.VISIBLE, f.rewardLand.getVisibility());
        host.pause().resume(); // leaving the app and coming back does not start it again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the countdown no longer runs
        assertEquals(Arrays.asList("shown", "skip"), page.recorder.calls);
        host.pause().stop().destroy();

        InterstitialPicFragment failed = open(new File(folder.getRoot(), "missing.png"));
        waitFor(Duration.ZERO, 25, () -> failed.rewardStage != 0);
        assertEquals(4, failed.rewardStage);
        assertEquals(View.VISIBLE, failed.rewardLand.getVisibility());
        assertEquals(Arrays.asList("error 2005"), page.recorder.calls);
        host.pause().stop().destroy();

        // an app part whose score is no number: the views are built, the stars left empty
        InterstitialPicFragment unrated = open(PagesTestSupport.ad("not a score"));
        waitFor(Duration.ZERO, 25, () -> unrated.rewardStage != 0);
        assertEquals("not a score", unrated.appScore.getText().toString());
        assertEquals(0f, unrated.appStar.getRating(), 0);
        host.pause().stop().destroy();
    }
}
