// Stand-in for the Alipay SDK's AuthTask (Alipay sign-in). The SDK is served (com.alipay.sdk:alipaysdk-android),
// but sign-in is a service that is not rebuilt here, and there is no Alipay client on this host, so every sign-in
// is refused: the answer carries a numeric non-success resultStatus ("4000" when there is nothing to sign in
// with, else "6001", cancelled) and no auth code.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /** signs in with the signed auth info; this stand-in always refuses */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> answer = new HashMap<>();
        if (TextUtils.isEmpty(authInfo)) {
            answer.put("resultStatus", "4000");
            answer.put("memo", "no auth info");
        } else {
            answer.put("resultStatus", "6001");
            answer.put("memo", "sign-in cancelled: no Alipay client on this device");
        }
        answer.put("result", "");
        return answer;
    }
}
