/*
 * Shows security-control prompts by launching a host activity whose intent action picks one of six
 * dialogs. Static show methods hand a task to ThreadPoolUtil.executeInMainThreadDelay. That task
 * starts the activity from the application context and stores the caller's listeners and callbacks
 * in static fields. onCreate then builds the matching dialog and records both the dialog and
 * itself in static state. Button listeners forward the user's choice to the stored callbacks,
 * remove the host from the shared map, finish it and clear the dialog slot. Because all of this
 * state is static, dismissAllDialogs and the per-dialog dismiss methods can tear it down from
 * outside the activity.
 */
package com.huawei.iotplatform.appcommon.securitycontrol.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import cafebabe.AppContext;
import cafebabe.PadDeviceChecker;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SafeIntent;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.securitycontrol.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DialogOwnerActivity extends Activity {
    /**
     * The six action strings are matched in onCreate and double as keys in activities; the
     * listener classes repeat them as literals, so a renamed action must be changed in both
     * places.
     */
    private static final String ACTION_OFFLINE_DIALOG = "offline_dialog";

    private static final String ACTION_OVER_LIMIT_DIALOG = "over_limit_dialog";

    private static final String ACTION_REFUSE_DIALOG = "refuse_dialog";

    private static final String ACTION_REQUEST_TIP_DIALOG = "request_tip_dialog";

    private static final String ACTION_VERIFY_INPUT_DIALOG = "verify_input_dialog";

    private static final String ACTION_VERIFY_REQUEST_DIALOG = "verify_request_dialog";

    /**
     * Intent extra key that carries the subtitle text for the two verification-code dialogs.
     */
    private static final String KEY_SUB_TITLE = "sub_title";

    private static final String TAG = "DialogOwnerActivity";

    // Host activities of the open dialogs, keyed by their intent action
    public static HashMap<String, Activity> activities = new HashMap<>(10);

    /**
     * The dialog this instance shows, whatever its type, kept so a configuration change can
     * restyle it.
     */
    public Dialog currentDialog;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the window style after a rotation or resize; applyDialogWindow ignores a null
        // or hidden dialog, so this does nothing before onCreate has shown one.
        applyDialogWindow(this.currentDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing intent or an empty action leaves nothing to show, so the activity finishes at
        // once.
        if (intent == null) {
            finish();
            return;
        }
        String action;
        // SafeIntent is used only to read the subtitle extra in cases 4 and 5; the action itself
        // is read from the raw intent.
        SafeIntent safeIntent = new SafeIntent(intent);
        action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            finish();
            return;
        }
        // Registration happens before the action is checked, so an unrecognized action is still in
        // the map when the default branch finishes. A second launch with the same action replaces
        // the earlier activity under that key.
        activities.put(action, this);
        // Maps the action to an internal code: over limit 0, offline 1, request tip 2, refuse 3,
        // verify input 4, verify request 5. Any other action keeps -1 and falls to the default
        // branch.
        int dialogType = -1;
        switch (action) {
            case ACTION_VERIFY_REQUEST_DIALOG:
                dialogType = 5;
                break;
            case ACTION_OVER_LIMIT_DIALOG:
                dialogType = 0;
                break;
            case ACTION_VERIFY_INPUT_DIALOG:
                dialogType = 4;
                break;
            case ACTION_OFFLINE_DIALOG:
                dialogType = 1;
                break;
            case ACTION_REFUSE_DIALOG:
                dialogType = 3;
                break;
            case ACTION_REQUEST_TIP_DIALOG:
                dialogType = 2;
                break;
            default:
                break;
        }
        switch (dialogType) {
            case 0:
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                // The over-limit tip is a format string; the constant 13 is inserted with
                // Locale.ENGLISH, so the digits do not depend on the device locale.
                CustomDialog.Builder overLimitMessageBuilder = builder.setMessage(String.format(Locale.ENGLISH, getString(R.string.security_guard_over_limit_tip), new Object[]{Integer.valueOf(13)}));
                overLimitMessageBuilder.okButtonTextRes = R.string.user_permission_know;
                overLimitMessageBuilder.okListener = new OverLimitOkListener(this);
                // The static slot is filled so that dismissAllDialogs can reach this dialog from
                // outside the activity.
                overLimitDialog = builder.create();
                overLimitDialog.show();
                currentDialog = overLimitDialog;
                // Styling happens only after show(), because applyDialogWindow does nothing unless
                // the dialog is showing.
                applyDialogWindow(currentDialog);
                return;
            case 1:
                CustomDialog.Builder offlineDialogBuilder = new CustomDialog.Builder(this);
                CustomDialog.Builder offlineMessageBuilder = offlineDialogBuilder.setMessage(getString(R.string.security_guard_authorize_device_offline));
                offlineMessageBuilder.okButtonTextRes = R.string.user_permission_know;
                offlineMessageBuilder.okListener = new OfflineOkListener(this);
                offlineDialog = offlineDialogBuilder.create();
                offlineDialog.show();
                currentDialog = offlineDialog;
                applyDialogWindow(currentDialog);
                return;
            case 2:
                // Request tip is the only CustomDialog here with two buttons: its OK listener
                // reports onConfirm and its cancel listener reports onCancel to ownerCallback.
                CustomDialog.Builder requestTipDialogBuilder = new CustomDialog.Builder(this);
                CustomDialog.Builder requestTipMessageBuilder = requestTipDialogBuilder.setMessage(getString(R.string.security_guard_other_phone_authorize_positive_button));
                requestTipMessageBuilder.cancelButtonTextRes = R.string.button_cancle;
                requestTipMessageBuilder.cancelListener = new RequestTipCancelListener(this);
                requestTipMessageBuilder.okButtonTextRes = R.string.security_guard_request_author;
                requestTipMessageBuilder.okListener = new RequestTipOkListener(this);
                requestTipDialog = requestTipDialogBuilder.create();
                requestTipDialog.show();
                currentDialog = requestTipDialog;
                applyDialogWindow(currentDialog);
                return;
            case 3:
                CustomDialog.Builder refuseDialogBuilder = new CustomDialog.Builder(this);
                CustomDialog.Builder refuseMessageBuilder = refuseDialogBuilder.setMessage(getString(R.string.security_guard_request_author_refuse));
                refuseMessageBuilder.okButtonTextRes = R.string.button_ok;
                refuseMessageBuilder.okListener = new RefuseOkListener(this);
                refuseDialog = refuseDialogBuilder.create();
                refuseDialog.show();
                currentDialog = refuseDialog;
                applyDialogWindow(currentDialog);
                return;
            case 4:
                // The subtitle may be absent from the intent; whatever getStringExtra returns is
                // passed straight to setSubTitle.
                String authMessage = safeIntent.getStringExtra(KEY_SUB_TITLE);
                String title = getString(R.string.security_guard_authorize_title);
                String btnOk = getString(R.string.button_ok);
                String btnCancel = getString(R.string.security_guard_authorize_reject);

                // Unlike the CustomDialog cases, neither verification dialog goes through
                // applyDialogWindow here; only a later configuration change restyles it through
                // currentDialog.
                VerifyCodeInputDialog verifyCodeInputDialog = VerifyCodeInputDialog.newDialog(this);
                verifyCodeInputDialog.setButtonClickListener(new VerifyInputButtonListener(this));
                verifyCodeInputDialog.setTitle(title);
                verifyCodeInputDialog.setCancelText(btnCancel);
                verifyCodeInputDialog.setOkText(btnOk);
                verifyCodeInputDialog.setCancelButtonColor(ContextCompat.getColor(this, R.color.custom_dialog_ok_text));
                verifyCodeInputDialog.setOkButtonColor(ContextCompat.getColor(this, R.color.custom_dialog_ok_text));
                // The 8 dp button margin is converted to pixels against the application context,
                // not this activity.
                verifyCodeInputDialog.setButtonMarginTop(PadDeviceChecker.dpToPx(AppContext.context, 8.0f));
                verifyCodeInputDialog.setSubTitle(authMessage);
                verifyCodeInputDialog.show();
                currentDialog = verifyCodeInputDialog;
                verifyInputDialog = verifyCodeInputDialog;
                return;
            case 5:
                String requestMessage = safeIntent.getStringExtra(KEY_SUB_TITLE);
                String requestTitle = getString(R.string.security_guard_authorize_owner_title);
                String requestBtnOk = getString(R.string.security_guard_get_verification_code);
                String requestBtnCancel = getString(R.string.security_guard_cancel_request);

                // sendCodeCallback must already be set when onCreate runs. showVerifyRequestDialog
                // assigns it right after startActivity in the same main-thread task, before this
                // activity is created.
                VerifyCodeRequestDialog verifyCodeRequestDialog = VerifyCodeRequestDialog.newDialog(this, sendCodeCallback);
                verifyCodeRequestDialog.setButtonClickListener(new VerifyRequestButtonListener(this));
                verifyCodeRequestDialog.setTitle(requestTitle);
                verifyCodeRequestDialog.setCancelText(requestBtnCancel);
                verifyCodeRequestDialog.setOkText(requestBtnOk);
                verifyCodeRequestDialog.setCancelButtonColor(ContextCompat.getColor(this, R.color.custom_dialog_ok_text));
                verifyCodeRequestDialog.setOkButtonColor(ContextCompat.getColor(this, R.color.custom_dialog_ok_text));
                verifyCodeRequestDialog.setButtonMarginTop(PadDeviceChecker.dpToPx(AppContext.context, 8.0f));
                verifyCodeRequestDialog.setSubTitle(requestMessage);
                verifyCodeRequestDialog.show();
                currentDialog = verifyCodeRequestDialog;
                verifyRequestDialog = verifyCodeRequestDialog;
                return;
            default:
                // An unknown action finishes without showing anything, and its map entry is not
                // removed here.
                finish();
                return;
        }
    }

    /**
     * Called by VerifyInputButtonListener after it has dismissed the dialog. The external listener
     * receives the code first; then the host is unregistered and finished and the static
     * references are cleared, so a later dismissVerifyInputDialog has nothing to do.
     */
    public static void handleVerifyInputPositive(DialogOwnerActivity activity, VerifyCodeDialog dialog, View anchor, String completeCode) {
        if (verifyInputListener != null) {
            verifyInputListener.onPositiveClick(dialog, anchor, completeCode);
        }
        activities.remove(ACTION_VERIFY_INPUT_DIALOG);
        activity.finish();
        verifyInputListener = null;
        verifyInputDialog = null;
    }

    /**
     * Only forwards the code. The request dialog and its host stay open, so the external listener,
     * dismissVerifyRequestDialog or dismissAllDialogs must close them.
     */
    public static void handleVerifyRequestPositive(DialogOwnerActivity activity, VerifyCodeDialog dialog, View anchor, String completeCode) {
        if (verifyRequestListener != null) {
            verifyRequestListener.onPositiveClick(dialog, anchor, completeCode);
        }
    }

    /**
     * One static slot per dialog type. Showing a second dialog of the same type overwrites the
     * slot, and each slot is nulled when its dialog is closed through this class.
     */
    public static CustomDialog refuseDialog;

    public static CustomDialog overLimitDialog;

    public static CustomDialog offlineDialog;

    public static CustomDialog requestTipDialog;

    public static VerifyCodeInputDialog verifyInputDialog;

    public static VerifyCodeRequestDialog verifyRequestDialog;

    /**
     * External listeners and callbacks are set by the show methods and read by the button
     * listeners only when the user clicks.
     */
    public static VerifyCodeDialog.OnButtonClickListener verifyInputListener;

    public static VerifyCodeDialog.OnButtonClickListener verifyRequestListener;

    public static VerifyCodeRequestDialog.SendCodeCallback sendCodeCallback;

    /**
     * Outcome callback for the CustomDialog flows. Only the request-tip and refuse listeners call
     * it, and they null it after the call, so it fires at most once.
     */
    public static DialogOwnerCallback ownerCallback;

    /**
     * Dismisses every tracked dialog, finishes every registered host activity and drops all
     * callbacks.
     */
    public static void dismissAllDialogs() {
        if (refuseDialog != null) {
            refuseDialog.dismiss();
            refuseDialog = null;
        }
        if (offlineDialog != null) {
            offlineDialog.dismiss();
            offlineDialog = null;
        }
        if (overLimitDialog != null) {
            overLimitDialog.dismiss();
            overLimitDialog = null;
        }
        if (verifyInputDialog != null) {
            verifyInputDialog.dismiss();
            verifyInputDialog = null;
        }
        if (verifyRequestDialog != null) {
            verifyRequestDialog.dismiss();
            verifyRequestDialog = null;
        }
        if (requestTipDialog != null) {
            requestTipDialog.dismiss();
            requestTipDialog = null;
        }

        // Activities are finished during the loop but removed only afterwards by clear(), so the
        // map is never modified while it is being iterated.
        for (Map.Entry<String, Activity> entry : activities.entrySet()) {
            Activity activity = entry.getValue();
            if (activity != null) {
                activity.finish();
            }
        }
        sendCodeCallback = null;
        verifyInputListener = null;
        verifyRequestListener = null;
        ownerCallback = null;
        activities.clear();
    }

    /**
     * Logs, then posts a delayed main-thread task that starts this activity with the over-limit
     * action and stores the callback. Dialogs that are already open are left as they are.
     */
    public static void showOverLimitDialog(final DialogOwnerCallback callback) {
        Log.info(true, TAG, new Object[]{"showOverLimitDialog"});
        ThreadPoolUtil.executeInMainThreadDelay(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(AppContext.context, DialogOwnerActivity.class);
                intent.setAction(DialogOwnerActivity.ACTION_OVER_LIMIT_DIALOG);
                intent.setFlags(268435456);
                AppContext.context.startActivity(intent);
                // Assigned after startActivity but in the same main-thread task, so it is in place
                // before the new activity can show its dialog and receive a click.
                ownerCallback = callback;
            }
        }, 1000);
    }

    public static void showOffLineDialog(final DialogOwnerCallback callback) {
        Log.info(true, TAG, new Object[]{"showOffLineDialog"});
        ThreadPoolUtil.executeInMainThreadDelay(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(AppContext.context, DialogOwnerActivity.class);
                intent.setAction(DialogOwnerActivity.ACTION_OFFLINE_DIALOG);
                intent.setFlags(268435456);
                AppContext.context.startActivity(intent);
                ownerCallback = callback;
            }
        }, 1000);
    }

    public static void showRequestTipDialog(final DialogOwnerCallback callback) {
        Log.info(true, TAG, new Object[]{"showRequestTipDialog"});
        ThreadPoolUtil.executeInMainThreadDelay(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(AppContext.context, DialogOwnerActivity.class);
                intent.setAction(DialogOwnerActivity.ACTION_REQUEST_TIP_DIALOG);
                intent.setFlags(268435456);
                AppContext.context.startActivity(intent);
                ownerCallback = callback;
            }
        }, 1000);
    }

    public static void showRefuseDialog(final DialogOwnerCallback callback) {
        Log.info(true, TAG, new Object[]{"showRefuseDialog"});
        // Tears down every dialog, host and callback synchronously before posting, so the refuse
        // dialog replaces whatever is on screen; the new callback is stored only when the delayed
        // task runs.
        dismissAllDialogs();
        ThreadPoolUtil.executeInMainThreadDelay(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(AppContext.context, DialogOwnerActivity.class);
                intent.setAction(DialogOwnerActivity.ACTION_REFUSE_DIALOG);
                intent.setFlags(268435456);
                AppContext.context.startActivity(intent);
                ownerCallback = callback;
            }
        }, 1000);
    }

    public static void showVerifyInputDialog(final String subTitle, VerifyCodeDialog.OnButtonClickListener listener) {
        Log.info(true, TAG, new Object[]{"showVerifyInputDialog"});
        // Uses the same teardown as showRefuseDialog, which also dismisses any open verification
        // request dialog and drops sendCodeCallback.
        dismissAllDialogs();
        ThreadPoolUtil.executeInMainThreadDelay(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(AppContext.context, DialogOwnerActivity.class);
                intent.setAction(DialogOwnerActivity.ACTION_VERIFY_INPUT_DIALOG);
                intent.setFlags(268435456);
                intent.putExtra(DialogOwnerActivity.KEY_SUB_TITLE, subTitle);
                AppContext.context.startActivity(intent);
                verifyInputListener = listener;
            }
        }, 1000);
    }

    public static void showVerifyRequestDialog(final String subTitle, VerifyCodeDialog.OnButtonClickListener listener, VerifyCodeRequestDialog.SendCodeCallback callback) {
        Log.info(true, TAG, new Object[]{"showVerifyRequestDialog"});
        // No dismissAllDialogs here, so earlier dialogs stay open. Only ownerCallback is cleared,
        // inside the delayed task, so a CustomDialog still on screen no longer reports its choice.
        ThreadPoolUtil.executeInMainThreadDelay(new Runnable() {
            @Override
            public void run() {
                ownerCallback = null;
                Intent intent = new Intent(AppContext.context, DialogOwnerActivity.class);
                intent.setAction(DialogOwnerActivity.ACTION_VERIFY_REQUEST_DIALOG);
                intent.setFlags(268435456);
                intent.putExtra(DialogOwnerActivity.KEY_SUB_TITLE, subTitle);
                AppContext.context.startActivity(intent);
                verifyRequestListener = listener;
                sendCodeCallback = callback;
            }
        }, 1000);
    }

    /**
     * Acts only while the input dialog is still tracked; after a button path has cleared it, the
     * call does nothing.
     */
    public static void dismissVerifyInputDialog() {
        if (verifyInputDialog != null) {
            verifyInputDialog.dismiss();
            verifyInputDialog = null;
            verifyInputListener = null;
            Activity activity = activities.remove(ACTION_VERIFY_INPUT_DIALOG);
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Also drops sendCodeCallback, which the input flow lacks. A positive click leaves the request
     * dialog open, so this is the way to close it afterwards.
     */
    public static void dismissVerifyRequestDialog() {
        if (verifyRequestDialog != null) {
            verifyRequestDialog.dismiss();
            verifyRequestDialog = null;
            verifyRequestListener = null;
            sendCodeCallback = null;
            Activity activity = activities.remove(ACTION_VERIFY_REQUEST_DIALOG);
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Restyles through PadDeviceChecker.applyDialogWindowStyle, using the dialog's own window and
     * context; a null or not-yet-shown dialog is skipped.
     */
    public final void applyDialogWindow(Dialog activeDialog) {
        if (activeDialog != null && activeDialog.isShowing()) {
            PadDeviceChecker.applyDialogWindowStyle(activeDialog.getWindow(), activeDialog.getContext());
        }
    }

    /**
     * Follows the pattern shared by the listener classes: dismiss the dialog, remove the host's
     * map entry, finish the host, then null the static slot. This listener leaves ownerCallback
     * untouched.
     */
    public static class OverLimitOkListener implements android.content.DialogInterface.OnClickListener {
        public final DialogOwnerActivity activity;

        public OverLimitOkListener(DialogOwnerActivity dialogOwnerActivity) {
            activity = dialogOwnerActivity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (dialog != null) {
                dialog.dismiss();
            }
            DialogOwnerActivity.activities.remove("over_limit_dialog");
            activity.finish();
            DialogOwnerActivity.overLimitDialog = null;
        }
    }

    /**
     * Same steps as OverLimitOkListener, applied to the offline dialog; ownerCallback is not
     * called.
     */
    public static class OfflineOkListener implements android.content.DialogInterface.OnClickListener {
        public final DialogOwnerActivity activity;

        public OfflineOkListener(DialogOwnerActivity dialogOwnerActivity) {
            activity = dialogOwnerActivity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (dialog != null) {
                dialog.dismiss();
            }
            DialogOwnerActivity.activities.remove("offline_dialog");
            activity.finish();
            DialogOwnerActivity.offlineDialog = null;
        }
    }

    /**
     * Finishes the host before calling ownerCallback.onConfirm, then nulls the callback so it
     * fires at most once.
     */
    public static class RequestTipOkListener implements android.content.DialogInterface.OnClickListener {
        public final DialogOwnerActivity activity;

        public RequestTipOkListener(DialogOwnerActivity dialogOwnerActivity) {
            activity = dialogOwnerActivity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (dialog != null) {
                dialog.dismiss();
            }
            DialogOwnerActivity.activities.remove("request_tip_dialog");
            activity.finish();
            if (DialogOwnerActivity.ownerCallback != null) {
                DialogOwnerActivity.ownerCallback.onConfirm();
                DialogOwnerActivity.ownerCallback = null;
            }
            DialogOwnerActivity.requestTipDialog = null;
        }
    }

    /**
     * Same teardown as RequestTipOkListener, but reports onCancel instead of onConfirm.
     */
    public static class RequestTipCancelListener implements android.content.DialogInterface.OnClickListener {
        public final DialogOwnerActivity activity;

        public RequestTipCancelListener(DialogOwnerActivity dialogOwnerActivity) {
            activity = dialogOwnerActivity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (dialog != null) {
                dialog.dismiss();
            }
            DialogOwnerActivity.activities.remove("request_tip_dialog");
            activity.finish();
            if (DialogOwnerActivity.ownerCallback != null) {
                DialogOwnerActivity.ownerCallback.onCancel();
                DialogOwnerActivity.ownerCallback = null;
            }
            DialogOwnerActivity.requestTipDialog = null;
        }
    }

    /**
     * The refuse dialog has only an OK button, and that button reports onConfirm.
     */
    public static class RefuseOkListener implements android.content.DialogInterface.OnClickListener {
        public final DialogOwnerActivity activity;

        public RefuseOkListener(DialogOwnerActivity dialogOwnerActivity) {
            activity = dialogOwnerActivity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (dialog != null) {
                dialog.dismiss();
            }
            DialogOwnerActivity.activities.remove("refuse_dialog");
            activity.finish();
            if (DialogOwnerActivity.ownerCallback != null) {
                DialogOwnerActivity.ownerCallback.onConfirm();
                DialogOwnerActivity.ownerCallback = null;
            }
            DialogOwnerActivity.refuseDialog = null;
        }
    }

    public static class VerifyInputButtonListener implements VerifyCodeDialog.OnButtonClickListener {
        public final DialogOwnerActivity activity;

        public VerifyInputButtonListener(DialogOwnerActivity dialogOwnerActivity) {
            activity = dialogOwnerActivity;
        }

        /**
         * The external listener is called before the dismiss, so it still sees the dialog open
         * along with the completeCode argument. Afterwards the map entry, the listener and the
         * dialog slot are cleared.
         */
        @Override
        public void onNegativeClick(VerifyCodeDialog dialog, View anchor, String completeCode) {
            if (DialogOwnerActivity.verifyInputListener != null) {
                DialogOwnerActivity.verifyInputListener.onNegativeClick(dialog, anchor, completeCode);
            }
            DialogOwnerActivity.activities.remove("verify_input_dialog");
            if (dialog != null) {
                dialog.dismiss();
            }
            activity.finish();
            DialogOwnerActivity.verifyInputListener = null;
            DialogOwnerActivity.verifyInputDialog = null;
        }

        /**
         * Dismisses first, then leaves the forwarding and the cleanup to
         * handleVerifyInputPositive.
         */
        @Override
        public void onPositiveClick(VerifyCodeDialog dialog, View anchor, String completeCode) {
            if (dialog != null) {
                dialog.dismiss();
            }
            DialogOwnerActivity.handleVerifyInputPositive(activity, dialog, anchor, completeCode);
        }
    }

    public static class VerifyRequestButtonListener implements VerifyCodeDialog.OnButtonClickListener {
        public final DialogOwnerActivity activity;

        public VerifyRequestButtonListener(DialogOwnerActivity dialogOwnerActivity) {
            activity = dialogOwnerActivity;
        }

        /**
         * Same order as the input dialog's negative path, with sendCodeCallback cleared as well.
         */
        @Override
        public void onNegativeClick(VerifyCodeDialog dialog, View anchor, String completeCode) {
            if (DialogOwnerActivity.verifyRequestListener != null) {
                DialogOwnerActivity.verifyRequestListener.onNegativeClick(dialog, anchor, completeCode);
            }
            DialogOwnerActivity.activities.remove("verify_request_dialog");
            if (dialog != null) {
                dialog.dismiss();
            }
            activity.finish();
            DialogOwnerActivity.sendCodeCallback = null;
            DialogOwnerActivity.verifyRequestListener = null;
            DialogOwnerActivity.verifyRequestDialog = null;
        }

        /**
         * Unlike the input dialog, nothing is dismissed here. handleVerifyRequestPositive only
         * forwards the code, so the dialog and its host stay open.
         */
        @Override
        public void onPositiveClick(VerifyCodeDialog dialog, View anchor, String completeCode) {
            DialogOwnerActivity.handleVerifyRequestPositive(activity, dialog, anchor, completeCode);
        }
    }
}
