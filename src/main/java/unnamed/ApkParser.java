package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * What AppInitializer hands to AdSourceSettings.install in debug builds: the application it was made for;
 * and the reader of an APK file's package (ApkScanTask).
 */
public final class ApkParser {
    public final Application application;

    private ApkParser(Application application) {
        this.application = application;
    }

    public static ApkParser create(Application application) {
        return new ApkParser(application);
    }

    /** the package of the APK file at path, or null when it is no readable APK */
    public static ApkInfo parse(PackageManager pm, String path) {
        PackageInfo info = pm.getPackageArchiveInfo(path, 0);
        if (info == null) {
            return null;
        }
        String label = null;
        ApplicationInfo app = info.applicationInfo;
        if (app != null) {
            app.sourceDir = path;
            app.publicSourceDir = path;
            label = String.valueOf(app.loadLabel(pm));
        }
        return new ApkInfo(path, info.packageName, label, info.versionName, info.versionCode);
    }
}
