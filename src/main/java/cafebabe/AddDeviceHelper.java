/*
 * Static helpers that the main activity's add-device flow calls. They decide whether a discovered
 * device may get an auto-scan dialog, send a discovered device or router into the matching add,
 * configure or local-manager flow by region, source type and show mode, and report automatic adds
 * through BiReporter. Other helpers build country-mismatch messages, run the startup permission
 * check, open the upgrade, agreement and country pages, and dismiss GRS dialogs. The class has no
 * instance state: it reads and changes values in DataBaseApi internal storage, flags on
 * GrsUrlManager and ScanDialogState, and HomeMbbDeviceControlManager settings. clickToConfigRouter
 * picks between dispatchRouterConfig and clickToConfigRouterForLocalManager, and
 * tryToSetHomeMbbCardInfoByRegion gates tryToSetHomeMbbDeviceInfo by region in a similar way.
 */
package cafebabe;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.R;
import com.huawei.smarthome.about.DeviceUpgradeActivity;
import com.huawei.smarthome.about.SoftwareUpgradeActivity;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.manager.AutoScanDeviceService;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.login.ui.PermissionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页添加设备业务辅助类, 处理主页添加设备相关
 *
 */
public class AddDeviceHelper {
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000. isTimeExpired compares elapsed
     * time against it.
     */
    private static final long MILLISECOND_OF_DAY = 86400000L;
    /**
     * Log tag passed to every AppLogger call in this class and to the event post in
     * jumpToHomeFragment.
     */
    private static final String TAG = "i25";

    /**
     * 判断存储的时间是否已超过一天
     *
     * @param timeout 存储时间的键前缀
     * @return 是否已过期
     */
    public static boolean isTimeExpired(String timeout) {
        // The key is the given prefix with "time" appended, so prefix "scan_" reads key
        // "scan_time". The stored value must be a millisecond timestamp written as a decimal
        // string.
        String timeInStorage = DataBaseApi.getInternalStorage(timeout + "time");
        if (timeInStorage == null) {
            // A timestamp that was never saved counts as expired.
            return true;
        }
        long lastTime = 0L;
        try {
            // Elapsed time is now minus the stored time. A stored time in the future gives a
            // negative value, which never counts as expired.
            lastTime = System.currentTimeMillis() - Long.parseLong(timeInStorage);
        } catch (NumberFormatException exception) {
            AppLogger.error(true, TAG, "NumberFormat fail");
            // A stored value that does not parse as a long also counts as expired, so a corrupted
            // entry cannot block the caller forever.
            return true;
        }
        // The comparison is strict. Stored 1,000 with now at 86,401,000 gives exactly 86,400,000,
        // which is not expired. One millisecond later it is expired.
        return lastTime > MILLISECOND_OF_DAY ? true : false;
    }

    /**
     * showAutoScanDialog
     *
     * @param activity 上下文环境
     * @param info 传递的addDeviceInfo信息
     * @param customDialog 传递的对话框对象
     * @return boolean true 或者 false
     */
    public static boolean shouldShowAutoScanDialog(MainActivity activity, AddDeviceInfo info,
            CustomDialog customDialog) {
        // The activity's hasDestroyed field is checked together with isFinishing, so no dialog is
        // requested for an activity that is going away.
        if (activity == null || activity.hasDestroyed || activity.isFinishing()) {
            AppLogger.info(true, TAG, "showAutoScanDialog: Activity has been destroy or finishing");
            return false;
        }

        // A dialog already on screen blocks a second one. A null dialog counts as not showing.
        boolean isShow = customDialog != null && customDialog.isShowing();
        if (isShow) {
            AppLogger.info(true, TAG, "showAutoScanDialog: dialog is showing");
            return false;
        }
        // 如果为路由和智能音箱， 不需要弹框
        if (info == null || TextUtils.equals(info.getDeviceTypeId(), "001")
            || TextUtils.equals(info.getDeviceTypeId(), "061")) {
            // A null info ends the check here, before any getter is called on it below. The same
            // happens for either of the two listed device type ids.
            AppLogger.error(true, TAG, "show dialog type is router");
            return false;
        }
        // Smart speakers are also excluded. They are matched on both device type id and factory
        // id.
        if (ProductUtils.isSmartSpeaker(info.getDeviceTypeId(), info.getFactoryId())) {
            return false;
        }
        // Child routers, matched by device type id, get no dialog.
        if (AddDeviceInfoFactory.isChildRouter(info.getDeviceTypeId())) {
            AppLogger.error(true, TAG, "show dialog type is child router");
            return false;
        }
        // Smart hosts, matched by product id, get no dialog.
        if (DeviceUtils.isSmartHost(info.getProductId())) {
            AppLogger.info(true, TAG, "is smart host");
            return false;
        }
        // A device with source type "unknown" never gets a dialog. It is recorded in
        // AutoScanDeviceService instead, and the hasUnknownDevice check keeps the same device from
        // being added twice.
        if (TextUtils.equals("unknown", info.getSourceType())) {
            if (!AutoScanDeviceService.hasUnknownDevice(info)) {
                AutoScanDeviceService.addUnknownDevice(info);
            }
            return false;
        }

        // Only a device that passed every filter above returns true.
        return true;
    }

