package cafebabe;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.smarthome.common.db.dbtable.othertable.ThirdPartyInfoTable;
import com.jd.smartcloudmobilesdk.authorize.AuthorizeManager;
import com.jd.smartcloudmobilesdk.init.JDSmartSDK;

import java.util.UUID;

/**
 * Auth action of the platforms whose sign-in needs special handling (JDEco); the third-party list
 * names it by class only. It initialises the platform's SDK with the app's context, signs in
 * through it (AuthorizeManager) and hands the code of the address the SDK's page ends at to the
 * listener (empty when the user cancelled).
 */
public class SpecialAuthAction implements ThirdAuthProvider {
    private static final String TAG = "SpecialAuthAction";

    @Override
    public void requestAuthCode(Activity activity, ThirdPartyInfo thirdPartyInfo, final AuthCodeListener listener) {
        ThirdPartyInfoTable table = thirdPartyInfo == null ? null : thirdPartyInfo.infoTable;
        if (table == null || listener == null) {
            AppLogger.warn(true, TAG, "requestAuthCode no platform");
            return;
        }
        // The platform's SDK starts its sign-in page from the context it was initialised with.
        JDSmartSDK.getInstance().init(activity);
        AuthorizeManager.getInstance().authorize(table.getClientId(), table.getRedirectUrl(),
            UUID.randomUUID().toString(), (url, desc) -> listener.onSubmit(
                TextUtils.isEmpty(url) ? "" : ViewHelper.getQueryParameterSafe(Uri.parse(url), "code")));
    }
}
