/*
 * Builds an edit dialog made of a text field, up to two labels, a content line, a warning line and
 * a clear icon. The Builder inflates the content view and keeps its views in public fields, which
 * `checkInput` and the listener objects built with the builder then use. Prefilled text is cut to
 * `maxLength`, the keyboard is asked to show, and the underline takes its active colour and
 * thickness. In check mode each edit is checked for special characters, which sets the warning
 * text and enables or disables the OK button. Otherwise edits go to `textChangeListener`, and
 * confirm goes to `TableEditConfirmListener`.
 */
package com.huawei.smarthome.homecommon.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.CheckTextWatcher;
import cafebabe.ClearClickListener;
import cafebabe.TableEditConfirmListener;
import cafebabe.DeviceIconFactory;
import cafebabe.EditDialogFocusLineListener;
import cafebabe.AppLogger;
import cafebabe.AppContextHelper;

import com.huawei.smarthome.homecommon.R;

/**
 * 表格编辑对话框
 */
public class TableEditCustomDialog extends BaseCustomDialog {
    public static final String TAG = TableEditCustomDialog.class.getSimpleName();

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public TableEditCustomDialog(Context context) {
        super(context);
    }

    /**
     * 构造方法
     *
     * @param context 上下文对象
     * @param themeResId 主题资源
     */
    public TableEditCustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 关闭Dialog
     */
    @Override
    public void dismiss() {
        try {
            // The keyboard is hidden before the window closes, to balance the always-visible mode
            // set in `createContentView`.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            super.dismiss();
        } catch (IllegalArgumentException | WindowManager.BadTokenException exception) {
            AppLogger.log(true, TAG, "TableEditCustomDialog--dismiss--Exception");
        }
    }

    /**
     * 对话框自定义builder类
     */
    public static class Builder extends DialogBuilder {
        /**
         * Cap on prefilled text length: a 30-character `initialText` is cut to its first 22
         * characters before it is shown.
         */
        private static final int DEFAULT_MAX_LENGTH = 22;
        public Context context;
        public String label;
        public String label2;
        public String contentText;
        public String hint;
        public String initialText;
        /**
         * The warning text, edit text and line views are null until `createContentView` runs, and
         * `checkInput` dereferences them.
         */
        public TextView warningText;
        public String warningMessage;
        public EditText editText;
        public View contentView;
        /**
         * Chooses between special-character checking with OK enabling, and plain forwarding of
         * edits to `textChangeListener`.
         */
        public boolean checkMode;
        public View lineView;
        public TextChangeListener textChangeListener;
        public TextChangeListener confirmListener;
        public int maxLength;

        /**
         * 构造方法
         *
         * @param context Context对象
         */
        public Builder(Context context) {
            super(context);
            // Defaults: no checking, no content view yet, and a 22-character limit.
            checkMode = false;
            contentView = null;
            maxLength = DEFAULT_MAX_LENGTH;
            this.context = context;
        }

        /**
         * create dialog
         *
         * @return TableEditCustomDialog
         */
        public TableEditCustomDialog create() {
            // If the base build returns any other dialog type, `inputDialog` stays null and null
            // is returned.
            TableEditCustomDialog inputDialog = null;
            BaseCustomDialog dialog = super.build();
            if (dialog instanceof TableEditCustomDialog) {
                inputDialog = (TableEditCustomDialog) dialog;
            }
            // The prefilled text is checked once here so the OK button matches it from the start.
            // This needs the views stored by `createContentView`. Empty initial text leaves the
            // button as the base builder set it.
            if (!TextUtils.isEmpty(initialText)) {
                if (checkMode) {
                    checkInput(initialText);
                }
            }
            // In check mode the OK listener is left as set by the base builder; otherwise
            // TableEditConfirmListener handles confirm.
            if (!checkMode) {
                okButton.setOnClickListener(new TableEditConfirmListener(this));
            }
            return inputDialog;
        }

        @Override
        public BaseCustomDialog createDialog() {
            return new TableEditCustomDialog(context, R.style.CustomDialog);
        }

