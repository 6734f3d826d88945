package unnamed;

/** An APK file found on the device: its path and what its archive says. */
public class ApkInfo {
    public final String path;
    public final String packageName;
    public final String label;
    public final String versionName;
    public final int versionCode;

    public ApkInfo(String path, String packageName, String label, String versionName, int versionCode) {
        this.path = path;
        this.packageName = packageName;
        this.label = label;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    public String getPath() {
        return path;
    }
}
