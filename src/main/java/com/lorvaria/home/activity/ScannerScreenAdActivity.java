/*
 * Shows a full-screen ad screen. onCreate makes the status bar transparent, inflates the layout
 * and reads a source tag from the launching Intent. It then builds the ad handler inside
 * ScannerStartupView, if the view has none yet, and starts loading while a Lottie overlay plays.
 * The view owns the handler and the load state. The activity registers itself as the view's
 * FinishCallback, so the view can later read sourceTag, hide the overlay with setLoading(false)
 * and finish the activity.
 */
package com.lorvaria.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.lorvaria.base.view.SecurityLottieAnimationView;
import com.lorvaria.home.R;
import com.lorvaria.home.activity.view.ScannerStartupView;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import unnamed.AdContainer;
import unnamed.StartupAdListener;
import unnamed.ThreadUtils;
import unnamed.DebugConfig;
import unnamed.DebugLogger;
import unnamed.EventLogger;
import unnamed.FinishCallback;
import unnamed.LottieUtils;
import unnamed.PreferenceStore;
import unnamed.StartupRunnable;
import unnamed.StatisticUtils;
import unnamed.StringDecoder;

public class ScannerScreenAdActivity extends AppCompatActivity implements FinishCallback {

    /**
     * Intent extra key under which a caller passes the source tag. That tag also becomes the ad
     * position given to XYAdRequest.
     */
    public static final String sourceExtraKey = StringDecoder.decode("");
    public ScannerStartupView startupView = null;
    /**
     * Stays empty unless the launching Intent carries the extra. ScannerStartupView.finishScreen
     * reads it again to decide whether the guide screen follows.
     */
    public String sourceTag = "";

    public static long launchTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes false under a preference key each time the screen is created, before any ad work
        // starts.
        PreferenceStore.store.encode(StringDecoder.decode(""), false);

        // setStatusBarColor only takes effect when system bar backgrounds are drawn and
        // translucent status is cleared. These three flag calls must therefore come before it to
        // get a transparent status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        setContentView(R.layout.activity_scanner_screen_ad);

        startupView = findViewById(R.id.startupview);
        if (getIntent().hasExtra(sourceExtraKey)) sourceTag = getIntent().getStringExtra(sourceExtraKey);

        if (startupView != null) {
            startupView.setVisibility(View.VISIBLE);
            // finishScreen casts this callback back to ScannerScreenAdActivity, so only this
            // activity type may be registered here.
            startupView.setFinishCallback(this);
            if (DebugConfig.isDebug()) {
                ToastUtils.showShort(StringDecoder.decode("") + sourceTag + StringDecoder.decode(""));
            }
            //在这里开始广告请求
            startupView.adShown = true;
            // adShown is set first so that a progress timeout in the view closes the screen rather
            // than only marking the load failed. StartupRunnable is posted to the main handler, so
            // it runs after onCreate returns, not inline.
            ThreadUtils.getMainHandler().post(new StartupRunnable(startupView));
            EventLogger.log(StringDecoder.decode(""));
            DebugLogger.log(StringDecoder.decode(""));
            DebugLogger.log(StringDecoder.decode(""));
            DebugLogger.log(StringDecoder.decode(""));
            startupView.startedAt = System.currentTimeMillis();
            // A handler is built only while the view is still NO_INIT and has none, which stops a
            // reused view from getting a second one. On a fresh view both conditions hold, and the
            // request uses sourceTag as its position.
            if (startupView.state == ScannerStartupView.State.NO_INIT && startupView.adHandler == null) {
                AdContainer container = new AdContainer();
                container.setContainerView(startupView.adContainer);
                startupView.adHandler = new XYAdHandler(startupView.getContext(), new XYAdRequest(sourceTag),
                        container, new StartupAdListener(startupView));
            }
            // load and trackMGet run whether or not the handler was just built. The state then
            // becomes LOADING, which the view's timeout treats as not yet loaded.
            startupView.adHandler.load();
            startupView.adHandler.trackMGet();
            startupView.state = ScannerStartupView.State.LOADING;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            // Without a startup view there is nothing to show, so the activity closes.
            // setLoading(true) below still runs.
            finish();
        }
        setLoading(true);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Called with true from onCreate, and with false from ScannerStartupView.finishScreen just
     * before the activity finishes. The false branch hides the overlay, then stops and releases
     * its animation view.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            findViewById(R.id.clLoading).setVisibility(View.VISIBLE);
            LottieUtils.playAnimation((SecurityLottieAnimationView) findViewById(R.id.lavNewLoading), StringDecoder.decode(""));
        } else {
            findViewById(R.id.clLoading).setVisibility(View.GONE);

            ((SecurityLottieAnimationView) findViewById(R.id.lavNewLoading)).stopAnimation();
            ((SecurityLottieAnimationView) findViewById(R.id.lavNewLoading)).release();

        }
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticUtils.trackResume(this);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (int i = 0; i < 10; i++) {}
    }

    // Back presses are ignored on this screen
    @Override
    public void onBackPressed() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
