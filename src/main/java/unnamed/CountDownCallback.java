/*
 * Forwards the end of a video page countdown to the fragment's ad click handling, with code -96.
 */
package unnamed;

import com.cyridor.yun.meteor.page.BaseVideoFragment;

/**
 * 视频页倒计时走完：按 -96（自动跳转）上报点击
 */
public class CountDownCallback {

    public final BaseVideoFragment fragment;

    public CountDownCallback(BaseVideoFragment fragment) {
        this.fragment = fragment;
    }

    public void onFinish() {
        BaseVideoFragment.handleAdClickFor(fragment, -96);
    }
}
