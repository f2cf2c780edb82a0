/*
 * Edit text whose context-menu paste, copy and cut actions return false without running; all other
 * menu actions keep the default handling.
 */
package com.huawei.smarthome.deviceadd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 安全EditText，禁止剪切，复制，粘贴
 */
public class SafeEditText extends EditText {

    public SafeEditText(Context context) {
        super(context);
    }

    public SafeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning false reports these three actions as not handled, so they never reach the
        // clipboard.
        if (id == android.R.id.paste) {
            return false;
        } else if (id == android.R.id.copy) {
            return false;
        } else if (id == android.R.id.cut) {
            return false;
        } else {
            return super.onTextContextMenuItem(id);
        }
    }
}
