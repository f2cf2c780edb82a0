/*
 * Shows a dialog fragment with one text field whose text is returned through resultCallback.
 * Configuration fields are read in initContentView and initListener, so they must be set before
 * the dialog builds its views. EditTextWatcher checks every edit: it resets the warning when the
 * text has only allowed characters, strips whitespace when whitespaceListener is set, and trims
 * the text to maxBytes, counted in UTF-8 bytes or in characters depending on byteLimitMode. The
 * confirm button trims the input, then runs containsInvalidChars and each entry of
 * validatorMessages, showing a warning and keeping the dialog open on failure. titleView,
 * buttonLayout, cancelTextView and okTextView are inherited from BaseDialogFragment.
 */
package com.huawei.smarthome.common.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;
import cafebabe.NoSpaceInputFilter;
import cafebabe.AppContextHelper;
import cafebabe.TextResultCallback;

import com.huawei.smarthome.common.ui.R;
import com.huawei.smarthome.common.ui.view.CustomEditText;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 文本框对话框，确认、取消按钮分别处理
 */
public class EditTextDialogFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    public static final String TAG70 = EditTextDialogFragment.class.getSimpleName();

    /**
     * When true, a confirm that passes every check dismisses after reporting; failed or empty
     * input never dismisses.
     */
    public boolean dismissOnConfirm = true;

    /**
     * 对话框结果回调
     */
    public TextResultCallback resultCallback;

    /**
     * Only changed through setInitialText. initContentView writes it into the field before the
     * watcher is attached, so the watcher never checks or trims it.
     */
    public String initialText = "";

    /**
     * Restored to the warning label after each edit whose text has only allowed characters.
     */
    public String defaultWarning = "";

    /**
     * Shown when the confirmed text holds a character outside the set allowed by
     * containsInvalidChars.
     */
    public String warningMessage = "";

    /**
     * Handler() binds to the Looper of the thread that creates the fragment; it posts the delayed
     * focus-and-keyboard request once the dialog is shown.
     */
    public Handler handler = new Handler();

    public CustomEditText editText;

    public String hintText;

    public View warningView;

    public TextView warningText;

    public View underline;

    /**
     * Text limit: UTF-8 bytes when byteLimitMode is true, otherwise UTF-16 characters.
     */
    public int maxBytes = 18;

    /**
     * Told after the text has been cut down to maxBytes.
     */
    public OnInputRejectedListener limitListener;

    public TextChangeListener textChangeListener;

    public CustomEditText.OnEndIconClickListener endIconListener;

    public Drawable endIcon;

    /**
     * Setting this also turns on whitespace stripping in EditTextWatcher; it is notified each time
     * whitespace is removed.
     */
    public OnInputRejectedListener whitespaceListener;

    /**
     * When true, edits are still forwarded to textChangeListener but skip every check, cut and
     * underline update.
     */
    public boolean suppressTextChange = false;

    /**
     * False hides the warning row at start and again after each edit with allowed characters;
     * showWarning still makes it visible.
     */
    public boolean warningVisible = true;

    /**
     * Read only in initContentView; when true, the field's input filters are replaced by a single
     * NoSpaceInputFilter.
     */
    public boolean filterEnabled = false;

    public boolean byteLimitMode = false;

    /**
     * Applied to the inherited title view, not to the edit text.
     */
    public Typeface typeface;

    /**
     * HashMap iteration order is unspecified, so when several validators fail, which message
     * appears is not fixed; only the first failure found is shown.
     */
    public Map<TextValidator, String> validatorMessages = new HashMap<>();

    /**
     * Returns true when the string has any character outside the allowed set (letters, combining
     * marks, digits, ordinary and no-break spaces, and a fixed list of punctuation and symbols) or
     * contains U+02C7; null or empty gives false. For example "Room 2" gives false and "a@b" gives
     * true.
     */
    public static boolean containsInvalidChars(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        boolean containsPunctuation = !Pattern.matches("[\\p{L}\\p{M}\u0f0b"
            + "\u0f0d0-9\\u00A0\\u0020./|\\-\uff05\u2103()\u00b7\uff08\uff09&_+\u00b0\\u2160-\\u216b]+", str)
            || str.contains("\u02c7");
        return containsPunctuation;
    }

    /**
     * 初始化
     *
     * @param text 初始化
     */
    public void setInitialText(String text) {
        // Null or empty input is ignored, keeping the previous value; longer text is cut to its
        // first 32 UTF-16 characters, so 40 characters become 32, regardless of maxBytes.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String maxText = text;
        int maxSize = 32;
        if (text.length() > maxSize) {
            maxText = text.substring(0, 32);
        }
        initialText = maxText;
    }

    public final void showWarning(String message) {
        // Does nothing before initContentView has found the views; the red colours are applied
        // only while an activity is attached.
        if (warningView == null || warningText == null) {
            return;
        }
        warningText.setText(message);
        warningView.setVisibility(View.VISIBLE);
        Activity activity = getActivity();
        if (activity != null) {
            warningText.setTextColor(ContextCompat.getColor(getActivity(), R.color.scene_name_edit_warning_text));
            underline.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.emui_dialog_red_text));
        }
    }

    @Override
    public View initContentView() {
        View mRootView = View.inflate(getActivity(), R.layout.dialog_edittext_view, null);
        if (mRootView == null) {
            return mRootView;
        }
        underline = mRootView.findViewById(R.id.dialog_content_underline);
        warningView = mRootView.findViewById(R.id.common_ui_name_warning_view);
        warningText = mRootView.findViewById(R.id.common_ui_name_warning_text);
        if (cancelOnTouchOutside && !TextUtils.isEmpty(defaultWarning)) {
            warningText.setText(defaultWarning);
        }
        if (!warningVisible) {
            warningView.setVisibility(View.GONE);
        }
        editText = mRootView.findViewById(R.id.dialog_content_et);
        if (hintText != null) {
            editText.setHint(hintText);
        }
        if (initialText != null) {
            editText.setText(initialText);
        }
        // Attached after the initial text is set, so that text bypasses the whitespace and length
        // checks.
        editText.addTextChangedListener(new EditTextWatcher());
        if (filterEnabled && editText != null) {
            editText.setFilters(new InputFilter[]{new NoSpaceInputFilter(this)});
        }
        if (initialText != null) {
            int mPos = initialText.length();
            // Puts the caret at the end of the initial text.
            editText.setSelection(mPos);
        }
        if (endIcon != null) {
            editText.setEndIcon(endIcon);
        }
        if (typeface != null) {
            titleView.setTypeface(typeface);
        }
        if (getDialog() != null) {
            getDialog().setOnKeyListener(this);
            // Focus and the soft keyboard are requested 100 ms after the dialog is shown, and the
            // keyboard only if the fragment still has an activity.
            getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    if (handler == null) {
                        return;
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (editText != null) {
                                editText.setFocusable(true);
                                editText.setFocusableInTouchMode(true);
                                editText.requestFocus();
                                Context context = getActivity();
                                if (context != null) {
                                    Object object = context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (object instanceof InputMethodManager) {
                                        InputMethodManager imm = (InputMethodManager) object;
                                        imm.showSoftInput(editText, 0);
                                    }
                                }
                            }
                        }
                    }, 100L);
                }
            });
        }
        if (getActivity() != null) {
            // The button row becomes 56 dp high, 8 dp from the top, 16 dp at each side and 0 at
            // the bottom; if its current params are not LinearLayout params, new ones with
            // MATCH_PARENT width are used.
            int mHeight = DeviceLayoutUtils.dpToPxWithContext(getActivity(), 56.0f);
            int mMarginTop = DeviceLayoutUtils.dpToPxWithContext(getActivity(), 8.0f);
            int mMarginHorizonal = DeviceLayoutUtils.dpToPxWithContext(getActivity(), 16.0f);
            int mMarginRight = DeviceLayoutUtils.dpToPxWithContext(getActivity(), 16.0f);
            ViewGroup.LayoutParams mLayoutParams = buttonLayout.getLayoutParams();
            if (mLayoutParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams param = ((LinearLayout.LayoutParams) mLayoutParams);
                param.height = mHeight;
                param.bottomMargin = 0;
                param.topMargin = mMarginTop;
                param.leftMargin = mMarginHorizonal;
                param.rightMargin = mMarginRight;
                buttonLayout.setLayoutParams(param);
            } else {
                LinearLayout.LayoutParams param =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
                param.bottomMargin = 0;
                param.topMargin = mMarginTop;
                param.leftMargin = mMarginHorizonal;
                param.rightMargin = mMarginRight;
                buttonLayout.setLayoutParams(param);
            }
        }

        return mRootView;
    }

    @Override
    public void initListener() {
        // Cancel dismisses without calling resultCallback.
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditTextDialogFragment.this.dismiss();
            }
        });

        okTextView.setVisibility(View.VISIBLE);
        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputStr;
                // Without a callback no checks run, and the dialog just dismisses when
                // dismissOnConfirm is set.
                if (resultCallback != null) {
                    if (editText.getText() == null) {
                        return;
                    }
                    inputStr = editText.getText().toString().trim();
                    // Input that is empty after trimming, such as "   ", is reported as "" and the
                    // dialog stays open.
                    if (TextUtils.isEmpty(inputStr)) {
                        resultCallback.onResult(inputStr);
                        return;
                    }
                    // Text with disallowed characters is still reported, with the warning shown,
                    // and the dialog stays open.
                    if (containsInvalidChars(inputStr)) {
                        showWarning(warningMessage);
                        resultCallback.onResult(inputStr);
                        return;
                    }
                    boolean validTextResult = true;
                    // Entries with a null validator or an empty message are skipped; on the first
                    // failing validator its message is shown and the text is not reported.
                    for (Map.Entry<TextValidator, String> validatorEntry : validatorMessages.entrySet()) {
                        if (validatorEntry == null) {
                            continue;
                        }
                        TextValidator validator = validatorEntry.getKey();
                        String warningMsg = validatorEntry.getValue();
                        if (validator != null && warningMsg != null && !TextUtils.isEmpty(warningMsg)
                            && !validator.isValid(inputStr)) {
                            showWarning(warningMsg);
                            validTextResult = false;
                            break;
                        }
                    }
                    if (!validTextResult) {
                        // 校验失败，弹窗中warning部分显示对应内容
                        return;
                    }
                    // For example "  Kitchen  " is reported as "Kitchen", then the dialog
                    // dismisses if dismissOnConfirm is true.
                    resultCallback.onResult(inputStr);
                }
                if (dismissOnConfirm) {
                    EditTextDialogFragment.this.dismiss();
                }
            }
        });
        // Both a click and gaining focus apply the focused underline style.
        editText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                refreshUnderline();
            }
        });

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    return;
                }
                refreshUnderline();
            }
        });
        if (endIconListener != null) {
            editText.setOnEndIconClickListener(endIconListener);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Back is consumed and dismisses the dialog; other keys return false for default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onDialogReady() {
        // remove content margin.
        setContainerPadding(0, 0, 0, 0);
    }

    public final void refreshUnderline() {
        // Uses the application context, so it does not depend on the activity; sets the focus
        // colour, and the 0.5 dp height only when the underline sits in a RelativeLayout.
        Context applicationContext = AppContextHelper.getAppContext();
        if (applicationContext != null) {
            underline.setBackgroundColor(
                ContextCompat.getColor(applicationContext, R.color.edit_dialog_bottom_line_focus_color));
        }
        ViewGroup.LayoutParams lp = underline.getLayoutParams();
        if (lp instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams marginParams = (RelativeLayout.LayoutParams) lp;
            marginParams.height = DeviceLayoutUtils.dpToPxWithContext(AppContextHelper.getAppContext(), 0.5f);
            underline.setLayoutParams(marginParams);
        }
    }

    /**
     * 文本变更监听器
     */
    public interface TextChangeListener {
        /**
         * 开始变更文本
         *
         * @param s CharSequence
         * @param start 开始位置
         * @param count 变更长度
         * @param after 新增长度
         */
        void onTextChanged(CharSequence s, int start, int count, int after);

        /**
         * 完成变更文本
         *
         * @param editText 文本框
         * @param s 文本内容
         */
        void onAfterTextChanged(Editable s, EditText editText);
    }

    /**
     * OnInputRejectedListener
     */
    public interface OnInputRejectedListener {
        /**
         * 输入拒绝
         *
         * @param rejectedValue 值
         */
        void onInputRejected(String rejectedValue);
    }

    /**
     * 文本校验器
     */
    public interface TextValidator {
        /**
         * 文本是否有效
         *
         * @param text 文本
         * @return 是否有效
         */
        boolean isValid(String text);
    }

    public class EditTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            if (textChangeListener != null) {
                textChangeListener.onAfterTextChanged(editable, editText);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            // do nothing.
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int deleteLength, int insertLength) {
            // Forwarded before the suppress check, so textChangeListener sees every change.
            if (textChangeListener != null) {
                textChangeListener.onTextChanged(charSequence, start, deleteLength, insertLength);
            }
            if (suppressTextChange) {
                return;
            }

            Editable editable = editText.getText();
            if (editable == null) {
                return;
            }
            int count = editable.length();
            // Text made only of allowed characters resets the warning label and the neutral
            // colours; disallowed text leaves the current warning as it is.
            if (!containsInvalidChars(editable.toString())) {
                warningText.setText(defaultWarning);
                if (!warningVisible) {
                    warningView.setVisibility(View.GONE);
                }
                Activity activity = getActivity();
                if (activity != null) {
                    warningText.setTextColor(ContextCompat.getColor(getActivity(), R.color.emui_selector_text_secondary));
                    underline.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.emui_color_list_divider));
                }
            }
            if (whitespaceListener != null && !TextUtils.isEmpty(charSequence)) {
                String content = editable.toString();
                // Any whitespace removes all of it. setText runs this watcher again on the
                // stripped text, and that nested pass applies the length limit and underline
                // update, which is why this pass returns; the caret is clamped to where the change
                // started.
                if (content.matches(".*\\s.*")) {
                    editText.setText(content.replaceAll("\\s", ""));
                    editable = editText.getText();
                    count = editable.length();
                    Selection.setSelection(editable, start > count ? count : start);
                    whitespaceListener.onInputRejected(charSequence.toString());
                    return;
                }
            }
            if (byteLimitMode) {
                String content = editable.toString();
                byte[] data = content.getBytes(StandardCharsets.UTF_8);
                if (data.length > maxBytes) {
                    data = content.getBytes(StandardCharsets.UTF_8);
                    // Keeps at most maxBytes UTF-8 bytes, moving the cut back to a character
                    // boundary so a multi-byte character is dropped whole, never split. For
                    // example, with maxBytes 18, six 3-byte characters fit exactly, and a seventh
                    // is removed.
                    int cut = maxBytes;
                    // data[cut] is the first byte past the limit. For example, 17 ASCII letters
                    // then a 3-byte character give 20 bytes: data[18] is a continuation byte, so
                    // cut steps to 17, where the lead byte stops the loop, leaving the 17 letters.
                    while (cut > 0 && (data[cut] & 0xC0) == 0x80) {
                        cut--;
                    }
                    byte[] properChar = new byte[cut];
                    System.arraycopy(data, 0, properChar, 0, cut);
                    String mNewStr = new String(properChar, StandardCharsets.UTF_8);
                    // The decoded text is encoded again and, if it still exceeds maxBytes, its
                    // last character is dropped.
                    byte[] newData = mNewStr.getBytes(StandardCharsets.UTF_8);
                    if (newData.length > maxBytes) {
                        mNewStr = mNewStr.substring(0, mNewStr.length() - 1);
                    }
                    editText.setText(mNewStr);
                    editable = editText.getText();
                    // After a byte cut the caret goes to the end of the kept text.
                    Selection.setSelection(editable, mNewStr.length());
                    if (limitListener != null) {
                        limitListener.onInputRejected(charSequence.toString());
                    }
                }
            } else {
                if (count > maxBytes) {
                    // keep the pointer to the position of the user insertion
                    int end = Selection.getSelectionEnd(editable);
                    // Cuts to the first maxBytes UTF-16 characters; for example, with 18 and a
                    // caret at 20 after typing 20 characters, 18 remain and the caret moves to 18.
                    String properString = editable.toString().substring(0, maxBytes);
                    editText.setText(properString);
                    editable = editText.getText();
                    // keep the original pointer
                    Selection.setSelection(editable, end > editable.length() ? editable.length() : end);
                    // The cut has already happened; the nested pass started by setText has already
                    // refreshed the underline, so returning here skips nothing else.
                    if (limitListener == null) {
                        AppLogger.error(true, TAG70, new Object[] {
                            "onTextChanged mChangeListener is null"
                        });
                        return;
                    }
                    limitListener.onInputRejected(charSequence.toString());
                }
            }
            // Every edit that reaches here ends with the focused underline style, replacing the
            // divider colour set above.
            refreshUnderline();
        }
    }
}
