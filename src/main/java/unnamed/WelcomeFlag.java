package unnamed;

/** The ad SDK's welcome (splash) callback of this app. */
public final class WelcomeFlag {
    public static final WelcomeFlag INSTANCE = new WelcomeFlag();
}