    /**
     * 是否需要启动配网路由
     *
     * @param showMode 模式
     * @param currentSsid WiFi名
     * @param deviceInfo addDeviceInfo对象
     * @param mainActivity 上下文
     * @param homeNoticeController 主页消息管理对象
     */
    public static void clickToConfigRouter(int showMode, String currentSsid, AddDeviceInfo deviceInfo,
        MainActivity mainActivity, HomeNoticeController homeNoticeController) {
        // Every branch below needs both objects. A null deviceInfo is left to the null check in
        // the called method.
        if (mainActivity == null || homeNoticeController == null) {
            return;
        }
        // The switch on a String needs a non-null region. Region values not listed fall to default
        // and nothing happens.
        String country = CustCommUtil.getCustRegion();
        AppPluginManager.getInstance();
        switch (country) {
            case "ZH":
                // In "ZH" the domestic local-manager switch decides. When it is enabled, the
                // local-manager flow runs and may set the show-card flag itself. When it is
                // disabled, the flag is cleared and then the common dispatch runs.
                if (HomeMbbDeviceControlManager.isEnableDomesticLocalManager()) {
                    clickToConfigRouterForLocalManager(showMode, currentSsid, deviceInfo, mainActivity,
                        homeNoticeController);
                } else {
                    // The show-card flag is cleared before dispatching, so a flag left over from
                    // an earlier run cannot carry into this one. dispatchRouterConfig never sets
                    // the flag itself.
                    HomeMbbDeviceControlManager.setShowCardAfterHomeMbbConfigured(false);
                    dispatchRouterConfig(mainActivity, homeNoticeController, showMode, currentSsid, deviceInfo);
                }
                break;
            case "MY":
                // "MY" uses the same two outcomes as "ZH", but a different manager switch decides
                // between them.
                if (HomeMbbDeviceControlManager.isEnableCloudOverseaLocalManager()) {
                    clickToConfigRouterForLocalManager(showMode, currentSsid, deviceInfo, mainActivity,
                        homeNoticeController);
                } else {
                    HomeMbbDeviceControlManager.setShowCardAfterHomeMbbConfigured(false);
                    dispatchRouterConfig(mainActivity, homeNoticeController, showMode, currentSsid, deviceInfo);
                }
                break;
            // "FOREIGNCLOUD" and "OVERSEA" always use the common dispatch and leave the show-card
            // flag as it was.
            case "FOREIGNCLOUD":
            case "OVERSEA":
                dispatchRouterConfig(mainActivity, homeNoticeController, showMode, currentSsid, deviceInfo);
                break;
            default:
                break;
        }
    }

    /**
     * 按显示模式分发路由配置流程
     *
     * @param mainActivity 上下文
     * @param homeNoticeController 主页消息管理对象
     * @param showMode 模式
     * @param currentSsid WiFi名
     * @param deviceInfo addDeviceInfo对象
     */
    public static void dispatchRouterConfig(MainActivity mainActivity, HomeNoticeController homeNoticeController,
        int showMode, String currentSsid, AddDeviceInfo deviceInfo) {
        // All three arguments are needed, because deviceInfo is read right away and the other two
        // are used on every path.
        if (mainActivity == null || homeNoticeController == null || deviceInfo == null) {
            AppLogger.error(true, TAG, "mActivityHelper or info is null");
            return;
        }
        // A local-manager product skips every show-mode check and opens local management directly,
        // with the current SSID.
        if (LocalManagerUtil.isLocalManageProduct(deviceInfo.getProductId())) {
            MbbDeviceHelper.startLocalManager(mainActivity, deviceInfo.getProductId(), currentSsid);
            return;
        }

        // 路由弹框与HOME搜索兼容
        boolean isRouterDialogMode = showMode == 2
            && TextUtils.equals(deviceInfo.getDeviceTypeId(), "061");
        // Dialog mode needs show mode 2 and device type "061" together. If the phone is on a
        // HiLink SSID, MBB configuration starts at once. Otherwise the configuration guide is
        // shown. This path does not call reportAutoAddAction.
        if (isRouterDialogMode) {
            // The emptiness check runs first, so isHiLinkSsid never receives a null or empty SSID.
            if (!TextUtils.isEmpty(currentSsid) && AddDeviceInfoFactory.isHiLinkSsid(currentSsid)) {
                // This flow passes false here. clickToConfigRouterForLocalManager passes true in
                // the same place.
                homeNoticeController.startConfigureMbb(false);
            } else {
                MbbDeviceHelper.showConfigGuide(mainActivity, deviceInfo, currentSsid);
            }
        } else {
            // Outside dialog mode the automatic add is reported first, then the configure step is
            // chosen.
            AddDeviceHelper.reportAutoAddAction(deviceInfo);
            // 路由配置流程
            if (homeNoticeController.checkRouterConfigured(deviceInfo)) {
                // The checks run in a fixed order. An already-configured router connects directly.
                // Otherwise show mode 2 opens the add-device scan page. Any other mode starts a
                // router device scan with this info.
                AppLogger.info(true, TAG, "call configConnectRouter");
                homeNoticeController.configConnectRouter(deviceInfo.getProductId(), false);
            } else if (showMode == 2) {
                AppLogger.info(true, TAG, "go to configure the router");
                homeNoticeController.gotoAddDeviceScan();
            } else if (DeviceUtils.isSupportSlaveRouter()) {
                AppLogger.info(true, TAG, "set routing to add sub-routes");
                homeNoticeController.startRouterDeviceScan(deviceInfo);
            } else {
                // 单分组路由直接走添加子路由流程
                AppLogger.info(true, TAG, "single packet routing to add sub-routes");
                homeNoticeController.startRouterDeviceScan(deviceInfo);
            }
        }
    }

    /**
     * 本地管理模式下的路由配置流程
     *
     * @param showMode 模式
     * @param currentSsid WiFi名
     * @param deviceInfo addDeviceInfo对象
     * @param mainActivity 上下文
     * @param homeNoticeController 主页消息管理对象
     */
    public static void clickToConfigRouterForLocalManager(int showMode, String currentSsid,
        AddDeviceInfo deviceInfo, MainActivity mainActivity, HomeNoticeController homeNoticeController) {
        // Same guard as dispatchRouterConfig, but the failure is logged at info level instead of
        // error.
        if (homeNoticeController == null || mainActivity == null || deviceInfo == null) {
            AppLogger.info(true, TAG, "mActivityHelper or info is null");
            return;
        }
        AppLogger.debug(true, TAG, "clickToConfigRouterForLocalManager: showType ", showMode,
            " productId:", deviceInfo.getProductId());

        // 路由弹框与HOME搜索兼容
        boolean isRouterDialogMode = showMode == 2
            && TextUtils.equals(deviceInfo.getDeviceTypeId(), "061");
        // Unlike dispatchRouterConfig, the local-manager product check runs only inside dialog
        // mode. Outside it, a local-manager product goes through the normal configure steps below.
        if (isRouterDialogMode) {
            if (LocalManagerUtil.isLocalManageProduct(deviceInfo.getProductId())) {
                MbbDeviceHelper.startLocalManager(mainActivity, deviceInfo.getProductId(), currentSsid);
            } else {
                if (!TextUtils.isEmpty(currentSsid) && AddDeviceInfoFactory.isHiLinkSsid(currentSsid)) {
                    // true is passed here, while the common dispatch passes false.
                    homeNoticeController.startConfigureMbb(true);
                } else {
                    MbbDeviceHelper.showConfigGuide(mainActivity, deviceInfo, currentSsid);
                }
            }
        } else {
            // The automatic add is reported before the configure step, as in the common dispatch.
            AddDeviceHelper.reportAutoAddAction(deviceInfo);
            // 路由配置流程
            if (homeNoticeController.checkRouterConfigured(deviceInfo)) {
                AppLogger.info(true, TAG, "call configConnectRouter");
                // The show-card flag is set to true before connecting. clickToConfigRouter cleared
                // it only on the non-local-manager path, so this is the path where it ends up
                // true.
                HomeMbbDeviceControlManager.setShowCardAfterHomeMbbConfigured(true);
                homeNoticeController.configConnectRouter(deviceInfo.getProductId(), false);
            } else if (showMode == 2) {
                AppLogger.info(true, TAG, "go to configure the router");
                // The scan-page path also sets the flag to true. The two router-scan branches
                // below leave it unchanged.
                HomeMbbDeviceControlManager.setShowCardAfterHomeMbbConfigured(true);
                homeNoticeController.gotoAddDeviceScan();
            } else if (DeviceUtils.isSupportSlaveRouter()) {
                AppLogger.info(true, TAG, "set routing to add sub-routes");
                homeNoticeController.startRouterDeviceScan(deviceInfo);
            } else {
                // 单分组路由直接走添加子路由流程
                AppLogger.info(true, TAG, "single packet routing to add sub-routes");
                homeNoticeController.startRouterDeviceScan(deviceInfo);
            }
        }
    }

