/*
 * Turns the Glide result for the splash image into ad callbacks. A failure reports error 2005 and
 * shows the landing card with argument 4. A success reports the ad as shown and then fires event
 * 1000.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 开屏大图的加载结果：展示成功回报曝光（1000），失败回报错误并直接展示落地卡片
 */
public final class SplashImageListener implements RequestListener<Drawable> {

    public final MeteorSplashAd splash;

    public SplashImageListener(MeteorSplashAd splash) {
        this.splash = splash;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        splash.getAdCallback().onError(2005, StringDecoder.decode(""));
        splash.showLand(splash.rootView, 4);
        // Returning false lets Glide go on with its usual failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        MeteorAdCallback callback = splash.getAdCallback();
        callback.onAdShown();
        AdHelper.invokeCallback(1000, callback, null);
        // Returning false lets Glide put the drawable into the target as usual.
        return false;
    }
}
