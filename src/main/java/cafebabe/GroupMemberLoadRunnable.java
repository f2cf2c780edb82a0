/*
 * Checks, in order, that the QR activity has its loader, that the loader reports a network time,
 * and that the stored login record has a non-empty display name, then starts a background task to
 * fetch the family member UUID. Each failed check logs, sets the activity's error and loading
 * states to false, and stops; only when all pass does GroupMemberCallback receive the time,
 * nickname and image view.
 */
package cafebabe;

import android.text.TextUtils;
import android.widget.ImageView;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;
import com.huawei.smarthome.family.activity.ShowMyQrActivity;

/**
 * 加载成员可执行类
 */
public class GroupMemberLoadRunnable implements Runnable {
    public final ShowMyQrActivity activity;

    public final ImageView imageView;

    public GroupMemberLoadRunnable(ShowMyQrActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        ShowMyQrActivity mShowMyQrActivity = activity;
        ImageView mImageView = imageView;

        final FamilyFragmentManager netManager = mShowMyQrActivity.qrCodeLoader;
        if (netManager == null) {
            LogUtil.warn(true, ShowMyQrActivity.TAG, "mNetManager is null");
            mShowMyQrActivity.setErrorState(false);
            mShowMyQrActivity.setQrLoadingState(false);
            return;
        }
        // The time is read once here and passed on, so the callback works with this value.
        final String networkTime = netManager.getNetworkTime();
        if (networkTime == null) {
            LogUtil.warn(true, ShowMyQrActivity.TAG, "the networktime is null");
            mShowMyQrActivity.setErrorState(false);
            mShowMyQrActivity.setQrLoadingState(false);
            return;
        }

        // No login record and an empty display name are treated alike as a missing user.
        HmsLoginInfoTable user = DataBaseApi.getHmsLoginInfo();
        String nickname = null;
        if (user != null) {
            nickname = user.getDisplayName();
        }
        if (TextUtils.isEmpty(nickname)) {
            LogUtil.warn(true, ShowMyQrActivity.TAG, "user is null");
            mShowMyQrActivity.setErrorState(false);
            mShowMyQrActivity.setQrLoadingState(false);
            return;
        }
        // 获取家庭成员Uuid
        GroupMemberManager groupMemberManager = GroupMemberManager.getInstance();
        GroupMemberCallback callback = new GroupMemberCallback(mShowMyQrActivity, networkTime, nickname, mImageView);
        // The pieces join to the tag bh3_006_getGroupMemberUuid.
        String taskTag = "bh3" + "_006_getGroupMemberUuid";
        BackgroundTaskExecutor.execute(new GroupMemberUuidTask(groupMemberManager, callback, taskTag));
    }
}
