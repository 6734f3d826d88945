/*
 * Hands the server's reply to an authorization code on to one callback: on success it passes the
 * data unchanged, and on failure it passes an AuthError built from the code and message.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;

import kotlin.jvm.functions.Function1;

/**
 * 支付宝授权码交给服务器后的应答：成功把结果交给回调，失败交 AuthError
 */
public class AuthCodeResponseHandler implements IResponse {

    public final Function1 callback;
    public final String authCode;

    public AuthCodeResponseHandler(Function1 callback, String authCode) {
        this.callback = callback;
        this.authCode = authCode;
    }

    @Override
    public void onSuccess(Object data) {
        callback.invoke(data);
    }

    @Override
    public void onFailure(String code, String msg) {
        int status;
        try {
            // A null or non-numeric code becomes status -1, e.g. "timeout" gives AuthError(-1,
            // msg).
            status = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            status = -1;
        }
        callback.invoke(new AuthError(status, msg));
    }
}
