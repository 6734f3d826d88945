/*
 * Ends scrubbing on the given DefaultTimeBar when run, calling stopScrubbing with false.
 */
package unnamed;

public final class StopScrubbingRunnable implements Runnable {
    public final DefaultTimeBar timeBar;

    @Override
    public final void run() {
        timeBar.stopScrubbing(false);
    }

    public StopScrubbingRunnable(DefaultTimeBar defaultTimeBar) {
        this.timeBar = defaultTimeBar;
    }
}
