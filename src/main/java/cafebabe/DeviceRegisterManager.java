package cafebabe;

import android.content.Context;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;
import com.huawei.iotplatform.appcommon.deviceadd.entity.GetVerifyCodeEntity;

/**
 * The device-add module's register manager: the configurator's registration (verify code from the
 * cloud, session and verify-code write to the device, cloud status polls) for the bind and add
 * APIs, plus the speaker BLE state the add module keeps with it.
 */
public class DeviceRegisterManager extends WifiNetworkConfigurator implements AddDeviceManagerInterface {
    public final Context context;

    /**
     * The speaker BLE holder, made on the first speaker connect or register and then reused.
     */
    public DeviceStatusProvider statusProvider;

    public DeviceRegisterManager(Context context) {
        super(context);
        this.context = context;
    }

    public static DeviceRegisterManager createManager(Context context) {
        if (context == null) {
            Log.warn(true, "e", new Object[]{"createDeviceRegisterManager context null"});
            return null;
        }
        return new DeviceRegisterManager(context);
    }

    public static DeviceRegisterManager create(Context context) {
        return createManager(context);
    }

    /**
     * Registers the device in the home; the steps and the end go to the bind callback.
     */
    public void startRegister(String homeId, AddDeviceInfo deviceInfo, AddDeviceCallback callback) {
        startRegister(homeId, deviceInfo, callback == null ? null : new RegistrationProgressCallback() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Object error) {
                callback.onFailure(error);
            }

            @Override
            public void onStatus(int status) {
                callback.onStatus(status);
            }

            @Override
            public void onVerifyCodeReceived(GetVerifyCodeEntity verifyCodeEntity) {
            }

            @Override
            public void onVerifyCodeWritten() {
            }

            @Override
            public void onSessionCreated() {
            }
        });
    }

    @Override
    public void startNetworkConfig(String homeId, String ssid, String password, AddDeviceInfo deviceInfo,
        BindCallback callback) {
        startNetworkConfig(homeId, ssid, password, deviceInfo, (AddDeviceCallback) callback);
    }

    @Override
    public void stopNetworkConfig() {
        onStopConfig();
    }

    public void stopRegister() {
        stopDeviceRegister();
    }

    /**
     * A register callback under the names its users give the steps.
     */
    public interface RegisterCallback extends DeviceRegisterCallback {
        void onVerifyCodeReceived(GetVerifyCodeEntity entity);

        void onSessionCreated(RegisterSession session);

        @Override
        default void onVerifyCodeCreated(GetVerifyCodeEntity entity) {
            onVerifyCodeReceived(entity);
        }

        @Override
        default void onCreateSessionSuccess(RegisterSession session) {
            onSessionCreated(session);
        }
    }
}
