package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;

/** What AppInitializer hands to AdSourceSettings.install in verbose runs: the app's package info. */
public class PackageHelper {
    public static Object create(Application application) {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
