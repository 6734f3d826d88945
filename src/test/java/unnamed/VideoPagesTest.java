/*
 * Opens the reward, full-video and interstitial pages through PagesTestSupport.Page with an ad
 * built by ad(), and finds the BaseVideoFragment in R.id.container. play() then lets the real
 * player run until a condition holds, and the test reads the fragment's views, rewardStage and
 * player. The tests check rewardStage values of 1 after completion, 2 after skip, 3 after stalls
 * and 4 after an error. The last test calls the reward and skip rules directly. tearDown clears
 * AdManagerFactory's shared callbackMap so that no test sees another test's callbacks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.PagesTestSupport.VIDEO;
import static unnamed.PagesTestSupport.ad;
import static unnamed.PagesTestSupport.play;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.meteor.page.BaseVideoFragment;
import com.cyridor.yun.meteor.page.FullVideoActivity;
import com.cyridor.yun.meteor.page.FullVideoFragment;
import com.cyridor.yun.meteor.page.InterstitialActivity;
import com.cyridor.yun.meteor.page.InterstitialFragment;
import com.cyridor.yun.meteor.page.RewardFragment;
import com.cyridor.yun.meteor.page.RewardVideoActivity;
import com.cyridor.yun.meteor.page.VideoFragment;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.PagesTestSupport.Page;

/** The meteor video pages opened by AdController.show, playing a real file (see PagesTestSupport). */
@RunWith(RobolectricTestRunner.class)
public class VideoPagesTest {

    @After
    public void tearDown() {
        AdManagerFactory.getInstance().callbackMap.clear();
    }

