package com.huawei.smarthome.content.speaker.skill.clock;

import android.text.Editable;

/**
 * Changes of the text typed in the clock dialog's edit box, passed on as a TextWatcher gets them.
 */
public interface OnEditTextChangeListener {
    void beforeTextChanged(CharSequence text, int start, int count, int after);

    void onTextChanged(CharSequence text, int start, int before, int count);

    void afterTextChanged(Editable editable);
}
