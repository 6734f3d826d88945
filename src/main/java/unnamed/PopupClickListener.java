/*
 * Handles a click in the VIP tips dialog: it dismisses the dialog, records a pop_click event
 * carrying the popup title and a module label, then reports the click to Sensors Data
 * autotracking.
 */
package unnamed;

import android.view.View;

import com.image.scanner.dialog.ScanVipTipsDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class PopupClickListener implements View.OnClickListener {

    public final ScanVipTipsDialog dialog;
    /**
     * Sent as the pop_title value, so tracked clicks can be told apart by popup.
     */
    public final String popupTitle;

    public PopupClickListener(ScanVipTipsDialog dialog, String popupTitle) {
        this.dialog = dialog;
        this.popupTitle = popupTitle;
    }

    @Override
    public final void onClick(View view) {
        ScanVipTipsDialog dialog = this.dialog;
        String popupTitle = this.popupTitle;
        dialog.dismiss();
        EventTracker.track("pop_click", "pop_title", popupTitle, "ck_module", "开通会员");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
