package unnamed;

import com.blizzard.tool.router.service.IStatisticsService;
import com.blizzard.tool.router.service.IToolWebFunctionService;

import java.util.HashMap;
import java.util.Map;

/**
 * The router's service table: a service by its route path, or by the name of its service
 * interface. The net config gives the product server's base URL from the setting.
 */
public class ServiceLocator {
    private static ServiceLocator instance;
    private final Map<String, Object> services = new HashMap<>();
    private final NetConfig netConfig = new NetConfig();

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    private ServiceLocator() {
        StatisticsServiceImpl statistics = new StatisticsServiceImpl();
        services.put("/toolstatistics/statistics", statistics);
        services.put(IStatisticsService.class.getName(), statistics);
        services.put(IToolWebFunctionService.class.getName(), new WebFunctionServiceStub(this));
        // under the (hidden) key its callers ask for
        services.put(StringDecoder.decode(""), new LaunchModuleService());
    }

    /** the service, or null when no module holds it */
    public Object getService(String path) {
        return services.get(path);
    }

    public NetConfig getNetConfig() {
        return netConfig;
    }

    public static class NetConfig {
        public int netMode;

        public int getNetMode() {
            return netMode;
        }

        public String wifiHost() {
            return baseUrl();
        }

        public String mobileHost() {
            return baseUrl();
        }

        // the paths are appended without a leading '/'
        static String baseUrl() {
            String url = System.getProperty(ConfigHolder.SERVER_URL_PROPERTY, ConfigHolder.DEFAULT_SERVER_URL);
            return url.endsWith("/") ? url : url + "/";
        }
    }
}
