package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.family.activity.SharedPhoneMemberInfoActivity;

import java.util.List;

/**
 * End of the camera walk of the phone member share page: the devices left to share (cameras whose
 * extend data failed are already removed) are shared with the chosen members.
 */
public class ShareCallback implements BaseResultCallback {
    public final SharedPhoneMemberInfoActivity activity;

    public final List members;

    public final int shareType;

    public ShareCallback(SharedPhoneMemberInfoActivity activity, List members, int shareType) {
        this.activity = activity;
        this.members = members;
        this.shareType = shareType;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        AppLogger.info(true, SharedPhoneMemberInfoActivity.TAG, new Object[] {"camera processing done: ", errorCode});
        HomeMemberManager.getInstance().shareDevicesToMembers(activity.allDevices, members, shareType,
            new PhoneMemberShareResultCallback(activity, activity.allDevices, members));
    }
}
