/*
 * Loading indicator dialog that inflates the dialog_loading layout through ShareBaseDialog and
 * cannot be dismissed by touching outside it.
 */
package com.huawei.smarthome.content.speaker.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.huawei.smarthome.content.speaker.R;

public class LoadingDialog extends ShareBaseDialog {

    public LoadingDialog(Context context) {
        super(context, R.style.Custom_Dialog_Style);
        initContentView(context);
    }

    @Override
    public void onBindWindow(View contentView, int layoutParams) {
        // Width always fills the parent; the height passed in, WRAP_CONTENT from initContentView,
        // is kept.
        WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutParams);
        addContentView(contentView, windowLayoutParams);
        setContentView(contentView, windowLayoutParams);
        // Reads the override below, which always returns false.
        setCanceledOnTouchOutside(isCanCanceledOnTouchOutside());
    }

    @Override
    public boolean isCanCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public int loadByLayoutId() {
        return R.layout.dialog_loading;
    }
}
