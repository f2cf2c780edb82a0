package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.family.R;
import com.huawei.smarthome.house.activity.HouseMemberDetailActivity;

/**
 * Result of removing a member from the member detail page: success posts message 7 (the page
 * returns 20012 and closes), failure shows the delete-failed toast.
 */
public class RemoveMemberCallback implements BaseResultCallback {
    public final HouseMemberDetailActivity activity;

    public RemoveMemberCallback(HouseMemberDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object obj) {
        if (errorCode == 0) {
            if (activity.handler != null) {
                activity.handler.sendEmptyMessage(7);
            }
            return;
        }
        Logger.warn(true, "yl4", "removeHouseMember fail: ", errorCode);
        ToastUtil.showToast(activity, R.string.smarthome_family_delete_fail);
    }
}
