/*
 * Posts bid win or loss notices to the meteor server. dispatchWin and dispatchLoss pick the path,
 * and send builds a JSON body from AdShowParams and queues a POST on AdHelper's shared Volley
 * queue.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求侧的流星广告提供者（AdHelper.getAdProvider() 返回的那一个）；把竞价胜负通知发给流星服务端
 */
public class AdDispatcher implements AdProvider {

    public static final AdDispatcher INSTANCE = new AdDispatcher();

    public static final String WIN_PATH = "/meteor/win";
    public static final String LOSS_PATH = "/meteor/loss";

    public void dispatchWin(Context context, AdShowParams params) {
        send(context, WIN_PATH, params);
    }

    public void dispatchLoss(Context context, AdShowParams params) {
        send(context, LOSS_PATH, params);
    }

    public void send(Context context, String path, AdShowParams params) {
        // A null context or null params sends nothing.
        if (context == null || params == null) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("source", params.sourceName);
            body.put("uniqueId", params.uniqueId);
            body.put("positionId", params.positionId);
            body.put("sourceType", params.sourceType);
            body.put("order", params.orderNum);
            body.put("price", params.priceCents);
        } catch (JSONException ignored) {
        }
        String url = System.getProperty(ConfigHolder.SERVER_URL_PROPERTY, ConfigHolder.DEFAULT_SERVER_URL) + path;
        // No listeners are given, so the reply and any error go unobserved.
        AdHelper.getRequestQueue(context).add(new JsonObjectRequest(Request.Method.POST, url, body, null, null));
    }
}
