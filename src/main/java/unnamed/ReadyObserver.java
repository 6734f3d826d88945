package unnamed;

/**
 * Told on the bus when the app is ready (1): once the privacy agreement is accepted, runs the start's accepted
 * steps that the privacy path left for later (the SDK, attribution, analytics and the cloud config, then the
 * daily report and the device info).
 */
public class ReadyObserver {
    public static void onReady(Integer state) {
        if (state != null && state == 1 && AccountStore.hasAccepted() && !AdSourceSettings.sdkInitialized) {
            AppInitializer initializer = new AppInitializer();
            initializer.initMainProcess(AdSourceSettings.application, true);
            initializer.initDelayed(AdSourceSettings.application, true);
        }
    }
}
