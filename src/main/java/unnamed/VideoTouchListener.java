/*
 * Turns a finger lift on the ad video into a click report for the fragment held by the progress
 * listener, keyed by the reward_video view id.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.meteor.page.BaseVideoFragment;
import com.cyridor.yun.meteor.page.VideoFragment;

/**
 * 点击广告视频：抬起时按视频的 id 上报点击
 */
public class VideoTouchListener implements View.OnTouchListener {

    public final VideoFragment fragment;

    public VideoTouchListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && fragment.progressListener != null) {
            BaseVideoFragment.handleAdClickFor(((VideoFragmentListener) fragment.progressListener).fragment,
                    R.id.reward_video);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
