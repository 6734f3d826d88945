package unnamed;

public final class ToggleCallback implements PrivacyCallback {
    public static final ToggleCallback INSTANCE = new ToggleCallback();

    @Override
    public final void onPrivacyChanged(boolean it) {
        ComponentRegistry registry = AppComponents.registry;
        if (!it || !AccountStore.isReady()) {
            AppComponents.registry.register(AppComponents.defaultEntry);
        }
    }
}
