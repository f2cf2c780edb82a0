package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.activity.DeleteRoomActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;

import java.util.List;

/**
 * 加载房间信息
 */
public class RoomListCallback implements BaseResultCallback {
    public final DeleteRoomActivity activity;
    public final String homeId;
    public final String uniHomeId;

    public RoomListCallback(DeleteRoomActivity deleteRoomActivity, String homeId, String uniHomeId) {
        this.activity = deleteRoomActivity;
        this.homeId = homeId;
        this.uniHomeId = uniHomeId;
    }

    @Override
    public void onResult(int errorCode, String resultDesc, @Nullable Object resultObj) {
        // Any non-zero error code is only logged, and the local room table stays as it is.
        AppLogger.info(true, DeleteRoomActivity.TAG, "updateRoomListFromCloud errorCode : ", errorCode);
        if (errorCode != 0) {
            return;
        }
        // The cloud result replaces or adds the signed-in user's rows of this home (read back by
        // RoomUtil.getUserRooms). A result that is not a List is ignored.
        if (resultObj instanceof List) {
            HomeDataBaseApi.insertOrUpdateRoomInfo(RoomUtil.toRoomTables(
                DataBaseApi.getInternalStorage("last_id"), homeId, (List) resultObj, true));
        }
    }
}
