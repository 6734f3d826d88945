/*
 * Constants for the meteor ad flow, plus the request URL built from a system property.
 */
package unnamed;

/**
 * 流星广告的常量与服务端地址
 */
public class ConfigHolder {

    /** 广告跳转类型 */
    public static final int TYPE_DEEP_LINK = 1;
    public static final int TYPE_ACTIVITY = 2;

    /** deeplink 打开后上报的事件 */
    public static final int EVENT_SHOW = 1;
    public static final int EVENT_CLOSE = 2;
    public static final int EVENT_SOURCE = 3;

    /** 视频卡顿统计（毫秒）：采样窗口、卡顿判定、上报门限 */
    public static final long SAMPLE_WINDOW = 5000L;
    public static final long STALL_LIMIT = 1000L;
    public static final long REPORT_LIMIT = 3000L;

    /** 服务端基础地址的设置项 */
    public static final String SERVER_URL_PROPERTY = "cleaner.server.url";
    /**
     * This is used when the system property is unset.
     */
    public static final String DEFAULT_SERVER_URL = "http://localhost:8080";
    public static final String REQUEST_PATH = "/meteor/ad";

    /** the attribution SDK's configuration the launch event reads (EventReporter) */
    public static AppConfig config;

    public static String getRequestUrl() {
        return System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL) + REQUEST_PATH;
    }
}
