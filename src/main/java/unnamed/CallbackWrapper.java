package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Volley 的应答：有内容交给成功监听，空应答算失败
 */
public class CallbackWrapper implements Response.Listener<JSONObject> {

    public final SuccessListener2 success;
    public final ErrorListener2 error;

    public CallbackWrapper(SuccessListener2 success, ErrorListener2 error) {
        this.success = success;
        this.error = error;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response == null) {
            error.onErrorResponse(new VolleyError("empty response"));
        } else {
            success.onResponse(response);
        }
    }
}
