/*
 * Drives a BoostResultTextAnimView from a ValueAnimator: on every frame it pushes the animator's
 * current value into the view and asks for a redraw.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;

import com.lorvaria.cleaner.module.home.boost.view.BoostResultTextAnimView;

public class BoostResultAnimUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final BoostResultTextAnimView view;

    public BoostResultAnimUpdater(BoostResultTextAnimView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator produces Float values, as one built with ofFloat does. An
        // int-valued animator would throw ClassCastException here.
        BoostResultTextAnimView.setAnimatedValue(view,(Float) animation.getAnimatedValue());
        // Schedules onDraw so the value just set is shown on this frame.
        view.invalidate();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");

    }
}
