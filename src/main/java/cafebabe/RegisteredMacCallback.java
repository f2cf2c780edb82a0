package cafebabe;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.util.List;

/**
 * The registered devices of the account, asked for while scanning BLE devices: the MAC of each
 * one goes into the scan's registered-MAC list (which the scan already holds, so it fills in as
 * the answer arrives).
 */
public class RegisteredMacCallback implements BaseCallback<Object> {
    public final BleScanManager manager;

    public final List<String> registeredMacs;

    public RegisteredMacCallback(BleScanManager manager, List<String> registeredMacs) {
        this.manager = manager;
        this.registeredMacs = registeredMacs;
    }

    @Override
    public void onResult(int errorCode, String message, Object data) {
        if (errorCode != 0 || !(data instanceof List)) {
            Log.warn(true, "b", "query registered devices fail ", Integer.valueOf(errorCode));
            return;
        }
        for (Object item : (List<?>) data) {
            if (item instanceof HiLinkDeviceEntity && ((HiLinkDeviceEntity) item).getDeviceInfo() != null) {
                String mac = ((HiLinkDeviceEntity) item).getDeviceInfo().getMac();
                if (mac != null && !registeredMacs.contains(mac)) {
                    registeredMacs.add(mac);
                }
            }
        }
    }
}
