/*
 * Accepts any file whose name contains "thermal_zone", matched case-sensitively, for use with
 * File.listFiles(FileFilter).
 */
package unnamed;

import android.os.Build;

import java.io.File;
import java.io.FileFilter;

public final class ThermalZoneFilter implements FileFilter {
    @Override // java.io.FileFilter
    public boolean accept(File pathname) {
        // Only the name is tested, not the file type, so both thermal_zone0 and x_thermal_zone_y
        // pass.
        boolean contains = pathname.getName().contains("thermal_zone");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return contains;
    }
}
