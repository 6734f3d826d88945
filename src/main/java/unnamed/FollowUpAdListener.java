/*
 * Shows the activity's follow-up ad as soon as it loads; if the activity has no handler by then,
 * the loaded ad is not shown.
 */
package unnamed;

import com.defianttech.activity.DigDeeperActivity;

/**
 * 深度扫描页的后续广告：加载好就展示
 */
public class FollowUpAdListener extends SimpleAdListener {

    public final DigDeeperActivity activity;

    public FollowUpAdListener(DigDeeperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        if (activity.followUpAdHandler != null) {
            activity.followUpAdHandler.show(activity);
        }
    }
}
