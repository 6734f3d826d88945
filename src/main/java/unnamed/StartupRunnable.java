/*
 * Starts the progress bar and posts the view's timeout task to the main thread after
 * timeoutMillis, so each run schedules one more check.
 */
package unnamed;

import com.lorvaria.home.activity.view.ScannerStartupView;

/**
 * 启动广告开始请求时：走进度条，并在 timeoutMillis 后检查超时
 */
public class StartupRunnable implements Runnable {

    public final ScannerStartupView view;

    public StartupRunnable(ScannerStartupView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.startProgressAnimation();
        ThreadUtils.postToMainDelayed(view.timeoutRunnable, view.timeoutMillis);
    }
}
