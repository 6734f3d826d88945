package unnamed;

/** Told when the user accepts or withdraws the privacy agreement. */
public interface PrivacyCallback {
    void onPrivacyChanged(boolean accepted);
}
