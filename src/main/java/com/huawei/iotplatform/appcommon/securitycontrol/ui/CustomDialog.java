/*
 * Shows a message dialog with up to two buttons, cancel and ok. Each button is hidden when its
 * text resource is 0. The Builder collects the message, and create() copies it together with the
 * Builder's public button and listener fields into a new dialog styled with R.style.CustomDialog.
 * onCreate reads those dialog fields, so they must be set before the dialog is first shown. show()
 * logs window failures instead of throwing them, then adjusts the window through PadDeviceChecker.
 */
package com.huawei.iotplatform.appcommon.securitycontrol.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cafebabe.PadDeviceChecker;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.securitycontrol.R;

public class CustomDialog extends Dialog {
    public Context context;

    public int cancelButtonTextRes;

    public DialogInterface.OnClickListener cancelListener;

    public String message;

    public int okButtonTextRes;

    public DialogInterface.OnClickListener okListener;

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.security_custom_dialog);
        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.custom_message)).setText(this.message);
        View slipView = findViewById(R.id.dialog_btn_slip_view);
        TextView cancelView = (TextView) findViewById(R.id.dialog_btn_cancel);
        // A text resource of 0 means there is no cancel button. The slip view is also hidden
        // whenever either button is missing.
        if (this.cancelButtonTextRes == 0) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            cancelView.setVisibility(8);
            slipView.setVisibility(8);
        } else {
            cancelView.setVisibility(0);
            cancelView.setText(this.cancelButtonTextRes);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CustomDialog.this.cancelListener != null) {
                        // Both buttons pass 0 as the button index, so a listener shared by both
                        // cannot tell them apart. Neither button dismisses the dialog, so the
                        // listener must do that.
                        CustomDialog.this.cancelListener.onClick(CustomDialog.this, 0);
                    }
                }
            });
        }
        TextView okView = (TextView) findViewById(R.id.dialog_btn_ok);
        if (this.okButtonTextRes == 0) {
            okView.setVisibility(8);
            slipView.setVisibility(8);
            // The early return skips wiring the ok listener. The slip view stays visible only when
            // both text resources are non-zero.
            return;
        }
        okView.setVisibility(0);
        okView.setText(this.okButtonTextRes);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CustomDialog.this.okListener != null) {
                    CustomDialog.this.okListener.onClick(CustomDialog.this, 0);
                }
            }
        });
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
            Log.error(true, "CustomDialog", "show dialog catch Exception");
        }
        // This runs even when showing failed, because it sits outside the try block.
        PadDeviceChecker.updateDialogWindow(getWindow(), this.context);
    }

    public static class Builder {
        public Context context;

        public int cancelButtonTextRes;

        public DialogInterface.OnClickListener cancelListener;

        public String message;

        public int okButtonTextRes;

        public DialogInterface.OnClickListener okListener;

        public Builder(Context context) {
            this.context = context;
        }

        public CustomDialog create() {
            // Only the message goes through a setter. The button texts and listeners are copied
            // straight into the dialog's public fields.
            CustomDialog customDialog = new CustomDialog(this.context, R.style.CustomDialog);
            customDialog.setMessage(this.message);
            customDialog.cancelButtonTextRes = this.cancelButtonTextRes;
            customDialog.cancelListener = this.cancelListener;
            customDialog.okButtonTextRes = this.okButtonTextRes;
            customDialog.okListener = this.okListener;
            return customDialog;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }
    }
}
