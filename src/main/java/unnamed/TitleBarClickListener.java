/*
 * Click listener bound to one TitleBar: each click runs the title bar's onClickCallback when one
 * is set, then reports the click to Sensors Data auto-tracking, which happens even when no
 * callback exists.
 */
package unnamed;

import android.view.View;

import com.lorvaria.base.view.TitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TitleBarClickListener implements View.OnClickListener {
    public final TitleBar titleBar;

    public TitleBarClickListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> clickCallback = titleBar.onClickCallback;
        if (clickCallback != null) {
            clickCallback.invoke();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
