// Stand-in for the Kuaishou ad SDK's native ad (com.kwad.sdk.api.KsNativeAd) and its loading: with a
// placement id load() gets a plain ad (a view showing its placement), without one it answers no fill.
// The app puts the ad's view on screen and registers its click views: the ad then reports its show,
// and a click on those views reports a click, to the interaction listener.
package com.kwad.sdk.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class KsNativeAd {

    public static final int NO_FILL = 40003;

    public final String posId;

    KsNativeAd(String posId) {
        this.posId = posId;
    }

    public static void load(Context context, String posId, NativeAdListener listener) {
        if (TextUtils.isEmpty(posId)) {
            listener.onError(NO_FILL, "no fill");
        } else {
            listener.onNativeAdLoad(new KsNativeAd(posId));
        }
    }

    public View getAdView(Context context) {
        TextView view = new TextView(context);
        view.setText(posId);
        return view;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews,
                                           AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        if (container.isShown()) {
            listener.onAdShow(this);
        }
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(KsNativeAd ad);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);
    }
}
