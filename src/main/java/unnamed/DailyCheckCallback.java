/*
 * Logs the daily check answer under its own tag: the data's text on success, or the code and
 * message joined by a space on failure.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;
import com.lorvaria.base.utils.LogUtils;

/** Answer of the daily check request: logged. */
public class DailyCheckCallback implements IResponse<Object> {
    @Override
    public void onSuccess(Object data) {
        // String.valueOf logs a null answer as the text null.
        LogUtils.log("DailyCheckCallback", String.valueOf(data));
    }

    @Override
    public void onFailure(String code, String msg) {
        LogUtils.log("DailyCheckCallback", code + " " + msg);
    }
}
