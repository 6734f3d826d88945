/*
 * Loads a splash ad through a SplashAdFetcher bound to this loader, so the fetcher later finds
 * this loader's container. On success it stores the fetcher and notifies the listener; on failure
 * it records the reason and calls loadNext.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/**
 * 开屏流星广告的加载器（配置项的广告形式 7）：与全屏视频的加载器一样取广告、把展示的事件转给监听，
 * 只是控制器换成开屏的 SplashAdFetcher，广告展示在广告位的容器里
 */
public class SplashAdLoader extends InterstitialAdWrapper {

    public SplashAdLoader(Context context, AdSlot adSlot, PositionConfigBean.PositionConfigItem item,
                          AdListener adListener, AdContainer adContainer, String requestId) {
        super(context, adSlot, item, adListener, adContainer, requestId);
    }

    @Override
    public void loadAd() {
        SplashAdFetcher fetcher = new SplashAdFetcher(this);
        fetcher.load(this.context, buildRequest(), new AdLoadListener() {
            // Exposure is not forwarded from here.
            @Override
            public void onAdExposed(MeteorAd info) {
            }

            @Override
            public void onAdLoaded(MeteorAd info) {
                // Stored before the listener hears of the load, so any code the listener triggers
                // finds the fetcher already set.
                SplashAdLoader.this.ad = fetcher;
                if (SplashAdLoader.this.adListener != null) {
                    SplashAdLoader.this.adListener.onAdLoaded();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Code and message are joined with no separator: 2001 and "no container" give
                // "2001no container".
                SplashAdLoader.this.onLoadFailed(code + msg);
                SplashAdLoader.this.loadNext();
            }
        });
    }
}
