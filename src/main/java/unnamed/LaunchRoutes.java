/*
 * Builds the intent that opens the launch ad screen, with a source extra chosen from a stored
 * user-group flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.lorvaria.home.activity.ScannerScreenAdActivity;

/**
 * 启动流程的下一页：用户分组对应开屏广告位的启动广告页
 */
public class LaunchRoutes {

    public static Intent resolve(Activity activity) {
        boolean userGrouped = SpHelper.getBoolean("KEY_GET_USER_GROUP", false);
        Intent intent = new Intent(activity, ScannerScreenAdActivity.class);
        // Grouped users get source 30062; all others get 30037, including when the flag was never
        // stored, since it then reads as false.
        intent.putExtra(ScannerScreenAdActivity.sourceExtraKey, userGrouped ? "30062" : "30037");
        return intent;
    }
}
