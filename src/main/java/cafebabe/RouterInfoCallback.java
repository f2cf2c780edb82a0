package cafebabe;

import android.os.Message;

import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;

import java.util.List;

/**
 * End of the router walk of DeviceUpgradePresenter: the "router" check is finished and the
 * collected router upgrade items go to the presenter's handler as message 8 (routers done).
 */
public class RouterInfoCallback implements UpgradeResultCallback {
    public final DeviceUpgradePresenter presenter;

    public RouterInfoCallback(DeviceUpgradePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(int code, String msg, List<DeviceUpgradeItem> items) {
        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"getSubRouters onResult"});
        presenter.markCheckFinished("router");
        if (presenter.mHandler != null) {
            Message message = presenter.mHandler.obtainMessage(8);
            message.obj = items;
            presenter.mHandler.sendMessage(message);
        }
    }
}
