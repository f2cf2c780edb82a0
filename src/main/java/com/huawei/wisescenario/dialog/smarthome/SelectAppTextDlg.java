/*
 * Provides a text-entry dialog that reuses SoundTextDlg's lookup and write-back of one input
 * value. It adds a ByteLengthInputFilter while typing, a title taken from the dialog params when
 * present, and its own confirm check. bindParams wires the filter, the title, the initial text and
 * both buttons. On confirm, the trimmed text goes to the inherited setValue, which writes it into
 * the inputs and reports it.
 */
package com.huawei.wisescenario.dialog.smarthome;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.huawei.hiscenario.ByteLengthInputFilter;
import com.huawei.hiscenario.InputValidator;
import com.huawei.hiscenario.SelectAppInputListener;
import com.huawei.hiscenario.SelectAppSceneNameListener;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SelectAppTextDlg extends SoundTextDlg {
    private static final Logger LOG = LoggerFactory.getLogger(SelectAppTextDlg.class);

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public boolean hasSpecialChars(String text) {
        return InputValidator.containsSpecialChars(text);
    }

    /**
     * The checks run in order and only the first failure shows an error: blank text, then special
     * characters, then length. Unlike the parent, length here is plain text.length() with no extra
     * count for Chinese characters. With the limit of 70 from create, 70 characters of any script
     * pass and 71 fail. Length is measured before trimming, though the saved value is trimmed.
     */
    private void onConfirmClick(View view) {
        String text = this.editText.getText().toString();
        if (text.trim().isEmpty()) {
            showErrorRes(R.string.hiscenario_input_characters);
        } else if (hasSpecialChars(text)) {
            showErrorRes(getSpecialCharsErrorRes());
        } else if (text.length() > this.mMaxLength) {
            showErrorNotice(getString(R.string.hiscenario_too_many_chars, Integer.valueOf(this.mMaxLength)));
        } else {
            setValue(text.trim());
        }
    }

    @Override
    public void bindParams() {
        // Input is bounded twice: by this filter while typing, and by the length check in
        // onConfirmClick.
        this.editText.setFilters(new InputFilter[]{new ByteLengthInputFilter(this.mMaxLength, new SelectAppSceneNameListener(this), new SelectAppInputListener(this))});
        this.inputList = this.dialogParams.getInput();
        // A dotted key such as "a.b.c" becomes ["a", "b", "c"]. inputList and paramsPath must be
        // set before getOldText runs, because it walks this path through that list.
        this.paramsPath = this.dialogParams.getBubbleBean().getParamsKey().split("\\.");
        if (!TextUtils.isEmpty(this.dialogParams.getDialogTitle())) {
            this.mTitleView.setText(this.dialogParams.getDialogTitle());
        } else {
            this.mTitleView.setText(R.string.hiscenario_customize_content);
        }
        String oldText = getOldText();
        this.oldText = oldText;
        setEditorText(oldText);
        // The listeners point at this class's private handlers, so this class's plain length check
        // applies rather than SoundTextDlg's.
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SelectAppTextDlg.this.onConfirmClick(view);
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SelectAppTextDlg.this.onCancelClick(view);
            }
        });
        postShowKeyboard();
    }

    public static SelectAppTextDlg create(DialogParams dialogParams) {
        // 70 becomes mMaxLength through the edit params, which the filter and the confirm check
        // both read.
        return SoundTextDlg.createWithParams(dialogParams, SelectAppTextDlg::new, 70);
    }
}
