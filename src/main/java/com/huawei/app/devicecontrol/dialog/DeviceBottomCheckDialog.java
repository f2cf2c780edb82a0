/*
 * Dialog whose show and dismiss log and swallow IllegalArgumentException and BadTokenException, so
 * a call made when the window can't be shown or removed does not crash. Its nested Builder only
 * records the context in its constructor; the message, button texts and listeners are public
 * fields assigned directly.
 */
package com.huawei.app.devicecontrol.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import cafebabe.AppLogger;

/**
 * 底部对话框 带checkbox
 *
 */
public class DeviceBottomCheckDialog extends Dialog {
    /**
     * TAG,用于打印日志
     */
    public static final String TAG = DeviceBottomCheckDialog.class.getSimpleName();

    /**
     * dialog初始化
     *
     * @param context 上下文
     * @param theme 主题
     */
    public DeviceBottomCheckDialog(Context context, int theme) {
        // The theme id is passed straight to Dialog; no layout or window placement is applied in
        // this class.
        super(context, theme);
    }

    /**
     * A failure is logged with the class tag and dropped, and the caller gets no exception or
     * return value telling it the call failed.
     */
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
     * 内部类，创建dialog
     */
    public static class Builder {
        /**
         * 显示的message
         */
        public String message;
        /**
         * 显示的左边的按钮
         */
        public String positiveText;
        /**
         * 显示的右边的按钮
         */
        public String negativeText;

        /**
         * 按钮的点击响应事件
         */
        public View.OnClickListener positiveListener;

        /**
         * 按钮的点击响应事件
         */
        public View.OnClickListener negativeListener;

        /**
         * 响应按钮 事件
         */
        public CompoundButton.OnCheckedChangeListener checkedChangeListener;

        /**
         * 上下文
         */
        public Context context;

        /**
         * builder初始化
         *
         * @param context 上下文
         */
        public Builder(Context context) {
            this.context = context;
        }

    }
}
