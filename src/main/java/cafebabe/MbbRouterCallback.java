package cafebabe;

import android.os.Message;

import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;

import java.util.List;

/**
 * End of the MBB router walk of DeviceUpgradePresenter: the "mbb" check is finished and the
 * collected MBB upgrade items go to the presenter's handler as message 11 (MBB routers done).
 */
public class MbbRouterCallback implements UpgradeResultCallback {
    public final DeviceUpgradePresenter presenter;

    public MbbRouterCallback(DeviceUpgradePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(int code, String msg, List<DeviceUpgradeItem> items) {
        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"getMbbSubRouters onResult"});
        presenter.markCheckFinished("mbb");
        if (presenter.mHandler != null) {
            Message message = presenter.mHandler.obtainMessage(11);
            message.obj = items;
            presenter.mHandler.sendMessage(message);
        }
    }
}