    /**
     * 获取添加设备类型
     *
     * @param mainActivity 上下文
     * @param info 添加的设备信息
     */
    public static void startAddDevice(MainActivity mainActivity, AddDeviceInfo info) {
        // Both arguments are required. A null for either returns with only a log line.
        if (mainActivity == null || info == null) {
            AppLogger.info(true, TAG, "startAddDevice：param check null return");
            return;
        }

        // 先判断是否是Homevision
        if (ProductUtils.isHomeVisionDevice(info.getDeviceTypeId(), info.getProductId())) {
            // Homevision跳转到配网页
            AppLogger.debug(true, TAG, "The current device is home vision");
            // A HomeVision device is reported, sent to network configuration and recorded with
            // bind type "auto". The method then returns, so the source-type routing below never
            // applies to it.
            AddDeviceHelper.reportAutoAddAction(info);
            HomeVisionUtil.startConfigNetwork(mainActivity, null, info);
            //根据扫描结果判断本次绑定类型 ，上报人体传感器为scan
            DataBaseApi.setInternalStorage("homevision_bind_type", "auto");
            return;
        }

        // Every device that is not HomeVision is reported once here, before navigation.
        reportAutoAddAction(info);

        // The source type picks the page. For example, "coap" goes to moveByStrategy. Any value
        // not listed, including null (TextUtils.equals accepts null), falls back to the Wi-Fi
        // setting page with the info's own Wi-Fi data.
        String newDeviceType = info.getSourceType();

        AppLogger.debug(true, TAG, "new device type:", newDeviceType);

        if (TextUtils.equals("softap", newDeviceType)) {
            // 设备入网方式为Softap,跳转至softap配网页面
            AddDeviceNavigator.moveToDeviceAddDefault(mainActivity, info);
        } else if (TextUtils.equals("inbox_router", newDeviceType)) {
            // 设备入网方式为inbox_router,跳转至手动添加页面
            AddDeviceNavigator.moveToHandDeviceAdd(mainActivity, info);
        } else if (TextUtils.equals("coap", newDeviceType)) {
            // coap通道签入设备
            AddDeviceNavigator.moveByStrategy(mainActivity, info);
        } else if (TextUtils.equals("third_device", newDeviceType)) {
            // 第三方厂商接入设备
            AddDeviceNavigator.moveToThirdDeviceOauth(mainActivity, info);
        } else {
            // smartlink配网，跳转至wifi输入页面
            AddDeviceNavigator.moveToDeviceWifiSetting(mainActivity, info, info.getWifiInfo());
        }
    }

    /**
     * reportAutoAddAction
     *
     * @param addDeviceInfo 添加设备的信息
     */
    public static void reportAutoAddAction(AddDeviceInfo addDeviceInfo) {
        // This log line is written even when the info is null.
        AppLogger.debug(false, TAG, true, " BI dot reportAddDevActionAuto ");
        if (addDeviceInfo != null) {
            AppLogger.debug(false, TAG, true, " Bi dot reportAddDevActionAuto productId is ",
                addDeviceInfo.getProductId());
            // The record is built with a null second argument. Its addMode is then forced to
            // "auto" and its discoverMode cleared, overriding whatever the builder set in those
            // two fields.
            AddLogRecord record = BiReporter.buildAddDeviceInfo(addDeviceInfo, null);
            record.addMode = "auto";
            record.discoverMode = null;
            BiReporter.reportAddDeviceRequest(record);
        } else {
            // A null info reports nothing; it is only logged.
            AppLogger.info(false, TAG, " BI dot reportAddDevActionAuto info is null!");
        }
    }

    /**
     * 根据扫描设备和信息库设备匹配取出icon 图标路径
     *
     * @param addDevInfo 添加设备信息
     * @return 图标路径
     */
    public static String getDeviceIconPath(AddDeviceInfo addDevInfo) {
        // A null input gives a null path. Callers must handle null here and also when nothing
        // matches below.
        if (addDevInfo == null) {
            return null;
        }
        String iconPath = null;
        // The device list from DataBaseApi is needed only by the non-third-party branch, which
        // matches against it by device id.
        ArrayList<MainHelpEntity> deviceList = DataBaseApi.getDeviceList();
        // A third-party device gets an icon URL from its product id only if BackgroundWorker
        // returns a device for that id. Otherwise the path stays null.
        if ("third_device".equals(addDevInfo.getSourceType())) {
            if (BackgroundWorker.getSingleDevice(addDevInfo.getProductId()) != null) {
                iconPath = DeviceImageLoader.getDeviceIconUrlByRegion(
                    addDevInfo.getProductId(), addDevInfo.getSubProductId(), "iconD.png");
            }
        } else {
            if (deviceList != null) {
                // For other devices the device id is taken from the SSID. The list is then
                // searched in order and the first entry with an equal id supplies the icon, built
                // from that id.
                String deviceId = AddDeviceInfoFactory.getDeviceIdFromSsid(addDevInfo.getSsid());
                AppLogger.debug(true, TAG, "the size is: ", deviceList.size());
                AppLogger.debug(true, TAG, "scaned device", SecurityHelper.maskSensitive(addDevInfo.getSsid()));
                for (MainHelpEntity mainHelpEntity : deviceList) {
                    // Null entries in the list are skipped rather than ending the search.
                    if (mainHelpEntity == null) {
                        continue;
                    }
                    AppLogger.debug(false, TAG, "slave, database device：", mainHelpEntity.getDeviceModel());
                    // equals is called on the list entry's id, so a null id parsed from the SSID
                    // just never matches and throws nothing.
                    if (mainHelpEntity.getDeviceId().equals(deviceId)) {
                        iconPath = DeviceImageLoader.getDeviceIconUrlByRegion(
                            deviceId, addDevInfo.getSubProductId(), "iconD.png");
                        break;
                    }
                }
            } else {
                // With no device list the path stays null.
                AppLogger.info(false, TAG, "did not match the device image");
            }
        }
        // The result is null whenever nothing matched.
        return iconPath;
    }

