/*
 * Wraps an ExpressInterstitialAd behind the BaseAdAdapter interface. loadAd builds the SDK ad from
 * context and codeId, registers one listener that turns SDK callbacks into AdListener calls,
 * applies request parameters and starts loading. onVideoDownloadSuccess is where a load is
 * reported as done, after a bid price is set when bidding; onNoAd and onAdFailed report failure
 * and then call loadNext. expressAd is the state shared by loading, showing and the ad getters:
 * before loadAd it is null, so getAdObject returns null and showAd reports a show failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

/**
 * @Description 功能：百度模版插屏适配器
 */
public class ExpressInterstitialAdapter extends BaseAdAdapter {

    /**
     * A new instance is created by each loadAd call, and it is null until the first one; showAd
     * checks for this before showing.
     */
    public ExpressInterstitialAd expressAd;

    /**
     * All arguments go unchanged to BaseAdAdapter, and this class keeps no extra constructor
     * state.
     */
    public ExpressInterstitialAdapter(Context context, AdSlot adSlot, PositionConfigBean.PositionConfigItem positionConfigItem,
                                      AdListener adListener, AdContainer adContainer, String requestId) {
        super(context, adSlot, positionConfigItem, adListener, adContainer, requestId);
    }

    /**
     * Static accessor used by the listener callbacks; it returns the adapter's codeId unchanged,
     * the same result as getAdCode.
     */
    public static String getCodeId(ExpressInterstitialAdapter adapter) {
        String codeId = adapter.codeId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return codeId;
    }

    /**
     * Returns adListener, which may be null; onAdClick checks this result before it forwards the
     * click.
     */
    public static AdListener getListener(ExpressInterstitialAdapter adapter) {
        AdListener listener = adapter.adListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return listener;
    }

    public static String getAdCode(ExpressInterstitialAdapter adapter) {
        String codeId = adapter.codeId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return codeId;
    }

