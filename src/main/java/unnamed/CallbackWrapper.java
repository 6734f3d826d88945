/*
 * Routes a Volley JSON response to one of two listeners, giving callers a single success path and
 * a single failure path.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Volley 的应答：有内容交给成功监听，空应答算失败
 */
public class CallbackWrapper implements Response.Listener<JSONObject> {

    public final MeteorSuccessListener success;
    public final MeteorErrorListener error;

    public CallbackWrapper(MeteorSuccessListener success, MeteorErrorListener error) {
        this.success = success;
        this.error = error;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response == null) {
            // A null body is wrapped in a VolleyError, so it reaches the error listener instead of
            // the success one.
            error.onErrorResponse(new VolleyError("empty response"));
        } else {
            success.onResponse(response);
        }
    }
}
