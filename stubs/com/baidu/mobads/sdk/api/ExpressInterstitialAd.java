// Stand-in for the Baidu mobile ads SDK's express (template) interstitial ad
// (com.baidu.mobads.sdk.api.ExpressInterstitialAd): with a placement id load() gets a plain ad (loaded,
// video downloaded, cached) that show(activity) shows once; without one load() answers no fill (onNoAd).
// The user's click and close reach the app through the listener it set, as the SDK's own view would call it.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

public class ExpressInterstitialAd {

    public static final int NO_FILL = 3001;
    /** the ECPM level the stand-in's ads bid: none unless a test sets one */
    public static String ecpmLevel = "";

    public final Context context;
    public final String placementId;
    public ExpressInterstitialListener listener;
    public RequestParameters requestParameters;
    public boolean ready;

    public ExpressInterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters requestParameters) {
        this.requestParameters = requestParameters;
    }

    public void load() {
        if (TextUtils.isEmpty(placementId)) {
            listener.onNoAd(NO_FILL, "no fill");
            return;
        }
        ready = true;
        listener.onADLoaded();
        listener.onVideoDownloadSuccess();
        listener.onAdCacheSuccess();
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (ready && activity != null) {
            ready = false;
            listener.onADExposed();
        }
    }

    public String getECPMLevel() {
        return ready ? ecpmLevel : "";
    }
}
