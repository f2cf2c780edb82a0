/*
 * Shows a centred loading spinner in a dialog that outside touches cannot dismiss. show and
 * dismiss do nothing when the dialog is already in the requested state, and catch window
 * exceptions raised when the host window is gone.
 */
package com.huawei.smarthome.common.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import cafebabe.Logger;

import com.huawei.smarthome.common.ui.base.R;

/**
 * loadingView
 *
 */
public class SimpleLoadDialog extends Dialog {
    public static final String TAG = SimpleLoadDialog.class.getSimpleName();

    public ProgressBar progressBar;

    /**
     * The progress bar is found before the root is attached, so show and dismiss can toggle it.
     */
    public SimpleLoadDialog(@NonNull Context context) {
        super(context, R.style.Custom_Dialog_Style);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View rootView = layoutInflater.inflate(R.layout.view_simple_loading_dialog, null);
        progressBar = rootView.findViewById(R.id.simple_load_dialog_progress_bar);
        addContentView(rootView, new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(rootView);
        // Only outside touches are blocked here; cancel by back keeps the Dialog default.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = null;
        // getWindow() may return null, so gravity and attributes are touched only when a window
        // exists.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            lp = dialogWindow.getAttributes();
        }
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
    }

    @Override
    public void show() {
        if (isShowing()) {
            return;
        }
        try {
            super.show();
            // Runs only when super.show() succeeds; if it throws, the bar keeps its previous
            // visibility.
            progressBar.setVisibility(View.VISIBLE);
        } catch (IllegalArgumentException illegalArgumentException) {
            Logger.error(true, TAG, "SimpleLoadDialog show IllegalArgumentException");
        } catch (WindowManager.BadTokenException badTokenException) {
            Logger.error(true, TAG, "SimpleLoadDialog show windowManager BadTokenException");
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            try {
                super.dismiss();
                // Hidden only after a successful dismiss; the next show makes it visible again.
                progressBar.setVisibility(View.INVISIBLE);
            } catch (IllegalArgumentException illegalArgumentException) {
                // 处理无窗口关闭的异常
            } catch (WindowManager.BadTokenException badTokenException) {
                Logger.error(true, "SimpleLoadDialog dismiss windowManager BadTokenException");
            }
        }
    }
}