    private static BaseVideoFragment fragment(Page<? extends FragmentActivity> page) {
        return (BaseVideoFragment) page.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void rewardPagePlaysRewardsOnceAtItsThresholdAndSkipsToTheCard() throws Exception {
        // The 300-character tail gives the card a long title to lay out.
        String url = VIDEO + "#" + "x".repeat(300); // the same file, a long text
        Page<RewardVideoActivity> page = new Page<>(RewardVideoActivity.class, ad(url)).open();
        BaseVideoFragment f = fragment(page);
        assertTrue(f instanceof RewardFragment);

        play(() -> page.recorder.calls.contains("videoStart"));
        assertEquals(Arrays.asList("shown", "videoStart"), page.recorder.calls);
        assertEquals(View.VISIBLE, f.voiceButton.getVisibility());
        assertEquals(View.VISIBLE, f.rewardCard.getVisibility());
        assertEquals(url, f.cardTitle.getText().toString()); // every text reads the one hidden key
        // the card stays a card at the bottom: its title keeps room, the mute and skip buttons stay clear
        assertTrue(f.cardTitle.getWidth() > 0);
        assertTrue(f.rewardCard.getTop() > Math.max(f.voiceButton.getBottom(), f.durationView.getBottom()));
        assertEquals("", f.durationText.getText().toString()); // its format string is hidden too
        // The video starts muted, and the voice button raises the volume to 0.8.
        assertEquals(0f, f.rewardVideo.player.getVolume(), 0);
        f.voiceButton.performClick();
        assertEquals(0.8f, f.rewardVideo.player.getVolume(), 0);
        // This card click is the clicked entry in the final call list.
        f.cardSubmit.performClick();

        // the progress timer checks the rules on each tick, then moves the bar: reward from 27 s, skip from 30 s
        play(() -> {
            int at = f.rewardProgress.getProgress();
            // With a 30000 ms limit, reward true must appear at 27000 ms and not before, which
            // matches isRewardComplete(27000, 30000) in the last test.
            assertEquals(at >= 27000, page.recorder.calls.contains("reward true"));
            assertEquals(at >= 30000, f.skipText.getVisibility() == View.VISIBLE);
            return at >= 30000;
        });
        // The bar's max is 35000 ms, so skip, shown from 30000, comes before the end.
        assertEquals(35000, f.rewardProgress.getMax());
        f.skipText.performClick();

        // Skip gives stage 2: playback stops, the mask and close button show and the duration view
        // hides.
        assertEquals(2, f.rewardStage);
        assertFalse(f.rewardVideo.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, f.rewardMask.getVisibility());
        assertEquals(View.VISIBLE, f.closeButton.getVisibility());
        assertEquals(View.GONE, f.durationView.getVisibility());
        f.closeButton.performClick();
        assertTrue(page.get().isFinishing());
        // Destroying the activity reports closed, and the full order shows that reward true came
        // before skip.
        page.activity.pause().stop().destroy();
        assertEquals(Arrays.asList("shown", "videoStart", "clicked", "reward true", "skip", "closed"),
                page.recorder.calls);
    }

    @Test
    public void fullVideoPageSkipsAfterFiveSecondsAndNeverRewards() throws Exception {
        Page<FullVideoActivity> page = new Page<>(FullVideoActivity.class, ad(VIDEO)).open();
        BaseVideoFragment f = fragment(page);
        assertTrue(f instanceof FullVideoFragment);

        // For full video, skip shows from 5000 ms and no reward call is made; the loop runs until
        // videoComplete.
        play(() -> {
            int at = f.rewardProgress.getProgress();
            assertEquals(at >= 5000, f.skipText.getVisibility() == View.VISIBLE);
            return page.recorder.calls.contains("videoComplete");
        });

        assertEquals(1, f.rewardStage);
        assertEquals(View.VISIBLE, f.rewardMask.getVisibility());
        assertEquals(View.VISIBLE, f.maskHelper.maskView.getVisibility());
        page.activity.pause().stop().destroy();
        assertEquals(Arrays.asList("shown", "videoStart", "videoComplete", "closed"), page.recorder.calls);
    }

    @Test
    public void interstitialOpensItsVideoPageAndAnErrorEndsOnTheCard() throws Exception {
        // The .missing suffix names a file that does not exist, so the player fails.
        Page<InterstitialActivity> page = new Page<>(InterstitialActivity.class, ad(VIDEO + ".missing")).open();
        BaseVideoFragment f = fragment(page);
        // the video/picture extra is hidden under "", where show() leaves the ad JSON: always the video page
        assertTrue(f instanceof InterstitialFragment);

        // Runs until the error moves the stage away from 0.
        play(() -> f.rewardStage != 0);

        assertEquals(4, f.rewardStage);
        assertEquals(View.VISIBLE, f.closeButton.getVisibility());
        // On the error card, the close button sits with a top margin of 120 px.
        assertEquals(120, ((ViewGroup.MarginLayoutParams) f.closeButton.getLayoutParams()).topMargin);
        // The progress timer is dropped after the error.
        assertNull(f.rewardVideo.progressTimer);
        page.activity.pause().stop().destroy();
        assertEquals(Arrays.asList("error 2004", "fail 2004", "closed"), page.recorder.calls);
    }

    @Test
    public void videoFollowsTheLifecycleResumesWithTheNetworkAndEndsOnTheCardWhenStalled() throws Exception {
        Page<FullVideoActivity> page = new Page<>(FullVideoActivity.class, ad(VIDEO)).open();
        BaseVideoFragment f = fragment(page);
        VideoFragment video = f.rewardVideo;
        // Plays 3 s first so there is a position to compare across the pause.
        play(() -> f.rewardProgress.getProgress() >= 3000);

        // Pausing the activity stops playback and drops the progress timer.
        page.activity.pause();
        assertFalse(video.player.getPlayWhenReady());
        assertNull(video.progressTimer);
        // let the playback thread take the pause before the clock moves on
        video.player.createMessage((type, payload) -> { }).setLooper(video.player.getPlaybackLooper()).send().blockUntilDelivered();
        long paused = video.player.getCurrentPosition();
        // Five seconds of main-looper clock must move the position by less than 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(video.player.getCurrentPosition() < paused + 500); // stands (but for the last estimate)
        page.activity.resume();
        assertTrue(video.player.getPlayWhenReady());
        // After resume, playback goes on at least 2 s past the paused position.
        play(() -> video.player.getCurrentPosition() > paused + 2000);

        // the network callback is never registered (getSystemService of a hidden name): call it as the system would
        video.player.setPlayWhenReady(false);
        // onAvailable resumes playback even though it was turned off by hand.
        video.networkCallback.onAvailable(null);
        play(() -> video.player.getPlayWhenReady());
        assertTrue(video.player.getPlayWhenReady());

        // a video that stops moving while its timer runs counts stalls and ends on the card
        video.player.setPlayWhenReady(false);
        // With playback off, the running timer sees the position stand still, counts stalls and
        // sets stage 3.
        play(() -> f.rewardStage != 0);
        assertEquals(3, f.rewardStage);
        assertTrue(f.stallCount > 0);
        page.activity.pause().stop().destroy();
    }

    @Test
    public void rewardAndSkipRulesOfThePages() {
        BaseVideoFragment reward = new RewardFragment();
        // Reward needs 27000 of 30000 ms (26999 fails), 9001 of 10000 (9000 fails), and a zero
        // duration never counts.
        assertTrue(reward.isRewardComplete(27000, 30000));
        assertFalse(reward.isRewardComplete(26999, 30000));
        assertTrue(reward.isRewardComplete(9001, 10000));
        assertFalse(reward.isRewardComplete(9000, 10000));
        assertFalse(reward.isRewardComplete(0, 0));
        // For reward, skip needs 30000 ms played: 29999 fails, and a 20000 ms video never
        // qualifies.
        assertTrue(reward.isDurationEnough(30000, 30000));
        assertFalse(reward.isDurationEnough(29999, 30000));
        assertFalse(reward.isDurationEnough(20000, 20000));
        // Full video and interstitial never reward and allow skip from 5000 ms.
        for (BaseVideoFragment page : new BaseVideoFragment[] {new FullVideoFragment(), new InterstitialFragment()}) {
            assertFalse(page.isRewardComplete(30000, 30000));
            assertTrue(page.isDurationEnough(5000, 5000));
            assertFalse(page.isDurationEnough(4999, 5000));
        }
    }
}
