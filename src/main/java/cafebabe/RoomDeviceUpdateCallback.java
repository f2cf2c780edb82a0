package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.activity.CategoryDetailActivity;

/**
 * End of a room rename for a room with devices: once the devices of the room are synced, the room
 * lists are told to refresh, as for a room without devices.
 */
public class RoomDeviceUpdateCallback implements BaseResultCallback {
    public final CategoryDetailActivity activity;

    public RoomDeviceUpdateCallback(CategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object result) {
        AppLogger.info(true, CategoryDetailActivity.TAG, "update room devices result: ", errorCode);
        SharedHelpers.postNewEvent("roomAdded");
    }
}
