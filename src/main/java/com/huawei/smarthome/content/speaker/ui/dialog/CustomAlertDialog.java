package com.huawei.smarthome.content.speaker.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.Log;

/**
 * A dialog with a title, a message or a custom view, and positive / negative buttons.
 * 通用弹框
 */
public class CustomAlertDialog extends Dialog implements DialogInterface {
    public static final String TAG = CustomAlertDialog.class.getSimpleName();

    public CustomAlertController mAlert;

    /**
     * Creates a dialog window that uses the default dialog style.
     *
     * @param context the context in which the dialog should run
     */
    public CustomAlertDialog(Context context) {
        // Falls back to the app's own alert theme instead of the platform default.
        this(context, R.style.AlertDialogTheme);
    }

    /**
     * Creates a dialog window that uses a custom dialog style.
     *
     * @param context  the context in which the dialog should run
     * @param themeResId a style resource describing the theme to use for the window,
     *                 or <code>0</code> to use the default dialog theme
     */
    public CustomAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The controller is built after super() so getWindow() already returns this dialog's
        // window; it only records setters until onCreate calls installContent.
        mAlert = new CustomAlertController(context, this, getWindow());
    }

    /**
     * Creates a dialog window that uses the default dialog style.
     *
     * @param context  the context in which the dialog should run
     * @param cancelable    whether the dialog is cancelable
     * @param cancelListener    the listener will be called when the dialog is canceled
     */
    public CustomAlertDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        // Uses the same theme as the single-argument constructor, so only cancel behaviour differs
        // between the two.
        super(context, R.style.AlertDialogTheme);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        mAlert = new CustomAlertController(context, this, getWindow());
    }

    /**
     * setIcon
     *
     * @param resId resId
     */
    public void setIcon(int resId) {
        mAlert.setIcon(resId);
    }

    /**
     * setIcon
     *
     * @param icon icon
     */
    public void setIcon(Drawable icon) {
        mAlert.setIcon(icon);
    }

    /**
     * setTitle
     *
     * @param title title
     */
    @Override
    public void setTitle(CharSequence title) {
        mAlert.setTitle(title);
    }

    /**
     * setTitleMessage
     *
     * @param message message
     */
    public void setTitleMessage(String message) {
        // Only toggles the visibility of the title-message area; the text passed in is not shown
        // anywhere, so an empty or null string hides the area and anything else reveals it.
        if (TextUtils.isEmpty(message)) {
            mAlert.setTitleMessage(View.GONE);
        } else {
            mAlert.setTitleMessage(View.VISIBLE);
        }
    }

    /**
     * Get the message displayed.
     */
    public String getMessage() {
        return mAlert.getMessage();
    }

    /**
     * getMessageView
     */
    public TextView getMessageView() {
        return mAlert.getMessageView();
    }

    /**
     * setMessage
     *
     * @param message message
     */
    public void setMessage(CharSequence message) {
        mAlert.setMessage(message);
    }

    /**
     * setMessageGravity
     *
     * @param gravity gravity
     */
    public void setMessageGravity(int gravity) {
        mAlert.setMessageGravity(gravity);
    }

    /**
     * setView
     *
     * @param view view
     */
    public void setView(View view) {
        mAlert.setView(view);
    }

    /**
     * setView
     *
     * @param view            view
     * @param viewSpacingLeft left
     * @param viewSpacingTop  top
     * @param topRight        right
     * @param viewSpacingBottom   bottom
     */
    public void setView(View view, int viewSpacingLeft, int viewSpacingTop, int topRight, int viewSpacingBottom) {
        mAlert.setView(view, viewSpacingLeft, viewSpacingTop, topRight, viewSpacingBottom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.info(TAG, "CustomAlertDialog-----", System.currentTimeMillis());
        // Builds the views from everything set on the controller so far, so setters called before
        // the first show take effect here.
        mAlert.installContent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller gets the key first; only keys it does not consume reach the default
        // Dialog handling such as Back.
        if (mAlert.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same order as onKeyDown so down and up events for one key are handled by the same party.
        if (mAlert.onKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * set Click But Not Close Enable
     */
    public CustomAlertDialog setClickButNotCloseEnable(boolean clickButNotCloseEnable) {
        // Returns this so the call can be chained after Builder.create().
        mAlert.setClickButNotCloseEnable(clickButNotCloseEnable);
        return this;
    }

    /**
     * Set dialog positive button
     *
     * @param text     text
     * @param listener listener
     */
    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        mAlert.setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
    }

    /**
     * Set dialog negative button
     *
     * @param text     text
     * @param listener listener
     */
    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        mAlert.setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
    }

    /**
     * Set dialog negative button be gone
     */
    public void setNegativeButtonGone() {
        // The button may not exist before the content is installed, so the call does nothing in
        // that case.
        if (mAlert.getNegativeButton() != null) {
            mAlert.getNegativeButton().setVisibility(View.GONE);
        }
    }

    /**
     * getPositiveButton
     *
     * @return Button
     */
    public Button getPositiveButton() {
        return mAlert.getPositiveButton();
    }

    /**
     * getNegativeButton
     *
     * @return Button
     */
    public Button getNegativeButton() {
        return mAlert.getNegativeButton();
    }

    @Override
    public void show() {
        try {
            // Showing after the owning activity has finished throws these; they are logged and
            // swallowed so the caller does not crash, and the dialog simply does not appear.
            super.show();
        } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
            Log.error(TAG, e.getMessage());
        }
    }

    @Override
    public void dismiss() {
        try {
            // Dismissing a window already detached from the window manager throws; the error is
            // logged instead of rethrown.
            super.dismiss();
        } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
            Log.error(TAG, e.getMessage());
        }
    }

    /**
     * showDialog
     *
     * @param context          context
     * @param title            title
     * @param message          message
     * @param buttonText       buttonText
     * @param dismissListener1 dismissListener
     */
    public static void showDialog(Context context, String title, String message, String buttonText,
                                  DialogInterface.OnClickListener dismissListener1) {
        // Builds a single-button dialog: positive button only, no negative button.
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setPositiveButton(buttonText, dismissListener1);
        builder.setMessage(message);
        CustomAlertDialog customAlertDialog = builder.create();
        // Set after create() because the Builder has no such option; with it enabled a button tap
        // need not close the dialog, so dismissListener1 is expected to decide.
        customAlertDialog.setClickButNotCloseEnable(true);
        customAlertDialog.show();
    }

    /**
     * Builder class.设置弹框参数，并创建弹框
     */
    public static class Builder {
        /**
         * Holds every value collected by the builder until create() copies them onto a new
         * dialog's controller.
         */
        public final CustomAlertController.AlertParams params;

        /**
         * Constructor using a context for this builder and the {@link CustomAlertDialog} it creates.
         * The default style will be used
         */
        public Builder(Context context) {
            params = new CustomAlertController.AlertParams(context);
        }

        /**
         * Sets whether the dialog is cancelable.
         */
        public Builder setCancelable(boolean cancelable) {
            params.setCancelable(cancelable);
            return this;
        }

        /**
         * Sets the title to display in the dialog.
         */
        public Builder setTitle(CharSequence title) {
            params.setTitle(title);
            return this;
        }

        /**
         * Sets the title to display in the dialog.
         */
        public Builder setTitle(int titleId) {
            // Resolved through the builder's context at call time, so an unknown id throws here
            // rather than when the dialog is shown.
            params.setTitle(params.getContext().getText(titleId));
            return this;
        }

        /**
         * setIcon
         *
         * @param iconId iconId
         */
        public Builder setIcon(int iconId) {
            params.setIconId(iconId);
            return this;
        }

        /**
         * setIcon
         *
         * @param icon icon
         */
        public Builder setIcon(Drawable icon) {
            params.setIcon(icon);
            return this;
        }

        /**
         * Sets the message to display in the dialog.
         */
        public Builder setMessage(CharSequence message) {
            params.setMessage(message);
            return this;
        }

        /**
         * Sets the message to display in the dialog.
         */
        public Builder setMessage(int messageId) {
            params.setMessage(params.getContext().getText(messageId));
            return this;
        }

        /**
         * setOnKeyListener
         *
         * @param onKeyListener onKeyListener
         */
        public Builder setOnKeyListener(OnKeyListener onKeyListener) {
            params.setOnKeyListener(onKeyListener);
            return this;
        }

        /**
         * Set a listener to be invoked when the positive button of the dialog
         * is pressed.
         *
         * @param textId   The resource id of the text to display in the positive button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         */
        public Builder setPositiveButton(int textId, final OnClickListener listener) {
            params.setPositiveButtonText(params.getContext().getText(textId));
            params.setPositiveButtonListener(listener);
            return this;
        }

        /**
         * Set a listener to be invoked when the positive button of the dialog
         * is pressed.
         *
         * @param text     The text to display in the positive button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         */
        public Builder setPositiveButton(CharSequence text, final OnClickListener listener) {
            params.setPositiveButtonText(text);
            params.setPositiveButtonListener(listener);
            return this;
        }

        /**
         * Set a listener to be invoked when the negative button of the dialog
         * is pressed.
         *
         * @param textId   The resource id of the text to display in the negative button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         */
        public Builder setNegativeButton(int textId, final OnClickListener listener) {
            params.setNegativeButtonText(params.getContext().getText(textId));
            params.setNegativeButtonListener(listener);
            return this;
        }

        /**
         * Set a listener to be invoked when the negative button of the dialog
         * is pressed.
         *
         * @param text     The text to display in the negative button
         * @param listener The {@link DialogInterface.OnClickListener} to use.
         */
        public Builder setNegativeButton(CharSequence text,
                                         final OnClickListener listener) {
            params.setNegativeButtonText(text);
            params.setNegativeButtonListener(listener);
            return this;
        }

        /**
         * setCustomTitle, currently does nothing.
         *
         * @param customTitleView customTitleView.
         */
        public Builder setCustomTitle(View customTitleView) {
            // Kept for API shape; the view is ignored and nothing is stored.
            return this;
        }

        /**
         * setAdapter, currently does nothing.
         */
        public Builder setAdapter(final ListAdapter adapter,
                                  final OnClickListener listener) {
            // The adapter and listener are ignored; no list is ever shown.
            return this;
        }

        /**
         * Creates a {@link CustomAlertDialog} with the arguments supplied to this
         * builder.
         *
         * Calling this method does not display the dialog. If no additional
         * processing is needed, {@link #show()} may be called instead to both create and
         * display the dialog.
         */
        public CustomAlertDialog create() {
            // Always uses the default theme; a builder cannot choose another style.
            CustomAlertDialog dialog = new CustomAlertDialog(params.getContext());
            // Parameters must be applied before the dialog's onCreate, which happens on first
            // show, so the controller installs them then.
            params.apply(dialog.mAlert);
            dialog.setCancelable(params.isCancelable());
            // Cancelable builders also close on an outside tap; a non-cancelable one keeps the
            // platform default for outside taps.
            if (params.isCancelable()) {
                dialog.setCanceledOnTouchOutside(true);
            }
            // Only set when given, so a null listener never clears one attached elsewhere.
            if (params.getOnKeyListener() != null) {
                dialog.setOnKeyListener(params.getOnKeyListener());
            }
            return dialog;
        }

        /**
         * setView
         *
         * @param view view
         */
        public Builder setView(View view) {
            params.setView(view);
            // Clears any spacing from an earlier five-argument call so the view gets the default
            // padding.
            params.setViewSpacingSpecified(false);
            return this;
        }

        /**
         * Set a custom view resource to be the contents of the Dialog and supply
         * specific spacing information.
         *
         * @param view            The view to use as the contents of the Dialog.
         * @param viewSpacingLeft Spacing between the left edge of the view and the dialog frame
         * @param viewSpacingTop  Spacing between the top edge of the view and the dialog frame
         * @param topRight        Spacing between the right edge of the view and the dialog frame
         * @param viewSpacingBottom   Spacing between the bottom edge of the view and the dialog frame
         */
        public Builder setView(View view, int viewSpacingLeft, int viewSpacingTop, int topRight,
                               int viewSpacingBottom) {
            params.setView(view);
            params.setViewSpacingSpecified(true);
            params.setViewSpacingLeft(viewSpacingLeft);
            params.setViewSpacingTop(viewSpacingTop);
            // The parameter named topRight is the right-edge spacing.
            params.setViewSpacingRight(topRight);
            params.setViewSpacingBottom(viewSpacingBottom);
            return this;
        }

        /**
         * Creates a {@link CustomAlertDialog} with the arguments supplied to this
         * builder and shows the dialog.
         */
        public CustomAlertDialog show() {
            CustomAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
