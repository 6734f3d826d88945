/*
 * Decides whether a task may be launched, then hands the answer to a callback and reports it to
 * analytics. It checks the account first: a missing token or a disabled account gives false. Next
 * it looks up the launch module service. If there is none, the answer is true. If there is one, it
 * asks the service for a review status and reuses that answer for one hour. Each outcome goes
 * through reportCallResult before the callback runs.
 */
package com.rn.io.utils

import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.router.service.ILaunchModuleService

import org.json.JSONException
import org.json.JSONObject

import unnamed.AccountStore
import unnamed.DebugConfig
import unnamed.AnalyticsReporter
import unnamed.ServiceLocator
import unnamed.StringDecoder

/**
 * **************************************
 * @Description: 校验是否可以调起任务, 调用launch任务接口
 * **************************************
 */
object CallIntentUtils {
    private val tag = StringDecoder.decode("")
    /**
     * Shared by all calls. lastCallTime is set before the request is sent, so a call made within
     * the hour while that request is still pending gets the previous callSuccess, which starts as
     * false.
     */
    private var lastCallTime: Long = 0
    private var callSuccess = false
    /**
     * One hour: 1 × 60 × 60 × 1000 = 3,600,000 ms.
     */
    private val callIntervalMillis = 1 * 60 * 60 * 1000L
    /**
     * 限制最终调起
     * @param callbackHandler 是否可调起任务
     */
    @Synchronized
    @JvmStatic
    fun checkCallIntent(callbackHandler: (Boolean) -> Unit) {
        //1.校验账号状态
        if (TextUtils.isEmpty(AccountStore.getToken()) || AccountStore.isDisabled()) {
            if (DebugConfig.isDebug())
                ToastUtils.showShort(StringDecoder.decode(""))
            reportCallResult(false, StringDecoder.decode(""))
            callbackHandler(false)
            return
        }

        //2.检查 launch 过滤条件
        (ServiceLocator.getInstance().getService(StringDecoder.decode("")) as ILaunchModuleService?)?.let {
            handlePrecondition(it, callbackHandler)
        } ?: run {
            reportCallResult(true, StringDecoder.decode(""))
            callbackHandler(true)
        }


    }

    /**
     * 检测 launch 接口, 在间隔时间内复用上次结果
     * @param service launch 模块服务
     * @param callbackHandler 是否可调起任务
     */
    private fun handlePrecondition(service: ILaunchModuleService, callbackHandler: (Boolean) -> Unit) {
        val currentTimeMillis = System.currentTimeMillis()
        // lastCallTime starts at 0, so the first call always queries the service. A second call 30
        // minutes later reuses callSuccess without a request.
        if (currentTimeMillis - lastCallTime < callIntervalMillis) {
            reportCallResult(callSuccess, StringDecoder.decode(""))
            callbackHandler(callSuccess)
            return
        }
        lastCallTime = currentTimeMillis
        // @Synchronized covers only the synchronous part of the call. If the service answers
        // asynchronously, this callback runs outside the lock.
        service.requestReviewStatus {
            it?.let { answer ->
                val result: Boolean = answer.getBoolean(StringDecoder.decode(""))
                callSuccess = result
                reportCallResult(result, StringDecoder.decode(""))
                callbackHandler(result)
            } ?: let {
                reportCallResult(false, StringDecoder.decode(""))
                callbackHandler(false)
            }
        }
    }

    /**
     * Builds a two-field JSON event from the result and the message. A JSONException is printed
     * and swallowed, so reporting does not interrupt the caller.
     */
    private fun reportCallResult(callResult: Boolean, errorMsg: String) {
        StringDecoder.decode("")
        val json = JSONObject()
        try {
            json.put(StringDecoder.decode(""), callResult)
            json.put(StringDecoder.decode(""), errorMsg)
            AnalyticsReporter.report(StringDecoder.decode(""), json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
