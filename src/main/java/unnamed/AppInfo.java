package unnamed;

import android.content.Context;
import android.content.pm.Signature;

/** The app a token is signed for: package, name, version and the expected signing certificate. */
public class AppInfo {
    public final Context context;
    public final String packageName;
    public final String name;
    public final String versionName;
    public final int versionCode;
    public final Signature signature;

    public AppInfo(Context context, String packageName, String name, String versionName, int versionCode, Signature signature) {
        this.context = context;
        this.packageName = packageName;
        this.name = name;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.signature = signature;
    }
}
