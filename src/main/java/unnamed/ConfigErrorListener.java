/*
 * Turns a Volley error into an onFail call carrying an HTTP status code and the error message.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 流星服务端请求失败：以 HTTP 状态码（连不上时 2000）通知加载监听
 */
public class ConfigErrorListener implements Response.ErrorListener {

    public final AdLoadListener listener;

    public ConfigErrorListener(AdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (listener != null) {
            // Without a network response there is no status, so 2000 is used instead.
            int code = error.networkResponse != null ? error.networkResponse.statusCode : 2000;
            // String.valueOf turns a null message into the text "null".
            listener.onFail(code, String.valueOf(error.getMessage()));
        }
    }
}
