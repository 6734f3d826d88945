package unnamed;

/** The ad SDK's main-process callback of this app. */
public final class MainProcessCallback {
    public static final MainProcessCallback INSTANCE = new MainProcessCallback();
}
