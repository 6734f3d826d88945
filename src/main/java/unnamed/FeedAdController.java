/*
 * Builds the feed ad inside a FrameLayout that fills the parent's width. A video response gets a
 * muted MeteorVideoView; any other gets a Glide-loaded ImageView. Both get a 60-pixel close button
 * in the top-right corner. createView keeps the root in adView for destroy to remove. videoView
 * stays null for image ads, and pause, resume and destroy check it. The shown flag limits the
 * image ad's show report to one per controller.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyridor.yun.meteor.core.view.FeedVideoAd;
import com.cyridor.yun.meteor.page.MeteorVideoView;

import org.json.JSONObject;

/**
 * 信息流流星广告的控制器：素材视图放在宿主的容器里（不开页面）。
 * 视频广告由视频视图播放并报告展示与点击，卡顿经 FeedVideoAd 上报；图片广告挂上窗口即算展示，图片的加载结果
 * 由 FeedVideoAdLoadListener 报告（加载好与曝光，或出错），点图片即点击；右上角的关闭按钮关闭广告
 */
public class FeedAdController extends AdController<AdViewListener, NativeAdView> implements NativeAdView {

    /**
     * Root from the last createView; destroy sets it back to null.
     */
    public View adView;
    public MeteorVideoView videoView;
    /**
     * Set on the first attach, so attaching the root again doesn't report another show.
     */
    public boolean shown;

    @Override
    public Class<?> getActivityClass() {
        // Null, because the ad sits in the host's container and opens no activity of its own.
        return null;
    }

    @Override
    public View createView(Activity activity, ViewGroup parent) {
        FrameLayout root = new FrameLayout(activity);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (AdHelper.hasVideo(adResponse)) {
            // a video ad: the video view plays it and reports its show, clicks and completion
            videoView = new MeteorVideoView(activity);
            videoView.bind(adResponse, adState.getPlacementId());
            videoView.setBackgroundColor(Color.BLACK);
            // Volume 0, so the feed video starts muted.
            videoView.setVolume(0);
            videoView.setInteractionListener(adCallback);
            // Playback end and errors go to FeedVideoCallback, which records them as states 1 and
            // 4 on a FeedVideoAd wrapping the same adCallback.
            videoView.setVideoViewCallback(new FeedVideoCallback(new FeedVideoAd(adCallback), adResponse));
            root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setAdjustViewBounds(true);
            image.setOnClickListener(v -> AdHelper.handleAdClick(adCallback, adResponse, adState.getPlacementId(), null));
            root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Glide's load result goes to FeedVideoAdLoadListener. With adjustViewBounds and
            // wrap_content, the image's height follows the picture's aspect ratio.
            Glide.with(activity).load(AdHelper.getImageUrl(adResponse))
                    .listener(new FeedVideoAdLoadListener(new FeedVideoAd(adCallback))).into(image);
            root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // The show counts when the view is attached, not when the image loads, so it
                    // is reported even if the image is late or fails.
                    if (!shown) {
                        shown = true;
                        adCallback.onAdShown();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.parseColor("#66000000"));
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> {
            ViewGroup container = (ViewGroup) root.getParent();
            // The root may already be out of its container, for example after destroy; then only
            // the close is reported.
            if (container != null) {
                container.removeView(root);
            }
            adCallback.onAdClosed();
        });
        // 60 by 60 raw pixels, not dp, so the button's size changes with screen density.
        root.addView(close, new FrameLayout.LayoutParams(60, 60, Gravity.TOP | Gravity.END));

        adView = root;
        return root;
    }

    @Override
    public void pause() {
        if (videoView != null) {
            // Image ads have no video, so pause and resume do nothing for them.
            videoView.pausePlayback();
        }
    }

    @Override
    public void resume() {
        if (videoView != null) {
            videoView.startPlayback();
        }
    }

    @Override
    public void destroy() {
        if (videoView != null) {
            videoView.close();
        }
        // Removes the root from its container. adView is then nulled, so a second destroy skips
        // this step but still closes the video again.
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }

    @Override
    public void setAdViewListener(AdViewListener listener) {
        // Stores into the listener field inherited from AdController.
        this.listener = listener;
    }

    @Override
    public JSONObject getExtraInfo() {
        return toJsonObject();
    }

    @Override
    public void setBidPrices(double ecpm, double floor) {
        // ecpm becomes the price and floor the floor price, through AdController's setters.
        setPrice(ecpm);
        setFloorPrice(floor);
    }
}
