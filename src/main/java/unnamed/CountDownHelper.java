/*
 * Shows a countdown over a container, one step per second, with as many steps as the ad has
 * images. The shared tick runnable advances stage, redraws, and then either reposts itself or, at
 * the end, calls the callback if the countdown is still active. start, pause and resume all post
 * or remove that same runnable on the main thread.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONArray;

/**
 * 视频页的倒计时（多图广告）：每秒一格，格数为广告的图片数，显示剩余格数；走完且仍有效时回调
 */
public class CountDownHelper {

    public static final long TICK_MILLIS = 1000L;

    public final TextView countView;
    public final CountDownCallback callback;
    public final int total;
    public int stage;
    public boolean started;
    public boolean active = true;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With 3 images the display shows 3, then 2, 1 and 0; at stage 3 the callback fires,
            // about three seconds after start.
            stage++;
            show();
            if (stage < total) {
                ThreadUtils.postToMainDelayed(this, TICK_MILLIS);
            } else if (active) {
                callback.onFinish();
            }
        }
    };

    public CountDownHelper(FrameLayout container, AdResponse adData, CountDownCallback callback) {
        this.callback = callback;
        JSONArray images = adData == null ? null : adData.getImages();
        // With no ad or no images, total is 0, so the first tick already ends the countdown.
        this.total = images == null ? 0 : images.length();
        countView = new TextView(container.getContext());
        countView.setTextColor(Color.WHITE);
        countView.setTextSize(16);
        container.addView(countView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        show();
    }

    public void start() {
        // Only the first call posts a tick; later calls do nothing.
        if (started) {
            return;
        }
        started = true;
        ThreadUtils.postToMainDelayed(tick, TICK_MILLIS);
    }

    public void pause() {
        // Removing the pending tick freezes stage until resume posts it again.
        ThreadUtils.removeFromMainThread(tick);
    }

    public void resume(boolean delayed) {
        if (started && stage < total) {
            // Removing first keeps two ticks from being queued at once.
            ThreadUtils.removeFromMainThread(tick);
            // When delayed is false, the next step runs immediately instead of a second later.
            ThreadUtils.postToMainDelayed(tick, delayed ? TICK_MILLIS : 0L);
        }
    }

    /**
     * Clearing active before the end stops the callback, but the display still counts down to 0.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public int getStage() {
        return stage;
    }

    public final void show() {
        countView.setText(String.valueOf(total - stage));
    }
}
