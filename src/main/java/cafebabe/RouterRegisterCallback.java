package cafebabe;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * The router's answer to the approval of a device's MAC for the router's registration: a refusal
 * (or no answer) ends it as failed; once approved, the router registers the device.
 */
public class RouterRegisterCallback implements DeviceResponseCallback {
    private static final String TAG = "uv2";

    public final HiRouterRegister register;

    public RouterRegisterCallback(HiRouterRegister register) {
        this.register = register;
    }

    @Override
    public void onResponse(BaseEntityModel model) {
        if (model == null || model.errorCode != 0) {
            AppLogger.warn(true, TAG, new Object[] {"router approve failed ", model == null ? -1 : model.errorCode});
            register.onRegisterFailed();
            return;
        }
        AppLogger.info(true, TAG, new Object[] {"router approved the device"});
    }
}
