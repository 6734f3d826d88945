/*
 * Wraps LottieAnimationView so that every constructor installs a failure listener that logs load
 * errors. playSafely logs instead of throwing when playing fails, and stopAnimation and release
 * stop the animation.
 */
package com.lorvaria.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;

/** A LottieAnimationView on which a missing or broken animation is ignored instead of thrown. */
public class SecurityLottieAnimationView extends LottieAnimationView {
    public SecurityLottieAnimationView(Context context) {
        super(context);
        // Each constructor must call init, or a view built through it keeps Lottie's default
        // failure handling.
        init();
    }

    public SecurityLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SecurityLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFailureListener(error -> Log.w("SecurityLottie", "animation not loaded", error));
    }

    public void playSafely() {
        try {
            playAnimation();
        } catch (Exception e) {
            Log.w("SecurityLottie", e);
        }
    }

    public void stopAnimation() {
        cancelAnimation();
    }

    public void release() {
        cancelAnimation();
        // cancelAnimation stops the Lottie animation, and clearAnimation drops any View animation
        // set on this view.
        clearAnimation();
    }
}
