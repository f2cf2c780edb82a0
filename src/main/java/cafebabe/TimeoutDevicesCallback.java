package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;

import java.util.List;

/**
 * The home's device list fetched again when the register step timed out on a cascade network or a
 * router-client add: registration may have finished without a callback. A device of the list with
 * an id whose MAC equals the added device's (both formatted, ignoring case, as the add-event check
 * matches them) counts as registered; either way the register step then completes (as a success
 * with that device, else as the timeout).
 */
public class TimeoutDevicesCallback implements BaseResultCallback<Object> {
    private static final String TAG = "TimeoutDevicesCallback";

    public final DeviceAddPresenter presenter;

    public TimeoutDevicesCallback(DeviceAddPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        HiLinkDeviceEntity registered = errorCode == 0 ? findAddedDevice(data) : null;
        AppLogger.info(true, TAG, "device list after register timeout ", errorCode, " found ", registered != null);
        presenter.handler.post(() -> {
            if (registered != null) {
                presenter.isRegisterTimeout = false;
                presenter.deviceInfo.setDeviceId(registered.getDeviceId());
                presenter.addDeviceId = registered.getDeviceId();
                presenter.hasRegisteredDevice = true;
            }
            presenter.registerDeviceComplete();
        });
    }

    private HiLinkDeviceEntity findAddedDevice(Object data) {
        if (!(data instanceof List) || presenter.deviceInfo == null) {
            return null;
        }
        String addedMac = DeviceInfoUtil2.formatMac(presenter.deviceInfo.getMac());
        if (TextUtils.isEmpty(addedMac)) {
            return null;
        }
        for (Object item : (List<?>) data) {
            if (!(item instanceof HiLinkDeviceEntity)) {
                continue;
            }
            HiLinkDeviceEntity entity = (HiLinkDeviceEntity) item;
            DeviceInfoEntity info = entity.getDeviceInfo();
            if (info != null && !TextUtils.isEmpty(entity.getDeviceId())
                && addedMac.equalsIgnoreCase(DeviceInfoUtil2.formatMac(info.getMac()))) {
                return entity;
            }
        }
        return null;
    }
}
