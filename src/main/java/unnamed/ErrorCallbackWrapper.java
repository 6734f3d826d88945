/*
 * Adapts Volley's error callback by passing each VolleyError unchanged to a MeteorErrorListener.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley 的失败交给 MeteorErrorListener
 */
public class ErrorCallbackWrapper implements Response.ErrorListener {

    public final MeteorErrorListener error;

    public ErrorCallbackWrapper(MeteorErrorListener error) {
        this.error = error;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // A null wrapped listener would throw here.
        error.onErrorResponse(volleyError);
    }
}
