package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.List;

/**
 * Device list of a home a device was just added to from another home: when that home is the
 * current one, the list replaces the cached cards and the category list refreshes (as a cloud
 * load of the current home does); other homes are not cached.
 */
public class MultiHomeDevicesCallback implements BaseResultCallback {
    private static final String TAG = "MultiHomeDevicesCallback";

    public final DeviceCacheApiImpl manager;

    public final String homeId;

    public MultiHomeDevicesCallback(DeviceCacheApiImpl manager, String homeId) {
        this.manager = manager;
        this.homeId = homeId;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        if (errorCode != 0 || !(data instanceof List)) {
            AppLogger.warn(true, TAG, "get multi home devices failed ", errorCode);
            return;
        }
        if (!TextUtils.equals(homeId, DataBaseApi.getCurrentHomeId())) {
            AppLogger.logInfo(true, TAG, "devices added to another home");
            return;
        }
        List<AiLifeDeviceEntity> devices = JsonUtils.castList(data, AiLifeDeviceEntity.class);
        DeviceDataManager2.INSTANCE.addAllData(false, devices);
        EventBus.dispatch(new EventBus.Event2("category_list_refresh"));
    }
}
