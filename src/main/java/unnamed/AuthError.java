/*
 * An immutable login failure holding a status code and message; toString joins them with one
 * space, e.g. 401 and "denied" give "401 denied".
 */
package unnamed;

/**
 * 登录失败：状态码与说明
 */
public class AuthError {

    public final int code;
    public final String message;

    public AuthError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
