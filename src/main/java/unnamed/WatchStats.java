/*
 * Collects playback figures through setters and packs seven of them into a Bundle with toBundle;
 * stallTime, duration and position go in as longs, the rest as ints.
 */
package unnamed;

import android.os.Bundle;

/**
 * 广告页随事件上报的观看数据（AdController 的 parseBundle 读回）
 */
public class WatchStats {

    /** 卡顿累计时长 */
    public long stallTime;
    /**
     * Duration and position are stored exactly as passed; no unit is applied here.
     */
    public long duration;
    public long position;
    public int stallCount;
    /** 结束卡片的原因：1 播完，2 跳过，3 卡顿，4 出错 */
    public int rewardStage;
    public int requestCode;
    public int rewardType;
    public int stage;

    public void setStallTime(long stallTime) {
        this.stallTime = stallTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setStallCount(int stallCount) {
        this.stallCount = stallCount;
    }

    public void setRewardStage(int rewardStage) {
        this.rewardStage = rewardStage;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    /**
     * Builds a new Bundle on each call, so a Bundle already handed out keeps its values when
     * setters run later; every key comes from StringDecoder.decode.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong(StringDecoder.decode(""), stallTime);
        bundle.putLong(StringDecoder.decode(""), duration);
        bundle.putLong(StringDecoder.decode(""), position);
        bundle.putInt(StringDecoder.decode(""), stallCount);
        bundle.putInt(StringDecoder.decode(""), rewardStage);
        bundle.putInt(StringDecoder.decode(""), rewardType);
        bundle.putInt(StringDecoder.decode(""), requestCode);
        return bundle;
    }
}
