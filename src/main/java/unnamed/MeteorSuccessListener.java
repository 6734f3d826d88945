/*
 * Passes a successful Volley JSON response unchanged to the wrapped MeteorResponseListener. Its
 * onSuccess does nothing unless overridden.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Volley 的成功应答交给 MeteorResponseListener
 */
public class MeteorSuccessListener implements Response.Listener<JSONObject> {

    public final MeteorResponseListener listener;

    public MeteorSuccessListener(MeteorResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        listener.onSuccess(response);
    }
}
