package unnamed;

import android.app.Application;
import android.content.Context;

import com.blizzard.tool.network.response.IResponse;

/** The program's start steps and its requests to the product's server; the Application calls the start steps in order. */
public interface AppLifecycleListener {
    void attachApplication(Application application);

    void onAppInit(Application application);

    void initMainProcess(Application application, boolean privacyAccepted);

    void initLater(Application application);

    void initDelayed(Application application, boolean privacyAccepted);

    void registerPush(Application application);

    void requestStartupConfig(IResponse<?> response);

    void requestConfig(IResponse<?> response);

    void reportDaily();

    void checkDailyReport();

    void collectDeviceInfo(Context context);

    void reportEvent(Context context, boolean state, String content, boolean silent, IResponse<?> response);

    void requestReviewStatus(Context context, IResponse<?> response);
}
