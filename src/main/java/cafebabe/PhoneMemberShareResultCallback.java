package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.family.R;
import com.huawei.smarthome.family.activity.SharedPhoneMemberInfoActivity;

import java.util.List;

/**
 * Result of sharing devices with the members chosen on the phone member page: on success the
 * member data is refreshed and the page goes back to the main page (its message 1010); a failure
 * is told in a toast (as SharedMemberResultCallback does for the member choice page).
 */
public class PhoneMemberShareResultCallback implements BaseResultCallback {
    public final SharedPhoneMemberInfoActivity activity;

    public final List devices;

    public final List members;

    public PhoneMemberShareResultCallback(SharedPhoneMemberInfoActivity activity, List devices, List members) {
        this.activity = activity;
        this.devices = devices;
        this.members = members;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        AppLogger.info(true, SharedPhoneMemberInfoActivity.TAG, new Object[] {"share devices result: ", errorCode});
        if (errorCode == 0) {
            HomeMemberManager.getInstance().refreshDevicesFromCloud();
            if (activity.handler != null) {
                activity.handler.obtainMessage(1010).sendToTarget();
            }
            return;
        }
        ToastUtil.show(AppContextHelper.getAppContext(), AppContextHelper.getStringById(R.string.share_faild));
    }
}
