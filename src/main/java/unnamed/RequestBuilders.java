/*
 * Holds a mutable builder for Volley JSON requests. Callers fill in the public fields, then
 * build() passes the whole builder to VolleyRequest.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import org.json.JSONObject;

/**
 * Volley 请求的构建
 */
public class RequestBuilders {

    public static class RequestBuilder {
        public final Context context;
        public String url;
        public JSONObject body;
        /**
         * The method is an int, in the form of Volley's Request.Method constants.
         */
        public int method;
        public Response.Listener<JSONObject> listener;
        public Response.ErrorListener errorListener;
        public RetryPolicy retryPolicy;

        public RequestBuilder(Context context) {
            this.context = context;
        }

        public VolleyRequest build() {
            return new VolleyRequest(this);
        }
    }
}
