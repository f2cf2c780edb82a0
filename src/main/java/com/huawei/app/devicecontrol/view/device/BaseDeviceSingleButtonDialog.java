/*
 * Declares an abstract dialog whose Builder only stores a context, title, message, content view
 * and listener for subclasses, with no build logic of its own.
 */
package com.huawei.app.devicecontrol.view.device;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public abstract class BaseDeviceSingleButtonDialog extends Dialog {
    /**
     * 构造方法
     *
     * @param context 上下文
     * @param theme   主题
     */
    public BaseDeviceSingleButtonDialog(Context context, int theme) {
        super(context, theme);
    }

    public abstract static class Builder {
        /**
         * 上下文
         */
        public Context context;

        /**
         * 标题
         */
        public String title;

        /**
         * 消息
         */
        public String message;

        /**
         * 内容布局
         */
        public View contentView;

        /**
         * 对话框监听器
         */
        public DialogListener listener;

        public Builder(Context context) {
            this.context = context;
        }
    }

    /**
     * Declares no methods, so it only serves as the type of the builder's listener field.
     */
    public interface DialogListener {
    }
}
