package cafebabe;

import android.content.Intent;

import com.huawei.perrier.goer.CompGoerApi;

/**
 * Hands the registration info of a device (its versions and serial number in an Intent) to the
 * register callback set on CompGoerApi, when one is set.
 */
public final class DeviceRegisterReporter {
    private static final DeviceRegisterReporter INSTANCE = new DeviceRegisterReporter();

    private DeviceRegisterReporter() {
    }

    public static DeviceRegisterReporter getInstance() {
        return INSTANCE;
    }

    public static void report(Intent intent) {
        CompGoerApi api = CompGoerApi.getInstance();
        if (api != null && api.registerCallback != null) {
            api.registerCallback.onRegister(intent);
        }
    }
}
