/*
 * A single-input dialog with a title, an edit text, a warning area and OK/cancel buttons,
 * assembled by its Builder from one layout. create inflates the layout, wires the buttons and a
 * text watcher through listener classes that receive the builder, and returns a dialog whose show
 * logs IllegalArgumentException and BadTokenException instead of throwing. The warning methods
 * fill or color the warning text and tint the input background view, and they do nothing until
 * create has looked those views up. The edit text likewise exists only after create.
 */
package com.huawei.smarthome.homecommon.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.AppContextHelper;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DialogButtonClickListener;
import cafebabe.DialogClickListener;
import cafebabe.EditTextWatcher;
import cafebabe.AppLogger;

import com.huawei.smarthome.homecommon.R;

/**
 * 自定义对话框
 *
 */
public class CustomNewDialog extends Dialog {
    /**
     * 通用弹窗建造者
     */
    public static class Builder {
        /**
         * 小标题
         */
        public String title;
        public Context context;
        public DialogInterface.OnClickListener cancelListener;
        public DialogInterface.OnClickListener okListener;
        public View contentView;
        /**
         * Null until create runs; getEditText returns this field.
         */
        public EditText editText;
        public TextView titleView;
        /**
         * Looked up in create, together with warningView and editTextView; each warning method
         * returns early while any of the three is null.
         */
        public TextView warningText;
        public View warningView;
        public View editTextView;

        /**
         * 通用弹窗建造者初始化
         *
         * @param context 页面上下文
         */
        public Builder(@NonNull Context context) {
            // The layout is inflated here so setTitle can write to a title view at once. create
            // inflates a fresh copy, so the title reaches the shown dialog through the title
            // field, not through this view.
            this.context = context;
            contentView = LayoutInflater.from(context).inflate(R.layout.common_ui_custom_dialog_new, null);
            titleView = contentView.findViewById(R.id.common_ui_name_title);
        }

        /**
         * 输入框，create之后才有值
         *
         * @return EditText
         */
        public EditText getEditText() {
            return editText;
        }

        /**
         * 设置弹窗标题
         *
         * @param titleResId 标题资源Id
         * @return DialogBuilder
         */
        public Builder setTitle(int titleResId) {
            // Kept as a string so create can apply it again to the newly inflated layout.
            this.title = AppContextHelper.getStringById(titleResId);
            if (titleView != null) {
                titleView.setText(AppContextHelper.getStringById(titleResId));
            }
            return this;
        }

        /**
         * Shows the warning area and uses one color for both the warning text and the input
         * background view, leaving the warning message unchanged.
         */
        public void showWarningColor(int color) {
            if (warningView == null || warningText == null || editTextView == null) {
                return;
            }
            warningView.setVisibility(View.VISIBLE);
            warningText.setTextColor(color);
            editTextView.setBackgroundColor(color);
        }

        /**
         * Sets the message from a resource, uses the warning text color resource and paints the
         * input background red.
         */
        public void showWarningRes(int strRes) {
            if (warningView == null || warningText == null || editTextView == null) {
                return;
            }
            warningText.setText(strRes);
            warningText.setTextColor(ContextCompat.getColor(context, R.color.scene_name_edit_warning_text));
            warningView.setVisibility(View.VISIBLE);
            editTextView.setBackgroundColor(Color.RED);
        }

        /**
         * Each call inflates new views and replaces the builder's view fields, so the warning
         * methods and getEditText act on the views of the most recently created dialog.
         */
        public CustomNewDialog create() {
            contentView = LayoutInflater.from(context).inflate(R.layout.common_ui_custom_dialog_new, null);
            titleView = contentView.findViewById(R.id.common_ui_name_title);
            // An empty title keeps whatever the layout shows.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            warningView = contentView.findViewById(R.id.common_ui_name_warning_view);
            warningText = contentView.findViewById(R.id.common_ui_name_warning_text);
            if (!TextUtils.isEmpty(null)) {
                warningText.setText(null);
            }
            editText = contentView.findViewById(R.id.common_ui_name_edittext);
            editTextView = contentView.findViewById(R.id.common_ui_name_edittext_view);
            Button cancelLayout = contentView.findViewById(R.id.common_ui_name_cancle_btn);
            Button okLayout = contentView.findViewById(R.id.common_ui_name_ok_btn);
            CustomNewDialog dialog = new CustomNewDialog(context, R.style.Custom_Dialog_Style);
            // The click listeners get both this builder and the dialog; the text watcher gets only
            // the builder.
            cancelLayout.setOnClickListener(new DialogClickListener(this, dialog));
            okLayout.setOnClickListener(new DialogButtonClickListener(this, dialog));
            editText.addTextChangedListener(new EditTextWatcher(this));
            dialog.addContentView(contentView, new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(contentView);
            // Touches outside never close this dialog; nothing later in create changes this
            // setting.
            dialog.setCanceledOnTouchOutside(false);

            DeviceLayoutUtils.setWindowLayout(dialog.getWindow(), context, 2);
            return dialog;
        }

        /**
         * Same as showWarningRes, but with literal text instead of a resource.
         */
        public void showWarningMessage(String message) {
            if (warningView == null || warningText == null || editTextView == null) {
                return;
            }
            warningText.setText(message);
            warningText.setTextColor(ContextCompat.getColor(context, R.color.scene_name_edit_warning_text));
            warningView.setVisibility(View.VISIBLE);
            editTextView.setBackgroundColor(Color.RED);
        }
    }

    /**
     * 自定义对话框
     *
     * @param context    上下文context
     * @param themeResId 自定义主题资源id
     */
    public CustomNewDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        // 捕获弹窗显示时的异常
        try {
            super.show();
        } catch (IllegalArgumentException exception) {
            AppLogger.error(true, "CustomNewDialog--show--IllegalArgumentException", new Object[0]);
        } catch (WindowManager.BadTokenException exception) {
            AppLogger.error(true, "CustomNewDialog--show--WindowManager.BadTokenException", new Object[0]);
        }
    }
}
