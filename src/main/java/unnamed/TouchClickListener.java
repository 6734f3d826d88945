/*
 * Reports a click to the VideoPlayerView's callback when a touch lifts, if a callback is set.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.cyridor.yun.meteor.page.VideoPlayerView;

/**
 * 点击 VideoPlayerView：抬起时通知它的回调
 */
public class TouchClickListener implements View.OnTouchListener {

    public final VideoPlayerView view;

    public TouchClickListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ProgressCallback callback = VideoPlayerView.getCallback(view);
            if (callback != null) {
                callback.onVideoClick();
            }
        }
        // Returning false leaves the event unconsumed, so the view's other touch and click
        // handling still runs.
        return false;
    }
}
