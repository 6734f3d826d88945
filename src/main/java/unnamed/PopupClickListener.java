package unnamed;

import android.view.View;

import com.image.scanner.dialog.ScanVipTipsDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class PopupClickListener implements View.OnClickListener {

    public final ScanVipTipsDialog dialog;
    public final String popupTitle;

    public PopupClickListener(ScanVipTipsDialog dialog, String popupTitle) {
        this.dialog = dialog;
        this.popupTitle = popupTitle;
    }

    @Override
    public final void onClick(View view) {
        ScanVipTipsDialog this$0 = this.dialog;
        String popupTitle = this.popupTitle;
        this$0.dismiss();
        EventTracker.track("pop_click", "pop_title", popupTitle, "ck_module", "开通会员");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