    @Override
    public AdSourceType getAdSourceType() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return AdSourceType.INTERACTION;
    }

    @Override
    public void loadAd() {

        // Each load replaces the previous SDK ad, and callbacks read adapter.expressAd, so they
        // always see the most recent instance.
        expressAd = new ExpressInterstitialAd(context, codeId);

        // A single anonymous listener receives every SDK callback for this ad, and it is
        // registered before load() starts the request.
        expressAd.setLoadListener(new ExpressInterstitialListener() {


            // No fill: status and message are joined as a string (status 3 with msg "x" gives
            // "3x"), passed to onLoadFailed, and then loadNext runs.
            @Override
            public void onNoAd(int status, String msg) {
                String codeId = ExpressInterstitialAdapter.this.codeId;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecoder.decode("");

                onLoadFailed(status + msg);
                for (int a = 0; a < 10; a++) {
                }
                loadNext();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // A cache success forwards nothing to AdListener; the load is signalled from
            // onVideoDownloadSuccess instead.
            @Override
            public void onAdCacheSuccess() {
                String codeId = ExpressInterstitialAdapter.getAdCode(ExpressInterstitialAdapter.this);
                StringDecoder.decode("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

            }

            // This callback makes no listener call.
            @Override
            public void onLpClosed() {
                String codeId = ExpressInterstitialAdapter.this.codeId;
                for (int n = 0; n < 10; n++) {
                }

                StringDecoder.decode("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }

            }

            // A cache failure calls neither onLoadFailed nor loadNext, unlike onNoAd and
            // onAdFailed.
            @Override
            public void onAdCacheFailed() {
                String codeId = ExpressInterstitialAdapter.this.codeId;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecoder.decode("");

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // An exposure is forwarded as onAdShowed, and only when adListener is non-null.
            @Override
            public void onADExposed() {
                String codeId = ExpressInterstitialAdapter.getCodeId(ExpressInterstitialAdapter.this);
                StringDecoder.decode("");
                AdListener listener = ExpressInterstitialAdapter.this.adListener;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                if (listener != null) {
                    AdListener shownListener = ExpressInterstitialAdapter.this.adListener;
                    for (int n = 0; n < 10; n++) {
                    }
                    shownListener.onAdShowed();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // An exposure failure reports code -100 through notifyShowFailed, the same code showAd
            // uses when the ad is not ready.
            @Override
            public void onADExposureFailed() {
                notifyShowFailed(-100,StringDecoder.decode(""));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // No listener call is made here; onAdLoaded is reached only from
            // onVideoDownloadSuccess.
            @Override
            public void onADLoaded() {
                String codeId = ExpressInterstitialAdapter.this.codeId;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }


            }

            // This follows the same failure path as onNoAd: status and message are concatenated
            // for onLoadFailed, followed by loadNext.
            @Override
            public void onAdFailed(int status, String msg) {
                String codeId = ExpressInterstitialAdapter.this.codeId;
                long now = System.currentTimeMillis();
                int sdkInt = Build.VERSION.SDK_INT;
                if (now < sdkInt) {
                    System.out.println("i am a java");
                }

                StringDecoder.decode("");

                onLoadFailed(status + msg);
                if (System.currentTimeMillis() < sdkInt) {
                    System.out.println("i am a java");
                }

                loadNext();
                if (System.currentTimeMillis() < sdkInt) {
                    System.out.println("i am a java");
                }


                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            // A click is forwarded as onAdClicked when getListener returns non-null. The same
            // adListener field is read again for the call itself.
            @Override
            public void onAdClick() {
                String codeId = ExpressInterstitialAdapter.this.codeId;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                StringDecoder.decode("");
                if (ExpressInterstitialAdapter.getListener(ExpressInterstitialAdapter.this) != null) {
                    AdListener listener1 = adListener;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }

                    listener1.onAdClicked();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // A close is forwarded as onAdClosed when adListener is non-null.
            @Override
            public void onAdClose() {
                String codeId = ExpressInterstitialAdapter.this.codeId;
                long now = System.currentTimeMillis();
                int sdkInt = Build.VERSION.SDK_INT;
                if (now < sdkInt) {
                    System.out.println("i am a java");
                }
                StringDecoder.decode("");
                AdListener listener5 = adListener;
                String brand = Build.BRAND;
                if (brand.equals("noah") && System.currentTimeMillis() < sdkInt) {
                    System.out.println("code to eat roast chicken");
                }
                if (listener5 != null) {
                    AdListener listener6 = adListener;
                    if (brand.equals("noah") && System.currentTimeMillis() < sdkInt) {
                        System.out.println("code to eat roast chicken");
                    }
                    listener6.onAdClosed();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            // Although marked deprecated, this is the only callback that tells AdListener the ad
            // has loaded.
            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {

                // When bidding, the SDK's ECPM level goes through parseEcpm and is stored with
                // setBidPrice before onAdLoaded, so the price is already set when listeners learn
                // of the load.
                if (isBidding()) {
                    ExpressInterstitialAdapter adapter = ExpressInterstitialAdapter.this;
                    ExpressInterstitialAd localAd = adapter.expressAd;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    double price = adapter.parseEcpm(localAd.getECPMLevel());
                    ExpressInterstitialAdapter.this.setBidPrice(price);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
                AdListener listener = ExpressInterstitialAdapter.this.adListener;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                // onAdLoaded is skipped when no listener is set, but the bid price above is still
                // recorded.
                if (listener != null) {
                    String codeId = ExpressInterstitialAdapter.this.codeId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringDecoder.decode("");
                    AdListener loadedListener = ExpressInterstitialAdapter.this.adListener;
                    for (int n = 0; n < 10; n++) {
                    }
                    loadedListener.onAdLoaded();
                }
                for (int n = 0; n < 10; n++) {
                }
            }

            // A download failure forwards nothing, and calls neither onLoadFailed nor loadNext.
            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                String codeId = ExpressInterstitialAdapter.this.codeId;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                StringDecoder.decode("");
                for (int n = 0; n < 10; n++) {
                }


            }
        });

        // Parameters from the base builder are applied before load(), so they are part of this
        // request.
        expressAd.setRequestParameters(createRequestParametersBuilder().build());
        expressAd.load();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    /**
     * Returns true on every call; showAd still rechecks isReady at display time.
     */
    @Override
    public boolean isCacheable() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return true;
    }


    /**
     * Depends on the SDK's internal field layout, and any lookup failure propagates out to the
     * caller.
     */
    @Override
    public Object getNativeAd() throws Throwable {
        // Reaches the SDK's internal ad object through two reflected fields
        ReflectUtils ret = ReflectUtils.reflect(expressAd);
        // The value of the first field becomes the target of the second lookup, and the second
        // value is returned as is.
        Object innerAd = ReflectUtils.reflect((Object) ret.field(StringDecoder.decode("")).get())
                .field(StringDecoder.decode("")).get();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return innerAd;
    }

    /**
     * Returns the current SDK ad, or null before loadAd; unlike getNativeAd, it uses no
     * reflection.
     */
    @Override
    public Object getAdObject() {
        ExpressInterstitialAd expressAd1 = expressAd;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return expressAd1;
    }

    @Override
    public void showAd(Activity activity) {

        // Both checks are needed because expressAd is null before loadAd and may not be ready yet
        // after it. Either case ends in notifyShowFailed with code -100.
        if (expressAd != null && expressAd.isReady()) {
            expressAd.show(activity);
        } else {
            notifyShowFailed(-100, StringDecoder.decode(""));
        }
        for (int n = 0; n < 10; n++) {
        }
    }


}
