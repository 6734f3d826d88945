/*
 * Animation listener that swaps a power-saving animation for its finish animation. Only
 * onAnimationEnd acts: it hides the running lottie view, then shows and plays the finish lottie
 * view, and finally reveals the container.
 */
package unnamed

import android.animation.Animator
import android.os.Build
import android.view.View
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.view.NewPowerSavingLottieView

class PowerSavingAnimListener constructor(@JvmField val lottieView: SecurityLottieAnimationView,
                      @JvmField val powerSavingView: NewPowerSavingLottieView
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
        }
    override fun onAnimationStart(animation: Animator) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")}}
    override fun onAnimationCancel(animation: Animator) {if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")}
        }
    override fun onAnimationEnd(animation: Animator) {
        // The view is looked up by id within lottieView's own hierarchy; the non-null assertion
        // throws if no view with that id exists.
        lottieView.findViewById<SecurityLottieAnimationView>(R.id.lv_new_power_saving_lottie)!!.visibility = View.GONE
        // The finish view may be null, in which case no finish animation plays, but the container
        // is still shown.
        val finishLottieView = NewPowerSavingLottieView.getLottieView(powerSavingView)
        finishLottieView?.apply {
            visibility = View.VISIBLE
            LottieUtils.playAnimation(this, "new_junk_clean_finish_ball.json")
        }
        if (Build.BRAND.equals("noah") &&
                System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken")
            }
        // A null container is skipped without error.
        powerSavingView.container?.also {
            it.visibility = View.VISIBLE
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")}
    }
}
