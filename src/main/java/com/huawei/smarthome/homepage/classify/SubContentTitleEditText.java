package com.huawei.smarthome.homepage.classify;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Editable group name at the top of a device group (folder) dialog. The dialog's controller
 * listens to its focus and text through the two callbacks; a new callback replaces the old one.
 */
public class SubContentTitleEditText extends EditText {
    private TextWatcher mTextChangeCallback;

    public SubContentTitleEditText(Context context) {
        super(context);
    }

    public SubContentTitleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubContentTitleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFocusChangeCallback(OnFocusChangeListener callback) {
        setOnFocusChangeListener(callback);
    }

    public void setOnTextChangeCallback(TextWatcher callback) {
        if (mTextChangeCallback != null) {
            removeTextChangedListener(mTextChangeCallback);
        }
        mTextChangeCallback = callback;
        if (callback != null) {
            addTextChangedListener(callback);
        }
    }
}
