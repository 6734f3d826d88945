/*
 * Records a page view with the Sensors analytics SDK each time an activity resumes.
 */
package unnamed;

import android.app.Activity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * 页面统计
 */
public class StatisticUtils {

    /** 页面回到前台：记一次页面浏览 */
    public static void trackResume(Activity activity) {
        SensorsDataAPI.sharedInstance().trackViewScreen(activity);
    }
}
