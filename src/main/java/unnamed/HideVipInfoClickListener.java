/*
 * Handles a click on the preview screen by hiding the VIP info view. It looks the view up through
 * the activity's cached view lookup, then reports the click to the Sensors Data auto-track helper.
 */
package unnamed;

import android.view.View;

import com.defianttech.activity.PreviewActivity;
import com.defianttech.diskdiggerpro.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class HideVipInfoClickListener implements View.OnClickListener {
    public final PreviewActivity activity;

    @Override
    public final void onClick(View view) {
        PreviewActivity activity = this.activity;
        activity.findCachedViewById(R.id.ll_vip_info).setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public HideVipInfoClickListener(PreviewActivity activity) {
        this.activity = activity;
    }
}
