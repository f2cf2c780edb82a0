/*
 * Moves the devices selected in a category-management screen from one home into a target room,
 * once the user confirms in a prompt dialog. onButtonClick checks the network, builds a result
 * callback and passes it to HomeDeviceManager.transferDevices. If an id or the device list is
 * empty, it calls that same callback itself with -1. On success the callback flags the device
 * order to be saved, runs a home id reset task, may fetch the cloud card sequence to correct it,
 * and reports the transfer. Both stages read their inputs from the activity's public fields.
 */
package cafebabe;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.CategoryManageActivity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.model.DeviceCardSeq;

import java.util.List;

public class CategoryTransferClickListener implements PromptDialogParams.ButtonClickListener {
    public final CategoryManageActivity activity;
    /**
     * Room that receives the devices; an empty value makes the click report -1 through the
     * callback instead of transferring.
     */
    public final String targetRoomId;

    public CategoryTransferClickListener(CategoryManageActivity activity, String targetRoomId) {
        this.activity = activity;
        this.targetRoomId = targetRoomId;
    }

    @Override
    public void onButtonClick(View v) {
        // Without a network the click only shows a toast and returns, so no transfer is attempted
        // and the callback never runs.
        boolean networkAvailable = NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext());
        AppLogger.info(true, CategoryManageActivity.TAG, "deleteCurrentSelectedRoom isNetworkAvailable = ", Boolean.valueOf(networkAvailable));
        if (!networkAvailable) {
            ToastUtil.showToast(AppContextHelper.getAppContext(), this.activity.getString(R.string.feedback_no_network_connection_prompt));
            return;
        }
        AppLogger.info(true, CategoryManageActivity.TAG, "transfer device begin");
        CategoryManageActivity manageActivity = this.activity;
        String fromHomeId = manageActivity.fromHomeId;
        String homeId = manageActivity.homeId;
        List<String> devices = manageActivity.deviceToBeTransferred;
        String roomId = this.targetRoomId;
        // The callback reads the activity's fields again when the result arrives instead of the
        // locals captured below, so it sees any values changed while the transfer was pending.
        BaseResultCallback callback = new BaseResultCallback() {

            @Override
            public void onResult(int errorCode, String errorMessage, @Nullable Object obj) {
                // Every non-zero code ends here, including the -1 passed for invalid parameters,
                // so a failed or rejected transfer only logs and changes no state.
                if (errorCode != 0) {
                    AppLogger.error(true, CategoryManageActivity.TAG, "transfer device fail");
                    return;
                }
                AppLogger.info(true, CategoryManageActivity.TAG, "transfer device::errorCode=", Integer.valueOf(errorCode));
                DevicesAdapter.needSaveDevSeq = true;
                CategoryManageActivity currentActivity = CategoryTransferClickListener.this.activity;
                String oldHomeId = currentActivity.fromHomeId;
                ThreadHelper.getInstance().execute(new HomeIdResetTask(currentActivity, oldHomeId));
                // Sequence correction needs a group id and a card sequence, and runs only when
                // more than one device was moved. For example, two devices with a group set lead
                // to a cloud fetch, while a single device skips straight to reporting.
                if (!TextUtils.isEmpty(CategoryTransferClickListener.this.activity.groupId) && CategoryTransferClickListener.this.activity.deviceCardSeq != null && CategoryTransferClickListener.this.activity.deviceToBeTransferred.size() > 1) {
                    CategoryManageActivity seqActivity = CategoryTransferClickListener.this.activity;
                    String seqHomeId = seqActivity.homeId;
                    String groupId = seqActivity.groupId;
                    DeviceCardSeq deviceCardSeq = seqActivity.deviceCardSeq;
                    AppLogger.info(true, CategoryManageActivity.TAG, "correctingSeqAfterTransferDevices");
                    if (!TextUtils.isEmpty(seqHomeId) && !TextUtils.isEmpty(groupId) && deviceCardSeq != null) {
                        SeqCorrector corrector = new SeqCorrector(seqActivity, deviceCardSeq, groupId, seqHomeId);
                        AppLogger.info(true, CategoryManageActivity.TAG, "getDeviceSequenceFromCloud");
                        // CloudSeqCallback receives the cloud sequence and carries the corrector
                        // built above to apply it.
                        DeviceSeqCloudManager.holder.getInstance().getDeviceSequence(seqHomeId, true, new CloudSeqCallback(seqActivity, corrector));
                    } else {
                        AppLogger.error(true, CategoryManageActivity.TAG, "parameters invalid");
                    }
                }
                CategoryTransferClickListener categoryTransferClickListener = CategoryTransferClickListener.this;
                AnalyticsReporter.reportDeviceTransfer(categoryTransferClickListener.activity.fromHomeId, categoryTransferClickListener.activity.homeId, categoryTransferClickListener.targetRoomId, categoryTransferClickListener.activity.deviceToBeTransferred);
            }
        };
        AppLogger.info(true, CategoryManageActivity.TAG, "transferDevice");
        // Both invalid branches invoke the callback synchronously with -1, so the failure path of
        // the callback handles all errors.
        if (!TextUtils.isEmpty(fromHomeId) && !TextUtils.isEmpty(homeId) && !TextUtils.isEmpty(roomId)) {
            if (devices != null && !devices.isEmpty()) {
                HomeDeviceManager.getInstance().transferDevices(fromHomeId, homeId, devices, roomId, callback);
            } else {
                AppLogger.error(true, CategoryManageActivity.TAG, "invalid parameters");
                callback.onResult(-1, "invalid parameters", null);
            }
        } else {
            AppLogger.error(true, CategoryManageActivity.TAG, "invalid parameters");
            callback.onResult(-1, "invalid parameters", null);
        }
    }
}
