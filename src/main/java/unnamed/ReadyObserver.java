package unnamed;

/** Told on the bus when the app is ready (1): starts the ad SDK the start left for later, once the privacy agreement is accepted. */
public class ReadyObserver {
    public static void onReady(Integer state) {
        if (state != null && state == 1 && AccountStore.hasAccepted() && !AdSourceSettings.sdkInitialized) {
            AdSourceSettings.initSdk();
        }
    }
}
