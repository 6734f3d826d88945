package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley 的失败交给 ErrorListener2
 */
public class ErrorCallbackWrapper implements Response.ErrorListener {

    public final ErrorListener2 error;

    public ErrorCallbackWrapper(ErrorListener2 error) {
        this.error = error;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        error.onErrorResponse(volleyError);
    }
}