    /**
     * gotoUpdateH5Page
     *
     * @param mainActivity 上下文环境
     */
    public static void openDeviceUpgradePage(MainActivity mainActivity) {
        // A null activity returns without starting anything.
        if (mainActivity == null) {
            return;
        }
        AppLogger.info(true, TAG, "handleRouterNewVersionOK: enter ");
        // The upgrade page is started with an explicit class and no extras.
        Intent intent = new Intent(mainActivity, DeviceUpgradeActivity.class);
        mainActivity.startActivity(intent);
    }

    /**
     * Activity是否存活
     *
     * @param mainActivity 上下文
     * @return boolean true或者false
     */
    public static boolean isActivityAlive(MainActivity mainActivity) {
        // This is the same liveness rule shouldShowAutoScanDialog applies inline, with a separate
        // log line for each failing case.
        if (mainActivity == null) {
            AppLogger.info(true, TAG, "Activity is null");
            return false;
        } else if (mainActivity.hasDestroyed || mainActivity.isFinishing()) {
            AppLogger.info(true, TAG, "Activity has been destroy or finishing");
            return false;
        }
        return true;
    }

    /**
     * tryToSetHomeMbbDeviceInfo
     *
     * @param isHomeMbb 是否是出厂设备
     * @param config 配置
     * @param deviceInfo 零散信息
     */
    public static void tryToSetHomeMbbDeviceInfo(boolean isHomeMbb, String config, AddDeviceInfo deviceInfo) {
        // 只有出厂设备且原始连接类型为unconfig路由才需要设置
        if (isHomeMbb && TextUtils.equals(config, "unconfig_router")
            && HomeMbbDeviceControlManager.isHiLinkWifiConnected()) {
            // Nothing is stored unless all three outer conditions hold and deviceInfo is non-null.
            if (deviceInfo != null) {
                // Status starts empty. A value of 4 in either the connect type or the router
                // request flag takes the status from the manager. A value of 2 in either sets
                // "un_configured". Because the 2 check runs second, connect type 4 with request
                // flag 2 ends as "un_configured".
                int connectType = DataBaseApi.getConnectType();
                String status = "";
                if (connectType == 4 || RouterApi.getRequestFlag() == 4) {
                    status = HomeMbbDeviceControlManager.getStatusAfterHomeMbbConfigured();
                }
                if (connectType == 2 || RouterApi.getRequestFlag() == 2) {
                    status = "un_configured";
                }
                AppLogger.debug(true, TAG, "Home&&Mbb setHomeMbbDeviceInfo connectType: ", connectType,
                    ", status: ", status, ", ssid: ", SecurityHelper.maskSensitive(deviceInfo.getSsid()));
                // An empty status means neither case matched, or the manager returned empty, and
                // nothing is saved. Otherwise the device's SSID is saved with that status, a new
                // callback and false.
                if (!TextUtils.isEmpty(status)) {
                    // 两种状态都保存后台的ssid，前台更改状态
                    HomeMbbDeviceControlManager.setHomeMbbDeviceInfo(
                        status, deviceInfo.getSsid(), new HomeMbbDeviceInfoCallback(), false);
                }
            }
            AppLogger.info(true, TAG, "Home&&Mbb tryToSetHomeMbbDeviceInfo setHomeMbbDeviceInfo");
        } else {
            AppLogger.info(true, TAG, "Home&&Mbb tryToSetHomeMbbDeviceInfo not setHomeMbbDeviceInfo");
        }
    }

    /**
     * jumpToHomeFragment
     *
     * @param info 添加设备信息
     */
    public static void jumpToHomeFragment(AddDeviceInfo info) {
        // A null info returns before any SSID is read.
        if (info == null) {
            AppLogger.info(true, TAG, "Home&&Mbb jumpToHomeFragment info is null");
            return;
        }

        // An outdoor CPE returns early, so no fragment switch is posted for it.
        if (ApScanSupport.isOutdoorCpe(info.getDeviceId())) {
            AppLogger.debug(true, TAG, "refresh Home fragment when outdoor cpe");
            return;
        }

        // The current SSID is read through the application context, so this works without an
        // activity.
        Context mainContext = AppContextHelper.getAppContext();
        String currentSsid = NetworkUtils.getCurrentSsid(mainContext);
        String homeMbbSsid = HomeMbbDeviceControlManager.getHomeMbbSsid();
        String currentFragment = HomeMbbDeviceControlManager.getCurrentFragment();
        AppLogger.info(true, TAG, "Home&&Mbb jumpToHomeFragment currentSsid: ",
            SecurityHelper.maskSensitive(currentSsid), ", homeMbbSsid: ", SecurityHelper.maskSensitive(homeMbbSsid),
            ", info: ", SecurityHelper.maskSensitive(info.getSsid()),
            ", currentFragment: ", currentFragment);
        // The method continues only when the current SSID equals both the stored home MBB SSID and
        // the info's SSID. For example, current "A", stored "A" and info "B" returns here.
        // TextUtils.equals treats two nulls as equal, so three null SSIDs pass.
        if (!TextUtils.equals(currentSsid, homeMbbSsid) || !TextUtils.equals(currentSsid, info.getSsid())) {
            AppLogger.info(true, TAG, "Home&&Mbb jumpToHomeFragment SSIDs are not same");
            return;
        }

        // If HiLink Wi-Fi is connected and the current fragment is not "fragment_tag_home", the
        // event "change_to_home_fragment" is posted. If the home fragment is already current, this
        // method only logs.
        if (HomeMbbDeviceControlManager.isHiLinkWifiConnected()) {
            if (TextUtils.equals(currentFragment, "fragment_tag_home")) {
                // 当前已经是Home页面，刷新Home页面
                AppLogger.info(true, TAG, "Home&&Mbb jumpToHomeFragment refresh Home fragment");
            } else {
                // 跳转到Home页面
                SharedHelpers.logAndPostEventStrict(true, TAG,
                    new Object[]{"Home&&Mbb jumpToHomeFragment transfer to Home fragment"},
                    "change_to_home_fragment");
            }
        } else {
            // Without a HiLink Wi-Fi connection, nothing happens except this log line.
            AppLogger.info(true, TAG, "Home&&Mbb jumpToHomeFragment configure later");
        }
    }

