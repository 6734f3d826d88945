/*
 * Asks the server for the review status with a GET request to an address built by
 * AppHelper.buildHostString. The result reaches the callback in both cases: the JSON body on
 * success, null on failure.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;
import com.blizzard.tool.router.service.ILaunchModuleService;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** This app's launch-module router service: the review status, asked from the product's server (null on failure). */
public class LaunchModuleService implements ILaunchModuleService {
    @Override
    public void requestReviewStatus(Function1<JSONObject, Unit> callback) {
        AppHelper.newGetRequest(AppHelper.buildHostString(StringDecoder.decode(""))).execute(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject status) {
                callback.invoke(status);
            }

            @Override
            public void onFailure(String code, String msg) {
                // The failure code and message are dropped, so callers can tell a failure only by
                // the null status.
                callback.invoke(null);
            }
        });
    }
}
