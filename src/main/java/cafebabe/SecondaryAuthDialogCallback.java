package cafebabe;

import android.os.Bundle;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.iotplatform.appcommon.securitycontrol.openapi.constants.AuthorizeConstants;
import com.huawei.iotplatform.appcommon.securitycontrol.ui.DialogOwnerCallback;

/**
 * Answer of a secondary-authorization dialog the core service asked this app to show (the request
 * tip dialog, step 1): the button goes back to the service under the dialog's step, where
 * SecurityUiManager.updateAuthorizedStatus hands it to the waiting owner callback.
 */
public class SecondaryAuthDialogCallback implements DialogOwnerCallback {
    private static final String TAG = "hb4";

    public final DialogPresenter presenter;

    public final int step;

    public SecondaryAuthDialogCallback(DialogPresenter presenter, int step) {
        this.presenter = presenter;
        this.step = step;
    }

    @Override
    public void onConfirm() {
        sendAnswer(AuthorizeConstants.CONFIRM_VALUE);
    }

    @Override
    public void onCancel() {
        sendAnswer(AuthorizeConstants.CANCEL_VALUE);
    }

    private void sendAnswer(int action) {
        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
        if (proxy == null) {
            AppLogger.warn(true, TAG, "dialog answer not sent, proxy is null, step ", step);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(AuthorizeConstants.DIALOG_ACTION_KEY, action);
        boolean isTaken = proxy.updateAuthorizedStatus(step, bundle);
        AppLogger.info(true, TAG, "dialog answer step ", step, " action ", action, " taken ", isTaken);
    }
}
