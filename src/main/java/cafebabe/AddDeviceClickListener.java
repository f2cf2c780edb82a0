/*
 * Routes a tap to one of two behaviours, chosen by which constructor built the listener. The
 * dialog constructor fills the dialog fields and leaves fragment null; the fragment constructor
 * does the reverse. View clicks use only fragment and do nothing without it. Dialog clicks use the
 * dialog manager, show type, SSID and device info to pick one path: MBB start, router
 * configuration, the scan screen or router handling.
 */
package cafebabe;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceScanActivity;
import com.huawei.smarthome.homepage.fragment.HomePageFragment;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;

/**
 * Add-device taps of two places: the positive button of the one-step add dialog (router and MBB
 * handling of the found device), and the home page's "+" button, which shows the page's menu
 * (add a device, scan, scene, share, third party, device group) that its toolbar listener answers.
 */
public class AddDeviceClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public final AddDeviceInfo deviceInfo;

    public final HomePageFragment fragment;

    public final DeviceAddDialogManager dialogManager;

    /**
     * Compared against 2 in the dialog path. The fragment constructor sets it to 0.
     */
    public final int showType;

    public final String ssid;

    public AddDeviceClickListener(DeviceAddDialogManager deviceAddDialogManager, int showType, String ssid, AddDeviceInfo addDeviceInfo) {
        this.dialogManager = deviceAddDialogManager;
        this.showType = showType;
        this.ssid = ssid;
        this.deviceInfo = addDeviceInfo;
        this.fragment = null;
    }

    public AddDeviceClickListener(HomePageFragment fragment) {
        this.dialogManager = null;
        this.showType = 0;
        this.ssid = null;
        this.deviceInfo = null;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (fragment == null) {
            return;
        }
        // The popup is built on the first tap and kept on the fragment, so later taps reuse it
        // with the same toolbar listener.
        if (fragment.addDevicePopup == null) {
            fragment.addDevicePopup = AddDevicePopupWindow.forHomePage(view.getContext(),
                fragment.new ToolBarClickListener());
        }
        fragment.showAddPopupAtLocation();
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        DeviceAddDialogManager deviceAddDialogManager = this.dialogManager;
        int type = this.showType;
        String targetSsid = this.ssid;
        AddDeviceInfo addDeviceInfo = this.deviceInfo;
        // The router helper and the device info must both be present. The which argument is never
        // read, so every button routed here runs the same logic.
        if (deviceAddDialogManager.routerHelper == null || addDeviceInfo == null) {
            AppLogger.warn(true, "fi2", new Object[]{"clickPositiveButton: mActivityHelper is null"});
            return;
        }
        AppLogger.info(true, "fi2", new Object[]{"clickPositiveButton: showType ", Integer.valueOf(type)});
        // MBB path is taken only for show type 2 with device type id "061". A local-manage product
        // starts by product id. Otherwise an empty SSID, or one not in use, starts from the device
        // info, and an SSID in use goes to MBB configuration on the helper's activity.
        if (type == 2 && TextUtils.equals(addDeviceInfo.getDeviceTypeId(), "061")) {
            AppLogger.info(true, "fi2", new Object[]{"clickPositiveButton: mbb process"});
            if (LocalManagerUtil.isLocalManageProduct(addDeviceInfo.getProductId())) {
                MbbDeviceHelper.startMbbByProductId(deviceAddDialogManager.activity, addDeviceInfo.getProductId(), targetSsid);
            } else if (TextUtils.isEmpty(targetSsid) || !WifiHelper.isSsidInUse(targetSsid)) {
                MbbDeviceHelper.startMbbByDeviceInfo(deviceAddDialogManager.activity, addDeviceInfo, targetSsid);
            } else {
                RouterConfigHelper routerConfigHelper = deviceAddDialogManager.routerHelper;
                MbbDeviceConfigHelper.getInstance().startMbbDeviceConfigure(routerConfigHelper.activity, true);
            }
        } else {
            RouterConfigHelper routerConfigHelper = deviceAddDialogManager.routerHelper;
            boolean needConfig;
            // A source type of unconfig_router forces configuration without asking the helper. Any
            // other source defers to isRouterNeedConfig.
            if (TextUtils.equals(addDeviceInfo.getSourceType(), "unconfig_router")) {
                AppLogger.info(true, "ei2", new Object[]{"is unConfigured Router"});
                needConfig = true;
            } else {
                needConfig = routerConfigHelper.isRouterNeedConfig(addDeviceInfo);
            }
            if (needConfig) {
                AppLogger.info(true, "fi2", new Object[]{"clickPositiveButton: configConnectRouter"});
                // The show-card flag is set before configConnectRouter is called, so it is already
                // in place when configuration begins.
                HomeMbbDeviceControlManager.setShowCardAfterHomeMbbConfigured(true);
                MbbDeviceConfigHelper.getInstance().configConnectRouter(deviceAddDialogManager.activity, addDeviceInfo.getProductId());
            } else if (type == 2) {
                AppLogger.info(true, "fi2", new Object[]{"clickPositiveButton: move to scan activity"});
                Context context = deviceAddDialogManager.activity;
                if (context == null) {
                    AppLogger.warn(true, "vi2", new Object[]{"moveToDeviceScanActivity: context is null"});
                } else {
                    // logs the step and returns a new empty intent
                    Intent intent = IntentLogHelper.logAndCreateIntent(true, "vi2", new Object[]{"moveToDeviceScanActivity"});
                    intent.setClassName(context.getPackageName(), AddDeviceScanActivity.class.getName());
                    context.startActivity(intent);
                }
            } else if (DeviceUtils.isSupportSlaveRouter()) {
                AppLogger.info(true, "fi2", new Object[]{"clickPositiveButton: add sub-routes"});
                deviceAddDialogManager.routerHelper.handleRouterDevice(addDeviceInfo);
            } else {
                AppLogger.info(true, "fi2", new Object[]{"clickPositiveButton: startDiagnoseHiLinkScanSuit"});
                deviceAddDialogManager.routerHelper.handleRouterDevice(addDeviceInfo);
            }
        }
    }
}
