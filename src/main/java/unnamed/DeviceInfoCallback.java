package unnamed;

import com.blizzard.tool.network.response.IResponse;

/** Answer of the device-info request: the server's session data, kept in the SessionHolder. */
public class DeviceInfoCallback implements IResponse<Object> {
    public final SessionHolder holder;
    public final Object extra;

    public DeviceInfoCallback(SessionHolder holder, Object extra) {
        this.holder = holder;
        this.extra = extra;
    }

    @Override
    public void onSuccess(Object data) {
        holder.session = data;
    }

    @Override
    public void onFailure(String code, String msg) {
    }
}
