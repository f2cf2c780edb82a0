/*
 * Adds a dialog base class whose onBindWindow places a view at full width and the requested
 * height, after the superclass constructor has run initContentView.
 */
package com.huawei.smarthome.content.speaker.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.StyleRes;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBaseDialog<Binding extends ViewDataBinding> extends ShareBaseDialog<Binding> {
    public ContentBaseDialog(Context context, @StyleRes final int resId) {
        super(context, resId);
        initContentView(context);
    }

    @Override
    public void onBindWindow(View view, int height) {
        WindowManager.LayoutParams layoutParams =
            new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, height);
        addContentView(view, layoutParams);
        // The same view and params are added and then set as content; the cancel-on-outside-touch
        // setting is read from isCanCanceledOnTouchOutside.
        setContentView(view, layoutParams);
        setCanceledOnTouchOutside(isCanCanceledOnTouchOutside());
    }
}
