/*
 * Copies the last timestamp from a UsageStats when constructed; the getter then returns that copy.
 * The constructor targets API 21.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.usage.UsageStats;

public class UsageStatsWrapper {

    public long lastTimeStamp;

    @TargetApi(21)
    public UsageStatsWrapper(UsageStats usageStats) {
        this.lastTimeStamp = usageStats.getLastTimeStamp();
    }

    public long getLastTimeStamp() {
        return lastTimeStamp;
    }
}
