package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceInfoActivity;
import com.huawei.app.devicecontrol.view.DeviceDetailItemView;
import com.huawei.smarthome.hilink.entity.entity.model.MonitoringStatusEntityModel;

/**
 * Shows the one DNS server of a WAN line in its row of the device info page ("unknown" when none).
 */
public class DnsSingleTask implements Runnable {
    private final DeviceInfoActivity activity;

    private final DeviceDetailItemView item;

    private final MonitoringStatusEntityModel status;

    public DnsSingleTask(DeviceInfoActivity activity, DeviceDetailItemView item, MonitoringStatusEntityModel status) {
        this.activity = activity;
        this.item = item;
        this.status = status;
    }

    @Override
    public void run() {
        item.setItemValue(DeviceInfoActivity.getDisplayTextOrUnknown(activity, status.getDnsServers()));
    }
}
