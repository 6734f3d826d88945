// Stand-in for ByteDance AppLog's default scroll callback of ScrollObserveConfig (its compiled name
// ScrollObserveConfig$a; not served by any registry here): lets every scroll exposure through.
package com.bytedance.applog.exposure.scroll;

import com.bytedance.applog.exposure.ViewExposureParam;

import kotlin.jvm.functions.Function1;

public final class ScrollObserveConfig$a implements Function1<ViewExposureParam, Boolean> {
    public static final ScrollObserveConfig$a a = new ScrollObserveConfig$a();

    @Override
    public Boolean invoke(ViewExposureParam param) {
        return Boolean.TRUE;
    }
}
