package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceInfoActivity;
import com.huawei.app.devicecontrol.view.DeviceDetailItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the DNS servers of a WAN line in its row of the device info page, one per line ("unknown"
 * when all are blank).
 */
public class DnsListTask implements Runnable {
    private final DeviceInfoActivity activity;

    private final String[] dnsServers;

    private final DeviceDetailItemView item;

    public DnsListTask(DeviceInfoActivity activity, String[] dnsServers, DeviceDetailItemView item) {
        this.activity = activity;
        this.dnsServers = dnsServers;
        this.item = item;
    }

    @Override
    public void run() {
        List<String> servers = new ArrayList<>(dnsServers.length);
        for (String server : dnsServers) {
            if (server != null && !server.trim().isEmpty()) {
                servers.add(server.trim());
            }
        }
        item.setItemValue(DeviceInfoActivity.getDisplayTextOrUnknown(activity, String.join("\n", servers)));
    }
}
