package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;

import java.util.List;

/**
 * Online state of an MBB router asked again by DeviceUpgradePresenter.checkMbbOnlineStateAgain:
 * handled as the first answer (MbbOnlineStatusCallback).
 */
public class MbbOnlineStateRetryCallback extends MbbOnlineStatusCallback {
    public MbbOnlineStateRetryCallback(DeviceUpgradePresenter presenter, List<DeviceUpgradeItem> list,
        UpgradeResultCallback callback, DeviceUpgradeItem item, List pendingList) {
        super(presenter, pendingList, item, list, callback);
    }
}
