/*
 * Logs the daily report answer under its own tag: the data's text on success, or the code and
 * message joined by a space on failure.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;
import com.lorvaria.base.utils.LogUtils;

/** Answer of the daily report request: logged. */
public class DailyReportCallback implements IResponse<Object> {
    @Override
    public void onSuccess(Object data) {
        // String.valueOf logs a null answer as the text null.
        LogUtils.log("DailyReportCallback", String.valueOf(data));
    }

    @Override
    public void onFailure(String code, String msg) {
        LogUtils.log("DailyReportCallback", code + " " + msg);
    }
}
