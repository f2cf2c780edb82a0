package com.huawei.iotplatform.appcommon.securitycontrol.ui;

import android.os.Bundle;

import com.huawei.iotplatform.appcommon.base.openapi.callback.EventCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.securitycontrol.openapi.constants.AuthorizeConstants;
import com.huawei.iotplatform.appcommon.securitycontrol.openapi.constants.AuthorizeDialogUiEntity;

/**
 * The authorization dialogs of the security control. When a host registered an event callback,
 * each dialog step goes to it as a "msg_show_security_event_type" event and the host answers
 * through updateAuthorizedStatus; otherwise the dialogs are shown here by DialogOwnerActivity.
 * It also keeps the verify code the host reports, which the key exchange reads as its PIN.
 */
public class SecurityUiManager {
    private static final String TAG = "SecurityUiManager";

    private static final SecurityUiManager INSTANCE = new SecurityUiManager();

    private EventCallback<Object> eventCallback;

    /**
     * The dialog answer still awaited from the host, by step.
     */
    private DialogOwnerCallback pendingCallback;

    private int pendingStep = -1;

    private volatile String verifyCode = "";

    public static SecurityUiManager getInstance() {
        return INSTANCE;
    }

    public void registerEventCallback(EventCallback<Object> callback) {
        eventCallback = callback;
    }

    public void showOverLimitDialog(DialogOwnerCallback callback) {
        if (!sendStep(AuthorizeConstants.SHOW_LIMIT_DIALOG, callback)) {
            DialogOwnerActivity.showOverLimitDialog(callback);
        }
    }

    public void showRequestTipDialog(DialogOwnerCallback callback) {
        if (!sendStep(AuthorizeConstants.SHOW_REQUEST_TIP_DIALOG, callback)) {
            DialogOwnerActivity.showRequestTipDialog(callback);
        }
    }

    public void dismissVerifyCodeInputDialog() {
        if (!sendStep(AuthorizeConstants.DISMISS_VERIFY_INPUT_DIALOG, null)) {
            DialogOwnerActivity.dismissVerifyInputDialog();
        }
    }

    public void dismissVerifyRequestDialog() {
        if (!sendStep(AuthorizeConstants.DISMISS_VERIFY_REQUEST_DIALOG, null)) {
            DialogOwnerActivity.dismissVerifyRequestDialog();
        }
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    /**
     * The host's answer: UPDATE_REQUEST_CODE carries the verify code under REQUEST_CODE_KEY; the
     * step of a shown dialog carries the button under DIALOG_ACTION_KEY (CONFIRM_VALUE or
     * CANCEL_VALUE). False for an answer nothing waits for.
     */
    public boolean updateAuthorizedStatus(int type, Bundle bundle) {
        if (bundle == null) {
            return false;
        }
        if (type == AuthorizeConstants.UPDATE_REQUEST_CODE) {
            verifyCode = bundle.getString(AuthorizeConstants.REQUEST_CODE_KEY, "");
            return true;
        }
        DialogOwnerCallback callback;
        synchronized (this) {
            if (type != pendingStep) {
                Log.warn(true, TAG, "no dialog waits for step ", type);
                return false;
            }
            callback = pendingCallback;
            pendingCallback = null;
            pendingStep = -1;
        }
        if (callback != null) {
            if (bundle.getInt(AuthorizeConstants.DIALOG_ACTION_KEY, AuthorizeConstants.CANCEL_VALUE)
                == AuthorizeConstants.CONFIRM_VALUE) {
                callback.onConfirm();
            } else {
                callback.onCancel();
            }
        }
        return true;
    }

    /**
     * Hands the step to the host; false when no host registered.
     */
    private boolean sendStep(int step, DialogOwnerCallback callback) {
        EventCallback<Object> host = eventCallback;
        if (host == null) {
            return false;
        }
        if (callback != null) {
            synchronized (this) {
                pendingCallback = callback;
                pendingStep = step;
            }
        }
        AuthorizeDialogUiEntity entity = new AuthorizeDialogUiEntity();
        entity.setStep(step);
        host.onResult(AuthorizeConstants.MSG_SHOW_SECURITY_EVENT_TYPE, JsonUtil.toJsonString(entity), "");
        return true;
    }
}
