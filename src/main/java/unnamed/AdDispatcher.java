package unnamed;

/**
 * 请求侧的流星广告提供者（AdHelper.getAdProvider() 返回的那一个）
 */
public class AdDispatcher implements AdProvider {

    public static final AdDispatcher INSTANCE = new AdDispatcher();
}
