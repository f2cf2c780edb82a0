package cafebabe;

import android.os.Message;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.hilink.entity.entity.builder.json.hilink.TriggerRouterUploadLogBuilder;
import com.huawei.smarthome.hilink.entity.entity.model.TriggerRouterUploadLogInputEntityModel;

import java.util.List;

/**
 * End of the router walk of DeviceUpgradePresenter: the "router" check is finished and the
 * collected router upgrade items go to the presenter's handler as message 8 (routers done).
 * For the feedback page it is the answer of the gateway info request: the gateway's id and mac
 * are used to ask the router to upload its log.
 */
public class RouterInfoCallback implements UpgradeResultCallback, BaseResultCallback {
    public final DeviceUpgradePresenter presenter;
    public final RemoteLogManager logManager;
    public final String tag;

    public RouterInfoCallback(DeviceUpgradePresenter presenter) {
        this.presenter = presenter;
        this.logManager = null;
        this.tag = null;
    }

    public RouterInfoCallback(RemoteLogManager logManager, String tag) {
        this.presenter = null;
        this.logManager = logManager;
        this.tag = tag;
    }

    @Override
    public void onResult(int code, String msg, Object data) {
        Object device = data instanceof List && !((List<?>) data).isEmpty() ? ((List<?>) data).get(0) : data;
        if (code != 0 || !(device instanceof AiLifeDeviceEntity) || logManager == null) {
            AppLogger.warn(true, "k74", "get gateway info fail ", code);
            return;
        }
        AiLifeDeviceEntity gateway = (AiLifeDeviceEntity) device;
        String routerMac = gateway.getDeviceInfo() == null ? "" : gateway.getDeviceInfo().getMac();
        TriggerRouterUploadLogInputEntityModel model = new TriggerRouterUploadLogInputEntityModel(tag, routerMac);
        HiLinkClient.instance.hilinkPost(new TriggerRouterUploadLogBuilder(model),
            new RouterLogUploadCallback(logManager), gateway.getDeviceId());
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
