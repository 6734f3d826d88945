/*
 * Registers AppComponents' default entry when privacy consent is withheld or AccountStore isn't
 * ready.
 */
package unnamed;

public final class DefaultPrivacyCallback implements PrivacyCallback {
    public static final DefaultPrivacyCallback INSTANCE = new DefaultPrivacyCallback();

    @Override
    public final void onPrivacyChanged(boolean accepted) {
        // Accepting while the account store is ready registers nothing.
        if (!accepted || !AccountStore.isReady()) {
            AppComponents.registry.register(AppComponents.defaultEntry);
        }
    }
}
