package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.commoversea.ui.OverseaMainActivity;

/**
 * Router steps of the oversea main page's found-device dialogs: whether a found router is to be
 * configured now, and the router plugin's scan for the others.
 */
public class RouterConfigHelper {
    public final OverseaMainActivity activity;

    /**
     * The application context, for the stored Wi-Fi extender records.
     */
    public final Context context;

    public RouterConfigHelper(OverseaMainActivity activity) {
        this.activity = activity;
        this.context = activity == null ? null : activity.getApplicationContext();
    }

    /**
     * A router is configured now when the phone is already on the router's Wi-Fi.
     */
    public boolean isRouterNeedConfig(AddDeviceInfo addDeviceInfo) {
        return SpecialProductChecker.isRouterConfigure(activity, addDeviceInfo);
    }

    /**
     * Opens the router plugin's HiLink device scan for the found router.
     */
    public void handleRouterDevice(AddDeviceInfo addDeviceInfo) {
        if (addDeviceInfo == null || activity == null) {
            return;
        }
        AddDeviceInfo scanInfo = new AddDeviceInfo();
        scanInfo.setDeviceTypeCode(addDeviceInfo.getDeviceTypeCode());
        scanInfo.setMac(addDeviceInfo.getMac());
        scanInfo.setDeviceNameSpreading(addDeviceInfo.getDeviceNameSpreading());
        scanInfo.setProductId(addDeviceInfo.getProductId());
        Bundle bundle = new Bundle();
        bundle.putSerializable("addScanDeviceInfoKey", scanInfo);
        Intent intent = ActivityLauncher.createRouterIntent("router_hilink_device_scan");
        intent.putExtras(bundle);
        SafeActivityStarter.INSTANCE.startActivitySafely(activity, intent);
    }
}
