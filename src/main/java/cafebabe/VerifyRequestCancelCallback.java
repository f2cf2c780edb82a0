package cafebabe;

import com.huawei.iotplatform.appcommon.securitycontrol.ui.VerifyCodeRequestDialog;

/**
 * Send-code callback of the verify-code request dialog: each code the dialog generates and shows
 * goes to the core service as UPDATE_REQUEST_CODE, the verify code the owner is asked to confirm.
 */
public class VerifyRequestCancelCallback implements VerifyCodeRequestDialog.SendCodeCallback {
    public final DialogPresenter presenter;

    public VerifyRequestCancelCallback(DialogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void sendCodeToService(String code) {
        VerifyInputCallback.sendCode(code);
    }
}
