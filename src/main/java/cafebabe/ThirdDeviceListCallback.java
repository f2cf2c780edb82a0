package cafebabe;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.DevicePluginEntityModel;
import com.huawei.smarthome.common.entity.entity.model.home.DevicePluginListEntityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the router's plugin device query (DevicePluginListBuilder) for DeviceDiscoverManager:
 * every device of every plugin becomes an AddDeviceInfo (AddDeviceInfoFactory.createFromPlugin, as
 * MainHandleProcess does for one bundle) and the list goes to the result callback with code 0; a
 * failed query hands on its error code (-1 without a parsed code) and an empty list.
 */
public class ThirdDeviceListCallback implements DeviceResponseCallback {
    public final DeviceDiscoverer2 discoverer;
    public final DataCallback2 resultCallback;

    public ThirdDeviceListCallback(DeviceDiscoverer2 discoverer, DataCallback2 resultCallback) {
        this.discoverer = discoverer;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onResponse(BaseEntityModel model) {
        if (resultCallback == null) {
            return;
        }
        List<AddDeviceInfo> list = new ArrayList<>(10);
        // The builder sets no code on a parsed list (errorCode stays -1); only a parsed list is an
        // answer, an empty or "errcode" response leaves the plugin list null.
        List<DevicePluginEntityModel> plugins = model instanceof DevicePluginListEntityModel
            ? ((DevicePluginListEntityModel) model).getPluginList() : null;
        if (plugins == null) {
            AppLogger.warn(true, "xu2", new Object[] {"getThirdDeviceList failed"});
            resultCallback.onEvent(model == null ? -1 : model.getErrorCode(), list);
            return;
        }
        AddDeviceInfoFactory factory = AddDeviceInfoFactory.getInstance();
        for (DevicePluginEntityModel plugin : plugins) {
            List<DevicePluginEntityModel.Devices> devices = plugin.getDevices();
            if (devices == null) {
                continue;
            }
            for (DevicePluginEntityModel.Devices device : devices) {
                list.add(factory.createFromPlugin(device, plugin.getPkgName(), plugin.getStatus()));
            }
        }
        resultCallback.onEvent(0, list);
    }
}
