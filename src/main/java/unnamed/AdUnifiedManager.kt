/*
 * Loads a native ad into a caller-supplied container and keeps a user-group flag and two ad
 * timeout values in config prefs. showAd picks a render factory by style name, wraps the container
 * in an AdContainer and builds an XYAdHandler whose listener reveals the container and calls show
 * once the ad loads, animates it on show, and hides it on close. fetchUserGroup sends a request
 * whose UserGroupResponse stores a boolean under KEY_GET_USER_GROUP. readUserGroupFlag reads that
 * key from the sp_table_config prefs and gives false when it is absent.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.alibaba.fastjson.JSONObject
import com.blizzard.tool.network.response.IResponse
import com.lorvaria.base.ad.style.ResultAdStyle
import com.cyridor.yun.common.base.common.ad.XYAdRequest
import com.cyridor.yun.component.views.style.INativeAdRender
import com.cyridor.yun.major.adcore.core.XYAdHandler

/**
 * 广告UI统一管理者
 */
object AdUnifiedManager {

    fun getLogTag() = "AdUnifiedManager"

    /**
     * 广告位的id 1
     */
    fun getAdSpaceId() = "34014"

    /**
     * 广告位的id 2
     */
    fun getAdSpaceIdB() = "1815"

    /**
     * 广告位的id 3
     */
    fun getAdSpaceIdC() = "40014"

    /**
     * 加载广告
     *
     * @param activity
     * @param viewGroup 广告的容器
     */
     fun showAd(activity: Activity, viewGroup: ViewGroup, originalAdId: String, defaultAdId: String, adStyle: String) {
        // Both guards return before any handler is built, so a destroyed activity or disabled ads
        // leave the container untouched.
        if (AppHelper.isActivityDestroyed(activity)) return

        if(AdSwitch.isAdDisabled()) return

        // Declared as a nullable var before construction so the listener created in the same
        // expression can refer to the handler and call show on it later.
        var xyAdHandler: XYAdHandler? = null
        val adContainer = AdContainer()

        // Any other style string sets no render factory on the container.
        when (adStyle) {
            "HomeAdStyle" -> {
                adContainer.setRenderFactory(HomeAdStyleFactory.INSTANCE)
            }
            "ResultAdStyle" -> {
                adContainer.setRenderFactory(::createResultAdStyle)
            }
        }

        adContainer.setContainerView(viewGroup)

        val adRequest = XYAdRequest(originalAdId)
        xyAdHandler = XYAdHandler(viewGroup.context, adRequest, adContainer, object : SimpleAdListener() {
            /**
             * 广告位加载成功
             */
            override fun onAdLoaded() {
                super.onAdLoaded()
                viewGroup.visibility = View.VISIBLE
                // Clears whatever the container held before the handler renders the loaded ad into
                // it.
                viewGroup.removeAllViews()
                xyAdHandler?.show(activity)
            }

            /**
             * 广告位展示成功
             */
            override fun onAdShowed() {
                super.onAdShowed()
                viewGroup.playShowAnimation()
            }

            /**
             * 广告出错
             */
            override fun onAdError(error: AdError?) {
                super.onAdError(error)
            }

            /**
             * 广告位加载失败
             */
            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
            }

            /**
             * 广告位展示失败
             */
            override fun onAdShowFailed() {
                super.onAdShowFailed()
            }

            /**
             * 广告关闭
             */
            override fun onAdClosed() {
                super.onAdClosed()
                // Only closing hides the container; the failure callbacks leave its visibility as
                // it was.
                viewGroup.visibility = View.GONE
            }
        })

        xyAdHandler.load()
    }


    /**
     * 创建自定义的结果页面样式
     */
    private fun createResultAdStyle(type: Int, context: Context, parent: ViewGroup, nativeAd: NativeAdData): INativeAdRender {
        // The type and nativeAd arguments are ignored; the parameters only match the factory shape
        // that setRenderFactory takes.
        return ResultAdStyle(context, parent)
    }


    /**
     * 获取用户分组flag
     * flag 是否是头条穿山甲用户 true:是头条穿山甲用户 false:非头条穿山甲用户
     */
    fun fetchUserGroup() {
        val url = AppHelper.buildHostString("tool-ad-service/api/userGroup/getUserGroup")
        AppHelper.createTextEvent(url).execute(UserGroupResponse())
    }

    class UserGroupResponse : IResponse<JSONObject> {
        override fun onSuccess(data: JSONObject) {
            try {
                // Only the exact string "1" yields true; any other value stores false.
                val isUserInGroup = data.getString("value").equals("1")
                storeUserGroup(isUserInGroup)
            } catch (e: Exception) {
                // 解析失败时不更新分组
            }

        }

        /**
         * Failures store nothing, so the last stored flag stays in effect.
         */
        override fun onFailure(code: String, msg: String) {

        }
    }

    /**
     * 存储用户分组状态
     */
    private fun storeUserGroup(value: Boolean) {
        ConfigPrefs.putBoolean("KEY_GET_USER_GROUP", value)
    }

    /**
     * 读取用户分组状态
     * true:是头条穿山甲 false:非头条穿山甲
     */
    fun readUserGroupFlag(): Boolean = PrefsProvider.open("sp_table_config", "name", "sp_table_config")
        .getBoolean("KEY_GET_USER_GROUP", false)

    /**
     * 缓存广告配置超时值1
     */
    fun storeAdConfigOvertime1(value: Int) {
        // The two timeout values use separate keys, so writing one leaves the other unchanged.
        ConfigPrefs.putInt("KEY_AD_CONFIG_OVERTIME_1", value)
    }

    /**
     * 缓存广告配置超时值2
     */
    fun storeAdConfigOvertime2(value: Int) {
        ConfigPrefs.putInt("KEY_AD_CONFIG_OVERTIME_2", value)
    }

}
