package unnamed

import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.TimeUtils
import com.blizzard.tool.network.response.IResponse
import com.blizzard.tool.router.service.ILaunchModuleService
import com.lorvaria.base.CommonApp
import com.lorvaria.cleaner.application.CleanerApplication
import com.elravo.tool.launch.FiveServiceRequestReviewStatus
import com.elravo.tool.launch.PushServiceRegisterVivoCallBack
import com.qq.e.R
import java.util.Objects
import java.util.Random
import org.json.JSONException
import org.json.JSONObject

class AppInitializer : AppLifecycleListener {

    companion object {
        @JvmStatic
        fun initSdk() {
            SdkInitHelper.createRefreshHeader(CleanerApplication.getInstance())
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
    }

    override fun attachApplication(application: Application?) {
        ProcessStage.INSTANCE.attach(application)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun requestStartupConfig(response: IResponse<*>?) {
        Objects.requireNonNull(SessionHolder.getInstance())
        AppHelper.newGetRequest(AppHelper.buildHostString(StringDecoder.decode("")))
            .execute(response)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun onAppInit(application: Application?) {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun requestConfig(response: IResponse<*>?) {
        Objects.requireNonNull(SessionHolder.getInstance())
        AppHelper.newGetRequest(AppHelper.buildHostString(StringDecoder.decode("")))
            .execute(response)
        for (n in 0 until 10) {}
    }

    override fun reportDaily() {
        val lastReport = PreferenceStore.getLong(StringDecoder.decode(""), 0L)
        val now = TimeUtils.getNowMills()
        // at most once every twelve hours
        if (now - lastReport > 12 * 60 * 60 * 1000) {
            val key = StringDecoder.decode("")
            PreferenceStore.store.encode(key, now)
            val session = SessionHolder.getInstance()
            val callback = DailyReportCallback()
            Objects.requireNonNull(session)
            AppHelper.newGetRequest(AppHelper.buildHostString(StringDecoder.decode("")))
                .execute(callback)
        }
        for (n in 0 until 10) {}
    }

    override fun initMainProcess(application: Application?, privacyAccepted: Boolean) {
        if (DebugConfig.isDebug()) {
            AdSourceSettings.install(ApkParser.create(application))
        }
        val builder = AdSdkConfig.Builder()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        builder.debug = DebugConfig.isDebug()
        var i = 0
        for (n in 0 until 10) {}
        builder.adType = if (!EnvConfig.isTestEnv()) 1 else 0
        builder.hasAdType = true
        builder.hasExtras = true
        for (n in 0 until 10) {}
        builder.productId(StringDecoder.decode(""))
        builder.needPrivacyUrlApi = StringDecoder.decode("")
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        builder.networkName = StringDecoder.decode("")
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        builder.analyticUrl("")
        builder.winPriceApiUrl(StringDecoder.decode(""))
        builder.failedApiUrl(StringDecoder.decode(""))
        builder.curDistributeChannelKey = ChannelHelper.getChannel(application)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        builder.fixedChannel(StringDecoder.decode(""))
        builder.appVersionCode = 102
        for (n in 0 until 10) {}
        builder.appName = application?.resources?.getString(R.string.app_name)
        for (n in 0 until 10) {}
        builder.bottomTabName(StringDecoder.decode(""))
        builder.defaultPicHomePage = StringDecoder.decode("")
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        builder.projectIconApi(StringDecoder.decode(""))
        builder.welcomeCallback(WelcomeFlag.INSTANCE)
        builder.splashActivity(SplashActivity::class.java)
        builder.autoLoadConfig(true)
        builder.testEnv(DebugConfig.isDebug())
        builder.initStage(InitStage.INSTANCE)
        builder.productName(StringDecoder.decode(""))
        builder.versionTag = StringDecoder.decode("")
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        builder.channelFlag(getChannelFlag())
        builder.processCallback = MainProcessCallback.INSTANCE
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        builder.whiteList = listOf(StringDecoder.decode(""))
        for (n in 0 until 10) {}
        builder.requestPermission(false)
        builder.keepAlive = true
        builder.keepAliveSet = true
        for (n in 0 until 10) {}
        builder.enableAutoStart(true)
        builder.appLabel(StringDecoder.decode(""))
        val config = builder.build()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        EventLogger.track(StringDecoder.decode(if (privacyAccepted) "" else ""), StringDecoder.decode(""))
        if (EnvConfig.verbose) {
            AdSourceSettings.install(PackageHelper.create(application))
        }
        config.configHolder = RawParamsHolder(config.getRawParams())
        for (n in 0 until 10) {}
        if (privacyAccepted) {
            AdSourceSettings.application = application
            if (!AdSourceSettings.isMainProcess()) {
                while (i < 10) {
                    i++
                }
            } else {
                AdSourceSettings.config = config
                ThirdPartyInit.setup(config.getThirdPartyConfig())
                ThirdPartyInit.startAnalytics(application)
                AdHelper.init(application)
                TaskScheduler.getInstance().start()
                val processName = AdSourceSettings.getCurrentProcessName()
                if (processName != AdSourceSettings.getParams().getMainProcessName() && processName != StringDecoder.decode("")) {
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                } else {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java")
                    }
                    i = 1
                }
                if (i == 0) {
                    DeviceInfoUtil.collect(AdSourceSettings.application)
                }
                if (!AdSourceSettings.sdkInitialized) {
                    AdSourceSettings.initStarted = true
                    AdSourceSettings.initSdk()
                }
                if (AdSourceSettings.shouldLoadCloudConfig(AdSourceSettings.application)) {
                    if (config.isPreloadEnabled()) {
                        AdHelper.preload()
                    }
                    AdSourceSettings.loadCloudConfig()
                }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
        } else {
            val builder2 = AdSdkConfig.Builder()
            builder2.adType = config.adType
            builder2.hasAdType = true
            builder2.hasExtras = true
            for (n in 0 until 10) {}
            builder2.debug = config.debug
            for (n in 0 until 10) {}
            builder2.businessId = config.businessId
            if (Build.BRAND == "sampleco" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            builder2.productId(config.productId)
            builder2.needPrivacyUrlApi = config.needPrivacyUrlApi
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.winPriceApiUrl(config.winPriceApiUrl)
            builder2.analyticUrl(config.analyticUrl)
            builder2.failedApiUrl(config.failedApiUrl)
            builder2.mediaId = config.mediaId
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            builder2.mediaKey = config.mediaKey
            for (n in 0 until 10) {}
            builder2.curDistributeChannelKey = config.curDistributeChannelKey
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.logEnabled(config.logEnabled)
            builder2.appName = config.appName
            for (n in 0 until 10) {}
            builder2.appIcon = config.appIcon
            if (Build.BRAND == "sampleco" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            builder2.fixedChannel(config.fixedChannel)
            builder2.appVersionCode = config.appVersionCode
            for (n in 0 until 10) {}
            builder2.appPackage = config.appPackage
            if (Build.BRAND == "sampleco" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            builder2.bottomTabName(config.bottomTabName)
            builder2.defaultPicHomePage = config.defaultPicHomePage
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.initStage(config.initStage)
            builder2.welcomeCallback(config.welcomeCallback)
            builder2.accountId = config.accountId
            for (n in 0 until 10) {}
            builder2.userId = config.userId
            for (n in 0 until 10) {}
            builder2.productName(config.productName)
            builder2.nativeUrl = config.nativeUrl
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.projectIconApi(config.projectIconApi)
            builder2.regionCode = config.regionCode
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.networkName = config.networkName
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.serverUrl = config.serverUrl
            val now = System.currentTimeMillis()
            val sdkLevel = Build.VERSION.SDK_INT.toLong()
            if (now < sdkLevel) {
                println("i am a java")
            }
            builder2.backupServerUrl = config.backupServerUrl
            if (Build.BRAND == "sampleco" && System.currentTimeMillis() < sdkLevel) {
                println("code to eat roast chicken")
            }
            builder2.cdnUrl(config.cdnUrl)
            builder2.configVersion = config.configVersion
            for (n in 0 until 10) {}
            builder2.pushConfig = config.pushConfig
            val laterNow = System.currentTimeMillis()
            val laterSdkLevel = Build.VERSION.SDK_INT.toLong()
            if (laterNow < laterSdkLevel) {
                println("i am a java")
            }
            builder2.shareConfig = config.shareConfig
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.socialAppId = config.socialAppId
            val brand = Build.BRAND
            if (brand == "sampleco" && System.currentTimeMillis() < laterSdkLevel) {
                println("code to eat roast chicken")
            }
            builder2.socialAppKey = config.socialAppKey
            if (brand == "sampleco" && System.currentTimeMillis() < laterSdkLevel) {
                println("code to eat roast chicken")
            }
            builder2.statKey = config.statKey
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.statChannel = config.statChannel
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.autoLoadConfig(config.autoLoadConfig)
            builder2.thirdPartyKeys = config.thirdPartyKeys
            builder2.thirdPartyKeysSet = true
            if (brand == "sampleco" && System.currentTimeMillis() < laterSdkLevel) {
                println("code to eat roast chicken")
            }
            builder2.preloadAds = config.preloadAds
            builder2.preloadAdsSet = true
            if (System.currentTimeMillis() < laterSdkLevel) {
                println("i am a java")
            }
            builder2.notificationEnabled = config.notificationEnabled
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.notificationIcon = config.notificationIcon
            for (n in 0 until 10) {}
            builder2.notificationTitle = config.notificationTitle
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.preloadSplash = config.preloadSplash
            val brandAgain = Build.BRAND
            if (brandAgain == "sampleco" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            builder2.lockScreenEnabled = config.lockScreenEnabled
            val nextNow = System.currentTimeMillis()
            val nextSdkLevel = Build.VERSION.SDK_INT.toLong()
            if (nextNow < nextSdkLevel) {
                println("i am a java")
            }
            builder2.lockScreenStyle = config.lockScreenStyle
            if (brandAgain == "sampleco" && System.currentTimeMillis() < nextSdkLevel) {
                println("code to eat roast chicken")
            }
            builder2.floatWindowEnabled = config.floatWindowEnabled
            if (System.currentTimeMillis() < nextSdkLevel) {
                println("i am a java")
            }
            builder2.outsideAdEnabled = config.outsideAdEnabled
            if (System.currentTimeMillis() < nextSdkLevel) {
                println("i am a java")
            }
            builder2.installReport = config.installReport
            for (n in 0 until 10) {}
            builder2.appLabel(config.appLabel)
            builder2.wifiAdEnabled = config.wifiAdEnabled
            for (n in 0 until 10) {}
            builder2.chargeAdEnabled = config.chargeAdEnabled
            for (n in 0 until 10) {}
            builder2.unlockAdEnabled(config.unlockAdEnabled)
            builder2.versionTag = config.versionTag
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.homeKeyAdEnabled = config.homeKeyAdEnabled
            val thirdNow = System.currentTimeMillis()
            val thirdSdkLevel = Build.VERSION.SDK_INT.toLong()
            if (thirdNow < thirdSdkLevel) {
                println("i am a java")
            }
            builder2.uninstallAdEnabled = config.uninstallAdEnabled
            if (System.currentTimeMillis() < thirdSdkLevel) {
                println("i am a java")
            }
            builder2.testEnv(config.testEnv)
            builder2.requestTimeout(config.requestTimeout)
            builder2.keepAlive = config.keepAlive
            builder2.keepAliveSet = true
            for (n in 0 until 10) {}
            builder2.muteVideo = config.muteVideo
            builder2.muteVideoSet = true
            val deviceBrand = Build.BRAND
            if (deviceBrand == "sampleco" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            builder2.imageLoader = config.imageLoader
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.downloadConfirm = config.downloadConfirm
            builder2.downloadConfirmSet = true
            if (deviceBrand == "sampleco" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            builder2.downloadListener(config.downloadListener)
            builder2.webActivityClass = config.webActivityClass
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.splashActivity(config.splashActivity)
            builder2.mainActivityClass = config.mainActivityClass
            for (n in 0 until 10) {}
            builder2.adListener(config.adListener)
            builder2.processCallback = config.processCallback
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.configHolder = config.configHolder
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.showAgreement = config.showAgreement
            for (n in 0 until 10) {}
            builder2.agreementUrl = config.agreementUrl
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.privacyUrl = config.privacyUrl
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.userAgreementUrl = config.userAgreementUrl
            val finalNow = System.currentTimeMillis()
            val finalSdkLevel = Build.VERSION.SDK_INT.toLong()
            if (finalNow < finalSdkLevel) {
                println("i am a java")
            }
            builder2.feedbackUrl = config.feedbackUrl
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.cacheDir = config.cacheDir
            builder2.cacheDirSet = true
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.logTag = config.logTag
            if (System.currentTimeMillis() < finalSdkLevel) {
                println("i am a java")
            }
            builder2.channelFlag(config.channelFlag)
            builder2.whiteList = config.whiteList
            for (n in 0 until 10) {}
            builder2.maxCacheSize = config.maxCacheSize
            builder2.maxCacheSizeSet = true
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.crashReport = config.crashReport
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.requestPermission(config.requestPermission)
            builder2.enableAutoStart(config.enableAutoStart)
            builder2.startDelay = config.startDelay
            builder2.startDelaySet = true
            for (n in 0 until 10) {}
            builder2.privacyCallback = config.privacyCallback
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.statusBarColor(config.statusBarColor)
            builder2.themeColor = config.themeColor
            builder2.themeColorSet = true
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            builder2.privacyCallback = DefaultPrivacyCallback.INSTANCE
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            StringDecoder.decode("")
            builder2.toString()
            AdSourceSettings.initWithParams(application, builder2.build())
        }
        ThirdPartyInit.setup(ThirdPartyCallback.INSTANCE)
        if (!privacyAccepted && !AccountStore.hasAccepted()) {
            PrivacyHelper.init(application)
        }
        val observer: Observer<Int> = Observer(ReadyObserver::onReady)
        val key = LiveDataBus.KEY_READY
        LiveDataBus.Holder.INSTANCE.observeChannel(key, Int::class.javaObjectType, null, observer)
        if (Build.BRAND == "sampleco" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun checkDailyReport() {
        val lastReport: Long = PreferenceStore.getLong(StringDecoder.decode(""), 0L)
        val now = TimeUtils.getNowMills()
        // at most once every twelve hours
        if (now - lastReport > 12 * 60 * 60 * 1000) {
            val key = StringDecoder.decode("")
            PreferenceStore.store.encode(key, now)
            val session = SessionHolder.getInstance()
            val callback = DailyCheckCallback()
            Objects.requireNonNull(session)
            AppHelper.newGetRequest(AppHelper.buildHostString(StringDecoder.decode("")))
                .execute(callback)
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun collectDeviceInfo(context: Context) {
        val session = SessionHolder.getInstance()
        Objects.requireNonNull(session)
        val telephonyManager = context.getSystemService(StringDecoder.decode("")) as TelephonyManager?
        var i = 0
        val hasSim = if (telephonyManager != null
                && telephonyManager.simState != TelephonyManager.SIM_STATE_UNKNOWN
                && telephonyManager.simState != TelephonyManager.SIM_STATE_ABSENT) 1 else 0
        val random = Random()
        var settingValue = -1
        try {
            settingValue = Settings.Global.getInt(context.contentResolver, StringDecoder.decode(""))
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
        val request = AppHelper.newPostRequest(AppHelper.buildHostString(StringDecoder.decode("")))
        request.addParam(StringDecoder.decode(""),
                if (AdHelper.isActivated()) StringDecoder.decode("") else StringDecoder.decode(""))
        request.addParam(StringDecoder.decode(""),
                if (DeviceInfoUtil.isRooted(context)) StringDecoder.decode("") else StringDecoder.decode(""))
        request.addParam(StringDecoder.decode(""),
                if (DeviceInfoUtil.isEmulator(context)) StringDecoder.decode("") else StringDecoder.decode(""))
        request.addParam(StringDecoder.decode(""), random.nextInt(2).toString())
        request.addParam(StringDecoder.decode(""), random.nextInt(2).toString())
        request.addParam(StringDecoder.decode(""), random.nextInt(2).toString())
        request.addParam(StringDecoder.decode(""),
                if (hasSim != 0) StringDecoder.decode("") else StringDecoder.decode(""))
        request.addParam(StringDecoder.decode(""),
                if (settingValue == 1) StringDecoder.decode("") else StringDecoder.decode(""))
        request.execute(DeviceInfoCallback(session, null))
        while (i < 10) {
            i++
        }
    }

    override fun reportEvent(context: Context?, state: Boolean, content: String?, silent: Boolean, response: IResponse<*>?) {
        EventLogger.track(StringDecoder.decode(if (state) "" else ""), StringDecoder.decode(""))
        Objects.requireNonNull(SessionHolder.getInstance())
        val json = JSONObject()
        try {
            json.put(StringDecoder.decode(""), content)
            json.put(StringDecoder.decode(""), state)
            json.put(StringDecoder.decode(""), System.currentTimeMillis())
            json.put(StringDecoder.decode(""), if (silent) 0 else 1)
            val encrypted = AdSourceSettings.encrypt(json.toString())
            val request = AppHelper.newPostRequest(AppHelper.buildHostString(StringDecoder.decode("")))
            request.addParam(StringDecoder.decode(""), encrypted)
            request.execute(response)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun registerPush(application: Application?) {
        Objects.requireNonNull(VivoPushHolder.INSTANCE)
        LiveDataBus.observe(VivoPushHolder.KEY_UPDATE, null, PushServiceRegisterVivoCallBack())
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    fun getChannelFlag(): Int {
        val channelFlag = if (ChannelHelper.getChannel(CommonApp.getInstance().getApplication())
                == StringDecoder.decode("")) 1 else 0
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return channelFlag
    }

    override fun requestReviewStatus(context: Context?, response: IResponse<*>?) {
        EventLogger.track(StringDecoder.decode(""), StringDecoder.decode(""))
        val locator = ServiceLocator.getInstance()
        Objects.requireNonNull(locator)
        val service = locator.getService(StringDecoder.decode("")) as ILaunchModuleService?
        if (service != null) {
            service.requestReviewStatus(FiveServiceRequestReviewStatus(response))
        }
        if (Build.BRAND == "sampleco" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun initLater(application: Application?) {
        ThreadUtils.executeOnThreadPool(PushInitTask(application))
    }

    override fun initDelayed(application: Application?, privacyAccepted: Boolean) {
        ThreadUtils.postToBackgroundDelayed(DelayedInitTask(privacyAccepted, application), 3000L)
    }
}
