package unnamed;

/**
 * 会员功能开关：开着时会员不再看后续广告
 */
public class VipConfig {

    /**
     * A mutable global, true until some code assigns it otherwise.
     */
    public static boolean enabled = true;
}
