/*
 * Handles the user-info response on the VIP launch screen. A failure is logged with its code and
 * message, and the activity moves on to the route that LaunchRoutes resolves for it. On success
 * the whole bean is logged as JSON, and the stored VIP status is set true when the user is a
 * member or a permanent member. Non-members continue to the resolved route. Members instead see a
 * PaySuccessDialog whose callback is a VipPaySuccessCallback over this handler.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.blizzard.tool.network.response.IResponse;
import com.lorvaria.base.dialog.PaySuccessDialog;
import com.lorvaria.base.utils.LogUtils;
import com.lorvaria.cleaner.data.VipBean;
import com.lorvaria.cleaner.launch.vip.VipTicketLaunchActivity;

public class VipInfoResponseHandler implements IResponse<VipBean> {

    public final VipTicketLaunchActivity activity;

    public VipInfoResponseHandler(VipTicketLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String msg) {
        LogUtils.log("获取个人信息:msg-" + msg + "-------code:" + code);
        activity.launchNext(LaunchRoutes.resolve(activity));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onSuccess(VipBean arg) {
        VipBean b = (VipBean) arg;
        LogUtils.log(StringBuilders.fromString("获取个人信息:").append(JSON.toJSONString(b)).toString());
        boolean member = b.isMember();
        int i = 0;
        AppHelper.setVipStatus(member || b.getPermanentMember());

        // This test is the exact negation of the stored status, so the dialog appears exactly when
        // the VIP status was just set true.
        if (!b.isMember() && !b.getPermanentMember()) {
            activity.launchNext(LaunchRoutes.resolve(activity));
        } else {
            PaySuccessDialog payDialog = new PaySuccessDialog(activity);
            payDialog.setCallback(new VipPaySuccessCallback(this));
            payDialog.show();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        for (; i < 10; i++) {}
    }
}
