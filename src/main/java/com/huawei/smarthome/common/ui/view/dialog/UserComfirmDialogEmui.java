/*
 * Defines a themed Dialog and a nested Builder that only holds configuration in public fields: the
 * context, title and body strings, button texts, title and confirm-button views, the dialog
 * instance and four click listeners. The Builder constructor stores just the context, so every
 * other field stays null until a caller assigns it.
 */
package com.huawei.smarthome.common.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 确认弹窗
 *
 * @see Dialog
 */
public class UserComfirmDialogEmui extends Dialog {
    public UserComfirmDialogEmui(@NonNull Context context, int themeResId) {
        // The theme resource id goes straight to Dialog, which uses it to style the window.
        super(context, themeResId);
    }

    /**
     * 弹窗Builder
     */
    public static class Builder {
        public UserComfirmDialogEmui dialog;

        public Context context;

        public String title;
        public String comment;
        public TextView titleView;
        public String confirmText;
        public String cancelText;
        public Button confirmButton;

        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public DialogInterface.OnClickListener confirmListener;
        public DialogInterface.OnClickListener cancelListener;

        /**
         * 构造函数
         *
         * @param context 上下文
         */
        public Builder(@NonNull Context context) {
            this.context = context;
        }
    }
}
