/*
 * Result of a server request: subclasses must handle failure; success is optional.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 流星服务端请求的结果
 */
public abstract class MeteorResponseListener {

    public abstract void onFailure(int code, String msg);

    public void onSuccess(JSONObject response) {
    }
}
