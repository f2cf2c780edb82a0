/*
 * Stores the health-kit status read from a cloud reply on a DeviceStateHelper, treating a
 * successful but empty reply as unbound.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;

public class HealthKitStatusCallback implements BaseResultCallback {

    public final DeviceStateHelper helper;

    public HealthKitStatusCallback(DeviceStateHelper helper) {
        this.helper = helper;
    }

    @Override // cafebabe.BaseResultCallback
    public void onResult(int errorCode, String message, @Nullable Object result) {
        // A success code without a JSONObject counts as unbound; a failure code only logs and
        // leaves the status unchanged.
        if (errorCode != 0 || !(result instanceof JSONObject)) {
            if (errorCode == 0) {
                AppLogger.info(true, "t90", new Object[]{"object is null!"});
                DeviceStateHelper.setHealthKitStatus(this.helper, "unbound");
                return;
            }
            AppLogger.info(true, "t90", new Object[]{"errorCode = ", Integer.valueOf(errorCode)});
            return;
        }
        AppLogger.info(true, "t90", "get healthKitSatus success!");
        Object status = ((JSONObject) result).get("healthkitstatus");
        // A missing or non-string healthkitstatus leaves the stored status as it was.
        if (status instanceof String) {
            DeviceStateHelper.setHealthKitStatus(this.helper, (String) status);
        }
    }
}
