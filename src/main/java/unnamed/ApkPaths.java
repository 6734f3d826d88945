package unnamed;

import android.os.Environment;

/** Where downloaded APK files are kept. */
public class ApkPaths {
    public static String apkDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
}
