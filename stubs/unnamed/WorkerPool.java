// Stand-in for ByteDance AppLog's worker thread pool (not served by any registry here): one background thread.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class WorkerPool {
    public static final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "applog-worker");
        thread.setDaemon(true);
        return thread;
    });

    private WorkerPool() {
    }
}
