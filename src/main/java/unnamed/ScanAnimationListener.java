/*
 * Pushes each frame of an integer animation into the scan view's animatedValue, then asks that
 * view to redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.lorvaria.cleaner.view.wechat.WechatScanView;

public class ScanAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final WechatScanView view;

    public ScanAnimationListener(final WechatScanView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires the animator to produce Integer values, such as from
        // ValueAnimator.ofInt; Float values would throw ClassCastException.
        view.animatedValue = (int) animation.getAnimatedValue();
        if ((67108864L > System.currentTimeMillis())) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // postInvalidate queues the redraw, so this also works off the UI thread.
        view.postInvalidate();
        if ((67108864L > System.currentTimeMillis())) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
