package com.huawei.smarthome.common.ui.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

/**
 * Activity shown as a dialog: the layout named by getDialogContentView is shown in an alert
 * dialog over the previous screen, and cancelling the dialog closes the activity.
 */
public abstract class BaseEmuiDialogActivity extends BaseActivity {
    public AlertDialog mEmuiAlertDialog;

    public View mDialogContentView;

    /**
     * Layout shown inside the dialog
     *
     * @return layout resource id
     */
    public abstract int getDialogContentView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogContentView = LayoutInflater.from(this).inflate(getDialogContentView(), null);
        mEmuiAlertDialog = new AlertDialog.Builder(this).setView(mDialogContentView).create();
        mEmuiAlertDialog.setOnCancelListener(dialog -> finish());
        mEmuiAlertDialog.show();
    }

    /**
     * Finds a view in the dialog's layout.
     *
     * @param id view id
     * @return the view, or null when the layout has none with that id
     */
    public View dialogFindViewById(int id) {
        return mDialogContentView == null ? null : mDialogContentView.findViewById(id);
    }

    /**
     * Hides the dialog's root view, closes the dialog and finishes the activity with no transition,
     * so nothing of the screen is seen behind it while it closes.
     *
     * @param rootView root of the dialog layout
     * @param activity activity to finish
     */
    public void finishWithoutBackground(View rootView, Activity activity) {
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
        if (mEmuiAlertDialog != null && mEmuiAlertDialog.isShowing()) {
            mEmuiAlertDialog.dismiss();
        }
        if (activity != null) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onDestroy() {
        if (mEmuiAlertDialog != null && mEmuiAlertDialog.isShowing()) {
            mEmuiAlertDialog.dismiss();
        }
        super.onDestroy();
    }
}