    /**
     * tryToSetHomeMbbCardInfoByRegion
     *
     * @param config 配置
     * @param deviceInfo 零散信息
     */
    public static void tryToSetHomeMbbCardInfoByRegion(String config, AddDeviceInfo deviceInfo) {
        // A null deviceInfo returns before any region check.
        if (deviceInfo == null) {
            AppLogger.info(true, TAG, "Home&&Mbb deviceInfo is null");
            return;
        }

        // isHomeMbb covers home, MBB and repeater devices, matched on device type and factory id.
        // connectType is read here only for the log line.
        boolean isHomeMbb = DeviceUtils.isHomeOrMbbOrRepeaterDevice(
            deviceInfo.getDeviceTypeId(), deviceInfo.getFactoryId());
        int connectType = DataBaseApi.getConnectType();
        String region = CustCommUtil.getCustRegion();
        AppLogger.info(true, TAG, "Home&&Mbb tryToSetHomeMbbCardInfoByRegion connect: ",
            connectType, ", isHomeMbb: ", isHomeMbb);
        // Only "ZH" and "FOREIGNCLOUD" can reach tryToSetHomeMbbDeviceInfo, each behind its own
        // manager switch. "OVERSEA" and every other region only log or do nothing.
        switch (region) {
            case "ZH":
                if (HomeMbbDeviceControlManager.isEnableDomesticLocalManager()) {
                    tryToSetHomeMbbDeviceInfo(isHomeMbb, config, deviceInfo);
                } else {
                    AppLogger.info(true, TAG, "Home&&Mbb tryToSetHomeMbbCardInfoByRegion domestic not enable");
                }
                break;
            case "OVERSEA":
                AppLogger.info(true, TAG, "Home&&Mbb tryToSetHomeMbbCardInfoByRegion cloud not oversea");
                break;
            case "FOREIGNCLOUD":
                if (HomeMbbDeviceControlManager.isEnableOverseaCloudLocalManager()) {
                    tryToSetHomeMbbDeviceInfo(isHomeMbb, config, deviceInfo);
                } else {
                    AppLogger.info(true, TAG, "Home&&Mbb tryToSetHomeMbbCardInfoByRegion cloud oversea not enable");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到软件升级页面
     *
     * @param context 上下文环境
     * @param mainActivity 主页面
     */
    public static void moveToUpgradeActivity(Context context, MainActivity mainActivity) {
        // Both arguments are required. The context resolves the class name and the activity starts
        // it.
        if (context == null || mainActivity == null) {
            AppLogger.info(true, TAG, "moveToUpgradeActivity：context or mainActivity is null");
            return;
        }
        Intent clearH5Intent = new Intent();
        // The class is set by name against the given context.
        clearH5Intent.setClassName(context, SoftwareUpgradeActivity.class.getName());
        // "from_dialog" is put as the String "true", not a boolean, so the receiving page must
        // read it as a String extra.
        clearH5Intent.putExtra("from_dialog", "true");
        mainActivity.startActivity(clearH5Intent);
    }

    /**
     * getCountryHintSuffix
     *
     * @param mainActivity 上下文环境
     * @return 账号国家与当前国家不一致的提示
     */
    public static String getCountryHintSuffix(MainActivity mainActivity) {
        // A null activity gives an empty string instead of a message.
        if (mainActivity == null) {
            return "";
        }
        // Two codes are compared: the account service country saved in storage and the GRS country
        // code. Each becomes a localized country name only if CountryResourceUtil knows it. A
        // result of -1 leaves that part empty.
        String currentCountryCode = DataBaseApi
            .getInternalStorage("current_hw_account_service_country_code");
        String sourceGrs = GrsUrlManager.getCountryCode();
        StringBuilder currentCountrySb = new StringBuilder("");
        // Outside the "HK" locale a name is wrapped as space, " (", name, ")", space, so a name
        // "France" becomes "  (France) " with two leading spaces. In the "HK" locale it becomes
        // "「France」".
        String space = " ";
        String left = " (";
        String right = ")";
        String leftH = "「";
        String rightH = "」";
        if (CountryResourceUtil.getCountryResourceId(currentCountryCode) != -1) {
            if (!TextUtils.equals(AppLocale.country, "HK")) {
                currentCountrySb.append(space);
                currentCountrySb.append(left);
                currentCountrySb.append(mainActivity
                    .getString(CountryResourceUtil.getCountryResourceId(currentCountryCode)));
                currentCountrySb.append(right);
                currentCountrySb.append(space);
            } else {
                currentCountrySb.append(leftH);
                currentCountrySb.append(mainActivity
                    .getString(CountryResourceUtil.getCountryResourceId(currentCountryCode)));
                currentCountrySb.append(rightH);
            }
        }
        StringBuilder sourceCountrySb = new StringBuilder("");
        if (CountryResourceUtil.getCountryResourceId(sourceGrs) != -1) {
            if (!TextUtils.equals(AppLocale.country, "HK")) {
                sourceCountrySb.append(space);
                sourceCountrySb.append(left);
                sourceCountrySb.append(mainActivity.getString(CountryResourceUtil.getCountryResourceId(sourceGrs)));
                sourceCountrySb.append(right);
                sourceCountrySb.append(space);
            } else {
                sourceCountrySb.append(leftH);
                sourceCountrySb.append(mainActivity.getString(CountryResourceUtil.getCountryResourceId(sourceGrs)));
                sourceCountrySb.append(rightH);
            }
        }
        // The GRS country part is passed first and the stored account country part second.
        return mainActivity.getString(R.string.grs_hms_login_account_is_not_correct, sourceCountrySb.toString(),
            currentCountrySb.toString());
    }

    /**
     * getAccountErrorMessage
     *
     * @param mainActivity 上下文环境
     * @return 账号不正确的消息
     */
    public static String getAccountErrorMessage(MainActivity mainActivity) {
        // A null activity gives an empty string.
        if (mainActivity == null) {
            return "";
        }
        String currentCode = DataBaseApi.getInternalStorage("current_hw_account_service_country_code");
        int resId = CountryResourceUtil.getCountryResourceId(currentCode);
        // The customization config is loaded before getAccountCountryName is read in either branch
        // below.
        CustCommUtil.loadCustConfig();
        // "CN" forces the unknown-country path, so the "not exist" message is used even though
        // "CN" may have a resource.
        if (TextUtils.equals(currentCode, "CN")) {
            resId = -1;
        }
        String resultMsg;
        // With a known country the template gets four values in the order current, account,
        // account, current. Each name is used twice.
        if (resId != -1) {
            String currentName = mainActivity.getString(resId);
            String sourceName = CustCommUtil.getAccountCountryName();
            resultMsg = mainActivity.getString(R.string.grs_hms_login_account_is_not_correct_new,
                currentName, sourceName, sourceName, currentName);
        } else {
            String sourceName = CustCommUtil.getAccountCountryName();
            String country = mainActivity.getString(R.string.change_country_other); // 用户账号与当前国家码不一致，提示native未识别国家码
            resultMsg = mainActivity.getString(R.string.grs_hms_login_account_is_not_exist_new,
                sourceName, country);
        }
        return resultMsg;
    }

    /**
     * tryShowAgreement，未处理过用户协议时显示用户协议页面
     */
    public static void showAgreementIfNeeded() {
        // These calls only make sure the singletons exist before the agreement state is read.
        LoginDialogManager.getInstance();
        GdprManager.getInstance();
        // 若未处理过用户协议，则弹出用户协议页面
        if (!AgreementPrefs.isAgreed()) {
            // The agreement page is started only while AgreementPrefs reports not agreed.
            Intent intent = new Intent();
            Context context = AppContextHelper.getAppContext();
            // Without an application context nothing is started.
            if (context != null) {
                intent.setClassName(context, "com.huawei.smarthome.about.AgreementActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application
                // context rather than an activity. CLEAR_TOP with SINGLE_TOP reuses an existing
                // agreement page instead of stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 启动选择国家页面
     *
     * @param mainActivity 当前主界面activity
     */
    public static void startCountrySelect(MainActivity mainActivity) {
        // A null activity leaves the GRS flags untouched.
        if (mainActivity == null) {
            return;
        }
        // The GRS flags are changed before the country page opens: grsInitialized becomes true and
        // cdnRequested becomes false.
        GrsUrlManager.grsInitialized = true;
        GrsUrlManager.cdnRequested = false;

        Intent intent = new Intent();
        // The class name is resolved against the application context, but the page is started from
        // the given activity.
        intent.setClassName(AppContextHelper.getAppContext(), "com.huawei.smarthome.mine.CountrySelectActivity");
        mainActivity.startActivity(intent);
    }

    /**
     * 是否允许弹框
     *
     * @param needIntercept 是否需要拦截
     * @param activityHelper MainActivity辅助类
     * @param dialog 信息对话框
     * @return 是否允许弹框
     */
    public static boolean isEnableCustomDialog(boolean needIntercept, MainActivity activityHelper, CustomDialog dialog) {
        // The checks run in order and the first one that fails returns false. This one covers a
        // missing activity.
        if (activityHelper == null) {
            return false;
        }
        // A dialog already showing blocks another one. A null dialog counts as not showing.
        boolean isShow = dialog != null && dialog.isShowing();
        if (isShow) {
            AppLogger.info(true, TAG, "isEnableCustomDialog FALSE");
            return false;
        }
        // The global ScanDialogState flag must be on.
        if (!ScanDialogState.isShowScanDeviceDialog) {
            AppLogger.info(true, TAG, "isEnableCustomDialog isShowScanDeviceDialog() false");
            return false;
        }
        // The main activity must be the top activity of the most recent task.
        if (!AddDeviceHelper.isActivityTop(activityHelper)) {
            AppLogger.info(true, TAG, "isEnableCustomDialog MainActivity is not at top");
            return false;
        }
        // Cloud interception is checked only when needIntercept is true. The && skips
        // canShowDialog otherwise.
        if (needIntercept && !CloudInterceptUtil.canShowDialog(activityHelper)) {
            AppLogger.info(true, TAG, "isEnableCustomDialog intercept dialog");
            return false;
        }
        return true;
    }

    /**
     * 判断当前Activity是否在最上面
     *
     * @param activity 当前activity
     * @return 是否在前台
     */
    public static boolean isActivityTop(Activity activity) {
        if (activity == null) {
            AppLogger.info(true, TAG, "isActivityTop：activity is null");
            return false;
        }
        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            AppLogger.info(true, TAG, "isActivityTop：context is null");
            return false;
        }
        // The instanceof check also rejects a null service, so the null test below catches both
        // cases.
        Object object = context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager activityManager = null;
        if (object instanceof ActivityManager) {
            activityManager = (ActivityManager) object;
        }
        if (activityManager == null) {
            AppLogger.info(true, TAG, "activityManager is null");
            return false;
        }
        // At most one task is requested, the most recent one.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
        AppLogger.debug(true, TAG, "runningTasks");
        if (runningTasks == null || runningTasks.isEmpty()) {
            AppLogger.info(true, TAG, "runningTasks is null");
            return false;
        }
        ActivityManager.RunningTaskInfo runningTaskInfo = runningTasks.get(0);
        if (runningTaskInfo == null) {
            AppLogger.info(true, TAG, "runningTaskInfo is null");
            return false;
        }
        // Each missing piece along the path, from task list to entry to top activity to class
        // name, returns false instead of throwing.
        ComponentName topActivity = runningTaskInfo.topActivity;
        if (topActivity == null) {
            AppLogger.info(true, TAG, "topActivity is null");
            return false;
        }
        String name = topActivity.getClassName();
        if (TextUtils.isEmpty(name)) {
            AppLogger.info(true, TAG, "name is null");
            return false;
        }

        Class activityClass = activity.getClass();
        AppLogger.debug(true, TAG, "name: ", name, ", isActivityTop: ", name.equals(activityClass.getName()));
        // The top activity's class name must exactly equal the runtime class name of the given
        // activity. For example, MainActivity on top returns true only for a MainActivity
        // instance.
        return name.equals(activityClass.getName());
    }

    /**
     * 判断GRS逻辑是否允许
     *
     * @param url 账号国家码
     * @return 是否允许
     */
    public static boolean isGrsLogicAllowed(String url) {
        AppLogger.debug(true, TAG, "judgeGrsLogic : account countryCode is ", url);
        // A null or empty country code is allowed. Any other code is decided by CustCommUtil.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return CustCommUtil.isGrsCountryAllowed(url);
    }

    /**
     * 清楚accountId后缀“-APP”
     *
     * @param accountId accountId
     * @return 处理后的accountId
     */
    public static String stripAppSuffix(String accountId) {
        // Null and empty input are returned unchanged.
        if (TextUtils.isEmpty(accountId)) {
            return accountId;
        }
        // Only a trailing "-APP" is removed, also one just before the closing quote of a quoted
        // SSID ("Home-APP" in quotes gives "Home" in quotes). Any other occurrence is kept.
        String suffix = "-APP";
        if (accountId.endsWith(suffix + "\"")) {
            // For the quoted value "Home-APP" with quotes, length 10, the cut is 10 − 4 − 1 = 5.
            // That keeps the opening quote and "Home", and the closing quote is added back.
            return accountId.substring(0, accountId.length() - suffix.length() - 1) + "\"";
        }
        // For "abc-APP", length 7, the cut is 7 − 4 = 3, giving "abc". A value without the suffix
        // is returned as is.
        return accountId.endsWith(suffix) ? accountId.substring(0, accountId.length() - suffix.length()) : accountId;
    }

    /**
     * 检查权限，必要时弹出权限申请或权限说明
     *
     * @param isReOpen 是否重新打开
     * @param activity 上下文
     */
    public static void checkPermissions(boolean isReOpen, MainActivity activity) {
        if (activity == null) {
            return;
        }
        // The customized version uses its own arrays for both permission sets.
        boolean isCustVersion = CustCommUtil.isCustVersion();
        String[] phoneAndLocationPermissions = isCustVersion
            ? AppPermissionManager.CUST_PHONE_LOCATION_PERMISSIONS : AppPermissionManager.PHONE_LOCATION_PERMISSIONS;
        String[] permissions = isCustVersion ? AppPermissionManager.CUST_PERMISSIONS : AppPermissionManager.PERMISSIONS;

        // Two grant states are computed: one for the phone-and-location set and one for the full
        // set.
        boolean phoneAndLocationGranted = AppPermissionManager.getInstance()
                .hasPermissions(activity, phoneAndLocationPermissions);
        boolean extremityGranted = AppPermissionManager.getInstance().hasPermissions(activity, permissions);

        // Once the full set is granted, the phone-and-location check is recorded as done.
        if (extremityGranted) {
            DataBaseApi.setInternalStorage("permission_phone_has_checked", "true");
        }
        // Stored flags count only when they equal "true". A missing key compares false, because
        // "true".equals(null) is false.
        boolean permissionHasChecked = "true".equals(DataBaseApi.getInternalStorage("permission_has_checked"));
        boolean permissionPhoneLocationChecked = "true".equals(
                DataBaseApi.getInternalStorage("permission_phone_has_checked"));
        // The reopen path runs only when the first request was made but the phone-and-location
        // check was never recorded. It sets both flags to true first. After that, later calls skip
        // this branch and also stop at the deny-tip check below.
        if (isReOpen && permissionHasChecked && !permissionPhoneLocationChecked) {
            AppLogger.debug(true, TAG, "permissionPhoneLocationChecked is false");
            DataBaseApi.setInternalStorage("permission_phone_has_checked", "true");
            DataBaseApi.setInternalStorage("permission_deny_tip_has_shown", "true");
            boolean locationPermissionGranted = AppPermissionManager.getInstance()
                    .hasPermissions(activity, AppPermissionManager.LOCATION_PERMISSIONS);
            // If location is granted, the welcome guide shows. Otherwise a permission dialog is
            // built, and only while the activity has resources.
            if (locationPermissionGranted) {
                activity.showWelcomeGuide();
            } else {
                boolean locationEnable = !locationPermissionGranted;

                if (activity.getResources() != null) {
                    // The dialog body is inflated from a layout. Its two text views are filled
                    // when found, the first item is hidden and the second item shows the location
                    // title and reason.
                    View permissionPhoneLocationView = LayoutInflater.from(activity)
                            .inflate(R.layout.permission_phone_location_dialog_layout, null);

                    TextView contentTv = permissionPhoneLocationView
                            .findViewById(R.id.comm_custom_dialog_content_text);
                    if (contentTv != null) {
                        contentTv.setText(R.string.app_normal_use_hint);
                    }
                    TextView contentTvTwo = permissionPhoneLocationView
                            .findViewById(R.id.comm_custom_dialog_content_text_third);
                    if (contentTvTwo != null) {
                        contentTvTwo.setText(R.string.permission_denied_setting);
                    }
                    permissionPhoneLocationView.findViewById(R.id.item_root_first).setVisibility(View.GONE);
                    permissionPhoneLocationView.findViewById(R.id.item_root_second)
                            .setVisibility(locationEnable ? View.VISIBLE : View.GONE);
                    if (locationEnable) {
                        TextView locationTitleTv = permissionPhoneLocationView.findViewById(R.id.second_item_name);
                        if (locationTitleTv != null) {
                            locationTitleTv.setText(R.string.location_state_permission);
                        }
                        TextView locationContentTv = permissionPhoneLocationView
                                .findViewById(R.id.second_item_summery);
                        if (locationContentTv != null) {
                            locationContentTv.setText(R.string.app_permission_location_reason);
                        }

                    }
                    // The title comes from resources and the message is empty, so the content view
                    // carries all the text. Both listeners are given the activity.
                    PromptDialogParams info = new PromptDialogParams(
                            activity.getResources().getString(R.string.dialog_area_title), "");
                    info.contentView = permissionPhoneLocationView;
                    info.okText = activity.getResources().getString(R.string.phone_permission_denied_setting);
                    info.setNegativeText(activity.getResources().getString(R.string.phone_permission_denied_text));

                    PermissionDenyPositiveListener positiveListener = new PermissionDenyPositiveListener(activity);
                    PermissionDenyNegativeListener negativeListener = new PermissionDenyNegativeListener(activity);
                    info.confirmListener = positiveListener;
                    info.cancelListener = negativeListener;
                    DialogHelper2.showDialog(activity, info);
                }
            }
            // Returning here keeps the normal first-run request below from also running on a
            // reopen.
            return;
        }

        // Once the deny tip has been shown, every later call returns here without showing even the
        // welcome guide.
        if ("true".equals(DataBaseApi.getInternalStorage("permission_deny_tip_has_shown"))) {
            AppLogger.debug(true, TAG, "permissionDenyTipHasShown");
            return;
        }

        // On API 26 and up, the guide needs the full set granted or an earlier check. On API 23 to
        // 25, a phone-and-location grant is enough. Below API 23 there are no runtime permissions
        // and the guide shows directly. Both request paths ask for the full set and mark
        // "permission_has_checked", so the request page opens at most once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (extremityGranted || permissionHasChecked) {
                activity.showWelcomeGuide();
            } else {
                PermissionActivity.startPermissionActivity(activity, true, 100, permissions);
                DataBaseApi.setInternalStorage("permission_has_checked", "true");
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (phoneAndLocationGranted || permissionHasChecked) {
                activity.showWelcomeGuide();
            } else {
                PermissionActivity.startPermissionActivity(activity, true, 100, permissions);
                DataBaseApi.setInternalStorage("permission_has_checked", "true");
            }
        } else {
            activity.showWelcomeGuide();
        }
    }

    /**
     * 创建升级弹框的参数
     *
     * @param strTitle 标题
     * @param infoView 内容视图
     * @return 弹框参数
     */
    public static PromptDialogParams createUpgradeDialogInfo(String strTitle, View infoView) {
        // A null title or view gives null, so callers must check the result before showing it.
        if (strTitle == null || infoView == null) {
            AppLogger.info(true, TAG, "createDialogInfo：strTitle or infoView is null");
            return null;
        }
        PromptDialogParams info = new PromptDialogParams(strTitle, "");
        info.okText = AppContextHelper.getString(R.string.gp_upgrade_dialog_upgrade);
        // Both button texts use the same blue color resource. The content view is marked visible.
        info.okTextColor = ContextCompat.getColor(AppContextHelper.getAppContext(),
            R.color.smarthome_functional_blue);
        info.setNegativeText(AppContextHelper.getString(R.string.gp_upgrade_dialog_cancel));
        info.cancelTextColor = ContextCompat.getColor(AppContextHelper.getAppContext(),
            R.color.smarthome_functional_blue);
        info.contentView = infoView;
        info.isContentVisible = true;
        return info;
    }

    /**
     * 设置丢弃子集关联对话框的消息
     *
     * @param deviceInfo 设备信息
     * @param messages 消息队列
     */
    public static void removeDeviceDialogMessage(AiLifeDeviceEntity deviceInfo, List<Message> messages) {
        // A null device leaves the queue unchanged.
        if (deviceInfo == null) {
            return;
        }
        Message removeMessage = null;
        if (messages != null && messages.size() > 0) {
            for (Message message : messages) {
                // Messages whose obj is not a device entity, including a null obj, are skipped.
                if (!(message.obj instanceof AiLifeDeviceEntity)) {
                    continue;
                }
                AiLifeDeviceEntity aiLifeDeviceEntity = (AiLifeDeviceEntity) message.obj;
                // Only a message with what 16 and the same device id is a match. Only the first
                // match is taken.
                if (message.what == 16
                    && TextUtils.equals(deviceInfo.getDeviceId(), aiLifeDeviceEntity.getDeviceId())) {
                    removeMessage = message;
                    break;
                }
            }
            if (removeMessage != null) {
                // The removal happens after the loop, because removing inside the for-each would
                // throw ConcurrentModificationException.
                messages.remove(removeMessage);
            }
        } else {
            AppLogger.info(false, TAG, "dialog queue has nothing");
        }
    }

    /**
     * 在主线程中调整正在显示的对话框窗口布局
     *
     * @param dialog 对话框
     * @param handler 主线程handler
     */
    public static void adjustDialogWindowLater(final Dialog dialog, Handler handler) {
        // Only a dialog that is showing now is adjusted. A missing handler or dialog does nothing.
        if (handler == null || dialog == null || !dialog.isShowing()) {
            return;
        }
        // Posting defers the layout change until the handler's thread runs it, after its current
        // work. The window is read at that later time.
        handler.post(new Runnable() {
            @Override
            public void run() {
                NaturalWindowUtils.setWindowLayout(dialog.getWindow(), dialog.getContext(), 2);
            }
        });
    }

    /**
     * 关闭注册国家码为空的对话框
     *
     * @param registerEmptyDialog 对话框
     */
    public static void dismissRegisterCountryCodeEmptyDialog(CustomDialog registerEmptyDialog) {
        // The pending URL request flag is reset only when the dialog was actually showing.
        boolean isShow = registerEmptyDialog != null && registerEmptyDialog.isShowing();
        if (isShow) {
            AppLogger.info(true, TAG, "dismissRegisterCountryCodeEmptyDialog");
            GrsUrlManager.urlRequestPending = false;
            registerEmptyDialog.dismiss();
        }
    }

    /**
     * dismiss dialog
     */
    public static void dismissGrsDisagreeDialog(MainActivity activity, CustomDialog customDialog) {
        // A null activity returns before any GRS flag changes.
        if (activity == null) {
            return;
        }
        // Both GRS flags are reset whether or not the dialog is showing.
        GrsUrlManager.isGrsDisagreeDialogShown = false;
        GrsUrlManager.grsInitialized = false;
        if (customDialog != null && customDialog.isShowing()) {
            AppLogger.info(true, TAG, "dismissGrsDisagreeDialog");
            customDialog.dismiss();
        }
        // With a network, hotaRequested is set and login starts. Without one, only a toast is
        // shown.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            GrsUrlManager.hotaRequested = true;
            AccountLoginHelper.startLogin(activity, false);
        } else {
            ToastUtil.showToast(activity, activity.getResources()
                .getString(R.string.feedback_no_network_connection_prompt));
        }
    }
}
