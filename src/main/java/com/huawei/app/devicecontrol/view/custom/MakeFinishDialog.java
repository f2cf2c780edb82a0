/*
 * Modal dialog that shows a message, an optional icon and one button, built through the nested
 * Builder. The caller fills the Builder's public fields, calls build to get a configured dialog,
 * then shows it. Pressing the button dismisses the dialog first and then notifies the Builder's
 * listener. show and dismiss catch window errors, so a dialog whose window is no longer valid logs
 * an error instead of crashing.
 */
package com.huawei.app.devicecontrol.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cafebabe.AppLogger;

import com.huawei.smarthome.devicecontrol.R;

/**
 * MakeFinishDialog
 *
 */
public class MakeFinishDialog extends Dialog {
    public static final String TAG = MakeFinishDialog.class.getSimpleName();

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param theme 样式
     * @param listener 回调函数
     */
    public MakeFinishDialog(Context context, int theme, ButtonClickListener listener) {
        super(context, theme);
    }

    @Override
    public void dismiss() {
        // 增加设置弹窗显示异常捕获
        try {
            // When the host window is gone, dismissing can throw either exception; both are logged
            // under TAG and dropped, so the caller continues normally.
            super.dismiss();
        } catch (IllegalArgumentException exp) {
            AppLogger.error(true, TAG, "IllegalArgumentException");
        } catch (WindowManager.BadTokenException exp) {
            AppLogger.error(true, TAG, "BadTokenException");
        }
    }

    @Override
    public void show() {
        // 增加设置弹窗显示异常捕获
        try {
            // If the window token is no longer valid, showing throws BadTokenException; the dialog
            // then stays hidden and only an error is logged.
            super.show();
        } catch (IllegalArgumentException exp) {
            AppLogger.error(true, TAG, "IllegalArgumentException");
        } catch (WindowManager.BadTokenException exp) {
            AppLogger.error(true, TAG, "BadTokenException");
        }
    }

    /**
     * 按钮点击事件的回调
     */
    public interface ButtonClickListener {
        /**
         * 点击事件
         *
         * @param dialog 弹窗
         * @param view 被点击的视图
         */
        void onClick3(Dialog dialog, View view);
    }

    /**
     * 弹窗构建器
     */
    public static class Builder {
        /**
         * The Builder fields are assigned directly. build reads them once, except listener, which
         * is read when the button is clicked.
         */
        public Context context;

        public String message;

        public int iconResId;

        public boolean showIcon;

        public ButtonClickListener listener;

        /**
         * 构造函数
         *
         * @param context 上下文
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * build
         *
         * @return 弹窗
         */
        public MakeFinishDialog build() {
            // The dialog gets a null listener; button clicks are routed through the Builder's own
            // listener field instead.
            final MakeFinishDialog dialog = new MakeFinishDialog(context, R.style.Custom_Dialog_Style, null);
            View layout = View.inflate(context, R.layout.device_make_finsh_dialog, null);

            final TextView textView = layout.findViewById(R.id.tv_make_finish_dialog);
            final ImageView imageView = layout.findViewById(R.id.iv_make_finish_dialog);

            final Button button = layout.findViewById(R.id.bt_make_dialog);
            // 设置弹出框的文字描述
            textView.setText(message);

            // Without showIcon, the image view keeps whatever image the layout defines.
            if (showIcon) {
                imageView.setImageResource(iconResId);
            }

            // 设置button点击事件
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick3(dialog, button);
                    }
                }
            });

            dialog.addContentView(layout, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
            // Touches outside the dialog do not close it.
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Forcing the window width to MATCH_PARENT makes the dialog span the full
                // available width instead of the theme's default width.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }
            return dialog;
        }
    }
}
