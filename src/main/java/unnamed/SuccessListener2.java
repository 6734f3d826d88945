package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Volley 的成功应答交给 ResponseListener2
 */
public class SuccessListener2 implements Response.Listener<JSONObject> {

    public final ResponseListener2 listener;

    public SuccessListener2(ResponseListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        listener.onSuccess(response);
    }
}
