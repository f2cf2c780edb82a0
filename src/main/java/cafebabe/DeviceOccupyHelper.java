package cafebabe;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.deviceadd.api.entity.DeviceAddBleEntity;
import com.huawei.smarthome.common.entity.entity.model.BleDeviceRegister;

/**
 * The one-key register of a BLE device found by the phone (DeviceAddImpl.oneKeyBleRegisterDevice):
 * the device's information is registered in its home at the homes address's device-register path,
 * as the infrared hub's BLE register sends it; the answer text (device id, psk, secret) goes to
 * the callback.
 */
public class DeviceOccupyHelper extends BaseTask<Object> {
    public final DeviceAddBleEntity device;

    public final BaseCallback<Object> callback;

    public DeviceOccupyHelper(DeviceAddBleEntity device, BaseCallback<Object> callback) {
        this.device = device;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        BleDeviceRegister.DeviceInfo info = new BleDeviceRegister.DeviceInfo();
        info.mSn = device.getSn();
        info.mMac = device.getMac();
        info.mFirmwareVersion = device.getFirmwareVersion();
        info.mHardwareVersion = device.getHardwareVersion();
        info.mManufacturer = device.getManufacturer();
        info.mModel = device.getDeviceModel();
        info.mProductId = device.getProductId();
        info.mDeviceType = device.getDeviceType();
        info.mSubProductId = device.getSubProductId();
        BleDeviceRegister register = new BleDeviceRegister();
        register.setDeviceInfo(info);
        register.setDeviceName(device.getDeviceName());
        register.setServicesData(JsonUtil.parseArray(JSON.toJSONString(device.getServices()), ServiceEntity.class));
        String url = HttpRequestManager.getInstance().getRegisterBaseUrl() + device.getHomeId()
            + "/devices/device-register";
        return HttpClient2.request(Method.POST, url, register);
    }

    @Override
    public void onPostExecute(ApiResult<Object> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.message, result.data);
        }
    }
}
