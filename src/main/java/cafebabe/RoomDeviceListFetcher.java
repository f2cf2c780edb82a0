package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.home.HilinkDeviceListEntityModel;

import java.util.List;

/**
 * The devices of one room, from the cloud (homes/{homeId}/rooms/{roomId}/devices) or from a HiLink
 * answer: 0 with the devices (their names filled in, as the local read gives them), -1 for an
 * answer that is no device list or for a user change meanwhile; a network failure (-2) is tried
 * again from the cloud while retries are left.
 */
public class RoomDeviceListFetcher implements NetworkRequestCallback, DeviceResponseCallback {
    private static final String TAG = "v14";

    public final String homeId;

    public final String userId;

    public final String roomId;

    public final BaseResultCallback callback;

    public final int retryCount;

    public RoomDeviceListFetcher(String homeId, String userId, String roomId, BaseResultCallback callback,
            int retryCount) {
        this.homeId = homeId;
        this.userId = userId;
        this.roomId = roomId;
        this.callback = callback;
        this.retryCount = retryCount;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object data) {
        if (statusCode != 200 || !(data instanceof List)
                || !TextUtils.equals(userId, DataBaseApi.getInternalStorage("last_id"))) {
            callback.onResult(-1, "Error", "getRoomDevices");
            return;
        }
        deliver(JsonUtils.toList(data, AiLifeDeviceEntity.class));
    }

    @Override
    public void onRequestFailure(int statusCode, Object data) {
        int errorCode = statusCode == 0 ? -2 : statusCode;
        if (errorCode == -2 && retryCount > 0) {
            AiLifeDeviceApi.getRoomDevices(1, homeId, roomId, callback, retryCount - 1);
            return;
        }
        AppLogger.warn(true, TAG, new Object[] {"getRoomDevices failed, statusCode = ", Integer.valueOf(statusCode)});
        callback.onResult(errorCode, "Error", "getRoomDevices");
    }

    @Override
    public void onResponse(BaseEntityModel model) {
        if (!TextUtils.equals(userId, DataBaseApi.getInternalStorage("last_id"))) {
            callback.onResult(-1, "Error", "getRoomDevices");
            return;
        }
        List<AiLifeDeviceEntity> devices = model instanceof HilinkDeviceListEntityModel
            ? ((HilinkDeviceListEntityModel) model).getHilinkDeviceEntitys() : null;
        if (devices == null) {
            callback.onResult(-1, "Error", "getRoomDevices");
            return;
        }
        deliver(devices);
    }

    private void deliver(List<AiLifeDeviceEntity> devices) {
        callback.onResult(0, "OK", DeviceListUtils.fillDeviceNames(TAG, devices));
    }
}
