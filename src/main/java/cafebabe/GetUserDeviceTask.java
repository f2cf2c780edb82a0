/*
 * Builds the user's device list from the device cache in the background step, turning each cached
 * entity into a local control device. The post-execute step then hands the list to the callback
 * with code 0.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.homebase.db.DeviceManager;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;
import com.huawei.iotplatform.appcommon.localcontrol.openapi.entity.DeviceInfo;
import com.huawei.iotplatform.appcommon.localcontrol.openapi.entity.HiLinkDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's devices kept by the device cache, in the local control form (id, name, type and
 * product id), handed to the callback.
 */
public class GetUserDeviceTask extends BaseTask<List<HiLinkDevice>> {
    private final BaseCallback<List<HiLinkDevice>> callback;

    public GetUserDeviceTask(BaseCallback<List<HiLinkDevice>> callback) {
        this.callback = callback;
    }

    @Override
    public ApiResult<List<HiLinkDevice>> doInBackground() {
        List<HiLinkDevice> devices = new ArrayList<>();
        // A null cache result counts as no devices, so the task still succeeds with an empty list.
        List<HiLinkDeviceEntity> entities = DeviceManager.getInstance().get();
        if (entities != null) {
            for (HiLinkDeviceEntity entity : entities) {
                // Null entries are skipped, so the list can be shorter than the cache.
                if (entity == null) {
                    continue;
                }
                // Type and product id go into a nested info object, while id and name sit on the
                // device itself.
                DeviceInfo info = new DeviceInfo();
                info.setDeviceType(entity.getDeviceType());
                info.setProductId(entity.getProdId());
                HiLinkDevice device = new HiLinkDevice();
                device.setDeviceId(entity.getDeviceId());
                device.setDeviceName(entity.getDeviceName());
                device.setDeviceInfo(info);
                devices.add(device);
            }
        }
        // For example, three cached entities with one null give two devices.
        return new ApiResult<>(0, "success", devices);
    }

    @Override
    public void onPostExecute(ApiResult<List<HiLinkDevice>> result) {
        // Nothing is reported when the callback or the result is missing.
        if (callback != null && result != null) {
            callback.onResult(result.code, result.msg, result.data);
        }
    }
}
