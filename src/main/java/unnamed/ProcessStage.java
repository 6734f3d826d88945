package unnamed;

import android.app.Application;

/** The process's start stage: the application it was attached to. */
public final class ProcessStage {
    public static final ProcessStage INSTANCE = new ProcessStage();
    public volatile Application application;

    public void attach(Application application) {
        this.application = application;
    }
}
