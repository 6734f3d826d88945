/*
 * Forwards a click on a font-scale item to an optional callback with the bean this listener was
 * built for, then reports the click to the analytics auto-track helper.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.lorvaria.base.utils.magnify.adapter.FontScaleAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// 点击监听器
public final class FontScaleClickListener implements View.OnClickListener {
    /**
     * May be null, in which case a click is only tracked.
     */
    public final Function1 callback;
    public final FontScaleAdapter.FontScaleBean bean;

    public FontScaleClickListener(Function1 callback, FontScaleAdapter.FontScaleBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        Function1 callback = this.callback;
        FontScaleAdapter.FontScaleBean bean = this.bean;
        // Throws before the callback runs if the bean is null, so the callback never receives
        // null.
        Intrinsics.checkNotNullParameter(bean, "$bean");
        if (callback != null) {
            callback.invoke(bean);
        }
        // Runs after the callback and regardless of whether one was set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
