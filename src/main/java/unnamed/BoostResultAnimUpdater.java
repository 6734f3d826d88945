package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;

import com.lorvaria.cleaner.module.home.boost.view.BoostResultTextAnimView2;

public class BoostResultAnimUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final BoostResultTextAnimView2 view;

    public BoostResultAnimUpdater(BoostResultTextAnimView2 view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        BoostResultTextAnimView2.setAnimatedValue(view,(Float) animation.getAnimatedValue());
        view.invalidate();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");

    }
}
