/*
 * Turns a Volley failure into a status code and message for a MeteorResponseListener.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.nio.charset.StandardCharsets;

/**
 * Volley 的失败交给 MeteorResponseListener：HTTP 状态码（连不上为 -1）与信息
 */
public class MeteorErrorListener implements Response.ErrorListener {

    public final MeteorResponseListener listener;

    public MeteorErrorListener(MeteorResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Stays -1 when Volley has no network response, such as when no connection was made.
        int code = -1;
        // String.valueOf turns a null exception message into the text "null".
        String msg = error == null ? "" : String.valueOf(error.getMessage());
        if (error != null && error.networkResponse != null) {
            code = error.networkResponse.statusCode;
            // A non-empty response body, decoded as UTF-8, replaces the exception message.
            if (error.networkResponse.data != null && error.networkResponse.data.length > 0) {
                msg = new String(error.networkResponse.data, StandardCharsets.UTF_8);
            }
        }
        listener.onFailure(code, msg);
    }
}
