package cafebabe;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/**
 * A silent sign-in that succeeded hands the account's authorization code to the helper's
 * listener.
 */
public class SilentSignInSuccessListener implements SuccessListener<AuthHuaweiId> {
    public final HmsLiteSignInHelper helper;

    public SilentSignInSuccessListener(HmsLiteSignInHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSuccess(AuthHuaweiId accountInfo) {
        if (accountInfo == null) {
            helper.isSignInConnecting = false;
            helper.notifyFailure();
            return;
        }
        helper.onAccessTokenReceived(accountInfo);
    }
}
