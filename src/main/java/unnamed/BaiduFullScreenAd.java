/*
 * Wraps a Baidu full-screen video ad behind the shared adapter base class. loadAd builds the SDK
 * ad with a listener that forwards clicks, closes, shows, skips and playback completion to
 * adListener, and it signals readiness only after the video download succeeds, not when the ad is
 * merely loaded. Load failures and download failures both report an error and then call loadNext
 * through closeAd, so the request flow moves on. showAd, getAdObject and getNativeAd all read the
 * fullScreenAd field, so loadAd must run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/**
 * 百度全屏视频广告适配器
 */

public class BaiduFullScreenAd extends BaseAdAdapter {

    /**
     * Replaced on every loadAd call and null before the first one; showAd dereferences it
     * directly.
     */
    public FullScreenVideoAd fullScreenAd;

    public BaiduFullScreenAd(Context context, AdSlot adSlot, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, AdContainer adContainer, String requestId) {
        super(context, adSlot, positionConfig, adListener, adContainer, requestId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public void loadAd() {
        fullScreenAd = new FullScreenVideoAd(context, codeId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdClick() {
                if (null != adListener) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float v) {
                if (null != adListener) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String s) {
                //全屏视频广告加载失败，这个回调触发说明本次广告流程已经完成，可以开始下次请求流程
                BaiduFullScreenAd.this.onLoadFailed(s);
                // The failure is reported before loadNext runs, so listeners learn of the error
                // before the next request starts.
                closeAd(BaiduFullScreenAd.this);
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdShow() {
                if (null != adListener) {
                    getShowListener(BaiduFullScreenAd.this).onAdShowed();
                }
            }

            @Override
            public void onAdSkip(float v) {
                if (null != adListener) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                // A failed video download ends the attempt in the same way as onAdFailed: the
                // error is reported first and the next load follows.
                BaiduFullScreenAd.this.onLoadFailed(StringDecoder.decode(""));
                closeAd(BaiduFullScreenAd.this);
            }

            @Override
            public void onVideoDownloadSuccess() {
                // The bid price is set only for bidding slots and before onAdLoaded fires, so a
                // listener reacting to the load already sees the price; parseEcpm converts the
                // SDK's eCPM level into a double.
                if (isBidding()) {
                    double eCPMEcpm = parseEcpm(fullScreenAd.getECPMLevel());
                    setBidPrice(eCPMEcpm);
                }

                if (null != adListener) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void playCompletion() {
                if (null != adListener) {
                    getCompleteListener(BaiduFullScreenAd.this).onVideoFinish();
                }
            }
        }, false);
        // Request parameters have to be attached before load() starts the request.
        fullScreenAd.setRequestParameters(createRequestParametersBuilder().build());
        fullScreenAd.load();
    }

    public static void closeAd(BaiduFullScreenAd adAdapter) {
        adAdapter.loadNext();
    }

    @Override
    public Object getAdObject() {
        return fullScreenAd;
    }

    @Override
    public Object getNativeAd() throws Throwable {
        // Reads two nested fields by reflection, first on the SDK ad and then on the object found
        // there; any reflection failure reaches the caller through the throws clause.
        Object jsonData = ReflectUtils.reflect(fullScreenAd).field(StringDecoder.decode("")).get();
        Object data = ReflectUtils.reflect(jsonData).field(StringDecoder.decode("")).get();
        return data;
    }

    @Override
    public void showAd(Activity activity) {
        fullScreenAd.show();
    }

    @Override
    public boolean isReady() {
        // Returns true even before the download completes, so readiness is signalled only through
        // onAdLoaded.
        return true;
    }

    /**
     * getShowListener and getCompleteListener both return the same adListener; their callers check
     * it for null before using it.
     */
    public static AdListener getShowListener(BaiduFullScreenAd adAdapter) {
        return adAdapter.adListener;
    }

    public static AdListener getCompleteListener(BaiduFullScreenAd adAdapter) {
        return adAdapter.adListener;
    }
}
