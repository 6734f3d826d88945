package unnamed;

/** The lock of the debug camouflage file (AppHelper.isWeChatInstalled). */
public class CamouflageHelper {
    public static volatile CamouflageHelper instance;
}
