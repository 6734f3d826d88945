/*
 * Loads a native ad's image into its image view each time the view is attached to a window.
 * Detaching does nothing, so every reattach starts a new load.
 */
package unnamed;

import android.view.View;

import com.bumptech.glide.Glide;
import com.cyridor.yun.meteor.core.NativeAdImpl;

/**
 * 原生图片广告的图片在视图挂上窗口时加载
 */
public final class ImageAttachListener implements View.OnAttachStateChangeListener {

    public final NativeAdListenerWrapper wrapper;

    public ImageAttachListener(NativeAdListenerWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        NativeAdImpl nativeAd = wrapper.nativeAd;
        Glide.with(v.getContext()).load(AdHelper.getImageUrl(nativeAd.adResponse)).into(NativeAdImpl.getImageView(nativeAd));
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
