/*
 * Shows a modal loading dialog with a progress bar and a message taken from a string resource, and
 * neither back nor a touch outside cancels it. show and dismiss do nothing while the dialog is
 * already in the requested state. Window errors thrown by either call are logged instead of passed
 * on. The progress bar is made visible only after a successful show and invisible only after a
 * successful dismiss.
 */
package com.huawei.smarthome.common.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import cafebabe.DeviceLayoutUtils;
import cafebabe.Logger;

import com.huawei.smarthome.common.ui.R;

/**
 * 自定义加载Dialog
 */
public class LoadDialog extends Dialog {
    public static final String TAG = LoadDialog.class.getSimpleName();

    public ProgressBar mProgressBar;

    public TextView mMessageView;

    /**
     * Second reference to the same TextView as mMessageView.
     */
    public TextView messageView;

    public LoadDialog(Context context) {
        super(context, R.style.CustomDialog);
        View loadingView = LayoutInflater.from(context).inflate(R.layout.view_loading_dialog, null);
        mMessageView = loadingView.findViewById(R.id.load_dialog_msg);
        messageView = mMessageView;
        mProgressBar = loadingView.findViewById(R.id.load_dialog_progress_bar);
        this.addContentView(loadingView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT));
        this.setCancelable(false);
        // 点击屏幕其他区域不关闭加载弹窗
        this.setContentView(loadingView);
        this.setCanceledOnTouchOutside(false);
        DeviceLayoutUtils.setWindowLayout(getWindow(), getContext(), 2);
    }

    /**
     * 设置标题
     *
     * @param id 资源Id
     */
    public void setMessage(int id) {
        if (mMessageView != null) {
            mMessageView.setText(id);
        }
    }

    /**
     * Same as setMessage; id is a string resource id.
     */
    public void setLoadingText(int id) {
        setMessage(id);
    }

    @Override
    public void dismiss() {
        // Skipping when not showing makes a second dismiss a no-op; a null progress bar, as
        // findViewById gives when the layout lacks that id, also turns dismiss into a no-op.
        if (!isShowing() || mProgressBar == null) {
            return;
        }
        try {
            super.dismiss();
            mProgressBar.setVisibility(View.INVISIBLE);
        } catch (IllegalArgumentException IllegalArgumentException) {
            Logger.warn(false, TAG, "dismiss(),IllegalArgumentException");
        } catch (WindowManager.BadTokenException badTokenException) {
            Logger.warn(false, TAG, "dismiss(),badTokenException");
        }
    }

    @Override
    public void show() {
        // Mirrors dismiss: a second show while showing, or a missing progress bar, does nothing.
        if (isShowing() || mProgressBar == null) {
            return;
        }

        try {
            super.show();
            mProgressBar.setVisibility(View.VISIBLE);
        } catch (IllegalArgumentException IllegalArgumentException) {
            Logger.warn(false, TAG, "show(),IllegalArgumentException");
        } catch (WindowManager.BadTokenException badTokenException) {
            Logger.warn(false, TAG, "show(),badTokenException");
        }
    }
}
