package cafebabe;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;

public class HealthKitStatusCallback implements ResultCallback2 {

    public final DeviceControlHelper2 helper;

    public HealthKitStatusCallback(DeviceControlHelper2 deviceControlHelper2) {
        this.helper = deviceControlHelper2;
    }

    @Override // cafebabe.ResultCallback2
    public void onResult(int i, String s, @Nullable Object obj) {
        // A zero code with a missing or non-JSON result counts as "unbound"; a nonzero code only
        // logs and leaves the status as it was.
        if (i != 0 || !(obj instanceof JSONObject)) {
            String str = "t90";
            if (i == 0) {
                Object[] objArr = {"object is null!"};
                Logger3.info(true, str, objArr);
                DeviceControlHelper2.setHealthKitStatus(this.helper, "unbound");
                return;
            }
            Object[] objArr2 = {"errorCode = ", Integer.valueOf(i)};
            Logger3.info(true, str, objArr2);
            return;
        }
        Logger3.info(true, "t90", "get healthKitSatus success!");
        Object obj2 = ((JSONObject) obj).get("healthkitstatus");
        // The status is set only when the field is a string, so other types leave the previous
        // status.
        if (obj2 instanceof String) {
            DeviceControlHelper2.setHealthKitStatus(this.helper, (String) obj2);
        }
    }
}
