/*
 * As soon as it is created, sends a GET for VIP_INFO_PATH on the app host, with a
 * VipInfoResponseHandler given this activity; launchNext then opens the route and closes this
 * page.
 */
package com.lorvaria.cleaner.launch.vip;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppHelper;
import unnamed.VipInfoResponseHandler;

/**
 * 启动时先问服务器个人会员信息，再走启动流程的下一页
 */
public class VipTicketLaunchActivity extends AppCompatActivity {

    public static final String VIP_INFO_PATH = "user/vip/info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelper.newGetRequest(AppHelper.buildHostString(VIP_INFO_PATH)).execute(new VipInfoResponseHandler(this));
    }

    public void launchNext(Intent route) {
        startActivity(route);
        // finish keeps this page off the back stack, so going back from the next page does not
        // return here.
        finish();
    }
}
