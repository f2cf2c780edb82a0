package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;

import java.util.List;

/**
 * End of the router walk of DeviceUpgradePresenter.checkUpdate: the router upgrade items join the
 * online list, the "router" check is finished, and the loaded page shows once the MBB routers and
 * every device have reported too.
 */
public class SubRouterCallback implements UpgradeResultCallback {
    public final DeviceUpgradePresenter presenter;

    public SubRouterCallback(DeviceUpgradePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(int code, String msg, List<DeviceUpgradeItem> items) {
        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"checkUpdate, get routers, onResult"});
        if (items != null) {
            presenter.mOnlineAndNewDataList = presenter.mergeDeviceItems(presenter.mOnlineAndNewDataList, items, "001");
        }
        presenter.mCanUpdateRouters = true;
        UpgradeStatusManager.getInstance().removeChecking("router");
        if (presenter.mToCheckDeviceCount == presenter.mDeviceIdStatusMap.size() && presenter.mIsMbbChecked
                && presenter.mActivity != null) {
            presenter.mHandler.removeMessages(3);
            presenter.mActivity.onDevicesNewVersionLoadedUi();
        }
        presenter.checkAllUpgradeDone();
    }
}
