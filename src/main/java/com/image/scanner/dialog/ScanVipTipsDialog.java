/*
 * Shows the given title as the message of the shared home_dialog_message layout and puts a
 * PopupClickListener, given this dialog and the title, on its OK button.
 */
package com.image.scanner.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

import unnamed.PopupClickListener;

/**
 * 扫描页的会员提示弹窗：标题和按钮
 */
public class ScanVipTipsDialog extends Dialog {

    public final String title;

    public ScanVipTipsDialog(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before findViewById, which otherwise finds no views, so the
        // lookups below would yield null.
        setContentView(R.layout.home_dialog_message);
        ((TextView) findViewById(R.id.tv_message)).setText(title);
        findViewById(R.id.btn_ok).setOnClickListener(new PopupClickListener(this, title));
    }
}
