/*
 * Handles the result of renaming a room from CategoryDetailActivity. A failure shows a toast.
 * Success writes the new name into the activity, its title and two text views, then either sends
 * the room's device list to the cloud through RoomDeviceUpdateCallback or, if the room has no
 * devices, posts a "roomAdded" event.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.CategoryDetailActivity;
import com.huawei.smarthome.activity.CategoryManageActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.utils.ToastUtil;

import java.util.List;

public class RoomUpdateCallback implements BaseResultCallback {
    public final CategoryDetailActivity activity;
    public final String newName;

    public RoomUpdateCallback(CategoryDetailActivity categoryDetailActivity, String newName) {
        this.activity = categoryDetailActivity;
        this.newName = newName;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object result) {
        if (errorCode != 0) {
            LogUtil.error(true, CategoryDetailActivity.TAG, new Object[]{"update room fail"});
            ToastUtil.show(this.activity, R.string.hw_otherdevices_setting_modify_name_fail);
            return;
        }
        CategoryDetailActivity categoryDetailActivity = this.activity;
        String roomName = this.newName;
        // The name is stored even when null; the views are updated only for a non-null name.
        categoryDetailActivity.mRoomName = roomName;
        if (roomName != null) {
            categoryDetailActivity.mAppBar.setTitle(roomName);
            this.activity.mRoomNameText.setText(this.activity.mRoomName);
            this.activity.mRightTextView.setText(this.activity.mRoomName);
        }
        List<CategoryManageActivity.RoomManageEntity> list = this.activity.mDeviceDatas;
        if (list != null && list.size() > 0) {
            CategoryDetailActivity detailActivity = this.activity;
            String currentHomeId = DataBaseApi.getCurrentHomeId();
            // Returning here means "roomAdded" is posted only when the room has no devices.
            CloudServiceControl.getInstance().updateRoomDevices(true, currentHomeId, detailActivity.mRoomId, new RoomDeviceUpdateCallback(detailActivity), 1);
            return;
        }
        SharedHelpers.postNewEvent("roomAdded");
    }
}
