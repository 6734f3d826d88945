/*
 * Holds one process-wide flag; volatile makes a write on one thread visible to reads on others.
 */
package unnamed;

/**
 * 请求广告位配置时是否附上已知的各源最高价
 */
public class FeatureSwitch {

    public static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
