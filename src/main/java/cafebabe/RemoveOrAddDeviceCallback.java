/*
 * Handles a remove or add device result whatever its code: it sets the activity result to 6, posts
 * a category_change event when the activity's home is the current one, then finishes the activity.
 */
package cafebabe;

import com.huawei.smarthome.activity.RemoveOrAddDeviceActivity;
import com.huawei.smarthome.common.db.HomeDataBaseApi;

/**
 * 删除/添加设备回调接口
 */
public class RemoveOrAddDeviceCallback implements BaseResultCallback {
    public final RemoveOrAddDeviceActivity activity;

    public RemoveOrAddDeviceCallback(RemoveOrAddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int resultCode, String message, Object object) {
        activity.setResult(6);
        if (HomeDataBaseApi.isCurrentHome(activity.homeId)) {
            SharedHelpers.postNewEvent("category_change");
        }
        activity.finish();
    }
}
