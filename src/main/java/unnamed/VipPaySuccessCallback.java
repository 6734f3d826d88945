/*
 * As a Kotlin Function0, invoke resolves the next launch route for the handler's activity, starts
 * it, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 会员提示关闭后继续启动流程
 */
public class VipPaySuccessCallback implements Function0<Unit> {

    public final VipInfoResponseHandler handler;

    public VipPaySuccessCallback(VipInfoResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public Unit invoke() {
        handler.activity.launchNext(LaunchRoutes.resolve(handler.activity));
        return Unit.INSTANCE;
    }
}
