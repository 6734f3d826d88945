/*
 * Native ad item for this source that exposes fields of the inherited ad response, such as title,
 * description, icon, image and button text, through AdHelper, and drives either a video view or an
 * image view. registerViews gives the supplied click views one shared click listener and hands the
 * video view the inherited ad callback. Clicks then go to the video view when one is present, and
 * otherwise to AdHelper with the placement id. pause, resume and destroy act only on the video
 * view.
 */
package com.cyridor.yun.meteor.core;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.meteor.page.MeteorVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AdController;
import unnamed.AdHelper;
import unnamed.AdSourceItem;
import unnamed.NativeAdInteractionListener;

public class NativeAdImpl extends AdController<NativeAdInteractionListener, AdSourceItem> implements AdSourceItem {

    public String clickUrl;

    public View adView;

    /**
     * Set through setVideoView; while it is null, pause, resume and destroy do nothing and clicks
     * fall back to the image path.
     */
    public MeteorVideoView videoView;

    public ImageView imageView;


    @Override
    public int getLogoResId() {
        return R.mipmap.meteor_logo;
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public List<String> getImageUrls() {
        // Returns null rather than an empty list when the response has no image URL; otherwise it
        // returns a one-element list.
        String imageUrl = AdHelper.getImageUrl(adResponse);
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }

        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl);
        return imageUrls;
    }

    @Override
    public void destroy() {
        MeteorVideoView videoView = this.videoView;
        if (null != videoView) {
            videoView.close();
        }
    }

    @Override
    public String getButtonText() {
        return AdHelper.getButtonText(adResponse);
    }

    @Override
    public String getDescription() {
        return AdHelper.getAppSummary(adResponse);
    }

    @Override
    public JSONObject getExtraInfo() {
        return toJsonObject();
    }

    @Override
    public String getIconUrl() {
        return AdHelper.getAppIconUrl(adResponse);
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return null;
    }

    @Override
    public String getSource() {
        // Returns an empty string when the response or its source info is absent.
        if (adResponse == null || adResponse.getSourceInfo() == null) {
            return "";
        }
        return adResponse.getSourceInfo().getName();
    }

    @Override
    public String getTitle() {
        return AdHelper.getAppName(adResponse);
    }

    @Override
    public void registerViews(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> images,
                              NativeAdInteractionListener listener) {
        // clickViews must be non-null; null entries are skipped, and each remaining view gets the
        // same listener, replacing any listener it had.
        for (View item : clickViews) {
            if (item != null) {
                item.setOnClickListener(clickListener);
            }
        }

        // Replaces any listener from an earlier registerViews call.
        this.listener = listener;

        if (videoView != null) {
            videoView.setInteractionListener(adCallback);
        }
    }

    @Override
    public void setBidPrices(double ecpm, double floor) {
        setPrice(ecpm);
        setFloorPrice(floor);
    }

    @Override
    public void pause() {
        if (videoView != null) {
            videoView.pausePlayback();
        }
    }

    @Override
    public void resume() {
        if (videoView != null) {
            videoView.startPlayback();
        }
    }

    /**
     * Created along with the instance, so it is ready as soon as registerViews runs; when neither
     * view is set, the click is only passed to the analytics tracker.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (videoView != null) {
                // Only the clicked view's id is passed on; adResponse is not used on this path.
                videoView.reportEvent(v.getId());
            } else if (imageView != null) {
                AdHelper.handleAdClick(adCallback, adResponse, adState.getPlacementId(), null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public Class<?> getActivityClass() {
        return null;
    }

    public static void setVideoView(NativeAdImpl ad, MeteorVideoView videoView) {
        ad.videoView = videoView;
    }

    public static MeteorVideoView getVideoView(NativeAdImpl ad) {
        return ad.videoView;
    }

    /**
     * Dereferences adState, so it fails if adState is null.
     */
    public static String getSlotId(NativeAdImpl ad) {
        return ad.adState.getPlacementId();
    }

    public static void setAdView(NativeAdImpl ad, View adView) {
        ad.adView = adView;
    }

    public static ImageView getImageView(NativeAdImpl ad) {
        return ad.imageView;
    }
}
