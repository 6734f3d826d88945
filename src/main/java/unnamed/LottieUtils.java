package unnamed;

import android.text.TextUtils;

import com.lorvaria.base.view.SecurityLottieAnimationView;

/** Plays a Lottie animation from the app's assets. */
public class LottieUtils {
    /** nothing for an empty name; a missing asset is ignored by the view */
    public static void playAnimation(SecurityLottieAnimationView view, String asset) {
        if (view == null || TextUtils.isEmpty(asset)) {
            return;
        }
        view.setAnimation(asset);
        view.playAnimation();
    }
}
