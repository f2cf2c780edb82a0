/*
 * AlertDialog subclass made through its two nested builders, whose public fields the caller sets
 * before create or build. Both builders make a new dialog on the stored context and finish with
 * the private setButtons, so a button appears only when its text was set. Builder sets nothing
 * else, while AlertDialogBuilder also adds the title and a content view.
 */
package com.huawei.hiscenario;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The scenario screens' two-button dialog: an optional title and content view, a positive and a
 * negative button, each with its own click listener.
 */
public class ScenarioDialog extends AlertDialog {
    public ScenarioDialog(Context context) {
        super(context);
    }

    /**
     * A null text skips that button, and its listener is dropped with it.
     */
    private void setButtons(CharSequence positiveText, DialogInterface.OnClickListener positiveListener,
        CharSequence negativeText, DialogInterface.OnClickListener negativeListener) {
        if (positiveText != null) {
            setButton(BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeText != null) {
            setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
        }
    }

    /**
     * Buttons only, as for a short notice with an action.
     */
    public static class Builder {
        public final Context context;

        public String positiveButtonText;

        public DialogInterface.OnClickListener positiveListener;

        public String negativeButtonText;

        public DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public ScenarioDialog create() {
            // Each call makes a fresh dialog, so fields changed afterwards affect only dialogs
            // created later.
            ScenarioDialog dialog = new ScenarioDialog(context);
            dialog.setButtons(positiveButtonText, positiveListener, negativeButtonText, negativeListener);
            return dialog;
        }
    }

    /**
     * A title, a content view (placed with layoutParams when given) and the buttons.
     */
    public static class AlertDialogBuilder {
        public final Context context;

        public String title;

        public View contentView;

        public RelativeLayout.LayoutParams layoutParams;

        public String positiveText;

        public DialogInterface.OnClickListener positiveListener;

        public String negativeText;

        public DialogInterface.OnClickListener negativeListener;

        public AlertDialogBuilder(Context context) {
            this.context = context;
        }

        public ScenarioDialog build() {
            ScenarioDialog dialog = new ScenarioDialog(context);
            // A null title leaves the dialog without one.
            if (title != null) {
                dialog.setTitle(title);
            }
            if (contentView != null) {
                // With layoutParams, the view is wrapped in a new RelativeLayout so that the
                // params, which are RelativeLayout ones, have a parent that applies them.
                if (layoutParams != null) {
                    RelativeLayout container = new RelativeLayout(context);
                    container.addView(contentView, layoutParams);
                    dialog.setView(container);
                } else {
                    dialog.setView(contentView);
                }
            }
            dialog.setButtons(positiveText, positiveListener, negativeText, negativeListener);
            return dialog;
        }
    }
}
