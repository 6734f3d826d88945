/*
 * Drives the meteor feed video view under Robolectric. Each test builds the view from a parsed ad
 * config, attaches it to one activity and plays it on the main looper. It then checks the calls
 * seen by the controller's recorder and the event codes forwarded by the relay. Later tests pause,
 * resume, break and stall playback, and one loads a picture through Glide to check the feed image
 * listener. The constructor links recorder and relay through one controller, so both lists fill
 * from the same ad callbacks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.PagesTestSupport.VIDEO;
import static unnamed.PagesTestSupport.ad;
import static unnamed.PagesTestSupport.play;
import static unnamed.PagesTestSupport.waitFor;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyridor.yun.meteor.core.view.FeedVideoAd;
import com.cyridor.yun.meteor.page.MeteorVideoView;
import com.google.android.exoplayer2.Player;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.MeteorTestSupport.Recorder;
import unnamed.MeteorTestSupport.TestController;
import unnamed.PagesTestSupport.Relay;

/** The feed video view, the feed video image listener, the release task. */
@RunWith(RobolectricTestRunner.class)
public class FeedVideoViewTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Recorder recorder = new Recorder();
    private final Relay relay;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The controller's listener is the recorder and the relay wraps the controller's ad callback,
     * so one ad event can appear in both lists.
     */
    public FeedVideoViewTest() {
        TestController controller = new TestController();
        controller.listener = recorder;
        relay = new Relay(controller.adCallback);
    }

    /** Built as NativeAdListenerWrapper builds it, listened to as NativeAdImpl.registerViews does, then attached. */
    private MeteorVideoView attach(String url) throws Exception {
        MeteorVideoView view = new MeteorVideoView(AdSdkHelper.wrapContext(activity));
        view.bind(AdHelper.parseAdConfig(new JSONObject(ad(url)), false), "p1");
        view.setBackgroundColor(Color.BLACK);
        // Volume 0 is checked later on the player itself.
        view.setVolume(0);
        view.setInteractionListener(relay);
        // Setting the content view attaches the view and starts playback; attaching another view
        // replaces and detaches this one.
        activity.setContentView(view);
        return view;
    }

    private static void tap(android.view.View view) {
        // Down and up at the same time and point make a tap at (5, 5).
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void feedVideoPlaysOnAttachReportsItsClickAndEnds() throws Exception {
        MeteorVideoView view = attach(VIDEO);

        play(() -> recorder.calls.contains("videoStart"));
        assertEquals(Arrays.asList("videoStart"), recorder.calls);
        // 1000 is the code relayed at start; the tap below adds 1010.
        assertEquals(Arrays.asList(1000), relay.events);
        assertEquals(0f, view.playerView.player.getVolume(), 0);
        tap(view.playerView);
        assertEquals(Arrays.asList("videoStart", "clicked"), recorder.calls);
        assertEquals(Arrays.asList(1000, 1010), relay.events);

        play(() -> recorder.calls.contains("videoComplete"));
        assertTrue(view.playerView.completed);
        assertEquals(35000, view.playerView.getVideoPlayedDuration());
        activity.finish();
    }

    @Test
    public void closeIsReportedOnceAndReleasesThePlayerOffTheCallersStack() throws Exception {
        MeteorVideoView view = attach(VIDEO);
        play(() -> recorder.calls.contains("videoStart"));

        // The second close is ignored, so only one closed call appears at the end.
        view.close();
        view.close();
        assertEquals(Player.STATE_READY, view.playerView.player.getPlaybackState()); // ReleaseTask is only posted
        // Idling runs the posted release, leaving the player idle and the progress timer cleared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Player.STATE_IDLE, view.playerView.player.getPlaybackState());
        assertNull(view.playerView.progressTimer);
        activity.finish();
        shadowOf(Looper.getMainLooper()).idle(); // detached: close() once more
        assertEquals(Arrays.asList("videoStart", "closed"), recorder.calls);
    }

    @Test
    public void pauseStateErrorAndStallsReachTheControllerAndTheFeedAd() throws Exception {
        MeteorVideoView view = attach(VIDEO);
        play(() -> recorder.calls.contains("videoStart"));
        // Each playback change is checked only after the looper has idled.
        view.pausePlayback();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(view.playerView.player.getPlayWhenReady());
        // Pausing also drops the progress timer; after the resume below it is set again.
        assertNull(view.playerView.progressTimer);
        view.startPlayback();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.playerView.player.getPlayWhenReady());
        // setState(2) while playing pauses playback and relays 1001.
        view.setState(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(view.playerView.player.getPlayWhenReady());
        assertEquals(Arrays.asList(1000, 1001), relay.events);
        view.setState(2); // a second state change resumes where it paused
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.playerView.player.getPlayWhenReady());
        assertFalse(view.playerView.completed);
        assertNotNull(view.playerView.progressTimer);

        FeedVideoAd feedAd = new FeedVideoAd(relay);
        // The URL points at no file, so the player errors; the callback turns that into feed ad
        // state 4, and the recorder sees error and fail with 2004.
        MeteorVideoView broken = attach(VIDEO + ".missing");
        broken.setVideoViewCallback(new FeedVideoCallback(feedAd, broken.adData));
        play(() -> FeedVideoAd.getState(feedAd) != 0);
        assertEquals(4, FeedVideoAd.getState(feedAd));
        // the broken view replaced the first one, whose detaching closed it
        assertEquals(Arrays.asList("videoStart", "closed", "error 2004", "fail 2004"), recorder.calls);

        // a video whose position stands still while the clock runs: a stall a second past the window
        FeedVideoAd stalled = new FeedVideoAd(relay);
        broken.setVideoViewCallback(new FeedVideoCallback(stalled, broken.adData));
        // Seven reports one second apart, all at position 1000; the expected result is two stalls,
        // 2000 ms counted, feed ad state 3 and three more 1001 events.
        for (int i = 0; i <= 6; i++) {
            broken.recordProgress(false, 1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(2, broken.stallCount);
        assertEquals(2000, broken.accumulatedTime);
        assertEquals(3, FeedVideoAd.getState(stalled));
        assertEquals(Arrays.asList(1000, 1001, 1001, 1001, 1001), relay.events);
        activity.finish();
    }

    @Test
    public void feedVideoImageListenerReportsLoadAndFailure() throws Exception {
        File picture = folder.newFile("feed.png");
        // An 8 by 8 PNG written to a temporary file gives Glide a real image to decode.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        FeedVideoAd feedAd = new FeedVideoAd(relay);
        ImageView image = new ImageView(activity);
        activity.setContentView(image);

        Glide.with(activity).load(picture).listener(new FeedVideoAdLoadListener(feedAd)).into(image);
        // Glide finishes off the test thread, so the test waits for the recorder to fill.
        waitFor(Duration.ofMillis(50), 25, () -> !recorder.calls.isEmpty());
        assertEquals(Arrays.asList("adLoaded"), recorder.calls);
        assertEquals(Arrays.asList(1000), relay.events);

        // A missing file makes the load fail, giving error 2005 and feed ad state 4.
        Glide.with(activity).load(new File(folder.getRoot(), "none.png")).listener(new FeedVideoAdLoadListener(feedAd))
                .into(image);
        waitFor(Duration.ofMillis(50), 25, () -> recorder.calls.size() > 1);
        assertEquals(Arrays.asList("adLoaded", "error 2005"), recorder.calls);
        assertEquals(4, FeedVideoAd.getState(feedAd));
    }

}
