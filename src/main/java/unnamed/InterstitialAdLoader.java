package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.Objects;

import org.json.JSONObject;

public class InterstitialAdLoader extends AbstractAdTask {
    public InterstitialAd ad;

    public InterstitialAdLoader(Context context,
                                AdSlot slot,
                                PositionConfigBean.PositionConfigItem positionConfig,
                                AdListener listener,
                                AdContainer container,
                                String bizId) {
        super(context, slot, positionConfig, listener, container, bizId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        AdSourceType type = AdSourceType.INTERACTION;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }

    @Override
    public JSONObject buildRequestBody() {
        JSONObject extraInfo = ad != null ? ad.getExtraInfo() : null;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return extraInfo;
    }

    @Override
    public void loadAd() {
        AdProvider provider = AdHelper.getProvider();
        Context context = this.context;
        AdRequest request = buildRequest();
        AdLoadListener loadListener = new AdLoadListener() {
            @Override
            public void onCache(AdInfo adInfo) {
                InterstitialAd interstitialAd = (InterstitialAd) adInfo;
                String pos = posId;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringPool.get("");
                String unit = adUnitId;
                for (int i = 0; i < 10; i++) {}
                StringPool.get("");
                String source = sourceKey;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onSuccess(AdInfo adInfo) {
                InterstitialAd interstitialAd = (InterstitialAd) adInfo;
                String pos = posId;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                StringPool.get("");
                String unit = adUnitId;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                StringPool.get("");
                String source = sourceKey;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                ad = interstitialAd;
                if (listener != null) {
                    //请求成功回调
                    listener.onAdLoaded();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onFail(int code, String failCause) {
                String pos = posId;
                StringPool.get("");
                String unit = adUnitId;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                StringPool.get("");
                String source = sourceKey;
                StringPool.get("");
                StringPool.get("");
                release();
                //加载广告失败
                loadFailed(TextTools.newBuilder(code).append(StringPool.get("")).append(failCause)
                        .toString());
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        };
        Objects.requireNonNull((DefaultAdProvider) provider);
        new AdFetcher().fetch(context, request, loadListener);
        for (int i = 0; i < 10; i++) {}
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public boolean isReady() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (ad != null && activity != null) {
            //上报竞价信息
            if (getStatisticsAdBean() != null) {
                ad.reportBid(getStatisticsAdBean().getId(), bidPrice);
            }
            ad.setShowCallback(new ShowCallback() {
                @Override
                public void onShowFail(int code, String failCause) {
                    String pos = posId;
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    StringPool.get("");
                    String unit = adUnitId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringPool.get("");
                    String source = sourceKey;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    logEvent(TextTools.newBuilder(code).append(StringPool.get("")).append(failCause)
                            .toString());
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    for (int i = 0; i < 10; i++) {}
                }

                @Override
                public void onAdError(int code, String failCause) {
                    String pos = posId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringPool.get("");
                    String unit = adUnitId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringPool.get("");
                    String source = sourceKey;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    logEvent(TextTools.newBuilder(code).append(StringPool.get("")).append(failCause)
                            .toString());
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    AdListener currentListener = listener;
                    for (int i = 0; i < 10; i++) {}
                    if (currentListener != null) {
                        AdListener checkedListener = listener;
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        if (checkedListener instanceof VideoAdListener) {
                            AdListener videoListener = listener;
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                            //视频播放错误
                            ((VideoAdListener) videoListener).onVideoError(new AdError(code, failCause));
                        } else {
                            AdListener plainListener = listener;
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                            plainListener.onShowError();
                        }
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onShow() {
                    String pos = posId;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    StringPool.get("");
                    String unit = adUnitId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringPool.get("");
                    String source = sourceKey;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    AdListener currentListener = listener;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    if (currentListener != null) {
                        AdListener showListener = listener;
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        showListener.onAdShow();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onSkip() {
                    String pos = posId;
                    StringPool.get("");
                    String unit = adUnitId;
                    StringPool.get("");
                    String source = sourceKey;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    AdListener currentListener = listener;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    if (currentListener != null) {
                        AdListener skipListener = listener;
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        skipListener.onSkippedVideo();
                    }
                    for (int i = 0; i < 10; i++) {}
                }

                @Override
                public void onAdClicked() {
                    String pos = posId;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    StringPool.get("");
                    String unit = adUnitId;
                    StringPool.get("");
                    String source = sourceKey;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    AdListener currentListener = listener;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    if (currentListener != null) {
                        AdListener clickListener = listener;
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        clickListener.onAdClicked();
                    }
                    for (int i = 0; i < 10; i++) {}
                }

                @Override
                public void onAdClosed() {
                    String pos = posId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringPool.get("");
                    String unit = adUnitId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringPool.get("");
                    String source = sourceKey;
                    for (int i = 0; i < 10; i++) {}
                    AdListener currentListener = listener;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (currentListener != null) {
                        listener.dismiss();
                        AdListener closeListener = listener;
                        for (int i = 0; i < 10; i++) {}
                        closeListener.onAdClosed();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onVideoComplete() {
                    String pos = posId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringPool.get("");
                    String unit = adUnitId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringPool.get("");
                    String source = sourceKey;
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    AdListener currentListener = listener;
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    if (currentListener != null) {
                        AdListener finishListener = listener;
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        finishListener.onVideoFinish();
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onVideoStart() {
                    String pos = posId;
                    for (int i = 0; i < 10; i++) {}
                    StringPool.get("");
                    String unit = adUnitId;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    StringPool.get("");
                    String source = sourceKey;
                    for (int i = 0; i < 10; i++) {}
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
            ad.show(activity);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
