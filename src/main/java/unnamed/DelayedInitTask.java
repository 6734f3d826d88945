package unnamed;

import android.app.Application;

/** The start's deferred part: once the privacy agreement is accepted, the daily report and the device info. */
public class DelayedInitTask implements Runnable {
    public final boolean accepted;
    public final Application application;

    public DelayedInitTask(boolean accepted, Application application) {
        this.accepted = accepted;
        this.application = application;
    }

    @Override
    public void run() {
        if (!accepted || application == null) {
            return;
        }
        AppInitializer initializer = new AppInitializer();
        initializer.reportDaily();
        initializer.collectDeviceInfo(application);
    }
}
