package cafebabe;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.smarthome.common.db.dbtable.othertable.ThirdPartyInfoTable;
import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdPartyAuthActivity;

import java.util.UUID;

/**
 * Auth action of the third-party platforms that sign in with plain OAuth (auth type 0); the
 * third-party list names it by class only, as it does SpecialAuthAction. It opens the platform's
 * OAuth page (oauthUrl with the client id, redirect URL and a fresh state) in ThirdPartyAuthActivity,
 * which hands the code back to the bind page's result for request 9000.
 */
public class OauthAuthAction implements ThirdAuthProvider {
    private static final String TAG = "OauthAuthAction";

    private static final int REQUEST_AUTH_CODE = 9000;

    @Override
    public void requestAuthCode(Activity activity, ThirdPartyInfo thirdPartyInfo, AuthCodeListener listener) {
        ThirdPartyInfoTable table = thirdPartyInfo == null ? null : thirdPartyInfo.infoTable;
        if (activity == null || table == null || TextUtils.isEmpty(table.getOauthUrl())) {
            AppLogger.warn(true, TAG, "requestAuthCode no oauth url");
            return;
        }
        String state = UUID.randomUUID().toString();
        String url = Uri.parse(table.getOauthUrl()).buildUpon()
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", table.getClientId())
            .appendQueryParameter("redirect_uri", table.getRedirectUrl())
            .appendQueryParameter("state", state)
            .build().toString();
        Intent intent = new Intent(activity, ThirdPartyAuthActivity.class);
        intent.putExtra("thirdPartyId", thirdPartyInfo.getThirdPartyId());
        intent.putExtra("state", state);
        intent.putExtra("url", url);
        activity.startActivityForResult(intent, REQUEST_AUTH_CODE);
    }
}
