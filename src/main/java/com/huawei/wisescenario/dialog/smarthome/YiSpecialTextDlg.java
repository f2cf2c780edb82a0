/*
 * Provides a SoundTextDlg variant whose inherited confirm check rejects any text that
 * InputValidator flags as non-alphanumeric, with its own error message. It is created with a limit
 * of 40, weighted for Chinese characters by the parent's check.
 */
package com.huawei.wisescenario.dialog.smarthome;

import com.huawei.hiscenario.InputValidator;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class YiSpecialTextDlg extends SoundTextDlg {
    private static final Logger LOG = LoggerFactory.getLogger(YiSpecialTextDlg.class);

    @Override
    public int getSpecialCharsErrorRes() {
        return R.string.hiscenario_can_input_nums_and_characters;
    }

    @Override
    public boolean hasSpecialChars(String text) {
        return InputValidator.containsNonAlphanumeric(text);
    }

    public static YiSpecialTextDlg create(DialogParams dialogParams) {
        return SoundTextDlg.createWithParams(dialogParams, YiSpecialTextDlg::new, 40);
    }
}
