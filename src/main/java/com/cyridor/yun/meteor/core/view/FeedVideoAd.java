/*
 * Keeps a feed video ad's controller callback and an int state. The static helpers read and change
 * that state, and notifyStall both stores a code in it and reports that code to the listener
 * through AdHelper.
 */
package com.cyridor.yun.meteor.core.view;

import unnamed.MeteorAdCallback;
import unnamed.AdHelper;
import unnamed.AdResponse;
import unnamed.WatchStats;

/**
 * 信息流视频广告：持有它的控制器回调与状态（0 初始，1 播完，3 卡顿，4 出错）
 */
public class FeedVideoAd {

    public final MeteorAdCallback listener;
    /**
     * Starts at 0, the int default, until updateState or notifyStall changes it.
     */
    public int state;

    public FeedVideoAd(MeteorAdCallback listener) {
        this.listener = listener;
    }

    public MeteorAdCallback getListener() {
        return listener;
    }

    public static int getState(FeedVideoAd ad) {
        return ad.state;
    }

    /** 仍是 old 时改为 now */
    public static void updateState(FeedVideoAd ad, int old, int now) {
        // A compare-then-set: with state 0, updateState(ad, 0, 1) sets 1, but a following
        // updateState(ad, 3, 4) leaves it at 1.
        if (ad.state == old) {
            ad.state = now;
        }
    }

    /** 卡顿过久：记下状态，并以 1001 事件上报 */
    public static void notifyStall(FeedVideoAd ad, AdResponse adData, int code) {
        // Passing the current state as old makes the check in updateState always hold, so state
        // becomes code whatever it was before.
        updateState(ad, ad.state, code);
        WatchStats info = AdHelper.newWatchStats();
        info.setRewardStage(code);
        // info::toBundle is passed as a method reference, so the Bundle is produced from info when
        // AdHelper calls it.
        AdHelper.invokeCallback(1001, ad.listener, info::toBundle);
    }
}
