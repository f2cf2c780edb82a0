package cafebabe;

import android.app.Activity;

import com.huawei.smarthome.activity.CategoryManageActivity;

/**
 * Hears the cloud's answer to adding a room by name; on success a room management page that
 * opened the dialog reloads its room list.
 */
public class RoomAddCallback implements BaseResultCallback<Object> {
    private static final String TAG = "RoomAddCallback";

    private final Activity activity;

    private final String roomName;

    public RoomAddCallback(Activity activity, String roomName) {
        this.activity = activity;
        this.roomName = roomName;
    }

    @Override
    public void onResult(int errCode, String errMsg, Object data) {
        if (errCode != 0) {
            Logger2.warn(true, TAG, "add room failed, errCode = ", errCode);
            return;
        }
        Logger2.info(true, TAG, "add room success");
        if (activity instanceof CategoryManageActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CategoryManageActivity.refreshRoomList((CategoryManageActivity) activity);
                }
            });
        }
    }
}
