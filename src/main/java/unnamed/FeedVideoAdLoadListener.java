/*
 * Glide request listener that passes the outcome of a FeedVideoAd image load to the ad's listener.
 * On success it fires onAdLoaded and code 1000 through AdHelper. On failure it reports error 2005
 * and moves the ad's state to 4.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyridor.yun.meteor.core.view.FeedVideoAd;

public class FeedVideoAdLoadListener implements RequestListener {

    public final FeedVideoAd feedVideoAd;

    public FeedVideoAdLoadListener(FeedVideoAd feedVideoAd) {
        this.feedVideoAd = feedVideoAd;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Assumes Glide delivered a Drawable; any other resource type throws ClassCastException
        // here.
        Drawable drawable = (Drawable) resource;
        String key1 = StringDecoder.decode("");
        String key2 = StringDecoder.decode("");

        // The listener is notified twice: first directly, then through AdHelper with code 1000 and
        // a null argument.
        feedVideoAd.getListener().onAdLoaded();
        AdHelper.invokeCallback(1000, feedVideoAd.getListener(), null);

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        // Returning false lets Glide go on to deliver the resource to the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        AdContainerFactory.createBuilder("")
                .append(StringDecoder.decode(""))
                .append(e)
                .toString();
        feedVideoAd.getListener().onError(2005, StringDecoder.decode(""));
        // Passes the ad's current state with 4 as the new state.
        FeedVideoAd.updateState(this.feedVideoAd, FeedVideoAd.getState(this.feedVideoAd), 4);

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        // Returning false lets Glide also run the target's own failure handling.
        return false;
    }
}
