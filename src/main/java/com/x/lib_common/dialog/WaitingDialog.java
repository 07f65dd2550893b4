/*
 * Progress dialog themed with the Common_Waitting_Progress style that uses its own layout and
 * centers its window. Both public constructors go through the private one so the theme is always
 * applied; the second also registers a cancel listener when it is not null.
 */
package com.x.lib_common.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.x.lib_common.R;

/**
 * 等待对话框
 */
public class WaitingDialog extends ProgressDialog {
    public WaitingDialog(Context context) {
        this(context, 0);
    }

    public WaitingDialog(Context context, final DialogInterface.OnCancelListener cancelListener) {
        this(context, 0);
        if (cancelListener != null) {
            this.setOnCancelListener(cancelListener);

        }
    }

    /**
     * The int only separates this signature from the public one-argument constructor; its value is
     * ignored.
     */
    private WaitingDialog(Context context, int unused) {
        super(context, R.style.Common_Waitting_Progress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_waitting);
        ImageView imageView = (ImageView) findViewById(R.id.dialog_waitting_iv);
        this.setCancelable(true);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;//设置dialog 在布局中的位置
        this.getWindow().setAttributes(lp);
    }
}
