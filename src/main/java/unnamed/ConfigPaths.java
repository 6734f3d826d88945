package unnamed;

import android.os.Environment;

import java.io.File;

/** Paths of debug configuration files. */
public class ConfigPaths {
    /** properties that pretend apps are installed or not (debug builds) */
    public static final String camouflageFile = new File(Environment.getExternalStorageDirectory(), "cleaner_camouflage.properties").getPath();
}
