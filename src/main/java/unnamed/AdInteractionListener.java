/*
 * Bridges KsNativeAd interaction events to the app's AdListener. Each click or show asks
 * KsNativeAdWrapper.adListenerOf for the wrapper's current listener and forwards the event. When
 * that listener is null, the event is dropped.
 */
package unnamed;

import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

/**
 * 快手原生广告的交互监听：点击与展示转给包装器的 AdListener
 */
public class AdInteractionListener implements KsNativeAd.AdInteractionListener {

    public final KsNativeAdWrapper wrapper;

    public AdInteractionListener(KsNativeAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdClicked(View view, KsNativeAd ad) {
        // The listener is looked up on each event rather than stored here, so the wrapper decides
        // which listener is current at the moment of the click.
        AdListener listener = KsNativeAdWrapper.adListenerOf(wrapper);
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdShow(KsNativeAd ad) {
        AdListener listener = KsNativeAdWrapper.adListenerOf(wrapper);
        if (listener != null) {
            listener.onAdShowed();
        }
    }
}
