/*
 * Provides a bottom-anchored, full-width dialog with a shared title bar, a content area and
 * cancel/confirm buttons. Subclasses supply a Builder that implements createContentView and
 * createDialog. build inflates the common layout, picks the centered or left-aligned title,
 * inserts the content, creates the dialog and wires both buttons to the builder's
 * ButtonClickListener. bindDialog then attaches the layout and sets the window's gravity and
 * width. show and dismiss catch window exceptions and only log them.
 */
package com.huawei.app.devicecontrol.view.device;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import cafebabe.AppLogger;

import com.huawei.smarthome.devicecontrolh5.R;

/**
 * 设备底部对话框基类
 */
public abstract class BaseDeviceDialog extends Dialog {
    /**
     * tag
     */
    public static final String TAG = BaseDeviceDialog.class.getSimpleName();

    /**
     * Theme 0 makes Dialog use the context's default dialog theme.
     */
    public BaseDeviceDialog(Context context) {
        super(context, 0);
    }

    public BaseDeviceDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void dismiss() {
        // A dismiss that fails with IllegalArgumentException or BadTokenException is logged rather
        // than thrown.
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            AppLogger.error(true, TAG, "dialog dismiss error illegalArgumentException");
        } catch (WindowManager.BadTokenException e) {
            AppLogger.error(true, TAG, "dialog dismiss error badTokenException");
        }
    }

    /**
     * show
     */
    @Override
    public void show() {
        // Showing with an unusable window logs an error and leaves the dialog unshown instead of
        // crashing.
        try {
            super.show();
        } catch (IllegalArgumentException e) {
            AppLogger.error(true, TAG, "dialog show error illegalArgumentException");
        } catch (WindowManager.BadTokenException e) {
            AppLogger.error(true, TAG, "dialog show error badTokenException");
        }
    }

    /**
     * Both callbacks receive the built dialog and the clicked button; the buttons do nothing else,
     * so closing the dialog is up to the implementation.
     */
    public interface ButtonClickListener {
        /**
         * on cancel callback
         *
         * @param dialog the dialog
         * @param view   the view
         */
        void onCancel(Dialog dialog, View view);

        /**
         * on confirm callback
         *
         * @param dialog the dialog
         * @param view   the view
         */
        void onConfirm(Dialog dialog, View view);
    }

    public abstract static class Builder {
        public Context context;

        public View contentView;

        /**
         * title
         */
        public String title;

        /**
         * When true, build shows the left-aligned title view and hides the centered one; otherwise
         * it does the reverse.
         */
        public boolean leftTitle;

        /**
         * 按钮点击监听器
         */
        public ButtonClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * create content view
         *
         * @return the content view
         */
        public abstract View createContentView();

        public abstract BaseDeviceDialog createDialog();

        /**
         * 组装对话框
         *
         * @return 对话框
         */
        public BaseDeviceDialog build() {
            // The layout is inflated without a parent; bindDialog later attaches it to the dialog.
            View common = View.inflate(context, R.layout.base_device_time_dialog, null);

            TextView centerTitle = common.findViewById(R.id.base_device_dialog_title);
            TextView leftTitle = common.findViewById(R.id.base_device_dialog_left_title);
            if (this.leftTitle) {
                leftTitle.setVisibility(View.VISIBLE);
                centerTitle.setVisibility(View.GONE);
            } else {
                centerTitle.setVisibility(View.VISIBLE);
                leftTitle.setVisibility(View.GONE);
            }

            FrameLayout container = common.findViewById(R.id.base_device_dialog_container);

            View contentView = createContentView();
            // Stored before createDialog runs, so a subclass can read contentView while creating
            // the dialog; a null content view leaves the container empty.
            this.contentView = contentView;
            if (contentView != null) {
                container.addView(contentView);
            }

            // Both title views get the same text; the visibility set above decides which one
            // shows.
            centerTitle.setText(title);
            leftTitle.setText(title);

            BaseDeviceDialog baseDeviceDialog = createDialog();

            Button btnCancel = common.findViewById(R.id.base_device_dialog_btn_cancle);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener is read when the button is clicked, not at build time, so it can be
                    // set or replaced after build; with no listener set, clicks do nothing.
                    if (listener != null) {
                        listener.onCancel(baseDeviceDialog, btnCancel);
                    }
                }
            });

            Button btnOk = common.findViewById(R.id.base_device_dialog_btn_ok);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConfirm(baseDeviceDialog, btnOk);
                    }
                }
            });

            bindDialog(baseDeviceDialog, common);

            return baseDeviceDialog;
        }

        /**
         * 绑定对话框属性
         *
         * @param baseDeviceDialog 平台设备对话框
         * @param common           平台设备对话框视图布局
         */
        public void bindDialog(BaseDeviceDialog baseDeviceDialog, View common) {
            // Returns without changes when either argument is null, which leaves the dialog
            // without content.
            if (baseDeviceDialog == null || common == null) {
                return;
            }

            WindowManager.LayoutParams layoutParams =
                    new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
            baseDeviceDialog.addContentView(common, layoutParams);
            baseDeviceDialog.setContentView(common);

            // Touches outside the window do not close the dialog.
            baseDeviceDialog.setCanceledOnTouchOutside(false);

            Window window = baseDeviceDialog.getWindow();
            if (window == null) {
                return;
            }
            // Anchors the window to the bottom of the screen and stretches it to full width; this
            // is skipped when the dialog has no window.
            window.setGravity(Gravity.BOTTOM);

            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }
        }
    }
}
