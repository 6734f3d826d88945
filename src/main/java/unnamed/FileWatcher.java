package unnamed;

import android.os.FileObserver;

import java.io.File;

/**
 * Watches one directory through an {@link FileObserver} and reports each event with the full path
 * of the file. Made without a directory it only receives events handed on to it.
 */
public abstract class FileWatcher {
    public final File directory;
    FileObserver observer;

    public FileWatcher() {
        this(null);
    }

    public FileWatcher(File directory) {
        this.directory = directory;
    }

    public abstract void onEvent(int event, String name, String path);

    public void startWatching() {
        if (directory == null) {
            return;
        }
        if (observer == null) {
            observer = new FileObserver(directory.getPath()) {
                @Override
                public void onEvent(int event, String name) {
                    FileWatcher.this.onEvent(event & FileObserver.ALL_EVENTS, name,
                            name == null ? null : new File(directory, name).getPath());
                }
            };
        }
        observer.startWatching();
    }

    public void stopWatching() {
        if (observer != null) {
            observer.stopWatching();
        }
    }
}
