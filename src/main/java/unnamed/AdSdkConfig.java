package unnamed;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.cyridor.yun.common.base.log.LogConfigE;
import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one ad source's settings together with the app-wide settings. Instances normally come from
 * Builder.build(), which fills defaults for unflagged fields. Several id getters return the id
 * from the ad-source id config in place of the stored value when that config has a non-empty one.
 * All fields are public and mutable, so a getter reflects any later assignment.
 */
public class AdSdkConfig {
    /**
     * Ad type; build() sets it to 1 when the builder's hasAdType flag is false.
     */
    public int adType;
    public boolean enabled;
    public String appName;
    public String placementId;
    public String slotId;
    public String networkName;
    public String adTag;
    public String adTitle;
    public String appId;
    public String appKey;
    public String appSecret;
    public String appToken;
    public String clientId;
    public String clientSecret;
    public String region;
    public int minInterval;
    public int maxInterval;
    public String sdkVersion;
    public String packageName;
    public AdSourceSettings.SourceType sourceConfig;
    public BannerConfig bannerConfig;
    public String bannerUrl;
    public String interstitialUrl;
    public String splashUrl;
    public String rewardUrl;
    public String nativeUrl;
    public String feedUrl;
    public String videoUrl;
    public String drawUrl;
    public String iconUrl;
    public String logoUrl;
    public String deeplink;
    public String fallbackUrl;
    public String clickUrl;
    public String downloadUrl;
    public String trackUrl;
    public String reportUrl;
    public String errorUrl;
    public boolean autoPlay;
    /**
     * Replaced in build() by emptyString() unless the builder's hasCacheKey flag is true.
     */
    public String cacheKey;
    /**
     * Replaced in build() by StringDecoder's constant unless the builder's hasUserAgent flag is
     * true; getUserAgent returns it as stored.
     */
    public String userAgent;
    public List<String> keywords;
    public List<String> blockedWords;
    public boolean muted;
    public boolean closable;
    public String extraInfo;
    public String hostName;
    public String subtitle;
    public String description;
    public String callToAction;
    public String brandName;
    public boolean debug;
    public String channel;
    public String locale;
    public String fallbackLocale;
    public String extraParam;
    public boolean preload;
    public boolean referenceTag;
    /**
     * build() stores -1 when hasRetryCount is false, so -1 marks "not given"; any other value came
     * through withRetryCount or a directly set flag.
     */
    public int retryCount;
    public boolean secure;
    public boolean testMode;
    public String label;
    public boolean hidden;
    public int weight;
    public Class<? extends AdLoaderClass> adClass;
    public Class<? extends AdListenerBase> listenerClass;
    public CacheStore<String> cacheStore;
    public Flag<Boolean> rewardFlag;
    public SourceInfo sourceInfo;
    public Provider provider;
    public Class<? extends Activity> activityClass;
    public Class<? extends ItemMatcher<Runnable>> callbackClass;
    public Strategy strategy;
    public String videoKey;
    public String sceneId;
    /**
     * null unless the builder's hasLogConfigs flag was true, even when the builder's array was
     * filled.
     */
    public LogConfigE[] logConfigs;
    public boolean failFast;
    public int level;
    public List<String> tags;
    public int sequence;
    public SdkSettings settings;
    /**
     * build() makes this true when withLazy was not called, so it is on by default.
     */
    public boolean lazy;
    public boolean cachedOnly;
    public boolean optional;
    public RuleSet rules;
    /**
     * Stored raw by build(); getRefreshSeconds clamps it and writes the clamped value back.
     */
    public int refreshSeconds;
    /**
     * Map from key to string list used by putKeywords and getKeywordList; both dereference it, so
     * it must be non-null. build() supplies an empty HashMap unless hasExtras is true.
     */
    public Map<String, List<String>> extras;

    // the app's settings (set by the app's initializer)
    public String productId;
    public String analyticUrl;
    public String winPriceApiUrl;
    public String failedApiUrl;
    public String fixedChannel;
    public String bottomTabName;
    public String projectIconApi;
    public String productName;
    public String appLabel;
    public String cdnUrl;
    public boolean autoLoadConfig;
    public boolean testEnv;
    public boolean requestPermission;
    public boolean enableAutoStart;
    public boolean logEnabled;
    public boolean unlockAdEnabled;
    public int channelFlag;
    public int requestTimeout;
    public int statusBarColor;
    public Class<? extends Activity> splashActivity;
    public Object welcomeCallback;
    public Object initStage;
    public Object adListener;
    public Object downloadListener;
    public String needPrivacyUrlApi;
    /**
     * Exported by getRawParams under the key "channel", not the per-source channel field above.
     */
    public String curDistributeChannelKey;
    public int appVersionCode;
    public String defaultPicHomePage;
    public String versionTag;
    public List<String> whiteList;
    public Object processCallback;
    public PrivacyCallback privacyCallback;
    public Object configHolder;
    public String businessId;
    public String mediaId;
    public String mediaKey;
    public String appIcon;
    public String appPackage;
    public String accountId;
    public String userId;
    public String regionCode;
    public String serverUrl;
    public String backupServerUrl;
    public int configVersion;
    public Object pushConfig;
    public Object shareConfig;
    public String socialAppId;
    public String socialAppKey;
    public String statKey;
    public String statChannel;
    public boolean notificationEnabled;
    public int notificationIcon;
    public String notificationTitle;
    public boolean preloadSplash;
    public boolean lockScreenEnabled;
    public int lockScreenStyle;
    public boolean floatWindowEnabled;
    public boolean outsideAdEnabled;
    public boolean installReport;
    public boolean wifiAdEnabled;
    public boolean chargeAdEnabled;
    public boolean homeKeyAdEnabled;
    public boolean uninstallAdEnabled;
    public Object imageLoader;
    public Class<? extends Activity> webActivityClass;
    public Class<? extends Activity> mainActivityClass;
    public boolean showAgreement;
    public String agreementUrl;
    public String privacyUrl;
    public String userAgreementUrl;
    public String feedbackUrl;
    public String logTag;
    public boolean crashReport;
    /**
     * getThirdPartyConfig returns this map object itself; build() gives a new empty HashMap unless
     * thirdPartyKeysSet is true.
     */
    public Map<String, String> thirdPartyKeys;
    /**
     * Read by isPreloadEnabled; build() defaults it to true unless preloadAdsSet is true. It is
     * separate from the per-source preload field.
     */
    public boolean preloadAds;
    public boolean keepAlive;
    public boolean muteVideo;
    public boolean downloadConfirm;
    public String cacheDir;
    /**
     * 50 unless the builder's maxCacheSizeSet flag is true.
     */
    public int maxCacheSize;
    public long startDelay;
    public int themeColor;

