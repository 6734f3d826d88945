/*
 * Router-registered statistics service that reads its device, session, OS, channel, version and
 * app-id keys from AppHelper.sharedState. It also builds a token from the login state. init does
 * nothing, so every value reflects that shared state at the moment of the call.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blizzard.tool.router.service.IStatisticsService;

/**
 * ARouter locates this implementation by this path.
 */
@Route(path="/toolstatistics/statistics")
public class StatisticsServiceImpl implements IStatisticsService {

    @Override
    public String getDeviceIdKey() {
        return AppHelper.sharedState.deviceIdKey;
    }

    @Override
    public String getToken() {

        // The pair's first element is read as a login flag. Unboxing it throws
        // NullPointerException if it is null. The second element is the token string.
        boolean islogin= (Boolean) TokenStore.lookup(AppHelper.sharedState.tokenKey).getFirst();
        String token=(String) TokenStore.lookup(AppHelper.sharedState.tokenKey).getSecond();
        // When logged in, returns the stored token. Otherwise it returns a value built by
        // AdContainerFactory.buildString from the token key and "-".
        return islogin ?  (String) TokenStore.lookup(AppHelper.sharedState.tokenKey).getSecond(): AdContainerFactory.buildString(new StringBuilder(), AppHelper.sharedState.tokenKey, "-");
    }

    @Override
    public String getSessionKey() {
        return AppHelper.sharedState.sessionKey;
    }

    @Override
    public String getOsKey() {
        return AppHelper.sharedState.osKey;
    }

    @Override
    public String getChannelKey() {
        return AppHelper.sharedState.channelKey;
    }

    @Override
    public String getVersionKey() {
        return AppHelper.sharedState.versionKey;
    }

    @Override
    public String getAppIdKey() {

        return AppHelper.sharedState.appIdKey;
    }


    @Override
    public void init(Context context) {

    }



}
