package unnamed;

/** The callback this app hands to the third-party components' set-up. */
public final class ThirdPartyCallback {
    public static final ThirdPartyCallback INSTANCE = new ThirdPartyCallback();
}
