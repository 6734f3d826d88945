/*
 * Parses a meteor server response into an ad, stores it on the controller and its state, then
 * reports the controller as the loaded ad.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 流星服务端应答：解析出广告交给控制器，再通知加载监听
 */
public class ConfigSuccessListener implements Response.Listener<JSONObject> {

    /** 服务端没有广告可给 */
    public static final int CODE_NO_AD = 2102;

    public final AdController controller;
    public final AdLoadListener listener;
    public final Context context;

    public ConfigSuccessListener(AdController controller, AdLoadListener listener, Context context) {
        this.controller = controller;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject response) {
        AdResponse adInfo = AdHelper.parseAdConfig(response, true);
        // A response that parses to nothing is reported as CODE_NO_AD, and the controller is left
        // unchanged.
        if (adInfo == null) {
            if (listener != null) {
                listener.onFail(CODE_NO_AD, StringDecoder.decode(""));
            }
            return;
        }
        // Both the controller and its state get the ad before the listener hears of it, so
        // listener code can read the ad.
        controller.adResponse = adInfo;
        controller.adState.setAdResponse(adInfo);
        if (listener != null) {
            // The cast requires the controller to be a MeteorAd; otherwise a ClassCastException is
            // thrown here.
            listener.onAdLoaded((MeteorAd) controller);
        }
    }
}