    /**
     * Returns StringDecoder's result for its constant; build() uses it as the default cacheKey and
     * cacheDir.
     */
    public static String emptyString() {
        String s;
        s = StringDecoder.decode("");
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return s;}

    public static boolean falseStub() {
        boolean b;
        b = false;
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return b;}

    public static int oneStub() {
        int i;
        i = 1;
        if((long)((64*1024)*1024) > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return i;}

    public static int zeroStub() {
        int i;
        i = 0;
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return i;}

    public static boolean falseStubB() {
        boolean b;
        b = false;
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return b;}

    public static boolean trueStub() {
        boolean b;
        b = true;
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return b;}

    public static boolean falseStubC() {
        boolean b;
        b = false;
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return b;}

    public static int zeroStubB() {
        int i;
        i = 0;
        zeroStub();
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return i;}

    /**
     * Returns the stored list itself, so edits made through it change this config.
     */
    public List<String> getBlockedWords() {
        List<String> r;
        List<String> list = blockedWords;r = list;
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return r;
    }

    public void setAppToken(String s) {
        appToken = s;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    /**
     * Looks up the ad source named by the decoded constant and returns its appId (kind 0) when
     * non-empty; when that source has no entry or an empty appId, bannerUrl is returned unchanged.
     */
    public String getBannerUrl() {
        String r;
        r = resolveAdSourceId(bannerUrl, StringDecoder.decode(""), 0);
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return r;
    }

    public int getWeight() {
        int r;
        int i;
        i = weight;r = i;
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return r;
    }

    /**
     * Unlike the other resolving getters, this one passes kind 1, so the source's appKey, not its
     * appId, replaces interstitialUrl when it is non-empty.
     */
    public String getInterstitialUrl() {
        String r;
        r = resolveAdSourceId(interstitialUrl, StringDecoder.decode(""), 1);
        if((long)((64*1024)*1024) > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return r;
    }

    /**
     * Kind 0: the source's non-empty appId wins over rewardUrl; otherwise rewardUrl comes back
     * unchanged.
     */
    public String getRewardUrl() {
        String r;
        r = resolveAdSourceId(rewardUrl, StringDecoder.decode(""), 0);
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return r;
    }

    public String getSdkVersion() {
        String r;
        String s = sdkVersion;r = s;
        for (int i = 0; i < 10; i++) { }
        return r;
    }

    public boolean isLazy() {
        boolean r;
        r = lazy;
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return r;
    }

    public RuleSet getRules() {
        RuleSet r;
        r = rules;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return r;
    }

    public boolean isOptional() {
        boolean r;
        r = optional;
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return r;
    }

    public SourceInfo getSourceInfo() {
        SourceInfo r;
        r = sourceInfo;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return r;
    }

    public boolean isDebug() {
        boolean r;
        r = debug;
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return r;
    }

    // Clamps a positive value to 30..120 seconds; anything else becomes 0.
    public int getRefreshSeconds() {
        int r;
        // The clamped value is written back into the field, so later reads see it. For example, 10
        // becomes 30, 45 stays 45, 200 becomes 120, and 0 or -5 become 0.
        if (refreshSeconds > 0) {
            if (refreshSeconds < 30) {
                refreshSeconds = 30;
            } else if (refreshSeconds > 120) {
                refreshSeconds = 120;
            }
        } else {
            refreshSeconds = 0;
        }
        int j = refreshSeconds;r = j;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return r;
    }

    /**
     * Kind 0 lookup: a non-empty appId from the named source replaces placementId; otherwise
     * placementId is returned.
     */
    public String getPlacementId() {
        String r;
        r = resolveAdSourceId(placementId, StringDecoder.decode(""), 0);
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return r;
    }

    /**
     * Same kind 0 lookup as the other id getters, with fallbackUrl as the value kept when the
     * source gives no appId.
     */
    public String getFallbackUrl() {
        String r;
        r = resolveAdSourceId(fallbackUrl, StringDecoder.decode(""), 0);
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return r;
    }

    /**
     * Kind 0 lookup with brandName kept as the fallback when the source gives no appId.
     */
    public String getBrandName() {
        String r;
        r = resolveAdSourceId(brandName, StringDecoder.decode(""), 0);
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return r;
    }

    public Flag<Boolean> getRewardFlag() {
        Flag<Boolean> r;
        r = rewardFlag;
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return r;
    }

    public boolean isTestMode() {
        boolean r;
        r = testMode;
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return r;
    }

    public Strategy getStrategy() {
        Strategy r;
        r = strategy;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return r;
    }

    public String getClientId() {
        String r;
        r = clientId;
        if((long)((64*1024)*1024) > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return r;
    }

    /**
     * Collects settings in public fields. A field guarded by a has-flag or a Set flag reaches the
     * built config only when its flag is true; otherwise build() substitutes a default. Fields
     * without a flag are copied as they are, so an unset String stays null, an int 0 and a boolean
     * false.
     */
    public static class Builder {
        public LogConfigE[] logConfigs;
        public String placementId;
        public int retryCount;
        public boolean failFast;
        public List<String> tags;
        public int adType;
        /**
         * Set by withRefreshSeconds; the with-setters for retryCount, referenceTag, autoPlay,
         * level, cachedOnly and lazy set their own flags the same way.
         */
        public boolean hasRefreshSeconds;
        public boolean debug;
        public String logoUrl;
        public String sceneId;
        public String adTitle;
        public boolean muted;
        public int refreshSeconds;
        public String nativeUrl;
        public boolean hasRetryCount;
        public String sdkVersion;
        public String hostName;
        public String feedUrl;
        public String extraParam;
        public String trackUrl;
        public boolean hasHidden;
        public boolean hasLogConfigs;
        public boolean hasOptional;
        public boolean hidden;
        public String reportUrl;
        public boolean hasUserAgent;
        public int maxInterval;
        public List<String> keywords;
        public boolean lazy;
        public boolean preload;
        public String downloadUrl;
        public boolean autoPlay;
        public boolean hasExtras;
        public String appToken;
        public String packageName;
        public int level;
        public String slotId;
        public boolean optional;
        public String description;
        public boolean testMode;
        public boolean hasLazy;
        public String fallbackLocale;
        public boolean hasTestMode;
        public AdSourceSettings.SourceType sourceConfig;
        public String rewardUrl;
        public boolean hasSequence;
        public Strategy strategy;
        public int weight;
        public Class<? extends ItemMatcher<Runnable>> callbackClass;
        public String appSecret;
        public boolean hasCacheKey;
        public RuleSet rules;
        public String splashUrl;
        public boolean cachedOnly;
        /**
         * No with-setter sets hasAdType, hasCacheKey, hasUserAgent, hasSecure, hasTestMode,
         * hasHidden, hasLogConfigs, hasSequence, hasOptional or hasExtras. They are public fields
         * that must be assigned directly for the matching value to survive build().
         */
        public boolean hasAdType;
        public Provider provider;
        public String interstitialUrl;
        public String cacheKey;
        public boolean hasLevel;
        public int minInterval;
        public String appId;
        public String extraInfo;
        public boolean enabled;
        public boolean closable;
        public String userAgent;
        public int sequence;
        public String callToAction;
        public String clickUrl;
        public String appKey;
        public boolean hasAutoPlay;
        public String subtitle;
        public String label;
        public String clientSecret;
        public String brandName;
        public String fallbackUrl;
        public SdkSettings settings;
        public SourceInfo sourceInfo;
        public String region;
        public boolean hasCachedOnly;
        public boolean secure;
        public String networkName;
        public String appName;
        public String drawUrl;
        public String deeplink;
        public Class<? extends AdLoaderClass> adClass;
        public Map<String, List<String>> extras;
        public String errorUrl;
        public String iconUrl;
        public String channel;
        public String locale;
        public BannerConfig bannerConfig;
        public Class<? extends AdListenerBase> listenerClass;
        public boolean referenceTag;
        public String clientId;
        public Flag<Boolean> rewardFlag;
        public String bannerUrl;
        public String adTag;
        public Class<? extends Activity> activityClass;
        public boolean hasSecure;
        public String videoKey;
        public CacheStore<String> cacheStore;
        public List<String> blockedWords;
        public String videoUrl;
        public boolean hasReferenceTag;

        // the app's settings
        public String productId;
        public String analyticUrl;
        public String winPriceApiUrl;
        public String failedApiUrl;
        public String fixedChannel;
        public String bottomTabName;
        public String projectIconApi;
        public String productName;
        public String appLabel;
        public String cdnUrl;
        public boolean autoLoadConfig;
        public boolean testEnv;
        public boolean requestPermission;
        public boolean enableAutoStart;
        public boolean logEnabled;
        public boolean unlockAdEnabled;
        public int channelFlag;
        public int requestTimeout;
        public int statusBarColor;
        public Class<? extends Activity> splashActivity;
        public Object welcomeCallback;
        public Object initStage;
        public Object adListener;
        public Object downloadListener;
        public String needPrivacyUrlApi;
        public String curDistributeChannelKey;
        public int appVersionCode;
        public String defaultPicHomePage;
        public String versionTag;
        public List<String> whiteList;
        public Object processCallback;
        public PrivacyCallback privacyCallback;
        public Object configHolder;
        public String businessId;
        public String mediaId;
        public String mediaKey;
        public String appIcon;
        public String appPackage;
        public String accountId;
        public String userId;
        public String regionCode;
        public String serverUrl;
        public String backupServerUrl;
        public int configVersion;
        public Object pushConfig;
        public Object shareConfig;
        public String socialAppId;
        public String socialAppKey;
        public String statKey;
        public String statChannel;
        public boolean notificationEnabled;
        public int notificationIcon;
        public String notificationTitle;
        public boolean preloadSplash;
        public boolean lockScreenEnabled;
        public int lockScreenStyle;
        public boolean floatWindowEnabled;
        public boolean outsideAdEnabled;
        public boolean installReport;
        public boolean wifiAdEnabled;
        public boolean chargeAdEnabled;
        public boolean homeKeyAdEnabled;
        public boolean uninstallAdEnabled;
        public Object imageLoader;
        public Class<? extends Activity> webActivityClass;
        public Class<? extends Activity> mainActivityClass;
        public boolean showAgreement;
        public String agreementUrl;
        public String privacyUrl;
        public String userAgreementUrl;
        public String feedbackUrl;
        public String logTag;
        public boolean crashReport;
        public Map<String, String> thirdPartyKeys;
        /**
         * No Builder method sets the Set flags; unless one is assigned directly, build() uses the
         * default for its field.
         */
        public boolean thirdPartyKeysSet;
        public boolean preloadAds;
        public boolean preloadAdsSet;
        public boolean keepAlive;
        public boolean keepAliveSet;
        public boolean muteVideo;
        public boolean muteVideoSet;
        public boolean downloadConfirm;
        public boolean downloadConfirmSet;
        public String cacheDir;
        public boolean cacheDirSet;
        public int maxCacheSize;
        public boolean maxCacheSizeSet;
        public long startDelay;
        public boolean startDelaySet;
        public int themeColor;
        public boolean themeColorSet;

        /**
         * The app-setting setters only store the value and return this for chaining; none of them
         * sets a flag.
         */
        public Builder productId(String v) {
            productId = v;
            return this;
        }

        public Builder analyticUrl(String v) {
            analyticUrl = v;
            return this;
        }

        public Builder winPriceApiUrl(String v) {
            winPriceApiUrl = v;
            return this;
        }

        public Builder failedApiUrl(String v) {
            failedApiUrl = v;
            return this;
        }

        public Builder fixedChannel(String v) {
            fixedChannel = v;
            return this;
        }

        public Builder bottomTabName(String v) {
            bottomTabName = v;
            return this;
        }

        public Builder projectIconApi(String v) {
            projectIconApi = v;
            return this;
        }

        public Builder productName(String v) {
            productName = v;
            return this;
        }

        public Builder appLabel(String v) {
            appLabel = v;
            return this;
        }

        public Builder cdnUrl(String v) {
            cdnUrl = v;
            return this;
        }

        public Builder autoLoadConfig(boolean v) {
            autoLoadConfig = v;
            return this;
        }

        public Builder testEnv(boolean v) {
            testEnv = v;
            return this;
        }

        public Builder requestPermission(boolean v) {
            requestPermission = v;
            return this;
        }

        public Builder enableAutoStart(boolean v) {
            enableAutoStart = v;
            return this;
        }

        public Builder logEnabled(boolean v) {
            logEnabled = v;
            return this;
        }

        public Builder unlockAdEnabled(boolean v) {
            unlockAdEnabled = v;
            return this;
        }

        public Builder channelFlag(int v) {
            channelFlag = v;
            return this;
        }

        public Builder requestTimeout(int v) {
            requestTimeout = v;
            return this;
        }

        public Builder statusBarColor(int v) {
            statusBarColor = v;
            return this;
        }

        public Builder splashActivity(Class<? extends Activity> v) {
            splashActivity = v;
            return this;
        }

        public Builder welcomeCallback(Object v) {
            welcomeCallback = v;
            return this;
        }

        public Builder initStage(Object v) {
            initStage = v;
            return this;
        }

        public Builder adListener(Object v) {
            adListener = v;
            return this;
        }

        public Builder downloadListener(Object v) {
            downloadListener = v;
            return this;
        }

        /**
         * Marks hasRefreshSeconds so that build() keeps the value; clamping to 30..120 happens
         * later in getRefreshSeconds, not here.
         */
        public Builder withRefreshSeconds(int i) {
            refreshSeconds = i;
            hasRefreshSeconds = true;
            if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
            return this;
        }

        /**
         * Setters for fields that have no default, like this one, store the value without touching
         * any flag.
         */
        public Builder withRegion(String s) {
            region = s;
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return this;
        }

        /**
         * Without this call build() forces referenceTag to false, even if the field was assigned
         * directly.
         */
        public Builder withReferenceTag(boolean b) {
            referenceTag = b;
            hasReferenceTag = true;
            if((long)((64*1024)*1024) > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return this;
        }

        public Builder withAdTitle(String s) {
            adTitle = s;
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return this;
        }

        /**
         * Without this call build() makes autoPlay true, so this is the only setter that can turn
         * autoPlay off.
         */
        public Builder withAutoPlay(boolean b) {
            autoPlay = b;
            hasAutoPlay = true;
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            return this;
        }

        public Builder withWeight(int i) {
            weight = i;
            if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
            return this;
        }

        /**
         * The flag matters when the field is assigned directly: without hasLevel, build() discards
         * that value and uses 0.
         */
        public Builder withLevel(int i) {
            level = i;
            hasLevel = true;
            if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
            return this;
        }

        public Builder withListenerClass(Class<? extends AdListenerBase> c) {
            listenerClass = c;
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            return this;
        }

        public Builder withBannerConfig(BannerConfig v) {
            bannerConfig = v;
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return this;
        }

        /**
         * Without this call build() forces cachedOnly to false.
         */
        public Builder withCachedOnly(boolean b) {
            cachedOnly = b;
            hasCachedOnly = true;
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            return this;
        }

        public Builder withSdkVersion(String s) {
            sdkVersion = s;
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            return this;
        }

        public Builder withAppToken(String s) {
            appToken = s;
            if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
            return this;
        }

        public Builder withLocale(String s) {
            locale = s;
            if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
            return this;
        }

        public Builder withBrandName(String s) {
            brandName = s;
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            return this;
        }

        public Builder withNetworkName(String s) {
            networkName = s;
            if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
            return this;
        }

        public Builder withRewardFlag(Flag<Boolean> v) {
            rewardFlag = v;
            if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
            return this;
        }

        /**
         * Without this call build() makes lazy true, so withLazy(false) is the setter that turns
         * it off.
         */
        public Builder withLazy(boolean b) {
            lazy = b;
            hasLazy = true;
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return this;
        }

        public Builder withSourceConfig(AdSourceSettings.SourceType v) {
            sourceConfig = v;
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return this;
        }

        /**
         * Without this call build() stores -1 instead of the field's value.
         */
        public Builder withRetryCount(int i) {
            retryCount = i;
            hasRetryCount = true;
            if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
            return this;
        }

        public Builder withSplashUrl(String s) {
            splashUrl = s;
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return this;
        }

        public Builder withAdTag(String s) {
            adTag = s;
            if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
            return this;
        }

        public Builder withLogoUrl(String s) {
            logoUrl = s;
            if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
            return this;
        }

        public Builder withPlacementId(String s) {
            placementId = s;
            if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return this;
        }

        public Builder withNativeUrl(String s) {
            nativeUrl = s;
            if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
            return this;
        }

        /**
         * Resolves each flagged field to its set value or its default and passes everything to the
         * positional constructor. It then copies the app settings one by one. For example, a
         * Builder on which only withRetryCount(3) was called yields adType 1, autoPlay true, lazy
         * true, retryCount 3, refreshSeconds 0, a null logConfigs and an empty extras map.
         */
        public AdSdkConfig build() {
            int adTypeValue = adType;
            if (!hasAdType) {
                oneStub();
                adTypeValue = 1;
            }
            boolean autoPlayValue = this.autoPlay;
            if (!hasAutoPlay) {
                trueStub();
                autoPlayValue = true;
            }
            String cacheKeyValue = this.cacheKey;
            if (!hasCacheKey) {
                cacheKeyValue = emptyString();
                for (int i = 0; i < 10; i++) { }
            }
            String userAgentValue = this.userAgent;
            if (!hasUserAgent) {
                userAgentValue = StringDecoder.decode("");
                long currentTimeMillis = System.currentTimeMillis();
                long sdkInt = Build.VERSION.SDK_INT;
                if(currentTimeMillis < sdkInt) System.out.println("i am a java");
                if(System.currentTimeMillis() < sdkInt) System.out.println("i am a java");
            }
            boolean referenceTagValue = this.referenceTag;
            if (!hasReferenceTag) {
                if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
                for (int i = 0; i < 10; i++) { }
                referenceTagValue = false;
            }
            // -1 stands for "no retry count given" in the built config.
            int retryCountValue = !hasRetryCount ? -1 : retryCount;
            boolean secureValue = this.secure;
            if (!hasSecure) {
                falseStubC();
                if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
                secureValue = false;
            }
            boolean testModeValue = this.testMode;
            if (!hasTestMode) {
                if((long)((64*1024)*1024) > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                testModeValue = false;
            }
            boolean hiddenValue = this.hidden;
            if (!hasHidden) {
                if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
                for (int i = 0; i < 10; i++) { }
                hiddenValue = false;
            }
            // The array is dropped unless hasLogConfigs is true, even when logConfigs was filled.
            LogConfigE[] logs = logConfigs;
            if (!hasLogConfigs) {
                if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
                for (int i = 0; i < 10; i++) { }
                logs = null;
            }
            int levelValue = this.level;
            if (!hasLevel) {
                if((long)((64*1024)*1024) > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                levelValue = 0;
            }
            int sequenceValue = this.sequence;
            if (!hasSequence) {
                if((long)((64*1024)*1024) > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                if((long)((64*1024)*1024) > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                sequenceValue = 0;
            }
            // lazy is the one boolean here whose default is true, apart from autoPlay above.
            boolean lazyValue = this.lazy;
            if (!hasLazy) {
                if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
                lazyValue = true;
            }
            boolean cachedOnlyValue = this.cachedOnly;
            if (!hasCachedOnly) {
                falseStub();
                if((long)((64*1024)*1024) > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                cachedOnlyValue = false;
            }
            boolean optionalValue = this.optional;
            if (!hasOptional) {
                falseStubB();
                if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
                optionalValue = false;
            }
            // The value is passed raw; the 30..120 clamp is applied by getRefreshSeconds on the
            // built config.
            int refreshSecondsValue = this.refreshSeconds;
            if (!hasRefreshSeconds) {
                zeroStubB();
                refreshSecondsValue = 0;
            }
            // Each built config gets its own new HashMap, so configs from one builder do not share
            // extras; when hasExtras is true, the builder's own map object is shared instead.
            Map<String, List<String>> headers = this.extras;
            if (!hasExtras) {
                headers = new HashMap<>();
                String brand = Build.BRAND;
                if(brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
                if(brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            }
            // Arguments follow the constructor's parameter order one to one; adding a field means
            // inserting it at the same position in both lists.
            AdSdkConfig result = new AdSdkConfig(adTypeValue, enabled, appName, placementId, slotId, networkName, adTag, adTitle,
                    appId, appKey, appSecret, appToken, clientId, clientSecret, region, minInterval, maxInterval, sdkVersion,
                    packageName, sourceConfig, bannerConfig, bannerUrl, interstitialUrl, splashUrl, rewardUrl, nativeUrl,
                    feedUrl, videoUrl, drawUrl, iconUrl, logoUrl, deeplink, fallbackUrl, clickUrl, downloadUrl, trackUrl,
                    reportUrl, errorUrl, autoPlayValue, cacheKeyValue, userAgentValue, keywords, blockedWords, muted,
                    closable, extraInfo, hostName, subtitle, description, callToAction, brandName, debug, channel, locale,
                    fallbackLocale, extraParam, preload, referenceTagValue, retryCountValue, secureValue, testModeValue,
                    label, hiddenValue, weight, adClass, listenerClass, cacheStore, rewardFlag, sourceInfo, provider,
                    activityClass, callbackClass, strategy, videoKey, sceneId, logs, failFast, levelValue, tags,
                    sequenceValue, settings, lazyValue, cachedOnlyValue, optionalValue, rules, refreshSecondsValue, headers);
            if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            // the app's settings
            result.productId = productId;
            // App settings without a Set flag are copied directly, so unset ones stay null, 0 or
            // false.
            result.analyticUrl = analyticUrl;
            result.winPriceApiUrl = winPriceApiUrl;
            result.failedApiUrl = failedApiUrl;
            result.fixedChannel = fixedChannel;
            result.bottomTabName = bottomTabName;
            result.projectIconApi = projectIconApi;
            result.productName = productName;
            result.appLabel = appLabel;
            result.cdnUrl = cdnUrl;
            result.autoLoadConfig = autoLoadConfig;
            result.testEnv = testEnv;
            result.requestPermission = requestPermission;
            result.enableAutoStart = enableAutoStart;
            result.logEnabled = logEnabled;
            result.unlockAdEnabled = unlockAdEnabled;
            result.channelFlag = channelFlag;
            result.requestTimeout = requestTimeout;
            result.statusBarColor = statusBarColor;
            result.splashActivity = splashActivity;
            result.welcomeCallback = welcomeCallback;
            result.initStage = initStage;
            result.adListener = adListener;
            result.downloadListener = downloadListener;
            result.needPrivacyUrlApi = needPrivacyUrlApi;
            result.curDistributeChannelKey = curDistributeChannelKey;
            result.appVersionCode = appVersionCode;
            result.defaultPicHomePage = defaultPicHomePage;
            result.versionTag = versionTag;
            result.whiteList = whiteList;
            result.processCallback = processCallback;
            result.privacyCallback = privacyCallback;
            result.configHolder = configHolder;
            result.businessId = businessId;
            result.mediaId = mediaId;
            result.mediaKey = mediaKey;
            result.appIcon = appIcon;
            result.appPackage = appPackage;
            result.accountId = accountId;
            result.userId = userId;
            result.regionCode = regionCode;
            result.serverUrl = serverUrl;
            result.backupServerUrl = backupServerUrl;
            result.configVersion = configVersion;
            result.pushConfig = pushConfig;
            result.shareConfig = shareConfig;
            result.socialAppId = socialAppId;
            result.socialAppKey = socialAppKey;
            result.statKey = statKey;
            result.statChannel = statChannel;
            result.notificationEnabled = notificationEnabled;
            result.notificationIcon = notificationIcon;
            result.notificationTitle = notificationTitle;
            result.preloadSplash = preloadSplash;
            result.lockScreenEnabled = lockScreenEnabled;
            result.lockScreenStyle = lockScreenStyle;
            result.floatWindowEnabled = floatWindowEnabled;
            result.outsideAdEnabled = outsideAdEnabled;
            result.installReport = installReport;
            result.wifiAdEnabled = wifiAdEnabled;
            result.chargeAdEnabled = chargeAdEnabled;
            result.homeKeyAdEnabled = homeKeyAdEnabled;
            result.uninstallAdEnabled = uninstallAdEnabled;
            result.imageLoader = imageLoader;
            result.webActivityClass = webActivityClass;
            result.mainActivityClass = mainActivityClass;
            result.showAgreement = showAgreement;
            result.agreementUrl = agreementUrl;
            result.privacyUrl = privacyUrl;
            result.userAgreementUrl = userAgreementUrl;
            result.feedbackUrl = feedbackUrl;
            result.logTag = logTag;
            result.crashReport = crashReport;
            // Defaults for the Set-flag fields are an empty HashMap, preloadAds true, keepAlive
            // false, muteVideo true, downloadConfirm true, an emptyString() cacheDir, maxCacheSize
            // 50, startDelay 0 and themeColor 0.
            result.thirdPartyKeys = thirdPartyKeysSet ? thirdPartyKeys : new HashMap<>();
            result.preloadAds = preloadAdsSet ? preloadAds : true;
            result.keepAlive = keepAliveSet ? keepAlive : false;
            result.muteVideo = muteVideoSet ? muteVideo : true;
            result.downloadConfirm = downloadConfirmSet ? downloadConfirm : true;
            result.cacheDir = cacheDirSet ? cacheDir : emptyString();
            result.maxCacheSize = maxCacheSizeSet ? maxCacheSize : 50;
            result.startDelay = startDelaySet ? startDelay : 0L;
            result.themeColor = themeColorSet ? themeColor : 0;
            return result;
        }

        /**
         * Prints the builder's own fields, not the defaulted values from build(), so an unset
         * autoPlay shows false here even though build() makes it true; the app settings are not
         * included.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            DataHelper.appendInt(sb, adType, "");
            sb.append(enabled);
            sb.append(StringDecoder.decode(""));
            DataHelper.appendIfPresent(sb, appName, "");
            DataHelper.appendIfPresent(sb, placementId, "");
            DataHelper.appendIfPresent(sb, slotId, "");
            DataHelper.appendIfPresent(sb, networkName, "");
            DataHelper.appendIfPresent(sb, adTag, "");
            DataHelper.appendIfPresent(sb, adTitle, "");
            DataHelper.appendIfPresent(sb, appId, "");
            DataHelper.appendIfPresent(sb, appKey, "");
            DataHelper.appendIfPresent(sb, appSecret, "");
            DataHelper.appendIfPresent(sb, appToken, "");
            DataHelper.appendIfPresent(sb, clientId, "");
            DataHelper.appendIfPresent(sb, clientSecret, "");
            DataHelper.appendIfPresent(sb, region, "");
            DataHelper.appendInt(sb, minInterval, "");
            DataHelper.appendInt(sb, maxInterval, "");
            DataHelper.appendIfPresent(sb, sdkVersion, "");
            DataHelper.appendIfPresent(sb, packageName, "");
            sb.append(sourceConfig);sb.append(StringDecoder.decode(""));
            sb.append(bannerConfig);sb.append(StringDecoder.decode(""));
            DataHelper.appendIfPresent(sb, bannerUrl, "");
            DataHelper.appendIfPresent(sb, interstitialUrl, "");
            DataHelper.appendIfPresent(sb, splashUrl, "");
            DataHelper.appendIfPresent(sb, rewardUrl, "");
            DataHelper.appendIfPresent(sb, nativeUrl, "");
            DataHelper.appendIfPresent(sb, feedUrl, "");
            DataHelper.appendIfPresent(sb, videoUrl, "");
            DataHelper.appendIfPresent(sb, drawUrl, "");
            DataHelper.appendIfPresent(sb, iconUrl, "");
            DataHelper.appendIfPresent(sb, logoUrl, "");
            DataHelper.appendIfPresent(sb, deeplink, "");
            DataHelper.appendIfPresent(sb, fallbackUrl, "");
            DataHelper.appendIfPresent(sb, clickUrl, "");
            DataHelper.appendIfPresent(sb, downloadUrl, "");
            DataHelper.appendIfPresent(sb, trackUrl, "");
            DataHelper.appendIfPresent(sb, reportUrl, "");
            DataHelper.appendIfPresent(sb, errorUrl, "");
            sb.append(autoPlay);sb.append(StringDecoder.decode(""));
            DataHelper.appendIfPresent(sb, cacheKey, "");
            DataHelper.appendIfPresent(sb, userAgent, "");
            sb.append(keywords);sb.append(StringDecoder.decode(""));
            sb.append(blockedWords);sb.append(StringDecoder.decode(""));
            sb.append(muted);sb.append(StringDecoder.decode(""));
            sb.append(closable);sb.append(StringDecoder.decode(""));
            DataHelper.appendIfPresent(sb, extraInfo, "");
            DataHelper.appendIfPresent(sb, hostName, "");
            DataHelper.appendIfPresent(sb, subtitle, "");
            DataHelper.appendIfPresent(sb, description, "");
            DataHelper.appendIfPresent(sb, callToAction, "");
            DataHelper.appendIfPresent(sb, brandName, "");
            sb.append(debug);sb.append(StringDecoder.decode(""));
            DataHelper.appendIfPresent(sb, channel, "");
            DataHelper.appendIfPresent(sb, locale, "");
            DataHelper.appendIfPresent(sb, fallbackLocale, "");
            DataHelper.appendIfPresent(sb, extraParam, "");
            sb.append(preload);sb.append(StringDecoder.decode(""));
            sb.append(referenceTag);sb.append(StringDecoder.decode(""));
            DataHelper.appendInt(sb, retryCount, "");
            sb.append(secure);sb.append(StringDecoder.decode(""));
            sb.append(testMode);sb.append(StringDecoder.decode(""));
            DataHelper.appendIfPresent(sb, label, "");
            sb.append(hidden);sb.append(StringDecoder.decode(""));
            DataHelper.appendInt(sb, weight, "");
            sb.append(adClass);sb.append(StringDecoder.decode(""));
            sb.append(listenerClass);sb.append(StringDecoder.decode(""));
            sb.append(cacheStore);sb.append(StringDecoder.decode(""));
            sb.append(rewardFlag);sb.append(StringDecoder.decode(""));
            sb.append(sourceInfo);sb.append(StringDecoder.decode(""));
            sb.append(provider);sb.append(StringDecoder.decode(""));
            sb.append(activityClass);sb.append(StringDecoder.decode(""));
            sb.append(callbackClass);sb.append(StringDecoder.decode(""));
            sb.append(strategy);sb.append(StringDecoder.decode(""));
            DataHelper.appendIfPresent(sb, videoKey, "");
            DataHelper.appendIfPresent(sb, sceneId, "");
            // Arrays.deepToString returns the text "null" for a null array, so this call does not
            // fail when logConfigs is unset.
            DataHelper.appendIfPresent(sb, Arrays.deepToString(logConfigs), "");
            sb.append(failFast);sb.append(StringDecoder.decode(""));
            DataHelper.appendInt(sb, level, "");
            sb.append(tags);sb.append(StringDecoder.decode(""));
            DataHelper.appendInt(sb, sequence, "");
            sb.append(settings);sb.append(StringDecoder.decode(""));
            sb.append(lazy);sb.append(StringDecoder.decode(""));
            sb.append(cachedOnly);sb.append(StringDecoder.decode(""));
            sb.append(optional);sb.append(StringDecoder.decode(""));
            sb.append(rules);sb.append(StringDecoder.decode(""));
            DataHelper.appendInt(sb, refreshSeconds, "");
            // extras is appended last; a null map prints as "null".
            return sb.append(extras).append(StringDecoder.decode("")).toString();
        }
    }

    /** the app's settings by name, for the app's config holder */
    public Map<String, Object> getRawParams() {
        // Builds a new HashMap on each call, with ints and booleans boxed, so changing the
        // returned map does not reach this config; "channel" carries curDistributeChannelKey and
        // "debug" the per-source debug field.
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        params.put("productName", productName);
        params.put("appName", appName);
        params.put("appVersionCode", appVersionCode);
        params.put("channel", curDistributeChannelKey);
        params.put("fixedChannel", fixedChannel);
        params.put("channelFlag", channelFlag);
        params.put("serverUrl", serverUrl);
        params.put("testEnv", testEnv);
        params.put("debug", debug);
        return params;
    }

    /** the third-party components' keys */
    public Map<String, String> getThirdPartyConfig() {
        // Returns the stored map object, so changes made through it are visible to every later
        // reader of this config.
        return thirdPartyKeys;
    }

    /**
     * Reads preloadAds, the app setting that defaults to true, not the per-source preload field.
     */
    public boolean isPreloadEnabled() {
        return preloadAds;
    }

    public boolean isCachedOnly() {
        boolean r;
        r = cachedOnly;
        if((long)((64*1024)*1024) > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return r;
    }

    public Class<? extends Activity> getActivityClass() {
        Class<? extends Activity> r;
        r = activityClass;
        for (int i = 0; i < 10; i++) { }
        return r;
    }

    public String getLabel() {
        String r;
        r = label;
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return r;
    }

    /**
     * Assigns each parameter to the field of the same name and leaves every app-setting field at
     * its Java default; build() fills those afterwards.
     */
    public AdSdkConfig(int adType, boolean enabled, String appName, String placementId, String slotId, String networkName, String adTag, String adTitle, String appId, String appKey, String appSecret, String appToken, String clientId, String clientSecret, String region, int minInterval, int maxInterval, String sdkVersion, String packageName, AdSourceSettings.SourceType sourceConfig, BannerConfig bannerConfig, String bannerUrl, String interstitialUrl, String splashUrl, String rewardUrl, String nativeUrl, String feedUrl, String videoUrl, String drawUrl, String iconUrl, String logoUrl, String deeplink, String fallbackUrl, String clickUrl, String downloadUrl, String trackUrl, String reportUrl, String errorUrl, boolean autoPlay, String cacheKey, String userAgent, List<String> keywords, List<String> blockedWords, boolean muted, boolean closable, String extraInfo, String hostName, String subtitle, String description, String callToAction, String brandName, boolean debug, String channel, String locale, String fallbackLocale, String extraParam, boolean preload, boolean referenceTag, int retryCount, boolean secure, boolean testMode, String label, boolean hidden, int weight, Class<? extends AdLoaderClass> adClass, Class<? extends AdListenerBase> listenerClass, CacheStore<String> cacheStore, Flag<Boolean> rewardFlag, SourceInfo sourceInfo, Provider provider, Class<? extends Activity> activityClass, Class<? extends ItemMatcher<Runnable>> callbackClass, Strategy strategy, String videoKey, String sceneId, LogConfigE[] logConfigs, boolean failFast, int level, List<String> tags, int sequence, SdkSettings settings, boolean lazy, boolean cachedOnly, boolean optional, RuleSet rules, int refreshSeconds, Map<String, List<String>> extras) {
        this.adType = adType;
        this.enabled = enabled;
        this.appName = appName;
        this.placementId = placementId;
        this.slotId = slotId;
        this.networkName = networkName;
        this.adTag = adTag;
        this.adTitle = adTitle;
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.appToken = appToken;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.region = region;
        this.minInterval = minInterval;
        this.maxInterval = maxInterval;
        this.sdkVersion = sdkVersion;
        this.packageName = packageName;
        this.sourceConfig = sourceConfig;
        this.bannerConfig = bannerConfig;
        this.bannerUrl = bannerUrl;
        this.interstitialUrl = interstitialUrl;
        this.splashUrl = splashUrl;
        this.rewardUrl = rewardUrl;
        this.nativeUrl = nativeUrl;
        this.feedUrl = feedUrl;
        this.videoUrl = videoUrl;
        this.drawUrl = drawUrl;
        this.iconUrl = iconUrl;
        this.logoUrl = logoUrl;
        this.deeplink = deeplink;
        this.fallbackUrl = fallbackUrl;
        this.clickUrl = clickUrl;
        this.downloadUrl = downloadUrl;
        this.trackUrl = trackUrl;
        this.reportUrl = reportUrl;
        this.errorUrl = errorUrl;
        this.autoPlay = autoPlay;
        this.cacheKey = cacheKey;
        this.userAgent = userAgent;
        this.keywords = keywords;
        this.blockedWords = blockedWords;
        this.muted = muted;
        this.closable = closable;
        this.extraInfo = extraInfo;
        this.hostName = hostName;
        this.subtitle = subtitle;
        this.description = description;
        this.callToAction = callToAction;
        this.brandName = brandName;
        this.debug = debug;
        this.channel = channel;
        this.locale = locale;
        this.fallbackLocale = fallbackLocale;
        this.extraParam = extraParam;
        this.preload = preload;
        this.referenceTag = referenceTag;
        this.retryCount = retryCount;
        this.secure = secure;
        this.testMode = testMode;
        this.label = label;
        this.hidden = hidden;
        this.weight = weight;
        this.adClass = adClass;
        this.listenerClass = listenerClass;
        this.cacheStore = cacheStore;
        this.rewardFlag = rewardFlag;
        this.sourceInfo = sourceInfo;
        this.provider = provider;
        this.activityClass = activityClass;
        this.callbackClass = callbackClass;
        this.strategy = strategy;
        this.videoKey = videoKey;
        this.sceneId = sceneId;
        this.logConfigs = logConfigs;
        this.failFast = failFast;
        this.level = level;
        this.tags = tags;
        this.sequence = sequence;
        this.settings = settings;
        this.lazy = lazy;
        this.cachedOnly = cachedOnly;
        this.optional = optional;
        this.rules = rules;
        this.refreshSeconds = refreshSeconds;
        this.extras = extras;
    }

    public boolean isAutoPlay() {
        boolean r;
        r = autoPlay;
        if((long)((64*1024)*1024) > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return r;
    }

    public String getLocale() {
        String r;
        // locale wins when non-empty; otherwise fallbackLocale; otherwise the decoded constant.
        // For example, a null locale with fallbackLocale "en" gives "en"; both null or empty gives
        // the constant.
        r = !TextUtils.isEmpty(locale) ? locale : TextUtils.isEmpty(fallbackLocale) ? StringDecoder.decode("") : fallbackLocale;
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return r;
    }

    // Looks up the configured ad source by name; kind 0/1/2 selects appId/appKey/appSecret, -1 keeps the fallback.
    public final String resolveAdSourceId(String fallback, String sourceName, int kind) {
        int loop = 0;
        // Returning here skips the config lookup and the report call below.
        if (kind == -1) {
            for (; loop < 10; loop++) { }
            return fallback;
        }
        Map<String, AdSourceIDConfig> adSourceIds = AdConfigManager.getInstance().getAdSourceIds();
        // Names are upper-cased before lookup, so the id map must be keyed by upper-case names for
        // an entry to be found.
        String upperCase = sourceName.toUpperCase();
        if (adSourceIds.containsKey(upperCase)) {
            AdSourceIDConfig config = adSourceIds.get(upperCase);
            if (config != null) {
                // A kind other than 0, 1 or 2 leaves id null, so it falls through to the fallback
                // just like a missing entry.
                String id = null;
                if (kind == 0) {
                    id = config.appId;
                } else if (kind == 1) {
                    id = config.appKey;
                } else if (kind == 2) {
                    id = config.appSecret;
                }
                // An empty id counts as absent. For example, kind 2 with an empty appSecret
                // returns fallback.
                if (!TextUtils.isEmpty(id)) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
                    return id;
                }
            }
        }
        // Each path that reaches here (no entry, a null entry, an empty id or an unknown kind)
        // calls DataHelper.report before returning fallback.
        DataHelper.report("", "", "");
        for (; loop < 10; loop++) { }
        return fallback;
    }

    /**
     * Kind 0 lookup with adTag kept as the fallback when the source gives no appId.
     */
    public String getAdTag() {
        String r;
        r = resolveAdSourceId(adTag, StringDecoder.decode(""), 0);
        if((long)((64*1024)*1024) > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return r;
    }

    public boolean isEnabled() {
        boolean r;
        r = enabled;
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return r;
    }

    /**
     * Kind 0 lookup with slotId kept as the fallback when the source gives no appId.
     */
    public String getSlotId() {
        String r;
        r = resolveAdSourceId(slotId, StringDecoder.decode(""), 0);
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return r;
    }

    public BannerConfig getBannerConfig() {
        BannerConfig r;
        r = bannerConfig;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return r;
    }

    public CacheStore<String> getCacheStore() {
        CacheStore<String> r;
        r = cacheStore;
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return r;
    }

    public String getAdTitle() {
        String r;
        String s = adTitle;r = s;
        if((long)((64*1024)*1024) > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return r;
    }

    public Provider getProvider() {
        Provider r;
        r = provider;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return r;
    }

    public String getUserAgent() {
        String r;
        r = userAgent;
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return r;
    }

    public String getSceneId() {
        String r;
        r = sceneId;
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return r;
    }

    /**
     * Replaces any list already stored under key with a new ArrayList of the values. Calling it
     * with no values stores an empty list, which getKeywordList then returns instead of null.
     */
    public void putKeywords(String key, String... values) {
        List<String> list = new ArrayList<>();
        if (values.length > 0) {
            list.addAll(Arrays.asList(values));
        }
        extras.put(key, list);
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Returns null for a key never passed to putKeywords, and the stored list itself otherwise, so
     * edits to it change extras.
     */
    public List<String> getKeywordList(String str) {
        List<String> list = extras.get(str);
        if (Math.floorDiv(12,10) < 0) System.out.println("no, I am going to eat launch");
        return list;
    }

    public Class<? extends AdListenerBase> getListenerClass() {
        Class<? extends AdListenerBase> r;
        r = listenerClass;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return r;
    }

    /**
     * Kind 0 lookup with videoUrl kept as the fallback when the source gives no appId.
     */
    public String getVideoUrl() {
        String r;
        r = resolveAdSourceId(videoUrl, StringDecoder.decode(""), 0);
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return r;
    }

    public boolean isSecure() {
        boolean r;
        r = secure;
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return r;
    }

    public int getAdType() {
        int r;
        int i = adType;r = i;
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return r;
    }

}
