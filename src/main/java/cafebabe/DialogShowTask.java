/*
 * Runs on the UI thread once ImageLoadTask has found an image URL. It works out the SSID to show
 * and picks the message and button texts from showType. It can silently skip the dialog for a
 * repeater that has only just been configured. Finally, under the manager's lock, it checks the
 * manager's gate and posts UnConfigRouterDialogTask to the main handler.
 */
package cafebabe;

import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddRouterDeviceInfo;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.commoversea.R;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

import java.util.Locale;

/**
 * 显示弹窗任务类
 */
public class DialogShowTask implements Runnable {

    /**
     * Source of the manager, device info and showType for this run.
     */
    public final ImageLoadTask task;
    /**
     * Never empty: ImageLoadTask substitutes "default_url" when no icon was found.
     */
    public final String imageUrl;

    public DialogShowTask(ImageLoadTask task, String imageUrl) {
        this.task = task;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        DeviceAddDialogManager manager = task.manager;
        int showType = task.showType;
        String imageUrl = this.imageUrl;
        AddDeviceInfo deviceInfo = task.deviceInfo;
        String message;
        int negative;
        int positive;
        boolean showLater = false;
        String ssid;
        // The activity can be cleared while the background lookup runs, so it is checked again
        // here.
        if (manager.activity == null) {
            AppLogger.warn(true, "fi2", new Object[] {"makeUnconfiguredDialog: mActivity is null"});
            return;
        }
        Resources resources = manager.activity.getResources();
        if (resources == null) {
            AppLogger.warn(true, "fi2", new Object[] {"makeUnconfiguredDialog: resources is null"});
            return;
        }
        String deviceName = deviceInfo.getDeviceNameSpreading();
        // Only router infos carry a router SSID; for any other info the search starts from an
        // empty SSID.
        if (deviceInfo instanceof AddRouterDeviceInfo) {
            ssid = ((AddRouterDeviceInfo) deviceInfo).getRouterSsid();
        } else {
            AppLogger.warn(true, "fi2", new Object[] {"info instanceof is false"});
            ssid = "";
        }
        // Fallbacks for a missing SSID: for "unconfig_router" the info's own SSID is used,
        // otherwise the device MAC is looked up among Wi-Fi scan results as a BSSID. Without a
        // WifiManager the SSID stays empty.
        if (TextUtils.isEmpty(ssid)) {
            AppLogger.info(true, "fi2", new Object[] {"sourceType: ", deviceInfo.getSourceType(),
                    " deviceTypeId: ", deviceInfo.getDeviceTypeId()});
            if (TextUtils.equals(deviceInfo.getSourceType(), "unconfig_router")) {
                ssid = deviceInfo.getSsid();
            } else {
                WifiManager wifiManager = AppContextHelper.getWifiManager();
                if (wifiManager != null) {
                    ssid = WifiHelper.findSsidByBssid(wifiManager, deviceInfo.getMac());
                }
            }
        }
        // showType 2 gets the unconfigured-router text with configure-now and configure-later
        // buttons; any other value gets the new-device text with add buttons.
        switch (showType) {
            case 2:
                RouterConfigHelper routerHelper = manager.routerHelper;
                if (routerHelper != null) {
                    // 扩展器刚完成配置（30秒内）且SSID一致时不再弹窗
                    if (!TextUtils.isEmpty(ssid) && routerHelper.context != null) {
                        if (!DeviceUtils.isHuaweiRepeter(deviceInfo.getDeviceTypeId(), deviceInfo.getFactoryId())) {
                            AppLogger.warn(true, "ei2", new Object[] {"It's not Repeater"});
                        } else {
                            String savedSsid = PreferenceUtil.getString(routerHelper.context, "wifi_extender_ssid", "",
                                    new boolean[0]);
                            AppLogger.info(true, "ei2", new Object[] {"savedSsid:", SecurityHelper.mask(savedSsid)});
                            String currentSsid = WifiHelper.removeQuotes(ssid);
                            if (!TextUtils.isEmpty(currentSsid)) {
                                if (!TextUtils.equals(currentSsid, savedSsid)) {
                                    AppLogger.warn(true, "ei2", new Object[] {"ssid is different"});
                                } else {
                                    long completeTime = PreferenceUtil.getLong(routerHelper.context,
                                            "device_offload_complete_time", 0L);
                                    long currentTimeMillis = System.currentTimeMillis();
                                    // A saved time later than now does not suppress the dialog.
                                    // Example: completion saved at T and now at T+12000 ms gives
                                    // 12000 < 30000, so no dialog; at T+31000 the dialog shows.
                                    if (currentTimeMillis < completeTime) {
                                        AppLogger.warn(true, "ei2",
                                                new Object[] {"current time is small than the saved time"});
                                    } else if (currentTimeMillis - completeTime < 30000L) {
                                        AppLogger.warn(true, "ei2",
                                                new Object[] {"less than 30 seconds, no need show dialog"});
                                        showLater = true;
                                    }
                                }
                            }
                        }
                    } else {
                        AppLogger.warn(true, "ei2", new Object[] {"parameter check fail"});
                    }
                    // Exits before any dialog is built, so a skipped repeater leaves no trace
                    // beyond the log.
                    if (showLater) {
                        return;
                    }
                }

                // "<unknown ssid>" is what Android reports when the SSID is unavailable, so it is
                // left out. With a known SSID, a device name X and the SSID "\"Home\"" give "X
                // (Home)".
                if (!TextUtils.isEmpty(ssid) && !TextUtils.equals(ssid, "<unknown ssid>")) {
                    message = new StringBuilder().append(deviceName).append(" ").append("(")
                            .append(WifiHelper.removeQuotes(ssid)).append(")").toString();
                } else {
                    message = deviceName;
                }
                // Locale.ENGLISH keeps the formatting independent of the device locale; the
                // resource string must contain one string placeholder.
                message =
                        String.format(Locale.ENGLISH, resources.getString(R.string.find_unconfig_router_device),
                                message);
                negative = R.string.configure_later;
                positive = R.string.configure_now;
                break;
            default:
                // MPS devices name the device in their message; other types get a fixed text.
                if (DeviceInfoUtil2.isMpsDevice(deviceInfo)) {
                    message = String.format(Locale.ENGLISH, resources.getString(R.string.find_mps_router_device),
                            deviceName);
                } else {
                    message = resources.getString(R.string.find_a_new_router_device);
                }
                negative = R.string.IDS_plugin_setting_temporarily_add;
                positive = R.string.IDS_plugin_setting_add_it_now;
                break;
        }
        CustCommUtil.isGlobalRegion();
        CustomDialog.Builder builder = new CustomDialog.Builder(manager.activity);
        builder.style = CustomDialog.Style.NORMAL_RENEW;
        builder.cancelable = false;
        builder.message = message;
        // The image is attached only for non-router dialogs; type 2 always shows without one.
        builder.imagePath = showType == 2 ? null : imageUrl;
        builder.setNegativeButton(negative, new ConfigureLaterListener(manager, deviceInfo));
        builder.setPositiveButton(positive, new AddDeviceClickListener(manager, showType, ssid, deviceInfo));

        // The lock is released before the posted task runs, so it covers only the check and the
        // post, not the showing itself.
        manager.lock.lock();
        boolean isInterceptDialog = NetworkStateUtil.isNeedTryIntercept(deviceInfo);
        try {
            if (manager.isEnableCustomDialog(isInterceptDialog)) {
                // Posting to the main handler defers the actual show to a later turn of the UI
                // loop.
                DeviceAddDialogManager.mainHandler.post(new UnConfigRouterDialogTask(manager, deviceInfo, builder));
            }
        } finally {
            manager.lock.unlock();
        }
    }
}
