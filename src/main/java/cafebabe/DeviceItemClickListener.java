package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.adapter.DeviceBridgeSubDeviceListAdapter;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * A sub-device row of the bridge's sub-device list: opens the page of the tapped sub-device (as
 * BridgeSubDeviceClickListener does for the bridge's other list).
 */
public class DeviceItemClickListener implements View.OnClickListener {
    public final DeviceBridgeSubDeviceListAdapter adapter;
    public final AiLifeDeviceEntity device;
    public final String deviceType;
    public final String jsonContent;

    public DeviceItemClickListener(DeviceBridgeSubDeviceListAdapter adapter, AiLifeDeviceEntity device,
        String deviceType, String jsonContent) {
        this.adapter = adapter;
        this.device = device;
        this.deviceType = deviceType;
        this.jsonContent = jsonContent;
    }

    @Override
    public void onClick(View view) {
        AiLifeDeviceStore.INSTANCE.onDeviceClick(device, view);
    }
}
