/*
 * Drives an ad on a DigDeeperActivity. Once loaded, the ad is shown through the activity's
 * adHandler. A show failure, close, load failure or error each run the callback. After a
 * successful show, the tip view is hidden and a follow-up ad for id "30019" is loaded and tracked,
 * unless the activity is destroyed or the user is a VIP with VipConfig enabled.
 */
package unnamed

import com.defianttech.activity.DigDeeperActivity
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler

class DigDeeperAdListener(
    val callback: (() -> Unit)?,
    val activity: DigDeeperActivity
) : SimpleAdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        activity.adHandler?.show(activity)
    }

    override fun onAdShowFailed() {
        super.onAdShowFailed()
        callback?.invoke()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        callback?.invoke()
    }

    override fun onAdFailed(msg: String) {
        super.onAdFailed(msg)
        callback?.invoke()
    }

    override fun onAdError(errorInfo: AdError) {
        super.onAdError(errorInfo)
        callback?.invoke()
    }

    override fun onAdShowed() {
        super.onAdShowed()
        activity.adTipView?.hide()

        if (AppHelper.isActivityDestroyed(activity)) {
            return
        }

        // The VIP skip applies only while VipConfig is enabled; otherwise VIP users also get the
        // follow-up ad.
        if (VipConfig.enabled) {
            if (AppHelper.isVip()) {
                return
            }
        }

        // The follow-up handler is stored on the activity and reused, so later shows only call
        // load again.
        if (activity.followUpAdHandler == null) {
            val adRequest = XYAdRequest("30019")
            val adContainer = AdContainer()
            activity.followUpAdHandler = XYAdHandler(activity, adRequest, adContainer, FollowUpAdListener(activity))
        }
        activity.followUpAdHandler?.load()
        activity.followUpAdHandler?.trackMGet()
    }
}
