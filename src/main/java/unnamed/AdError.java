/*
 * Holds an immutable error code and message; toString joins them with a space, e.g. "404 not
 * found".
 */
package unnamed;

/**
 * 广告错误：错误码与信息
 */
public class AdError {

    public final int code;
    public final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return code + " " + msg;
    }
}
