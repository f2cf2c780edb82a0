package com.huawei.hiscenario;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

/**
 * Alert dialog of the scene screens: an optional title, a custom content view and up to two
 * buttons, put together by AlertDialogBuilder.
 */
public class AlertDialogHelper extends AlertDialog {
    public AlertDialogHelper(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Fields are set directly; build() makes the dialog from them. Unset texts leave their button
     * out.
     */
    public static class AlertDialogBuilder {
        public final Context context;

        /**
         * Dialog theme; 0 takes the context's alert dialog theme.
         */
        public int theme;

        public CharSequence title;

        public View contentView;

        public ViewGroup.LayoutParams layoutParams;

        public CharSequence positiveText;

        public DialogInterface.OnClickListener positiveListener;

        public CharSequence negativeText;

        public DialogInterface.OnClickListener negativeListener;

        public AlertDialogBuilder(Context context) {
            this.context = context;
        }

        public AlertDialogHelper build() {
            AlertDialogHelper dialog = new AlertDialogHelper(context, theme);
            if (title != null) {
                dialog.setTitle(title);
            }
            if (contentView != null) {
                if (layoutParams != null) {
                    contentView.setLayoutParams(layoutParams);
                }
                dialog.setView(contentView);
            }
            if (positiveText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            return dialog;
        }
    }
}
