package unnamed;

public final class TimeBarHideTask implements Runnable {
    public final DefaultTimeBar timeBar;

    @Override
    public final void run() {
        timeBar.stopScrubbing(false);
    }

    public TimeBarHideTask(DefaultTimeBar defaultTimeBar) {
        this.timeBar = defaultTimeBar;
    }
}
