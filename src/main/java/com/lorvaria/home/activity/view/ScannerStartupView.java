/*
 * Hosts the ad container and a timed progress bar for the ad screen, and keeps the load state that
 * the activity changes. All three constructors call initViews, which inflates the layout and finds
 * the container, bar and tips text. startProgressAnimation runs the bar from 0 to 100 over
 * timeoutMillis. When it ends and state is not LOADED, the ad is destroyed and state becomes
 * LOAD_FAILED, and the screen closes if adShown is set. finishScreen tears everything down and,
 * through the FinishCallback activity, may open the feed-ad guide before finishing it.
 */
package com.lorvaria.home.activity.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.lorvaria.base.utils.LogUtils;
import com.lorvaria.home.R;
import com.lorvaria.home.activity.HomeFeedAdGuideActivity;
import com.lorvaria.home.activity.ScannerScreenAdActivity;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.google.android.exoplayer2.util.Assertions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.EventLogger;
import unnamed.FinishCallback;
import unnamed.SpHelper;
import unnamed.StringDecoder;
import unnamed.ThreadUtils;
import unnamed.TimeoutTask;

public class ScannerStartupView extends RelativeLayout {

    /**
     * Set by the activity. finishScreen casts it to ScannerScreenAdActivity and nulls it at the
     * end, so a second finishScreen call skips every activity step.
     */
    @Nullable
    public FinishCallback finishCallback;

    public FrameLayout adContainer;

    public XYAdHandler adHandler;

    /**
     * volatile, so a write on one thread is seen by readers on another. A check followed by a set,
     * as in the animator listener, is still not atomic.
     */
    @State
    public volatile int state = State.NO_INIT;
    public ProgressBar progressBar;
    public TextView tipsView;
    public ObjectAnimator progressAnimator;
    public static final int defaultState = State.LOADING;
    public long startedAt;

    public volatile boolean adShown = false;
    /**
     * Fifteen seconds. This is the progress bar's duration, so the ad gets this long to reach
     * LOADED before the animation's end marks it failed.
     */
    public long timeoutMillis = 15 * 1000;
    /**
     * finishScreen removes any pending post of this task from the main thread, so it cannot run
     * after the screen has closed.
     */
    public Runnable timeoutRunnable = new TimeoutTask(this);

    public ScannerStartupView(Context context) {
        super(context);
        initViews();
    }

    public ScannerStartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ScannerStartupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public static boolean isAdShown(ScannerStartupView view) {
        boolean shown = view.adShown;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return shown;
    }

    /**
     * Returns the state it was given, so a caller can use the assignment as a value.
     */
    public static int setState(ScannerStartupView view, int state) {
        view.state = state;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return state;
    }

    public static XYAdHandler getAdHandler(ScannerStartupView view) {
        XYAdHandler handler = view.adHandler;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return handler;
    }

    public static void closeAndFinish(ScannerStartupView view) {
        view.finishScreen();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Inflates straight into this layout. setClickable(true) makes the view consume touches, so
     * they do not reach views beneath it.
     */
    public void initViews() {
        inflate(getContext(), R.layout.view_scanner_startup, this);
        setClickable(true);

        adContainer = findViewById(R.id.activity_main_20_start_ad_container);
        progressBar = findViewById(R.id.start_up_progressBar);
        tipsView = findViewById(R.id.tv_tips);
    }


    /**
     * The values are not in lifecycle order: SHOWING is 2 and LOAD_FAILED is 3. Compare states
     * only for equality, never with < or >.
     */
    @IntDef({State.NO_INIT, State.LOADING, State.LOADED, State.LOAD_FAILED, State.SHOWING, State.SHOW_FAIL,
            State.VIDEO_FINISHED, State.CLOSE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int NO_INIT = -1;

        int LOADING = 0;

        int LOADED = 1;

        int LOAD_FAILED = 3;

        int SHOWING = 2;

        int SHOW_FAIL = 4;

        int VIDEO_FINISHED = 5;

        int CLOSE = 6;
    }

    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    /**
     * Returns without doing anything when the layout has no progress bar. With timeoutMillis
     * 15000, DecelerateInterpolator maps t 0.5 to 1-(1-0.5)^2 = 0.75, so the bar shows 75 at 7.5 s
     * and spends the last half creeping to 100.
     */
    public final void startProgressAnimation() {
        if (progressBar == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        LogUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + timeoutMillis + StringDecoder.decode(""));
        EventLogger.log(StringDecoder.decode("") + timeoutMillis + StringDecoder.decode(""));

        // ObjectAnimator sets the named int property on the bar on every frame, from 0 up to 100.
        progressAnimator = ObjectAnimator.ofInt(progressBar, StringDecoder.decode(""), 0, 100);
        progressAnimator.setDuration(timeoutMillis);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        // Android calls onAnimationEnd after cancel() as well as on normal completion. This check
        // therefore also runs when cancelAnimator stops the bar, not only when the timeout is
        // reached.
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // Any state other than LOADED counts as a timeout, including SHOWING and
                // VIDEO_FINISHED.
                if (state != State.LOADED) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    LogUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + timeoutMillis + StringDecoder.decode(""));
                    destroyAd();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    state = State.LOAD_FAILED;
                    // When adShown is false, only the state changes and the screen stays open.
                    if (adShown) {
                        EventLogger.log(StringDecoder.decode(""));
                        closeAndFinish(ScannerStartupView.this);
                    }
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        Assertions.checkMainThread();
        progressAnimator.start();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Hides the bar and tips only when an animator exists. If startProgressAnimation never ran,
     * both stay as the layout set them. progressBar is non-null here, because no animator is
     * created without a bar.
     */
    public final void cancelAnimator() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
            progressBar.setVisibility(GONE);
            tipsView.setVisibility(GONE);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * The timeout task is removed first so it cannot fire during teardown. The bar and the ad are
     * then stopped before the activity is told to finish.
     */
    public final void finishScreen() {
        LogUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + state);
        ThreadUtils.removeFromMainThread(timeoutRunnable);
        LogUtils.log(StringDecoder.decode(""), StringDecoder.decode(""));
        cancelAnimator();
        destroyAd();
        if (finishCallback != null) {
            ScannerScreenAdActivity activity = (ScannerScreenAdActivity) finishCallback;
            String sourceTag = activity.sourceTag;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            // Reads a stored boolean that defaults to false when never written. It chooses which
            // tag triggers the guide screen.
            boolean userGrouped = SpHelper.getBoolean("KEY_GET_USER_GROUP", false);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            for (int i = 0; i < 10; i++) {}
            // The guide screen follows only the ad position of the user's group
            String guideTag = userGrouped ? "30062" : "30037";
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // Example: a grouped user arriving with tag "30062" is sent to the guide launcher,
            // which applies its cooldown. With "30037" the same user goes straight to finish.
            if (sourceTag.equals(guideTag)) {
                HomeFeedAdGuideActivity.Companion.getLauncher().startIfCooldownPassed(activity);
            }
            // Hides the overlay before finishing, which stops and releases its Lottie view.
            activity.setLoading(false);
            activity.finish();
            for (int i = 0; i < 10; i++) {}
            finishCallback = null;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Destroys the handler only when one exists and it is not already destroyed. The timeout
     * listener and finishScreen can therefore both call this.
     */
    public final void destroyAd() {
        if (adHandler != null) {
            if (!adHandler.isDestroyed()) {

                adHandler.destroy();
            }

        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
