/*
 * Reacts to the loading of the image interstitial's main picture. On success it tells the ad
 * controller the ad was shown and reports event 1000. On failure it reports error 2005 to the
 * controller and sets the fragment's reward state to 4.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyridor.yun.meteor.page.InterstitialPicFragment;

/**
 * 图片插屏大图的加载结果：成功即展示，失败报错并显示落地卡片
 */
public class InterstitialImageListener implements RequestListener<Drawable> {

    public final InterstitialPicFragment fragment;

    public InterstitialImageListener(InterstitialPicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        // The controller may be null, and then only the event is reported.
        MeteorAdCallback controller = InterstitialPicFragment.getAdController(fragment);
        if (controller != null) {
            controller.onAdShown();
        }
        fragment.reportEvent(1000);
        // Returning false lets Glide go on and set the image, or its error drawable, on the target
        // itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
        MeteorAdCallback controller = InterstitialPicFragment.getAdController(fragment);
        if (controller != null) {
            controller.onError(2005, StringDecoder.decode(""));
        }
        InterstitialPicFragment.setRewardState(fragment, 4);
        return false;
    }
}
