package unnamed;

/** The ad SDK's background tasks: start() readies the background thread they run on. */
public class TaskScheduler {
    private static final TaskScheduler instance = new TaskScheduler();
    public volatile boolean started;

    public static TaskScheduler getInstance() {
        return instance;
    }

    public void start() {
        ThreadUtils.getBackgroundHandler();
        started = true;
    }
}
