package cafebabe;

import android.os.Bundle;
import android.view.View;

import com.huawei.iotplatform.appcommon.securitycontrol.openapi.constants.AuthorizeConstants;
import com.huawei.iotplatform.appcommon.securitycontrol.ui.VerifyCodeDialog;

/**
 * Buttons of the verify-code request dialog (step 4) the core service asked this app to show: the
 * button goes back to the service under the dialog's step (CONFIRM_VALUE or CANCEL_VALUE), as
 * SecondaryAuthDialogCallback answers its dialog. The code the dialog shows reaches the service through
 * VerifyRequestCancelCallback.
 */
public class VerifyRequestCallback implements VerifyCodeDialog.OnButtonClickListener {
    public final DialogPresenter presenter;

    public final int step;

    public VerifyRequestCallback(DialogPresenter presenter, int step) {
        this.presenter = presenter;
        this.step = step;
    }

    @Override
    public void onPositiveClick(VerifyCodeDialog dialog, View anchor, String completeCode) {
        answer(AuthorizeConstants.CONFIRM_VALUE);
    }

    @Override
    public void onNegativeClick(VerifyCodeDialog dialog, View anchor, String completeCode) {
        answer(AuthorizeConstants.CANCEL_VALUE);
    }

    private void answer(int action) {
        Bundle bundle = new Bundle();
        bundle.putInt(AuthorizeConstants.DIALOG_ACTION_KEY, action);
        VerifyInputCallback.send(step, bundle);
    }
}
