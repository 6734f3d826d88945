/*
 * Starts transparent and a quarter of its height lower, then animates back over 300 ms.
 */
package unnamed

import android.view.ViewGroup

/**
 * 广告容器的出现动画：淡入并从下方滑入
 */
fun ViewGroup.playShowAnimation() {
    alpha = 0f
    translationY = height / 4f
    animate().alpha(1f).translationY(0f).setDuration(300L).start()
}
