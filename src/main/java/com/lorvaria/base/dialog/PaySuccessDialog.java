/*
 * Shows the VIP pay-success text in the shared message layout. The OK button dismisses the dialog,
 * and every dismissal runs the callback.
 */
package com.lorvaria.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 会员开通成功的提示：一句话和确定按钮，关闭时回调
 */
public class PaySuccessDialog extends Dialog {

    private Function0<Unit> callback;

    public PaySuccessDialog(Activity activity) {
        super(activity);
    }

    public void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_message);
        ((TextView) findViewById(R.id.tv_message)).setText(R.string.home_vip_pay_success);
        // Dismissing, rather than invoking the callback here, makes the callback run once, through
        // the dismiss listener.
        findViewById(R.id.btn_ok).setOnClickListener(v -> dismiss());
        // Runs on any dismissal, including the back key, and reads the field at that moment, so
        // setCallback may come after show. It also replaces any dismiss listener set before
        // onCreate.
        setOnDismissListener(d -> {
            if (callback != null) {
                callback.invoke();
            }
        });
    }
}
