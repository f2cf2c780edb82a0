/*
 * Shows a modal waiting dialog that can only be built through the nested Builder. The caller sets
 * the builder's public content field, then calls create(), which inflates the layout, hides the
 * text line when content is empty, blocks dismissal by outside taps and passes the window to a
 * layout helper. show() and dismiss() are overridden to catch and log IllegalArgumentException and
 * BadTokenException, so a call made when the host window is already gone logs an error instead of
 * crashing.
 */
package com.huawei.smarthome.homecommon.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import cafebabe.DeviceLayoutUtils;
import cafebabe.Logger;

import com.huawei.smarthome.homecommon.R;

/**
 * 自定义加载中弹窗
 */
public class CustomWaitingDialog extends Dialog {
    public static final String TAG = CustomWaitingDialog.class.getSimpleName();

    /**
     * Private, so every instance comes from Builder.create(), which also supplies the dialog
     * style.
     */
    private CustomWaitingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        // These are the exceptions the window manager raises when the window is detached or its
        // token is no longer valid; the failure is only logged, and the caller is not told.
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            Logger.error(true, TAG, "dismiss IllegalArgumentException");
        } catch (WindowManager.BadTokenException e) {
            Logger.error(true, TAG, "dismiss BadTokenException");
        }
    }

    @Override
    public void show() {
        // As in dismiss(), a failed show is logged and swallowed, so the caller cannot tell that
        // the dialog never appeared.
        try {
            super.show();
        } catch (IllegalArgumentException e) {
            Logger.error(true, TAG, "show IllegalArgumentException");
        } catch (WindowManager.BadTokenException e) {
            Logger.error(true, TAG, "show BadTokenException");
        }
    }

    /**
     * 自定义加载中弹窗构建类
     */
    public static class Builder {
        public Context context;
        public CustomWaitingDialog dialog;
        /**
         * Read only inside create(), so it must be set before that call; null or empty hides the
         * text view.
         */
        public String content;

        /**
         * 加载中弹窗构建类构造函数
         *
         * @param context 传入的上下文
         */
        public Builder(@NonNull Context context) {
            this.context = context;
        }

        /**
         * 自定义加载中弹窗构建函数
         *
         * @return 返回自定义加载中弹窗
         */
        public CustomWaitingDialog create() {
            // Each call builds a new dialog and overwrites the stored reference, so the builder
            // keeps only the latest one.
            dialog = new CustomWaitingDialog(context, R.style.CustomDialog);
            View view = View.inflate(context, R.layout.custom_waiting_dialog, null);
            TextView tvContent = view.findViewById(R.id.custom_waiting_dialog_content);
            if (!TextUtils.isEmpty(content)) {
                tvContent.setText(content);
            } else {
                tvContent.setVisibility(View.GONE);
            }
            dialog.addContentView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(view);
            // Outside taps do not close the dialog; cancelling with the back key is left at the
            // Dialog default.
            dialog.setCanceledOnTouchOutside(false);
            // 设置加载中弹窗的窗口布局
            Window dialogWindow = dialog.getWindow();
            // getWindow() can return null, and in that case the layout helper is skipped.
            if (dialogWindow != null) {
                DeviceLayoutUtils.setWindowLayout(dialogWindow, context, 2);
            }
            return dialog;
        }
    }
}
