package unnamed;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class TimeBarHideTask implements Runnable {
    public final DefaultTimeBar timeBar;

    @Override
    public final void run() {
        timeBar.ooOOOoOo(false);
    }

    public TimeBarHideTask(DefaultTimeBar defaultTimeBar) {
        this.timeBar = defaultTimeBar;
    }
}
