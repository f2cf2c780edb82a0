package cafebabe;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.hilink.entity.entity.model.OnlineUpdateStatusOutputEntityModel;

import java.util.List;

/**
 * Update status of an MBB router without one-key upgrade, handled as in
 * DeviceUpgradePresenter.getMbbOnlineUpdateStatus: a downloaded (14 at 100%) or ready (12) version
 * puts the router in the MBB upgrade list; checking or downloading (10, 11) asks again 3 s later;
 * anything else goes on to the next MBB router.
 */
public class MbbOfflineCallback implements DeviceResponseCallback {
    private final DeviceUpgradePresenter presenter;

    private final DeviceUpgradeItem item;

    private final List<DeviceUpgradeItem> list;

    private final UpgradeResultCallback callback;

    public MbbOfflineCallback(DeviceUpgradePresenter presenter, DeviceUpgradeItem item, List<DeviceUpgradeItem> list,
        UpgradeResultCallback callback) {
        this.presenter = presenter;
        this.item = item;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onResponse(BaseEntityModel model) {
        if (model == null || model.getErrorCode() != 0) {
            Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"getOnlineUpdateStatus error"});
            presenter.checkNextRouter(list, callback);
            return;
        }
        if (!(model instanceof OnlineUpdateStatusOutputEntityModel)) {
            return;
        }
        OnlineUpdateStatusOutputEntityModel statusModel = (OnlineUpdateStatusOutputEntityModel) model;
        int status = statusModel.getCurrentComponentStatus();
        if (status == 14 && statusModel.getDownloadProgress() == 100 || status == 12) {
            DeviceListUtil.addWithoutDuplicate(presenter.mMbbUpgradeItems, item);
            presenter.checkNextRouter(list, callback);
        } else if (status != 10 && status != 11) {
            presenter.checkNextRouter(list, callback);
        } else {
            presenter.mHandler.postDelayed(new MbbUpdateStatusRetryRunnable(presenter, item, list, callback), 3000L);
        }
    }
}
