/*
 * A single shared instance holding a volatile report switch that is on by default and readable
 * from any thread.
 */
package unnamed;

/**
 * 聚合的上报设置
 */
public class AdSettings {

    private static final AdSettings INSTANCE = new AdSettings();

    public volatile boolean reportEnabled = true;

    public static AdSettings getInstance() {
        return INSTANCE;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }
}
