package cafebabe;

import android.content.Intent;

import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdAccountBindActivity;
import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdDeviceActivity;

/**
 * What the third party device page does when the platform refuses its account authorization: the
 * stored platform token is dropped and the account bind page opens in place of the device page
 * (the way the platform list opens a platform without a token).
 */
public final class ThirdPartyAuthHelper {
    private static final String TAG = "ThirdPartyAuthHelper";

    private ThirdPartyAuthHelper() {
    }

    public static void handleAuthError(ThirdDeviceActivity activity, ThirdPartyInfo thirdPartyInfo) {
        if (activity == null || thirdPartyInfo == null || activity.isFinishing()) {
            return;
        }
        String thirdPartyId = thirdPartyInfo.getThirdPartyId();
        AppLogger.warn(true, TAG, "third party authorization refused, bind again");
        MineDataBaseApi.setThirdAccessToken(thirdPartyId, "");
        Intent intent = new Intent(activity, ThirdAccountBindActivity.class);
        intent.putExtra("thirdPartyId", thirdPartyId);
        activity.startActivity(intent);
        activity.finish();
    }
}
