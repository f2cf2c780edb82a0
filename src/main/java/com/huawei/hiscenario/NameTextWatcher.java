package com.huawei.hiscenario;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.huawei.wisescenario.fragment.create.basecapability.ExecuteMessageNoticeFragment;

/**
 * The done button of the message notice name is enabled while the name has text other than
 * spaces.
 */
public class NameTextWatcher implements TextWatcher {
    public final ExecuteMessageNoticeFragment fragment;

    public NameTextWatcher(ExecuteMessageNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ExecuteMessageNoticeFragment.getDoneButton(fragment).setEnabled(!TextUtils.isEmpty(editable.toString().trim()));
    }
}
