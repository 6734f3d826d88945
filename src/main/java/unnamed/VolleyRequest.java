/*
 * Holds a RequestBuilder and, on enqueue, builds a Volley JsonObjectRequest from its method, url,
 * body and listeners, then adds it to the queue that AdHelper returns for the builder's context.
 */
package unnamed;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;

/**
 * 一个 JSON 请求，走流星单元的 Volley 队列
 */
public class VolleyRequest {

    public final RequestBuilders.RequestBuilder builder;

    public VolleyRequest(RequestBuilders.RequestBuilder builder) {
        this.builder = builder;
    }

    public static RequestBuilders.RequestBuilder newBuilder(Context context) {
        return new RequestBuilders.RequestBuilder(context);
    }

    public void enqueue() {
        JsonObjectRequest request = new JsonObjectRequest(builder.method, builder.url, builder.body,
                builder.listener, builder.errorListener);
        // Without a policy from the builder, the request keeps Volley's default retry policy.
        if (builder.retryPolicy != null) {
            request.setRetryPolicy(builder.retryPolicy);
        }
        AdHelper.getRequestQueue(builder.context).add(request);
    }
}
