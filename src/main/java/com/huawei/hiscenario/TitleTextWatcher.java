/*
 * Forwards the field's text to SceneCreateFragment.onTitleChanged on each edit; the before and
 * after callbacks do nothing.
 */
package com.huawei.hiscenario;

import android.text.Editable;
import android.text.TextWatcher;

import com.huawei.wisescenario.fragment.create.SceneCreateFragment;

/**
 * Hands each change of the scene name field to the create page.
 */
public class TitleTextWatcher implements TextWatcher {
    public final SceneCreateFragment fragment;

    public TitleTextWatcher(SceneCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // This passes the whole current text, not the changed range given by start and count, so
        // the fragment always sees the complete title.
        fragment.onTitleChanged(text);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
