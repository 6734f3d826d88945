/*
 * Sends one HTTP request and turns the body into the type the callback expects. execute runs call
 * on the thread pool. call encodes the params, opens the connection, requires status 200 and
 * passes the body to parse, whose target type answerType reads from the callback's IResponse type
 * argument. Both result and failure return to the callback on the main thread, the failure as code
 * and message strings.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.blizzard.tool.network.response.IResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to the product's server: GET with the params as query, or POST with them as a JSON
 * body. The answer is parsed into the IResponse's type argument (a JSON object when it names
 * none) and handed over on the main thread.
 */
public class EventRequest {
    public final String method;
    public final String url;
    /**
     * Keeps insertion order, so the query string and JSON body list params as added. A repeated
     * key replaces its value.
     */
    public final Map<String, Object> params = new LinkedHashMap<>();

    public EventRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }

    /**
     * Returns this so calls can be chained.
     */
    public EventRequest addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void execute(IResponse response) {
        ThreadUtils.executeOnThreadPool(() -> {
            Object result;
            try {
                result = call(answerType(response));
            } catch (ServerException e) {
                deliverFailure(response, String.valueOf(e.code), e.getMessage());
                return;
            } catch (Exception e) {
                deliverFailure(response, "-1", String.valueOf(e));
                return;
            }
            // With a null response the request still runs, but its result is dropped.
            if (response != null) {
                ThreadUtils.runOnMainThread(() -> response.onSuccess(result));
            }
        });
    }

    private static void deliverFailure(IResponse response, String code, String msg) {
        if (response != null) {
            ThreadUtils.runOnMainThread(() -> response.onFailure(code, msg));
        }
    }

    /** sends the request on the calling thread and parses the answer into {@code type} */
    public Object call(Type type) throws IOException {
        // Serialized for GET too, where it is never sent.
        String body = JSON.toJSONString(params);
        String target = url;
        if ("GET".equals(method) && !params.isEmpty()) {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Keys and values are form-encoded, so a space becomes + and & becomes %26. A null
                // value is sent as the text null.
                query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
            target = url + (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if ("POST".equals(method)) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // Closing the stream completes the body before the response code is read.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Only exactly 200 is success; 201 or 204 also throw.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new ServerException(code, connection.getResponseMessage());
            }
            return parse(read(connection.getInputStream()), type);
        } finally {
            // Runs on success and on every throw, releasing the connection.
            connection.disconnect();
        }
    }

    /**
     * Chooses a parser by target type: raw text for String, Android JSONObject, a fastjson object,
     * or fastjson binding to any other type.
     */
    static Object parse(String text, Type type) {
        if (type == String.class) {
            return text;
        }
        if (type == org.json.JSONObject.class) {
            try {
                return new org.json.JSONObject(text);
            } catch (org.json.JSONException e) {
                // Rethrown as fastjson's unchecked exception; execute's general catch still
                // reports it with code -1.
                throw new com.alibaba.fastjson.JSONException(e.getMessage(), e);
            }
        }
        // No type, or plain Object, gives a fastjson JSONObject. DailyCheckCallback, for example,
        // declares IResponse<Object> and gets one.
        if (type == null || type == Object.class) {
            return JSON.parseObject(text);
        }
        return JSON.parseObject(text, type);
    }

    /** the type argument the response's class gives IResponse, or null */
    static Type answerType(Object response) {
        // Walks from the response's class up through its superclasses, checking only the
        // interfaces each class names directly. An IResponse reached through another interface is
        // not found.
        for (Class<?> c = response == null ? null : response.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == IResponse.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    // A type variable or wildcard argument gives null, so parse falls back to a
                    // JSON object.
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : null;
                }
            }
        }
        return null;
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Always decoded as UTF-8, whatever charset the server names.
            return out.toString("UTF-8");
        }
    }

    /**
     * Carries the HTTP status so execute can report it as the code. It extends IOException so
     * call's throws clause covers it.
     */
    static class ServerException extends IOException {
        final int code;

        ServerException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
