/*
 * Moves a ScannerStartupView through its states as ad events arrive. On load it hides the loading
 * layer and shows the ad; on a load failure, a show failure or a close it closes and finishes the
 * page. The SHOWING and VIDEO_FINISHED states set here are what keep TimeoutTask from closing the
 * page.
 */
package unnamed;

import com.lorvaria.home.activity.ScannerScreenAdActivity;
import com.lorvaria.home.activity.view.ScannerStartupView;
import com.lorvaria.home.activity.view.ScannerStartupView.State;

/**
 * 启动广告的监听：加载好就收起加载层并展示，失败、展示失败或关闭时结束启动页
 */
public class StartupAdListener extends SimpleAdListener {

    public final ScannerStartupView view;

    public StartupAdListener(ScannerStartupView view) {
        this.view = view;
    }

    @Override
    public void onAdLoaded() {
        ScannerStartupView.setState(view, State.LOADED);
        view.cancelAnimator();
        // finishCallback must be a ScannerScreenAdActivity, or this cast throws
        // ClassCastException.
        ScannerScreenAdActivity activity = (ScannerScreenAdActivity) view.finishCallback;
        activity.setLoading(false);
        ScannerStartupView.getAdHandler(view).show(activity);
    }

    @Override
    public void onAdShowed() {
        ScannerStartupView.setState(view, State.SHOWING);
    }

    @Override
    public void onAdFailed(String msg) {
        ScannerStartupView.setState(view, State.LOAD_FAILED);
        ScannerStartupView.closeAndFinish(view);
    }

    @Override
    public void onAdShowFailed() {
        ScannerStartupView.setState(view, State.SHOW_FAIL);
        ScannerStartupView.closeAndFinish(view);
    }

    @Override
    public void onVideoFinish() {
        ScannerStartupView.setState(view, State.VIDEO_FINISHED);
    }

    @Override
    public void onAdClosed() {
        ScannerStartupView.setState(view, State.CLOSE);
        ScannerStartupView.closeAndFinish(view);
    }
}