        @Override
        public View createContentView() {
            // Keeps the inflated views in builder fields so that `checkInput` and the listeners
            // can reach them later.
            contentView = View.inflate(context, R.layout.table_edit_custom_dialog_content, null);
            editText = contentView.findViewById(R.id.table_edit_custom_dialog_content_edit);
            warningText = contentView.findViewById(R.id.scene_name_edit_warning_text);
            lineView = contentView.findViewById(R.id.view_line);
            TextView labelTextView = contentView.findViewById(R.id.table_edit_custom_dialog_content_lable);
            TextView labelTextView2 = contentView.findViewById(R.id.table_edit_custom_dialog_content_lable2);
            TextView contentTextView = contentView.findViewById(R.id.table_edit_custom_dialog_content_text);
            // The layout's own warning text stays unless a non-empty message was given.
            if (!TextUtils.isEmpty(warningMessage)) {
                warningText.setText(warningMessage);
            }
            // An empty label hides its view with GONE, so it takes no space in the layout.
            if (!TextUtils.isEmpty(label)) {
                labelTextView.setText(label);
            } else {
                labelTextView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(label2)) {
                labelTextView2.setText(label2);
            } else {
                labelTextView2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(contentText)) {
                contentTextView.setText(contentText);
            }
            if (!TextUtils.isEmpty(initialText)) {
                // The text is truncated before `setText`. This also rewrites the field, so
                // `create()` checks the truncated value. The cursor is placed after the last
                // character.
                if (initialText.length() > maxLength) {
                    initialText = initialText.substring(0, maxLength);
                }
                editText.setText(initialText);
                editText.setSelection(initialText.length());
            }
            if (!TextUtils.isEmpty(hint)) {
                editText.setHint(hint);
            }
            // `dialog` comes from the base builder; the keyboard is requested whenever this dialog
            // window shows.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            // Colour and height are applied only when the line sits in a RelativeLayout, because
            // the params are cast to that type.
            if (lineView != null && lineView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineView.getLayoutParams();
                lineView.setBackgroundColor(AppContextHelper.getColorById(R.color.color_line_activate));
                layoutParams.height = AppContextHelper.getAppContext().getResources().
                        getDimensionPixelSize(R.dimen.line_activate);
                lineView.setLayoutParams(layoutParams);
            }
            if (checkMode) {
                editText.addTextChangedListener(new CheckTextWatcher(this));
            }

            // Makes the field focusable, including in touch mode, and requests focus so it
            // receives the keyboard input.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();

            ImageView clearIv = contentView.findViewById(R.id.table_edit_custom_dialog_content_clearIv);
            clearIv.setOnClickListener(new ClearClickListener(this));
            if (!checkMode) {
                editText.setOnClickListener(new EditDialogFocusLineListener(this));
                // Outside check mode every change is only handed to the text change listener.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence text, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Sends the full current text after each edit; with no listener set, edits
                        // are simply ignored.
                        if (textChangeListener != null) {
                            textChangeListener.onTextChanged(editable.toString());
                        }
                    }
                });
            }
            return contentView;
        }

        /**
         * 校验输入是否包含特殊字符，并更新提示与确认按钮状态
         *
         * @param input 输入内容
         */
        public final void checkInput(String input) {
            // With no context, the colours cannot be resolved, so the method logs and returns and
            // the view state is unchanged.
            if (context == null) {
                AppLogger.log(true, TAG, "Check Characters Context is null.");
                return;
            }
            // Input with special characters gets the warning line colour and message and a
            // disabled OK button. Any other input gets the active colour, the naming prompt and an
            // enabled OK button.
            if (DeviceIconFactory.hasSpecialCharacters(input)) {
                lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.scene_name_edit_warning_line));
                warningText.setText(R.string.modify_family_name_can_not_contains_special_characters);
                warningText.setTextColor(ContextCompat.getColor(context, R.color.scene_name_edit_warning_text));
                okButton.setEnabled(false);
            } else {
                lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_line_activate));
                warningText.setText(R.string.common_ui_naming_prompt);
                warningText.setTextColor(ContextCompat.getColor(context, R.color.emui_selector_text_secondary));
                okButton.setEnabled(true);
            }
        }
    }

    /**
     * 输入框变化监听事件
     */
    public interface TextChangeListener {
        /**
         * 输入框文字变化事件
         *
         * @param editText 编辑框内容
         */
        void onTextChanged(String editText);
    }
}
