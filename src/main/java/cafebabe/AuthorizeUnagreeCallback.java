/*
 * Handles the reply to withdrawing authorization. It always clears the presenter's authorize flag
 * first. On success in the Chinese region it registers the presenter's listener for the
 * stop-services action and posts the three-in-one privacy stop event. Elsewhere it posts an
 * authorize success or fail event.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.cust.CustCommUtil;

public class AuthorizeUnagreeCallback implements BaseResultCallback {
    public final GdprManager presenter;

    public AuthorizeUnagreeCallback(GdprManager gdprManager) {
        this.presenter = gdprManager;
    }

    @Override
    public void onResult(int errorCode, String str, @Nullable Object obj) {
        AppLogger.info(true, "y84", " sign() unagree onResult errcode = ", Integer.valueOf(errorCode));
        this.presenter.isAuthorize = false;
        // Only errorCode 0 counts as success; any other code posts the failure event.
        if (errorCode == 0) {
            if (CustCommUtil.isChineseRegion()) {
                EventBus.register(this.presenter.eventListener, 2, "action_stop_services");
                SharedHelpers.postNewEvent("trigger_threeinone_privacy_agreement_stop");
                return;
            }
            SharedHelpers.postNewEvent("authorize_service_success");
            return;
        }
        SharedHelpers.postNewEvent("authorize_service_fail");
    }
}
