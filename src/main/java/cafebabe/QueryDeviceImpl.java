package cafebabe;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hiscenario.QueryDevice;
import com.huawei.hiscenario.QueryDeviceCallback;
import com.huawei.hiscenario.ScenarioWearDevice;
import com.huawei.hiscenario.ui.bean.DeviceBriefInfo;
import com.huawei.smarthome.content.speaker.db.SpeakerDatabaseApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers the scene module's device queries from the app's device table.
 */
public class QueryDeviceImpl implements QueryDevice {
    /**
     * The value the scene module reads as "wearables are not tracked by the host": a single entry
     * with battery and connect state -100, so wearable scenes are not marked unavailable.
     */
    private static final int WEAR_NOT_TRACKED = -100;

    @Override
    public List<ScenarioWearDevice> queryWearDevices() {
        ScenarioWearDevice device = new ScenarioWearDevice();
        device.setBatteryValue(WEAR_NOT_TRACKED);
        device.setDeviceConnectState(WEAR_NOT_TRACKED);
        return Collections.singletonList(device);
    }

    @Override
    public void queryAllDevice(QueryDeviceCallback callback) {
        if (callback == null) {
            return;
        }
        List<HiLinkDeviceEntity> devices = SpeakerDatabaseApi.getAllDevices();
        List<DeviceBriefInfo> infoList = new ArrayList<>();
        if (devices != null) {
            for (HiLinkDeviceEntity device : devices) {
                DeviceBriefInfo info = new DeviceBriefInfo();
                info.deviceId = device.getDeviceId();
                info.deviceName = device.getDeviceName();
                info.roomName = device.getRoomName();
                info.prodId = device.getProdId();
                info.deviceType = device.getDeviceType();
                info.status = device.getStatus();
                info.mHomeName = device.getHomeName();
                info.deviceEntity = device;
                infoList.add(info);
            }
        }
        callback.onResult(0, "", infoList);
    }
}
