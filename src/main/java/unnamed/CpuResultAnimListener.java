/*
 * Animation listener for CPUResultTextAnimView that shows the view's result view when the
 * animation starts; the end and repeat callbacks leave the view as it is.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;

import com.lorvaria.cleaner.view.cpu.CPUResultTextAnimView;

public class CpuResultAnimListener implements Animation.AnimationListener {

    /**
     * The view whose resultView is shown; resultView must be set before the animation starts.
     */
    public final CPUResultTextAnimView view;

    public CpuResultAnimListener(CPUResultTextAnimView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Set at start rather than at end, so the result is already visible while the animation
        // runs.
        view.resultView.setVisibility(View.VISIBLE);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        int i = 5;
        int h = 7;
        for (int j = 0; j < (i < h ? 10 : 70); ++j) ;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if ((long) (1 << 26) > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }
}
