package cafebabe;

import android.text.TextUtils;

import com.huawei.ailife.service.kit.callback.DataCallback;
import com.huawei.ailife.service.kit.model.HiLinkDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices of the home for the security skill page: the ones whose installed plugin serves the
 * security stream (a security binder action) become camera cards, each with its player reporting
 * to the page's presenter; the cards go to the page's list callback (none on a failure).
 */
public class DeviceCallback3 implements DataCallback<List<HiLinkDevice>> {
    private static final String TAG = "DeviceCallback3";

    private final SecurityStatusPresenter presenter;

    private final DeviceListCallback2 listCallback;

    public DeviceCallback3(SecurityStatusPresenter presenter, DeviceListCallback2 listCallback) {
        this.presenter = presenter;
        this.listCallback = listCallback;
    }

    @Override
    public void onSuccess(List<HiLinkDevice> devices) {
        List<HiLinkDevice> securityDevices = new ArrayList<>();
        List<SecurityCameraCard> items = new ArrayList<>();
        if (devices != null && AiLifeServiceManager.pluginInfoProvider instanceof PluginInfoProviderImpl) {
            PluginInfoProviderImpl provider = (PluginInfoProviderImpl) AiLifeServiceManager.pluginInfoProvider;
            for (HiLinkDevice device : devices) {
                if (device == null || TextUtils.isEmpty(provider.getSecurityBinderAction(device.getProductId()))) {
                    continue;
                }
                SecurityCameraCard item = new SecurityCameraCard();
                item.device = device;
                item.isInstalled = true;
                item.playerManager = new DevicePlayerManager(device, new SecurityStatusPresenter.SecurityCallback(presenter));
                synchronized (SecurityStatusPresenter.lock) {
                    presenter.deviceIds.add(device.getDeviceId());
                }
                securityDevices.add(device);
                items.add(item);
            }
        }
        listCallback.onDevicesLoaded(securityDevices, items);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        Logger2.warn(true, TAG, "getDevices failed ", errorCode);
        listCallback.onDevicesLoaded(new ArrayList<HiLinkDevice>(), new ArrayList<SecurityCameraCard>());
    }
}
