package unnamed;

import android.app.Application;
import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 第三方组件的初始化：记下交来的配置或回调
 */
public class ThirdPartyInit {

    public static volatile boolean initialized;
    public static final List<Object> parts = new CopyOnWriteArrayList<>();

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setup(Object part) {
        if (part != null) {
            parts.add(part);
        }
        initialized = true;
    }

    /**
     * After the privacy agreement: the analytics SDK (Sensors) with its server from the server setting, and the
     * attribution engine (AppLog) with its configuration and the launch-event listener.
     */
    public static void startAnalytics(Application application) {
        SensorsDataAPI.startWithConfigOptions(application, new SAConfigOptions(AppHelper.buildHostString("sa")));
        LogEngine engine = new LogEngine(new LogConfig(application.getSharedPreferences("applog", Context.MODE_PRIVATE)));
        ConfigHolder.config = engine;
        engine.addEventListener(new EventReporter(application));
        engine.start();
    }
}
