/*
 * When the startup timeout fires, closes and finishes the page unless the ad is SHOWING or its
 * video has finished. An ad that has loaded but is not yet showing still counts as timed out.
 */
package unnamed;

import com.lorvaria.home.activity.view.ScannerStartupView;

/**
 * 启动广告超时：广告还没在屏幕上就关掉启动页
 */
public class TimeoutTask implements Runnable {

    public final ScannerStartupView view;

    public TimeoutTask(ScannerStartupView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.state != ScannerStartupView.State.SHOWING && view.state != ScannerStartupView.State.VIDEO_FINISHED) {
            ScannerStartupView.closeAndFinish(view);
        }
    }
}
