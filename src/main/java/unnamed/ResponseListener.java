/*
 * Network response callback of type IResponse built with a RequestHelper; success and failure are
 * each handled only by calling StringDecoder.decode.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;

public class ResponseListener implements IResponse<Object> {

    public ResponseListener(RequestHelper helper) {
    }

    @Override
    public void onSuccess(Object responseInfo) {
        StringDecoder.decode("");
    }

    @Override
    public void onFailure(String code, String errorInfo) {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
