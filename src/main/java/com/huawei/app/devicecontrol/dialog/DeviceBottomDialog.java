/*
 * Bottom confirmation dialog assembled by its Builder. The caller fills in the message, button
 * texts and listeners, then create inflates the layout, applies them and returns a new
 * DeviceBottomDialog pinned to the bottom at full width. show and dismiss log and swallow
 * IllegalArgumentException and BadTokenException.
 */
package com.huawei.app.devicecontrol.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cafebabe.AppLogger;

import com.huawei.smarthome.devicecontrol.R;

public class DeviceBottomDialog extends Dialog {
    /**
     * TAG 打印日志
     */
    public static final String TAG = DeviceBottomDialog.class.getSimpleName();

    /**
     * 初始化
     *
     * @param context ctx
     * @param theme   theme
     */
    public DeviceBottomDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            AppLogger.log(true, TAG, new Object[] {"dialog dismiss error illegalArgumentException"});
        } catch (WindowManager.BadTokenException e) {
            AppLogger.log(true, TAG, new Object[] {"dialog dismiss error badTokenException"});
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (IllegalArgumentException e) {
            AppLogger.log(true, TAG, new Object[] {"dialog show error illegalArgumentException"});
        } catch (WindowManager.BadTokenException e) {
            AppLogger.log(true, TAG, new Object[] {"dialog show error badTokenException"});
        }
    }

    /**
     * Collects the dialog's texts and listeners. Only the message has a setter; the rest are
     * public fields set directly. Each create call builds a new layout and dialog, so one builder
     * can produce several dialogs.
     */
    public static class Builder {
        /**
         * 显示的message
         */
        public String message;
        /**
         * 显示的左边的按钮
         */
        public String cancelText;
        /**
         * 显示的右边的按钮
         */
        public String confirmText;
        /**
         * 右边的按钮的点击响应事件
         */
        public View.OnClickListener confirmListener;
        /**
         * 左边的按钮的点击响应事件
         */
        public View.OnClickListener cancelListener;

        /**
         * 上下文
         */
        public Context context;

        /**
         * 默认初始化
         *
         * @param context ctx
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * set message
         *
         * @param message message
         * @return builder
         */
        public Builder setMessage(String message) {
            // Null and empty messages are both stored as an empty string; if setMessage is never
            // called, message stays null.
            this.message = TextUtils.isEmpty(message) ? "" : message;
            return this;
        }

        /**
         * 创建对象并等待调用
         *
         * @return dialog
         */
        public DeviceBottomDialog create() {
            View layout = LayoutInflater.from(context).inflate(R.layout.common_dialog_buttom_layout, null);
            TextView messageTv = layout.findViewById(R.id.dialog_comment);
            // The message view is made visible in every case, even when the message is empty.
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(message);
            Button okButton = layout.findViewById(R.id.dialog_btn_comfirm);
            Button cancelButton = layout.findViewById(R.id.dialog_btn_cancle);
            cancelButton.setText(cancelText);
            // A listener is attached only when it is set. A button without one does nothing when
            // tapped and does not close the dialog.
            if (cancelListener != null) {
                cancelButton.setOnClickListener(cancelListener);
            }
            okButton.setText(confirmText);
            if (confirmListener != null) {
                okButton.setOnClickListener(confirmListener);
            }
            // The dialog always uses the shared custom style, not a theme chosen by the caller.
            DeviceBottomDialog dialog = new DeviceBottomDialog(context, R.style.Custom_Dialog_Style);
            dialog.addContentView(layout, new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            // If the dialog has no window, it is returned without the bottom and full-width
            // placement.
            if (window == null) {
                return dialog;
            }
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }
            return dialog;
        }
    }
}
