package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the device profile (configuration) of each listed product again, for devices that
 * were just shared into a home.
 */
public class DeviceProfileUpdateTask extends BaseTask<Void> {
    private final List<String> productIds;

    public DeviceProfileUpdateTask(List<String> productIds) {
        this.productIds = productIds == null ? new ArrayList<>() : new ArrayList<>(productIds);
    }

    @Override
    public ApiResult<Void> doInBackground() {
        for (String productId : productIds) {
            if (!TextUtils.isEmpty(productId)) {
                DeviceListRefresher.downloadDeviceProfile(productId);
            }
        }
        return null;
    }
}
