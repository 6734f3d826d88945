package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.MeteorTestSupport.Recorder;
import unnamed.MeteorTestSupport.TestController;

/**
 * Shared pieces of the page tests.
 * <p>
 * Playback: the tests play a real file, src/test/resources/meteor_ad35.mp4 (35 s of a 16x16 H.264 picture, one
 * frame a second, made with ffmpeg). Robolectric has no video decoder, so ExoPlayer parses the file, leaves the
 * video track unrendered and runs the playback on its own clock, which is Robolectric's: each second the main
 * looper is idled moves the video on one second, while the pages' 100 ms progress timers tick in real time.
 */
final class PagesTestSupport {

    static final String VIDEO = PagesTestSupport.class.getResource("/meteor_ad35.mp4").toString();

    private PagesTestSupport() {
    }

    /** An ad whose one hidden key "" holds a part whose "" holds the url: video url, icon, title and texts alike. */
    static String ad(String url) throws Exception {
        return new JSONObject().put("", new JSONObject().put("", url)).toString();
    }

    /** Runs the clock a second at a time (giving the real-time progress timer a tick) until the condition holds. */
    static void play(BooleanSupplier until) throws InterruptedException {
        waitFor(Duration.ofSeconds(1), 150, until);
    }

    /** Idles the main looper a step at a time, sleeping between (Glide and the timers work in real time). */
    static void waitFor(Duration step, long sleepMillis, BooleanSupplier until) throws InterruptedException {
        for (int i = 0; i < 200 && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            Thread.sleep(sleepMillis);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The MeteorAdCallback a view is given: records the event codes and hands everything on to the controller's. */
    static class Relay extends MeteorAdCallback {
        final MeteorAdCallback target;
        final List<Integer> events = new ArrayList<>();

        Relay(MeteorAdCallback target) {
            this.target = target;
        }

        @Override public void onError(int code, String msg) { target.onError(code, msg); }
        @Override public void onFail(int code, String msg) { target.onFail(code, msg); }
        @Override public void onReward(boolean reward, Bundle extras) { target.onReward(reward, extras); }
        @Override public void onAdLoaded() { target.onAdLoaded(); }
        @Override public void onAdShown() { target.onAdShown(); }
        @Override public void onAdClicked() { target.onAdClicked(); }
        @Override public void onAdClosed() { target.onAdClosed(); }
        @Override public void onVideoStart() { target.onVideoStart(); }
        @Override public void onVideoComplete() { target.onVideoComplete(); }
        @Override public void onSkip() { target.onSkip(); }
        @Override public void onEvent(int code, Bundle extras) { events.add(code); target.onEvent(code, extras); }
    }

    /** A page opened by AdController.show, with what its controller's listener gets. */
    static class Page<A extends Activity> {
        final Recorder recorder = new Recorder();
        final TestController controller;
        final Intent intent;
        final Class<A> pageClass;
        ActivityController<A> activity;

        Page(Class<A> pageClass, String adJson) throws Exception {
            this.pageClass = pageClass;
            AdHelper.init(RuntimeEnvironment.getApplication());
            controller = new TestController() {
                @Override public Class<?> getActivityClass() { return pageClass; }
            };
            controller.adResponse = AdHelper.parseAdConfig(new JSONObject(adJson), false);
            controller.adState.setPlacementId("p1");
            controller.adState.adUnitId = "u1";
            controller.listener = recorder;
            Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
            controller.show(launcher);
            intent = shadowOf(launcher).getNextStartedActivity();
        }

        Page<A> open() {
            activity = Robolectric.buildActivity(pageClass, intent).setup();
            return this;
        }

        A get() {
            return activity.get();
        }

        <V extends android.view.View> V view(int id) {
            return activity.get().findViewById(id);
        }
    }
}
