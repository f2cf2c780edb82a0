package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.adapter.BridgeDeviceListViewAdapter;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * A sub-device row of the bridge's device list: opens the page of the tapped sub-device, growing it
 * from the row (the jump helper picks the page by the device's type and hands it the device JSON).
 */
public class BridgeSubDeviceClickListener implements View.OnClickListener {
    public final BridgeDeviceListViewAdapter adapter;
    public final AiLifeDeviceEntity device;
    public final String deviceType;
    public final String jsonContent;

    public BridgeSubDeviceClickListener(BridgeDeviceListViewAdapter adapter, AiLifeDeviceEntity device, String deviceType,
        String jsonContent) {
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
