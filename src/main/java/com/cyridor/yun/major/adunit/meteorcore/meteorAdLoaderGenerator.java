/*
 * Builds the concrete ad loader for one ad source from a slot, its position config, a listener, a
 * container and a request id. createLoader first rejects any slot whose source type is not this
 * source's, then picks the loader class from the config's numeric ad type, so a null return means
 * either another source or an unsupported type.
 */
package com.cyridor.yun.major.adunit.meteorcore;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import unnamed.AbstractAdTask;
import unnamed.AdContainer;
import unnamed.AdListener;
import unnamed.AdLoaderGenerator;
import unnamed.AdSlot;
import unnamed.FeedAdLoader;
import unnamed.FullVideoAdLoader;
import unnamed.InterstitialAdLoader;
import unnamed.InterstitialAdWrapper;
import unnamed.NativeAdLoader;
import unnamed.RewardVideoAdLoader;
import unnamed.SplashAdLoader;
import unnamed.StringDecoder;

public class meteorAdLoaderGenerator implements AdLoaderGenerator {
    static {
        StringDecoder.decode("");
    }

    @Override
    public AdLoader createLoader(Context context, AdSlot adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer adContainer, String requestId) {
        // A null slot yields an empty source type, which fails the check below and returns null.
        String sourceType = adSlot != null ? adSlot.getSourceType() : "";
        // A null config yields -1, which matches no case, so the method returns null.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        AbstractAdTask impl = null;

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        // only sources of this platform get a loader here
        if (!sourceType.equalsIgnoreCase(StringDecoder.decode(""))) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return null;
        }

        // This comparison is case-sensitive while the one above is not, so a source type that
        // differs only in letter case passes the first check but gets no loader.
        if (sourceType.equals(StringDecoder.decode(""))) {
            // Type 2 and any type not listed leave impl null; for example type 5 builds a reward
            // video loader and type 7 a splash loader.
            switch (adType) {
                case 1: {
                    impl = new FeedAdLoader(context, adSlot, positionConfigItem, adListener, adContainer, requestId);
                    break;
                }
                case 3: {
                    impl = new InterstitialAdLoader(context, adSlot, positionConfigItem, adListener, adContainer, requestId);
                    break;
                }

                // Types 4 and 6 both map to the interstitial wrapper, whereas type 3 uses the
                // plain interstitial loader.
                case 4:
                    impl = new InterstitialAdWrapper(context, adSlot, positionConfigItem, adListener, adContainer, requestId);
                    break;
                case 5:
                    impl = new RewardVideoAdLoader(context, adSlot, positionConfigItem, adListener, adContainer, requestId);
                    break;

                case 6:
                    impl = new InterstitialAdWrapper(context, adSlot, positionConfigItem, adListener, adContainer, requestId);
                    break;
                case 7:
                    impl = new SplashAdLoader(context, adSlot, positionConfigItem, adListener, adContainer, requestId);
                    break;
                case 8:
                    impl = new NativeAdLoader(context, adSlot, positionConfigItem, adListener, adContainer, requestId);
                    break;
            }

        }

        if (impl != null) {
            StringDecoder.decode("");
            impl.getClass().getSimpleName();
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        return impl;
    }

}
