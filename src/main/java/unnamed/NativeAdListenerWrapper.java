/*
 * Forwards each ad callback to the delegate when one is set, and on a successful load first builds
 * the view the ad will be shown in. onAdLoaded checks the ad response for video before image. A
 * video gets a MeteorVideoView bound to the response and slot id, with a black background and
 * volume 0. An image gets an ImageView with an attach-state listener over this wrapper. Whichever
 * view is built becomes the ad's view. When the response has neither, no view is set, but the
 * delegate is still told the load succeeded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.widget.ImageView;

import com.cyridor.yun.meteor.core.NativeAdImpl;
import com.cyridor.yun.meteor.page.MeteorVideoView;

/**
 * 包装NativeAd加载监听，加载成功时创建素材视图并转发回调
 */
public class NativeAdListenerWrapper implements AdCallbackListener {

    public final NativeAdImpl nativeAd;
    public final AdCallbackListener delegate;
    public final Context context;

    public NativeAdListenerWrapper(NativeAdImpl nativeAd, AdCallbackListener delegate, Context context) {
        this.nativeAd = nativeAd;
        this.delegate = delegate;
        this.context = context;
    }


    @Override
    public void onAdExposed(MeteorAd info) {
        // The cast throws ClassCastException for any MeteorAd that is not an AdSourceItem.
        AdSourceItem adSourceItem = (AdSourceItem) info;
        if(null!=delegate) {
            delegate.onAdExposed(adSourceItem);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        if (null != delegate) {
            delegate.onFail(errorCode, errorMsg);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onAdLoaded(MeteorAd info) {

        AdSourceItem adSourceItem = (AdSourceItem) info;
        // Video is chosen over image when the response has both, so each load creates at most one
        // view.
        if (AdHelper.hasVideo(nativeAd.adResponse)) {
            NativeAdImpl.setVideoView(nativeAd, new MeteorVideoView(AdSdkHelper.wrapContext(context)));

            // The new view is stored on the ad first and then read back for each setting, so every
            // call configures that same instance.
            NativeAdImpl.getVideoView(nativeAd).bind(nativeAd.adResponse, NativeAdImpl.getSlotId(nativeAd));
            NativeAdImpl.getVideoView(nativeAd).setBackgroundColor(Color.BLACK);
            NativeAdImpl.getVideoView(nativeAd).setVolume(0);
            NativeAdImpl.setAdView(nativeAd,NativeAdImpl.getVideoView(nativeAd));
        } else if (AdHelper.hasImage(nativeAd.adResponse)) {
            nativeAd.imageView = new ImageView(AdSdkHelper.wrapContext(context));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            NativeAdImpl.getImageView(nativeAd).addOnAttachStateChangeListener(new ImageAttachListener(this));

            NativeAdImpl.setAdView(nativeAd,NativeAdImpl.getImageView(nativeAd));
        }
        // The delegate is told only after the ad's view is set, so it can already use that view.
        if (null != delegate) {
            delegate.onAdLoaded(adSourceItem);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
