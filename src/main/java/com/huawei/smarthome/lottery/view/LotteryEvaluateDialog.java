/*
 * Evaluation dialog whose show and dismiss log and swallow IllegalArgumentException and
 * BadTokenException instead of throwing. A nested Builder holds the title, content, two button
 * texts, two click listeners that receive the dialog and the clicked view, and a cancelable flag.
 */
package com.huawei.smarthome.lottery.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import cafebabe.AppLogger;

/**
 * 抽奖评价弹窗
 *
 */
public class LotteryEvaluateDialog extends Dialog {
    public static final String TAG = LotteryEvaluateDialog.class.getSimpleName();
    /**
     * Uses the platform default dialog theme; the second constructor takes an explicit theme
     * resource.
     */
    public LotteryEvaluateDialog(Context context) {
        super(context);
    }

    public LotteryEvaluateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        // Each exception type gets its own log message, so logs show which window failure stopped
        // the dismiss; the caller continues either way.
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            AppLogger.error(true, TAG, "dismiss: illegal argument");
        } catch (WindowManager.BadTokenException e) {
            AppLogger.error(true, TAG, "dismiss: bad token");
        }
    }

    @Override
    public void show() {
        try {
            // A failed show is logged and swallowed, so the dialog stays hidden without an
            // exception reaching the caller.
            super.show();
        } catch (IllegalArgumentException e) {
            AppLogger.error(true, TAG, "show: IllegalArgument");
        } catch (WindowManager.BadTokenException e) {
            AppLogger.error(true, TAG, "show: BadToken");
        }
    }

    /**
     * EvaluateClickListener
     */
    public interface EvaluateClickListener {
        /**
         * On Click
         *
         * @param dialog dialog
         * @param view view
         */
        void onClick(Dialog dialog, View view);
    }

    /**
     * Custom Builder
     */
    public static class Builder {
        public String title;
        public String content;
        /**
         * Texts of the two buttons; an empty one keeps the layout's text.
         */
        public String positiveText;
        public String negativeText;
        public EvaluateClickListener positiveListener;
        public EvaluateClickListener negativeListener;
        public LotteryEvaluateDialog dialog;
        public Context context;
        /**
         * Starts true, so the dialog can be cancelled unless the caller turns it off.
         */
        public boolean cancelable = true;

        /**
         * Builder Constructor
         *
         * @param context context
         */
        public Builder(Context context) {
            this.context = context;
        }

    }
}
