/*
 * Shows a splash ad with a five-second countdown that ends on a landing card. onCreateView
 * inflates the layout once and, each time the view is attached, loads the image, wires the click
 * and skip listeners and starts the countdown. countdownTask re-posts itself every 100 ms through
 * startCountdown, with isRunning keeping only one tick pending, until remainingTime drops below
 * zero. showLand then stops the countdown, hides the regular views, animates the card in and
 * reports an event carrying landStage and elapsed time. Detaching from the window and onCancel end
 * in close, which stops the countdown and reports the ad closed.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;

import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class MeteorSplashAd extends BaseAdManager {

    public View rootView;
    /**
     * True while a tick is posted and has not yet run. startCountdown checks it, so calls from
     * both the attach listener and onResume still leave one pending tick.
     */
    public final AtomicBoolean isRunning = new AtomicBoolean(false);
    //倒计时毫秒数
    public int remainingTime = 5000;
    private static final int EVENT_LAND_SHOWN = 1001;
    /**
     * Set by showLand and copied into every event bundle; the countdown ending passes 1 and a
     * missing image URL passes 4.
     */
    public int landStage;

    public MeteorSplashAd(AdPlaceParams adPlaceParams) {
        super(adPlaceParams);
    }

    /**
     * One shared click handler serves the root view, both download buttons and the landing view.
     */
    public final View.OnClickListener clickListener = new ItemClickListener(this);

    public final View.OnClickListener skipListener = new SkipClickListener(this);

    public final int getLayoutId() {
        return R.layout.meteor_splash_pic1;
    }

    @Override
    public View onCreateView(final Context context, ViewGroup parent) {
        // rootView is cached, so later calls return the same view without inflating again or
        // adding a second attach listener.
        if (rootView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            getAdInfo();
            rootView = inflater.inflate(getLayoutId(), parent, false);
            // Setup waits for attachment, so it runs whenever the view enters a window.
            rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    final View landView = rootView;
                    if (landView == null) {
                        stopCountdown();
                        getAdCallback().onError(2001, StringDecoder.decode(""));
                        return;
                    } else if (provider != null && !provider.isValid()) {
                        stopCountdown();
                        landView.setVisibility(View.GONE);
                        return;
                    }
                    String imgUrl = AdHelper.getImageUrl(getAdInfo());
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Without a picture the ad cannot be shown, so jump straight to the landing card
                    if (TextUtils.isEmpty(imgUrl)) {
                        stopCountdown();
                        getAdCallback().onError(2001, StringDecoder.decode(""));
                        showLand(rootView, 4);
                        return;
                    }
                    ImageView imageView = landView.findViewById(R.id.meteor_big_img);
                    if (imageView != null) {
                        Glide.with(AdSdkHelper.getContext()).load(imgUrl)
                                .listener(new SplashImageListener(MeteorSplashAd.this))
                                .into(imageView);
                    }

                    // For video-type ads the whole view is not clickable; only the download button
                    // gets the click handler.
                    if (!isVideoType()) {
                        landView.setOnClickListener(clickListener);
                    }
                    TextView skip = landView.findViewById(R.id.meteor_skip);
                    if (skip != null) {
                        skip.setOnClickListener(skipListener);
                    }
                    TextView download = landView.findViewById(R.id.meteor_download);
                    if (download != null) {
                        download.setText(AdHelper.getButtonText(getAdInfo()));
                        download.setOnClickListener(clickListener);
                    }

                    startCountdown();
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Leaving the window closes the ad, which also cancels any pending tick.
                    close();
                }
            });
        }
        return rootView;
    }


    /**
     * Returning early when the landing view is already visible makes this idempotent: a countdown
     * expiry after a no-image jump neither redoes the layout nor sends a second event.
     */
    public final void showLand(View view, int stage) {
        if (view == null) {
            return;
        }
        this.landStage = stage;
        final View landView = view.findViewById(R.id.meteor_land);
        if (landView != null) {
            if (landView.getVisibility() == View.VISIBLE) {
                return;
            }

            StringDecoder.decode("");
            StringDecoder.decode("");
            stopCountdown();

            Group group = view.findViewById(R.id.meteor_group_gone_when_land);
            if (group != null) {
                group.setVisibility(View.GONE);
            }
            landView.setVisibility(View.VISIBLE);
            if (!isVideoType()) {
                landView.setOnClickListener(clickListener);
            }

            final View card = view.findViewById(R.id.meteor_land_card);
            {
                if (card != null) {
                    card.setVisibility(View.INVISIBLE);
                }
                // The card stays invisible until a later main-thread post, giving the newly shown
                // landing view a chance to be measured before animateLandIn reads its sizes.
                ThreadUtils.getMainHandler().post(() -> animateLandIn(card, view));
            }

            ImageView imageView = view.findViewById(R.id.meteor_land_img_big);
            if (imageView != null) {
                Glide.with(AdSdkHelper.getContext()).load(AdHelper.getImageUrl(getAdInfo()))
                        .into(imageView);
            }
            sendAdEvent(EVENT_LAND_SHOWN);
        }
    }

    public final void sendAdEvent(int actionCode) {
        Bundle bundle = new Bundle();
        bundle.putLong(StringDecoder.decode(""), 5000);
        // Elapsed time is 5000 minus what is left: with 2000 ms remaining it is 3000. After the
        // countdown expires remainingTime is -100, so it reads 5100.
        bundle.putLong(StringDecoder.decode(""), 5000 - remainingTime);
        bundle.putLong(StringDecoder.decode(""), 0);
        bundle.putInt(StringDecoder.decode(""), 0);
        bundle.putInt(StringDecoder.decode(""), landStage);
        getAdCallback().onEvent(actionCode, bundle);
    }

    /**
     * Makes the close button and mask visible, then animates two card properties from the ratio of
     * landing-view to card size down to 1 over 300 ms. Example: a 1080 px landing view and a 900
     * px card give 1.2. Unmeasured sizes fall back to 1.2 and 1.65.
     */
    private void animateLandIn(final View card, final View landView) {
        if (card != null) {
            card.setVisibility(View.VISIBLE);
        }
        final View mask = landView.findViewById(R.id.meteor_mask);
        if (mask != null) {
            mask.setVisibility(View.VISIBLE);
        }
        final View close = landView.findViewById(R.id.meteor_land_close);
        if (close != null) {
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(new LandCloseClickListener(this));
        }
        if (card != null) {
            float scaleX = 1.2f;
            if (landView.getMeasuredWidth() > 0 && card.getMeasuredWidth() > 0) {
                scaleX = landView.getMeasuredWidth() * 1.0f / card.getMeasuredWidth();
            }
            float scaleY = 1.65f;
            if (landView.getMeasuredHeight() > 0 && card.getMeasuredHeight() > 0) {
                scaleY = landView.getMeasuredHeight() * 1.0f / card.getMeasuredHeight();
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            ObjectAnimator a1 = ObjectAnimator.ofFloat(card, StringDecoder.decode(""), scaleX, 1);
            ObjectAnimator a2 = ObjectAnimator.ofFloat(card, StringDecoder.decode(""), scaleY, 1);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(a1, a2);
            animatorSet.setDuration(300);
            animatorSet.start();
            // Adding the listener just after start still catches the end, since the 300 ms
            // animation advances on later main-thread frames.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    bindAppInfo(landView);
                }
            });
        } else {
            // Without a card there is nothing to animate, so app details are bound at once.
            bindAppInfo(landView);
        }
    }

    /**
     * Fills name, summary, icon and download button from the ad info. It runs only after the card
     * animation, so the content appears on a settled card.
     */
    public final void bindAppInfo(View landView) {
        final TextView name = landView.findViewById(R.id.meteor_land_app_name);
        if (name != null) {
            name.setText(AdHelper.getAppName(getAdInfo()));
        }
        final TextView summary = landView.findViewById(R.id.meteor_land_app_summary);
        if (summary != null) {
            summary.setText(AdHelper.getAppSummary(getAdInfo()));
        }
        final ImageView icon = landView.findViewById(R.id.meteor_land_app_img);
        if (icon != null) {
            Glide.with(AdSdkHelper.getContext()).load(AdHelper.getAppIconUrl(getAdInfo()))
                    .into(icon);
        }
        final TextView download = landView.findViewById(R.id.meteor_land_app_download);
        if (download != null) {
            download.setText(AdHelper.getButtonText(getAdInfo()));
            download.setOnClickListener(clickListener);
        }
    }

    /**
     * Each tick subtracts 100 ms and shows the remainder on a progress ring whose max is 5000.
     * Starting from 5000, it takes 51 ticks (down to -100), about 5.1 s, to expire. The opening
     * check makes any tick that arrives after expiry do nothing.
     */
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (remainingTime < 0) {
                long i = 1024 << 16;
                if (i > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            remainingTime -= 100;

            final ProgressBar progressBar = rootView.findViewById(R.id.meteor_progress_ring);
            if (progressBar != null) {
                progressBar.setMax(5000);
                progressBar.setProgress(remainingTime);
            }

            // The flag is cleared before rescheduling, or startCountdown's guard would refuse to
            // post the next tick.
            isRunning.set(false);

            // Expiry opens the landing card with stage 1 and reports the ad as played through via
            // onVideoComplete.
            if (remainingTime < 0) {
                showLand(rootView, 1);
                getAdCallback().onVideoComplete();
            } else {
                startCountdown();
                long i2 = 1024 << 16;
                if (i2 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }
    };

    /**
     * Posts a single tick 100 ms later; the chain continues only because each tick calls this
     * again.
     */
    public final void startCountdown() {
        if (isRunning.get()) {
            return;
        }
        isRunning.set(true);
        ThreadUtils.postToMainDelayed(countdownTask, 100);
    }

    /**
     * Removes the pending tick and clears the flag without resetting remainingTime, so a later
     * startCountdown resumes where it paused.
     */
    public final void stopCountdown() {
        isRunning.set(false);
        ThreadUtils.removeFromMainThread(countdownTask);
    }

    @Override
    public void onStop() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Pausing keeps the remaining time; onResume restarts the countdown only while rootView is
        // attached to a window.
        stopCountdown();
    }

    @Override
    public void onResume() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (rootView != null) {
            if (!rootView.isAttachedToWindow()) {
            }
        }
        if (rootView != null) {
            if (rootView.isAttachedToWindow()) {
                startCountdown();
            }
        }
    }

    /**
     * Ad type 2 counts as video; null ad info counts as not video.
     */
    public final boolean isVideoType() {
        return getAdInfo() != null && getAdInfo().getAdType() == 2;
    }

    /**
     * Reached from the detach listener and from onCancel; it stops the countdown before telling
     * the callback the ad closed.
     */
    public final void close() {
        stopCountdown();
        getAdCallback().onAdClosed();
    }

    @Override
    public void onCancel() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        stopCountdown();
        close();
    }
}
