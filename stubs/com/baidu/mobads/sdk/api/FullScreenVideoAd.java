// Stand-in for the Baidu mobile ads SDK's full-screen video ad (com.baidu.mobads.sdk.api.FullScreenVideoAd):
// with a placement id load() gets a plain ad (loaded, then its video downloaded) and show() shows it;
// without one load() answers no fill. The user's actions (click, skip, close, end of the video) reach
// the app through the listener it handed over, as the SDK's own page would call it.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public class FullScreenVideoAd {

    /** the ECPM level the stand-in's ads bid: none unless a test sets one */
    public static String ecpmLevel = "";

    public final Context context;
    public final String placementId;
    public final FullScreenVideoAdListener listener;
    public RequestParameters requestParameters;
    public boolean loaded;

    public FullScreenVideoAd(Context context, String placementId, FullScreenVideoAdListener listener,
                             boolean useSurfaceView) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters requestParameters) {
        this.requestParameters = requestParameters;
    }

    public void load() {
        if (TextUtils.isEmpty(placementId)) {
            listener.onAdFailed("no fill");
            return;
        }
        loaded = true;
        listener.onAdLoaded();
        listener.onVideoDownloadSuccess();
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdShow();
        }
    }

    public String getECPMLevel() {
        return loaded ? ecpmLevel : "";
    }

    public interface FullScreenVideoAdListener {
        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdLoaded();

        void onAdShow();

        void onAdSkip(float playScale);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();

        void playCompletion();
    }
}
