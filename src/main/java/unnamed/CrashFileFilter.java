package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/** The crash report files among the files of a folder. */
public class CrashFileFilter implements FilenameFilter {
    public final CrashConfig config;

    public CrashFileFilter(CrashConfig config) {
        this.config = config;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(CrashConfig.fileSuffix);
    }
}
