// Stand-in for the Baidu mobile ads SDK's express interstitial listener
// (com.baidu.mobads.sdk.api.ExpressInterstitialListener): the load, exposure, click and close callbacks.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onNoAd(int code, String msg);

    void onAdCacheSuccess();

    void onLpClosed();

    void onAdCacheFailed();

    void onADExposed();

    void onADExposureFailed();

    void onADLoaded();

    void onAdFailed(int code, String msg);

    void onAdClick();

    void onAdClose();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();
}
