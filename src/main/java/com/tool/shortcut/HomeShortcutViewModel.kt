/*
 * Loads a top ad and, when allowed, a bottom ad into the given containers, counting how many are
 * pending. Each close goes through onAdClosed, which hides that container and lowers the count. If
 * ads remain, it schedules a delayed task that posts STATE_INIT to observers. When the last one
 * closes, stopRefresh cancels that task, allows loadAds to run again and posts STATE_CLOSE. The
 * handlers are destroyed when the ViewModel is cleared.
 */
package com.tool.shortcut

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.major.adcore.core.XYAdHandler

import java.util.concurrent.atomic.AtomicInteger

import unnamed.AdConfig
import unnamed.AdContainerFactory
import unnamed.AdSwitch
import unnamed.BottomAdListener
import unnamed.HomeAdListener
import unnamed.PreferenceStore
import unnamed.StringDecoder
import unnamed.ThreadUtils

class HomeShortcutViewModel : ViewModel() {

    private var topAdHandler: XYAdHandler? = null
    private var bottomAdHandler: XYAdHandler? = null

    /**
     * Incremented once for each ad handler started and decremented by onAdClosed. Reaching zero
     * ends the session.
     */
    private val pendingAdCount = AtomicInteger(0)

    /**
     * Posted with a 10-second delay after a close while ads remain. stopRefresh removes it so it
     * cannot fire after the session ends.
     */
    private val refreshTask = Runnable { resetState() }

    /**
     * Values are set with postValue, so callers on any thread can update observers.
     */
    private val state = MutableLiveData<Int>()
    val stateData: LiveData<Int> = state
    /**
     * Gates loadAds. Volatile so that writes made on one thread are seen by the others.
     */
    @Volatile
    private var loadState: Int = STATE_INIT

    fun reportEvent(item: String, extraData: String) {
        AdConfig.instance.report(item, extraData)
    }

    private fun stopRefresh() {
        ThreadUtils.removeFromMainThread(refreshTask)
        // Returning to STATE_INIT is what lets a later loadAds call run again.
        loadState = STATE_INIT
        state.postValue(STATE_CLOSE)
    }

    override fun onCleared() {
        super.onCleared()
        topAdHandler?.destroy()
        bottomAdHandler?.destroy()
    }

    private fun resetState() {
        // Only tells observers STATE_INIT while a load is active. loadState itself is left
        // unchanged.
        if (loadState != STATE_INIT) {
            state.postValue(STATE_INIT)
        }
    }

    fun loadAds(
        activity: Activity,
        topAdSlot: ViewGroup,
        bottomAdSlot: ViewGroup
    ) {
        // A second call during a session is ignored until stopRefresh resets the state.
        if (loadState != STATE_INIT) {
            return
        }
        loadState = STATE_INIT_LOADING
        //loadTopAd
        if(AdConfig.instance.adEnabled()) {
            val adRequestTop = XYAdRequest(AdConfig.adUnitId())
            val adContainerTop = AdContainerFactory.createContainer(topAdSlot)
            topAdHandler =
                XYAdHandler(activity, adRequestTop, adContainerTop, HomeAdListener(topAdSlot, this, activity))
            // The count rises before load starts, so a close reported through the listener finds
            // this ad already counted.
            pendingAdCount.incrementAndGet()
            topAdHandler?.load()
        }

        //loadBottomAd
        if (PreferenceStore.getBoolean(AdSwitch.key, false)
            || !AdSwitch.instance.isEnabled()
        ) {
            return
        }

        if(AdConfig.instance.adEnabled()) {
            val adRequestBottom =
                XYAdRequest(StringDecoder.decode(""))
            val adContainerBottom = AdContainerFactory.createContainer(bottomAdSlot)
            bottomAdHandler =
                XYAdHandler(activity, adRequestBottom, adContainerBottom, BottomAdListener(bottomAdSlot, this, activity))
            pendingAdCount.incrementAndGet()
            bottomAdHandler?.load()
        }
    }

    companion object {
        private const val STATE_INIT = 2
        private const val STATE_INIT_LOADING = 1
        private const val STATE_CLOSE = 3

        @JvmStatic
        fun onAdClosed(model: HomeShortcutViewModel, adContainer: ViewGroup) {
            adContainer.visibility = View.GONE
            StringDecoder.decode("")
            StringDecoder.decode("") + model.pendingAdCount.get()
            if (model.pendingAdCount.decrementAndGet() <= 0) {
                model.stopRefresh()
            } else {
                ThreadUtils.postToMainDelayed(model.refreshTask, 10000)
            }
        }
    }
}
