package cafebabe;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.smarthome.common.entity.entity.builder.json.homedevice.WandetectInfoBuilder;
import com.huawei.smarthome.hilink.entity.entity.builder.json.device.DeviceInfoBuilder;
import com.huawei.smarthome.hilink.entity.entity.builder.json.monitoring.MonitoringStatusBuilder;
import com.huawei.smarthome.hilink.entity.entity.builder.xml.cradle.CradleStatusInfoBuilder;

/**
 * The requests the app sends to the router the phone is connected to: device information,
 * monitoring status and WAN detection. The sender also serves the MBB router queries.
 */
public class RequestManager {
    public static final RequestManager INSTANCE = new RequestManager();
    public static final RequestManager instance = INSTANCE;

    public static final RequestSender sender = new RequestSender();
    public static final RequestSender MBB_REQUEST = sender;

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public void hilinkGet(BaseBuilder builder, DeviceResponseCallback callback) {
        RequestSender.get(builder, callback, null);
    }

    public void getDeviceInfo(DeviceResponseCallback callback) {
        hilinkGet(new DeviceInfoBuilder(), callback);
    }

    public void requestDeviceInfo(DeviceResponseCallback callback) {
        getDeviceInfo(callback);
    }

    /**
     * Asks the router the app runs on (MBB builds) for its device information again, as the
     * device add does once a device is registered.
     */
    public void submit(DeviceResponseCallback callback) {
        getDeviceInfo(callback);
    }

    public void getMonitoringStatus(DeviceResponseCallback callback) {
        hilinkGet(new MonitoringStatusBuilder(), callback);
    }

    public void queryWanDetect(DeviceResponseCallback callback) {
        hilinkGet(new WandetectInfoBuilder(), callback);
    }

    public void queryCradleWanDetect(DeviceResponseCallback callback) {
        hilinkGet(new CradleStatusInfoBuilder(), callback);
    }
}
