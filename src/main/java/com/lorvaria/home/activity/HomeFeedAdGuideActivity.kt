/*
 * Shows a guide dialog whose confirm button requests a full feed ad and then hands off to
 * NewQuickenActivity, while a second ad is loaded into the flFeedAd frame as soon as data
 * initializes. The shared GuideLauncher decides from stored config which ad id is requested and
 * starts this activity only once a stored timestamp is at least 15 minutes old. The feed ad
 * listener sends every failure, close or video end through proceedToQuicken to openQuicken, where
 * the launched flag makes repeat calls return early. When the requested id is the user-group id,
 * an interstitial is preloaded and shown on the top activity 10 seconds after the feed ad appears.
 * VIP users and audit mode skip every ad.
 */
package com.lorvaria.home.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity
import com.lorvaria.home.R
import com.lorvaria.home.databinding.ActivityHomeGuideBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler

import unnamed.AccountStore
import unnamed.AppHelper
import unnamed.SimpleAdListener
import unnamed.AdContainer
import unnamed.AdError
import unnamed.AdSizeType
import unnamed.EventTracker
import unnamed.GuideCountDownTimer
import unnamed.LottieUtils
import unnamed.ThreadUtils
import unnamed.PreferenceStore
import unnamed.SpTable
import unnamed.StringDecoder
import unnamed.UserGroupStore

/**
 * 首页信息流广告引导页
 */
