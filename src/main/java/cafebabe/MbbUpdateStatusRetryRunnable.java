package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;

import java.util.List;

/**
 * Asks an MBB router's update status again while its component is still checking or
 * downloading (DeviceUpgradePresenter posts it 3 s later).
 */
public class MbbUpdateStatusRetryRunnable implements Runnable {
    public final DeviceUpgradePresenter presenter;
    public final DeviceUpgradeItem item;
    public final List<DeviceUpgradeItem> list;
    public final UpgradeResultCallback callback;

    public MbbUpdateStatusRetryRunnable(DeviceUpgradePresenter presenter, DeviceUpgradeItem item,
            List<DeviceUpgradeItem> list, UpgradeResultCallback callback) {
        this.presenter = presenter;
        this.item = item;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void run() {
        presenter.getMbbOnlineUpdateStatus(item, list, callback);
    }
}
