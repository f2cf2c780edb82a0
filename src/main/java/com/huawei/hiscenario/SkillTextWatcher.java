package com.huawei.hiscenario;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.huawei.wisescenario.fragment.create.SkillYiFragment;

/**
 * The skill page's next button works only while a phrase is typed.
 */
public class SkillTextWatcher implements TextWatcher {
    public final SkillYiFragment fragment;

    public SkillTextWatcher(SkillYiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // only the text after the change counts
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // only the text after the change counts
    }

    @Override
    public void afterTextChanged(Editable s) {
        SkillYiFragment.getNextButton(fragment).setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }
}
