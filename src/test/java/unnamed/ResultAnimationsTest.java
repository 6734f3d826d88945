/*
 * Robolectric tests of the cleaner's result animation views, driven by the paused main looper's
 * clock. idle moves that clock on by a given span. idleUntil alternates short real sleeps, which
 * let worker threads finish, with 20 ms clock steps until a condition holds or ten real seconds
 * pass, then asserts it. Each test starts an animation, advances time and checks what the
 * animation leaves behind: floating items, an end value, a visibility change or a loaded lottie
 * composition.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieDrawable;
import com.lorvaria.base.view.SecurityLottieAnimationView;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.boost.view.BoostResultAnimView;
import com.lorvaria.cleaner.module.home.boost.view.BoostResultTextAnimView;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.view.NewPowerSavingLottieView;
import com.lorvaria.cleaner.view.cpu.CPUResultTextAnimView;
import com.lorvaria.cleaner.view.wechat.WechatScanView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ResultAnimationsTest {
    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * idleFor runs every main-looper task due within the span, so animators started on the main
     * thread advance by exactly millis of clock time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** idles the main looper (and lets other threads run) until the condition holds */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The timeout is in wall-clock time because compositions and similar work finish on other
        // threads that the looper clock does not drive.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle(20);
        }
        // A timeout fails right here with the condition false, rather than later on a confusing
        // assertion.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * With icon true this finds an item that carries a drawable; with false, one without. For
     * example, one particle plus one icon gives true for both calls.
     */
    private static boolean has(List<FloatingItem> items, boolean icon) {
        for (FloatingItem item : items) {
            if ((item.drawable != null) == icon) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void boostResultSpawnsParticlesAndIconsWhileAnimating() throws Exception {
        BoostResultAnimView view = new BoostResultAnimView(app);
        view.layout(0, 0, 400, 800);
        ColorDrawable icon = new ColorDrawable(0xff2196f3);
        view.setIcons(List.of(new AppIcon(icon)));
        view.start();
        idle(600);
        // The list is fetched once and re-read by idleUntil, so the check relies on the view
        // adding to this same list rather than replacing it.
        List<FloatingItem> items = BoostResultAnimView.getFloatingItems(view);
        idleUntil(() -> has(items, false) && has(items, true));
        view.stop();

        BoostResultTextAnimView text = new BoostResultTextAnimView(app);
        text.start(80f);
        idle(1100);
        // 1100 ms of clock time carries the text animation to its target, so the animated value
        // must equal the 80 passed to start.
        assertEquals(80f, text.animatedValue, 0.001f);
    }

    @Test
    public void cpuResultViewIsShownWhenItsAnimationStarts() {
        CPUResultTextAnimView view = new CPUResultTextAnimView(app);
        View result = new View(app);
        view.setResultView(result);
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, 200, 100);
        root.addView(result);
        activity.setContentView(root);
        // setResultView leaves the result view invisible until the animation starts.
        assertEquals(View.INVISIBLE, result.getVisibility());
        view.start("-5");
        // 100 ms of clock time after start is enough for the start to reveal the result view.
        idle(100);
        assertEquals(View.VISIBLE, result.getVisibility());
    }

    @Test
    public void powerSavingEndPlaysTheFinishBallAndShowsTheContainer() throws Exception {
        NewPowerSavingLottieView view = new NewPowerSavingLottieView(activity);
        activity.setContentView(view);
        SecurityLottieAnimationView saving = view.findViewById(R.id.lv_new_power_saving_lottie);
        SecurityLottieAnimationView ball = NewPowerSavingLottieView.getLottieView(view);
        assertEquals(View.GONE, view.container.getVisibility());
        view.playSaving("new_junk_clean_finish_ball.json");
        // The composition loads off the main thread, so the test waits for it before reaching the
        // drawable.
        idleUntil(() -> saving.getComposition() != null);
        // the host's activity window is never visible, so the lottie does not run its frames: end it
        ((LottieDrawable) saving.getDrawable()).endAnimation();
        // Ending the saving animation swaps the views: the container shows, the saving lottie
        // hides and the finish ball shows.
        assertEquals(View.VISIBLE, view.container.getVisibility());
        assertEquals(View.GONE, saving.getVisibility());
        assertEquals(View.VISIBLE, ball.getVisibility());
        // The ball loads its own composition only after the swap, so it is awaited separately.
        idleUntil(() -> ball.getComposition() != null);
        assertNotNull(ball.getComposition());
    }

    @Test
    public void wechatScanSweeps() {
        WechatScanView view = new WechatScanView(app);
        view.startScan();
        idle(100);
        // Any value above zero after 100 ms proves the sweep animator is running.
        assertTrue(view.animatedValue > 0);
        view.stopScan();
    }
}