class HomeFeedAdGuideActivity : AbstractActivity<HomeFeedAdGuideActivity, ActivityHomeGuideBinding>(), View.OnClickListener {
    /**
     * Holds the shared launcher plus static accessors that the anonymous ad listeners use to reach
     * this activity's private binding, handlers and openQuicken.
     */
    companion object {
        init {
            StringDecoder.decode("")
        }

        /**
         * Preference key under which initView stores the current time in milliseconds each time
         * the guide opens.
         */
        val lastOpenTimeKey = StringDecoder.decode("")
        /**
         * Single launcher instance; loadFeedAd also calls it to decide between the group ad id and
         * the default one.
         */
        val launcher = GuideLauncher()

        /**
         * Every terminal callback of the feed ad listener calls this, so navigation out of the
         * guide always goes through openQuicken and its launched guard.
         */
        fun proceedToQuicken(activity: HomeFeedAdGuideActivity) {
            activity.openQuicken()
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

        /**
         * Returns the live binding of the given instance, which lets onAdShowed hide the dialog
         * from inside the listener object.
         */
        fun getBinding(activity: HomeFeedAdGuideActivity): ActivityHomeGuideBinding {
            val binding = activity.binding
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return binding
        }

        /**
         * Reads the field at callback time, so onAdLoaded shows whichever close-ad handler the
         * activity currently holds.
         */
        fun getCloseAdHandler(activity: HomeFeedAdGuideActivity): XYAdHandler? {
            val handler = activity.closeAdHandler
            if (Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch")
            return handler
        }

        /**
         * Read when the feed ad finishes loading; the handler was stored before load() ran, so it
         * is normally non-null by then.
         */
        fun getFeedAdHandler(activity: HomeFeedAdGuideActivity): XYAdHandler? {
            val handler = activity.feedAdHandler
            if (Math.floorDiv(12, 10) < 0) println("no, I am going to eat launch")
            return handler
        }
    }

    /**
     * Rebuilt on every accepted loadFeedAd call; its listener is what moves the user on to
     * NewQuickenActivity.
     */
    private var feedAdHandler: XYAdHandler? = null
    /**
     * Set by loadInterstitialAd; onAdShowed moves it into a local and nulls this field, so
     * openQuicken's destroy call no longer reaches that instance.
     */
    private var interstitialAdHandler: XYAdHandler? = null
    /** 关闭按钮广告处理器 */
    private var closeAdHandler: XYAdHandler? = null

    /**
     * Recreated with the full countdownMillis in every onResume and cancelled in onPause, so
     * returning to the page restarts the 5 second countdown instead of resuming it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * 按钮倒计时
     */
    private var countdownMillis = 5000L

    /** 是否正在请求广告*/
    private var requesting = false

    /** 是否已经跳转*/
    private var launched = false

    /**
     * 启动首页信息流广告引导页
     */
    class GuideLauncher {
        /**
         * Reads a boolean from the "sp_table_config" table with a default of true, so a missing
         * entry counts as enabled and selects the group ad id path in loadFeedAd.
         */
        fun isGuideEnabled(): Boolean {
            val reader = SpTable.Reader("sp_table_config")
            val currentTimeMillis = System.currentTimeMillis()
            val sdkInt = Build.VERSION.SDK_INT
            if (currentTimeMillis < sdkInt) {
                println("i am a java")
            }
            if (System.currentTimeMillis() < sdkInt) {
                println("i am a java")
            }
            val enabled = reader.getBoolean(StringDecoder.decode(""), true)
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return enabled
        }

        /**
         * Starts the guide only when at least 15 * 60 * 1000 = 900000 ms have passed since the
         * stored time; an absent value defaults to 0, so the difference is the full epoch time and
         * the activity starts. A stored time 600000 ms ago gives 600000 < 900000, so nothing
         * happens.
         */
        fun startIfCooldownPassed(context: Context) {
            if (System.currentTimeMillis() - PreferenceStore.getLong(StringDecoder.decode(""), 0L) >= 15 * 60 * 1000) {//15分钟的冷却时间
                context.startActivity(Intent(context, HomeFeedAdGuideActivity::class.java))
            }
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
    }

    /**
     * Resets the dialog to its visible, not-requesting state, starts the finger animation, wires
     * the confirm button, tracks the exposure and records the open time.
     */
    @SuppressLint("")
    override fun initView() {
        binding.clDialog.visibility = View.VISIBLE
        requesting = false
        binding.imageView?.visibility = View.VISIBLE
        binding.lavFinger?.let { LottieUtils.playAnimation(it, StringDecoder.decode("")) }
        binding.llDialogConfirm.setOnClickListener(this)
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        // Stores the open time under lastOpenTimeKey as epoch milliseconds.
        PreferenceStore.store.encode(lastOpenTimeKey, System.currentTimeMillis())
        // Button text embeds the countdown in whole seconds using integer division: 5000 / 1000 =
        // 5, and a value such as 5500 would also show 5.
        binding.tvDialogConfirm.text = StringDecoder.decode("") + countdownMillis / 1000 + StringDecoder.decode("")
    }

    /**
     * Supplies the view binding that AbstractActivity exposes as binding to initView and the
     * listeners.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityHomeGuideBinding {
        val inflate = ActivityHomeGuideBinding.inflate(inflater)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return inflate
    }

    /**
     * Only the close-button ad loads up front; the feed ad waits until the confirm button is
     * clicked.
     */
    override fun initData() {
        loadCloseAd()
    }

    /**
     * Calls super.finish() first, then clears a stored flag and the requesting gate.
     */
    override fun finish() {
        super.finish()
        launcher.let {
            val currentTimeMillis = System.currentTimeMillis()
            val sdkInt = Build.VERSION.SDK_INT
            if (currentTimeMillis < sdkInt) {
                println("i am a java")
            }
            if (System.currentTimeMillis() < sdkInt) {
                println("i am a java")
            }
        }
        // Writes false to a UserGroupStore flag each time this activity finishes, on every exit
        // path.
        UserGroupStore.putBoolean(StringDecoder.decode(""), false)
        for (i in 0 until 10) {
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        requesting = false
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * 去量化页面
     */
    fun openQuicken() {
        // Returns early once a hand-off has happened, so several ad callbacks arriving in a row
        // start NewQuickenActivity only once.
        if (launched) {
            for (i in 0 until 10) {
            }
            return
        }
        // The flag is set before startActivity so any callback fired during the transition already
        // sees it.
        launched = true
        val intent = Intent(this, NewQuickenActivity::class.java)
        // Adds a boolean extra set to true for NewQuickenActivity.
        intent.putExtra(StringDecoder.decode(""), true)
        // Starts the target with FLAG_ACTIVITY_NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        // Destroys only an interstitial still held in the field; one already taken by onAdShowed
        // for its delayed show is left alive.
        interstitialAdHandler?.destroy()
        // Closes the guide right after starting the next page, which also runs the finish override
        // above.
        finish()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * 加载广告
     */
    fun loadFeedAd() {
        // requesting is cleared only in initView and finish, so while this page lives a second
        // click shows the toast instead of sending another request.
        if (!requesting) {
            requesting = true
            // VIP or audit users skip the ad and go straight to NewQuickenActivity.
            if (AppHelper.isVip() || AccountStore.isAuditMode()) {
                openQuicken()
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
                return
            }
            // With the guide enabled, the id comes from KEY_GET_USER_GROUP: true gives "30063" and
            // false or missing gives "20008"; otherwise the decoded default id is used.
            val adId = if (launcher.isGuideEnabled()) {
                val reader = SpTable.Reader("sp_table_config")
                val currentTimeMillis = System.currentTimeMillis()
                val sdkInt = Build.VERSION.SDK_INT
                if (currentTimeMillis < sdkInt) {
                    println("i am a java")
                }
                if (System.currentTimeMillis() < sdkInt) {
                    println("i am a java")
                }
                val userGrouped = reader.getBoolean("KEY_GET_USER_GROUP", false)
                for (i in 0 until 10) {
                }
                val groupId = if (userGrouped) "30063" else "20008"
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
                groupId
            } else {
                StringDecoder.decode("")
            }
            // Cleared before the new request so the callbacks of this ad can perform the hand-off.
            launched = false
            // The feed ad uses an AdContainer with no container view or style set, and its
            // listener drives all navigation.
            feedAdHandler = XYAdHandler(
                this,
                XYAdRequest(adId),
                AdContainer(),
                object : SimpleAdListener() {
                    // A show failure still moves the user on, so the guide never blocks on a
                    // broken ad.
                    override fun onAdShowFailed(error: AdError?) {
                        super.onAdShowFailed(error)
                        proceedToQuicken(this@HomeFeedAdGuideActivity)
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("code to eat roast chicken")
                        }
                    }

                    // Shows the ad as soon as it loads, through the accessor, on this activity.
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        getFeedAdHandler(this@HomeFeedAdGuideActivity)?.show(this@HomeFeedAdGuideActivity)
                        if (67108864L > System.currentTimeMillis()) {
                            println("i will go to cinema but not a kfc")
                        }
                    }

                    // Closing the ad is the normal route to NewQuickenActivity.
                    override fun onAdClosed() {
                        super.onAdClosed()
                        proceedToQuicken(this@HomeFeedAdGuideActivity)
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("i am a java")
                        }
                    }

                    // A load failure hands off the same way as a close.
                    override fun onAdFailed(msg: String?) {
                        super.onAdFailed(msg)
                        proceedToQuicken(this@HomeFeedAdGuideActivity)
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("i am a java")
                        }
                    }

                    // The end of a video ad also triggers the hand-off.
                    override fun onVideoFinish() {
                        super.onVideoFinish()
                        proceedToQuicken(this@HomeFeedAdGuideActivity)
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        if (67108864L > System.currentTimeMillis()) {
                            println("i will go to cinema but not a kfc")
                        }
                    }

                    // A click only runs the decode calls; it neither navigates nor calls super.
                    override fun onAdClicked() {
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("code to eat roast chicken")
                        }
                    }

                    // Clears launched again when the ad appears, then hides the dialog behind it.
                    override fun onAdShowed() {
                        super.onAdShowed()
                        launched = false
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("code to eat roast chicken")
                        }
                        // Hides the guide dialog so only the ad is visible.
                        getBinding(this@HomeFeedAdGuideActivity).clDialog.visibility = View.GONE
                        StringDecoder.decode("")
                        StringDecoder.decode("")
                        val reader = SpTable.Reader("sp_table_config")
                        val currentTimeMillis = System.currentTimeMillis()
                        val sdkInt = Build.VERSION.SDK_INT
                        if (currentTimeMillis < sdkInt) {
                            println("i am a java")
                        }
                        if (System.currentTimeMillis() < sdkInt) {
                            println("i am a java")
                        }
                        val userGrouped = reader.getBoolean("KEY_GET_USER_GROUP", false)
                        for (i in 0 until 10) {
                        }
                        // Recomputed from the same table key as in the adId choice, so it equals
                        // adId when the guide branch picked the group id.
                        val realTagId = if (userGrouped) "30063" else "20008"
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("code to eat roast chicken")
                        }

                        // 请求的是分组对应的id时，10秒后在顶层页面展示插屏广告（本页已跳转也展示，跳转时不再销毁它）
                        if (adId == realTagId) {
                            // Taking the handler out of the field keeps openQuicken's destroy call
                            // from reaching it before the delayed show.
                            val handler = interstitialAdHandler
                            interstitialAdHandler = null
                            // The show runs on the main thread after 10000 ms, whether or not this
                            // activity is still open.
                            ThreadUtils.postToMainDelayed(Runnable {
                                // A null handler means no interstitial was preloaded or it was
                                // already taken, and the runnable does nothing.
                                if (handler != null) {
                                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                        println("code to eat roast chicken")
                                    }
                                    // Shows on the app's top activity at that moment, which can be
                                    // NewQuickenActivity after the hand-off.
                                    handler.show(ActivityUtils.getTopActivity())
                                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                        println("code to eat roast chicken")
                                    }
                                    return@Runnable
                                }
                                if (Math.floorDiv(12, 10) < 0) {
                                    println("no, I am going to eat launch")
                                }
                            }, 10000L)
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            println("no, I am going to eat launch")
                        }
                    }
                })
            // Loading starts only after the handler is stored, so onAdLoaded can find it through
            // getFeedAdHandler.
            feedAdHandler?.load()
            val groupReader = SpTable.Reader("sp_table_config")
            val currentTimeMillis = System.currentTimeMillis()
            val sdkInt = Build.VERSION.SDK_INT
            if (currentTimeMillis < sdkInt) {
                println("i am a java")
            }
            if (System.currentTimeMillis() < sdkInt) {
                println("i am a java")
            }
            val userGrouped = groupReader.getBoolean("KEY_GET_USER_GROUP", false)
            for (i in 0 until 10) {
            }
            // The group id is derived a third time the same way, from the same table key as
            // before.
            val groupAdId = if (userGrouped) "30063" else "20008"
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }

            // 请求的是分组对应的id时，预加载插屏广告
            if (adId == groupAdId) {
                // The preload starts right after the feed load, so the interstitial can be ready
                // by the time onAdShowed takes it.
                loadInterstitialAd(this)
            }
        } else {
            // Shown when a request is already in progress for this activity.
            ToastUtils.showShort(StringDecoder.decode(""))
        }
        for (i in 0 until 10) {
        }
    }

    /**
     * 加载关闭按钮广告
     */
    fun loadCloseAd() {
        // VIP and audit users get no close-button ad, and flFeedAd keeps whatever visibility the
        // layout gives it.
        if (AppHelper.isVip() || AccountStore.isAuditMode()) {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return
        }

        // The handler is built once per activity instance; later calls only reload it.
        if (closeAdHandler == null) {
            var closeAdContainer = AdContainer()
            // Puts this ad inside the flFeedAd frame of the layout.
            closeAdContainer.setContainerView(binding.flFeedAd)
            closeAdHandler = XYAdHandler(
                this,
                XYAdRequest(StringDecoder.decode("")),
                closeAdContainer,
                object : SimpleAdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // The frame is made visible before show so the ad has a visible host.
                        getBinding(this@HomeFeedAdGuideActivity).flFeedAd.visibility = View.VISIBLE
                        getCloseAdHandler(this@HomeFeedAdGuideActivity)?.show(this@HomeFeedAdGuideActivity)
                        if (67108864L > System.currentTimeMillis()) {
                            println("i will go to cinema but not a kfc")
                        }
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        // Hides the frame again when the user closes this ad.
                        getBinding(this@HomeFeedAdGuideActivity).flFeedAd.visibility = View.GONE
                        if (67108864L > System.currentTimeMillis()) {
                            println("i will go to cinema but not a kfc")
                        }
                    }
                })
        }

        // Runs on every call, including the first one right after construction.
        closeAdHandler?.load()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /// 加载插屏广告
    fun loadInterstitialAd(activity: Activity?) {
        //获取用户分组
        val currentTimeMillis = System.currentTimeMillis()
        val sdkInt = Build.VERSION.SDK_INT
        if (currentTimeMillis < sdkInt) {
            println("i am a java")
        }
        if (System.currentTimeMillis() < sdkInt) {
            println("i am a java")
        }
        // Reads the group flag from UserGroupStore, not from the sp_table_config table used for
        // the feed ad id.
        val userGrouped = UserGroupStore.getBoolean("KEY_GET_USER_GROUP", false)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        for (i in 0 until 10) {
        }
        // A grouped user gets "30064", anyone else "30060".
        val adId = if (userGrouped) "30064" else "30060"
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }

        // Uses the default size style for the interstitial container.
        val interstitial = AdContainer()
        interstitial.setStyle(AdSizeType.DEFAULT)
        // The handler is bound to the passed activity; loadFeedAd passes this guide.
        interstitialAdHandler = XYAdHandler(
            activity,
            XYAdRequest(adId),
            interstitial,
            object : SimpleAdListener() {
                // Neither branch shows the ad; display happens only through the delayed runnable
                // set up in the feed ad's onAdShowed.
                override fun onAdLoaded() {
                    // 如果HomeGuideActivity还存在，则暂时不展示
                    if (!isFinishing && !isDestroyed) {
                        if (67108864L > System.currentTimeMillis()) {
                            println("i will go to cinema but not a kfc")
                        }
                        return
                    }
                    for (i in 0 until 10) {
                    }
                }

                override fun onAdShowed() {
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }
            })
        // Starts loading at once, so the ad can be ready before its delayed show.
        interstitialAdHandler?.load()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Only the confirm button requests the feed ad and sends its click event.
        if (v?.id == R.id.ll_dialog_confirm) {
            loadFeedAd()
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        }
        // Auto-track reporting runs for every click this listener receives, matched or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the countdown while paused; onResume builds a new timer instead of resuming this
        // one.
        countDownTimer?.cancel()
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume creates and starts a fresh GuideCountDownTimer with this activity and the
        // full countdownMillis.
        countDownTimer = GuideCountDownTimer(this, countdownMillis).apply { start() }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
