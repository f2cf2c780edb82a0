package cafebabe;

import android.os.Bundle;
import android.view.View;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.iotplatform.appcommon.securitycontrol.openapi.constants.AuthorizeConstants;
import com.huawei.iotplatform.appcommon.securitycontrol.ui.VerifyCodeDialog;

/**
 * Buttons of the verify-code input dialog (step 3) the core service asked this app to show: the
 * typed code goes back to the service as UPDATE_REQUEST_CODE under REQUEST_CODE_KEY (which
 * SecurityUiManager.updateAuthorizedStatus keeps as the verify code); cancel answers the step with
 * CANCEL_VALUE, as the other dialog callbacks (SecondaryAuthDialogCallback) answer theirs.
 */
public class VerifyInputCallback implements VerifyCodeDialog.OnButtonClickListener {
    private static final String TAG = "hb4";

    public final DialogPresenter presenter;

    public final int step;

    public VerifyInputCallback(DialogPresenter presenter, int step) {
        this.presenter = presenter;
        this.step = step;
    }

    @Override
    public void onPositiveClick(VerifyCodeDialog dialog, View anchor, String completeCode) {
        sendCode(completeCode);
    }

    @Override
    public void onNegativeClick(VerifyCodeDialog dialog, View anchor, String completeCode) {
        Bundle bundle = new Bundle();
        bundle.putInt(AuthorizeConstants.DIALOG_ACTION_KEY, AuthorizeConstants.CANCEL_VALUE);
        send(step, bundle);
    }

    /**
     * Hands a verify code to the core service.
     */
    public static void sendCode(String code) {
        Bundle bundle = new Bundle();
        bundle.putString(AuthorizeConstants.REQUEST_CODE_KEY, code);
        send(AuthorizeConstants.UPDATE_REQUEST_CODE, bundle);
    }

    /**
     * Hands an answer of the given type (a dialog step or UPDATE_REQUEST_CODE) to the core service.
     */
    public static void send(int type, Bundle bundle) {
        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        if (proxy == null) {
            AppLogger.warn(true, TAG, "verify answer not sent, proxy is null, type ", type);
            return;
        }
        boolean isTaken = proxy.updateAuthorizedStatus(type, bundle);
        AppLogger.info(true, TAG, "verify answer type ", type, " taken ", isTaken);
    }
}
