/*
 * Decides whether and how to show the dialog for a newly found router or device, and runs the
 * app's runtime permission prompts. showUnconfiguredRouterDialog checks the device info, closes
 * any open dialog and starts an ImageLoadTask on a background executor. That task looks up the
 * device image and hands off to DialogShowTask on the UI thread. DialogShowTask builds the dialog,
 * then holds this manager's lock while isEnableCustomDialog checks it and the dialog task is
 * posted to mainHandler. The activity, customDialog and lock are shared across these tasks through
 * the public fields. requestAndCheckPermission is independent of that flow: it steers through
 * internal-storage flags so each prompt appears a limited number of times.
 */
package cafebabe;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.commoversea.ui.OverseaMainActivity;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.login.ui.PermissionActivity;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 设备添加弹窗管理类
 */
public class DeviceAddDialogManager {
    /**
     * Log tag used by every log call in this class; DialogShowTask and ImageLoadTask repeat the
     * same literal.
     */
    private static final String FI2 = "fi2";
    /**
     * Bound to the main looper, so the final dialog task posted here runs on the UI thread,
     * whichever thread posted it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Taken by DialogShowTask around the isEnableCustomDialog check and the post to mainHandler,
     * serialising them among tasks that share this manager.
     */
    public final Lock lock = new ReentrantLock();
    /**
     * May be null; every public entry point and both tasks check it before using it.
     */
    public OverseaMainActivity activity;
    public RouterConfigHelper routerHelper;
    /**
     * While non-null and showing, isEnableCustomDialog refuses any new dialog; dismissCustomDialog
     * clears it.
     */
    public CustomDialog customDialog;
    /**
     * The permission-denied dialog most recently built by requestAndCheckPermission.
     */
    public PromptDialogParams permissionDialog;
    public List<Message> pendingMessages = new LinkedList<>();

    public DeviceAddDialogManager(OverseaMainActivity activity, RouterConfigHelper routerHelper) {
        this.activity = activity;
        this.routerHelper = routerHelper;
    }

    /**
     * 显示发现未配置路由器弹窗
     *
     * @param info     设备信息
     * @param showType 显示类型
     */
    public void showUnconfiguredRouterDialog(final AddDeviceInfo info, final int showType) {

        // A null info or activity ends the flow before any dialog state is touched.
        if (info == null || activity == null) {
            AppLogger.warn(true, FI2, new Object[] {"showUnconfiguredRouterDialog: info is null"});
            return;
        }
        // No dialog can be attached to a dying activity, so the background lookup is not started.
        if (activity.isDestroyed() || activity.isFinishing()) {
            AppLogger.warn(true, FI2, new Object[] {"showUnconfiguredRouterDialog: Activity has been destroy or finishing"});
            return;
        }
        // True unless the type id is one of the two listed ids, the device is a Huawei repeater or
        // AddDeviceInfoFactory counts it as a common device; any one of these lets the dialog
        // through. For example, a type id of "061" passes whatever the factory id is.
        boolean isDisableData = !TextUtils.equals(info.getDeviceTypeId(), "001")
                && !TextUtils.equals(info.getDeviceTypeId(), "061")
                && !DeviceUtils.isHuaweiRepeter(info.getDeviceTypeId(), info.getFactoryId())
                && !AddDeviceInfoFactory.isCommonDevice(info.getDeviceTypeId());
        if (isDisableData) {
            AppLogger.warn(true, FI2, new Object[] {"showUnconfiguredRouterDialog: isCommonDevice"});
            return;
        }
        // An open dialog is closed now, before the background lookup. Otherwise
        // isEnableCustomDialog would still see it showing and reject the new dialog later.
        dismissCustomDialog();
        String sourceType = info.getSourceType();
        AppLogger.info(true, FI2, new Object[] {"showUnconfiguredRouterDialog, sourceType ", sourceType});
        // Only router reports of source "unconfig_router" are handed to MbbDeviceConfigHelper;
        // other sources go straight to the image lookup.
        if (TextUtils.equals(sourceType, "unconfig_router")) {
            MbbDeviceConfigHelper.getInstance().trySetHomeMbbDeviceInfo(sourceType, info);
        }
        // The image lookup reads the device database, so it runs off the UI thread. ImageLoadTask
        // switches back to the UI thread with runOnUiThread.
        BackgroundTaskExecutor.execute(new ImageLoadTask(this, info, showType));
    }

    /**
     * 根据不同的系统版本请求和校验权限。
     */
    public void requestAndCheckPermission() {
        // Four internal-storage flags drive this method, each compared with the string "true" so
        // an unset value counts as false. Trace on API 26+ with phone permissions denied: the
        // first call requests phone permissions and sets permission_has_checked. The second call
        // takes the phone-check branch and sets both permission_phone_has_checked and
        // permission_deny_tip_has_shown. Every later call returns at the deny-tip check.
        AppLogger.info(true, FI2, new Object[] {"OverseaMainActivity--requestAndcheckPermission"});
        String[] permissions = AppPermissionManager.basePermissions;
        String[] phonePermissions = AppPermissionManager.phonePermissions;
        boolean isPermissionGranted = AppPermissionManager.getInstance().isPermissionsGranted(activity, permissions);
        boolean isPhonePermissionsGranted = AppPermissionManager.getInstance().isPermissionsGranted(activity,
                phonePermissions);
        String hasCheckPermissions = DataBaseApi.getInternalStorage("permission_has_checked");
        String permissionPhoneHasCheck = DataBaseApi.getInternalStorage("permission_phone_has_checked");
        // Runs once, after the first permission round: both flags below are written before any
        // dialog is built, so a later call cannot enter this branch again.
        if ("true".equals(hasCheckPermissions) && !"true".equals(permissionPhoneHasCheck)) {
            AppLogger.info(true, FI2, new Object[] {"permissionPhoneLocationChecked is false"});
            DataBaseApi.setInternalStorage("permission_phone_has_checked", "true");
            DataBaseApi.setInternalStorage("permission_deny_tip_has_shown", "true");
            boolean isLocationPermissionGranted = AppPermissionManager.getInstance().isPermissionsGranted(activity,
                    AppPermissionManager.locationPermissions);
            AppLogger.info(true, FI2, new Object[] {" isLocationGranted = ", isLocationPermissionGranted});
            // Outside the global region this branch only records the flags and returns.
            if (CustCommUtil.isGlobalRegion()) {
                // With location already granted, the overall check is marked done and no dialog is
                // shown.
                if (isLocationPermissionGranted) {
                    DataBaseApi.setInternalStorage("hasCheckPermissions", "true");
                } else if (!(activity instanceof FragmentActivity)) {
                    AppLogger.info(true, FI2, new Object[] {"!(mActivity instanceof FragmentActivity)"});
                } else {
                    AppLogger.info(true, FI2, new Object[] {" showPermissionDeniedDialog"});
                    String areaTitle = activity.getResources().getString(com.huawei.app.login.R.string.dialog_area_title);
                    permissionDialog = new PromptDialogParams(areaTitle, (String) null);
                    permissionDialog.cancelable = false;
                    permissionDialog.okText = AppContextHelper
                        .getStringById(com.huawei.app.login.R.string.phone_permission_denied_setting);
                    permissionDialog.setMessage(AppContextHelper.getStringById(com.huawei.app.login.R.string.phone_permission_denied_text));
                    // The dialog body comes from a layout whose second item row and third text
                    // line are hidden by default. They are made visible below to show the location
                    // permission and its purpose.
                    View root = View.inflate(activity, com.huawei.smarthome.commoversea.R.layout.oversea_permission_tip_dialog_layout, null);
                    permissionDialog.contentView = root;
                    LinearLayout itemRoot = root.findViewById(com.huawei.smarthome.homecommon.R.id.item_root_second);
                    TextView firstDetail = root
                        .findViewById(com.huawei.smarthome.commoversea.R.id.comm_custom_dialog_content_text);
                    firstDetail.setText(com.huawei.app.login.R.string.app_normal_use_hint);
                    TextView itemTitle = root.findViewById(com.huawei.smarthome.homecommon.R.id.second_item_name);
                    TextView itemDetail = root.findViewById(com.huawei.smarthome.homecommon.R.id.second_item_summery);
                    itemRoot.setVisibility(View.VISIBLE);
                    itemTitle.setText(com.huawei.app.login.R.string.location_state_permission);
                    itemDetail.setText(com.huawei.app.login.R.string.smart_device_discover_and_add);
                    TextView permissionTip = root.findViewById(com.huawei.smarthome.homecommon.R.id.comm_custom_dialog_content_text_third);
                    permissionTip.setVisibility(View.VISIBLE);
                    permissionTip
                        .setText(activity.getResources().getString(com.huawei.app.login.R.string.permission_denied_setting));
                    // Both callbacks receive this manager, so the confirm and cancel handlers can
                    // reach its activity and state.
                    PermissionDenyCallback denyCallback = new PermissionDenyCallback(this);
                    PermissionCancelCallback cancelCallback = new PermissionCancelCallback(this);
                    permissionDialog.confirmListener = denyCallback;
                    permissionDialog.cancelListener = cancelCallback;
                    DialogHelper2.showDialog(activity, permissionDialog);
                }
            }
            // Returns here so the runtime request below never runs in the same call as the
            // phone-check branch.
            return;
        } else {
            // Once the deny tip has been shown, no further prompts are made from this method.
            if ("true".equals(DataBaseApi.getInternalStorage("permission_deny_tip_has_shown"))) {
                AppLogger.info(true, FI2, new Object[] {"permissionDenyTipHasShown"});
                return;
            }
        }
        // From API 26 the phone permission set is requested; a grant or an earlier completed check
        // only records hasCheckPermissions.
        if (Build.VERSION.SDK_INT >= 26) {
            if (isPhonePermissionsGranted || "true".equals(hasCheckPermissions)) {
                DataBaseApi.setInternalStorage("hasCheckPermissions", "true");
            } else {
                // The request goes to PermissionActivity with request code 100.
                // permission_has_checked is then set so that the next call enters the phone-check
                // branch.
                PermissionActivity.startPermissionActivity(activity, true, 100, phonePermissions);
                DataBaseApi.setInternalStorage("permission_has_checked", "true");
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            if (isPermissionGranted || "true".equals(hasCheckPermissions)) {
                DataBaseApi.setInternalStorage("hasCheckPermissions", "true");
            } else {
                PermissionActivity.startPermissionActivity(activity, true, 100, permissions);
                DataBaseApi.setInternalStorage("permission_has_checked", "true");
            }
        } else {
            // Below API 23 Android grants permissions at install time, so there is nothing to
            // request and the check is just marked done.
            DataBaseApi.setInternalStorage("hasCheckPermissions", "true");
        }
    }

    /**
     * 隐藏弹窗
     */
    public void dismissCustomDialog() {
        // Only a dialog that is showing is dismissed and cleared; a non-null dialog that is not
        // showing keeps its reference.
        if (customDialog != null && customDialog.isShowing()) {
            AppLogger.info(true, FI2, new Object[] {"dismissCustomDialog"});
            customDialog.dismiss();
            customDialog = null;
        }
    }

    /**
     * 是否可以显示对话框
     *
     * @param isIntercept 是否拦截
     * @return true可以显示，false不可以显示
     */
    public boolean isEnableCustomDialog(boolean isIntercept) {
        // 是否已经显示了其他弹窗
        if (customDialog != null && customDialog.isShowing()) {
            // The checks run in order: an open dialog, the scan-dialog switch, the activity being
            // on top, then the cloud intercept. The first failing check decides the result.
            AppLogger.warn(true, FI2, new Object[] {"isEnableCustomDialog FALSE"});
            return false;
        }
        // 开关未开
        if (!ScanDialogState.isShowScanDeviceDialog) {
            AppLogger.warn(true, FI2, new Object[] {"isEnableCustomDialog isShowScanDeviceDialog() false"});
            return false;
        }
        // MainActivity是否展示到最上层
        boolean isActivityFront = isActivityTop();
        if (!isActivityFront) {
            AppLogger.warn(true, FI2, new Object[] {"isEnableCustomDialog MainActivity is not at top"});
            return false;
        }
        // 弹窗拦截
        if (isIntercept && !CloudInterceptUtil.canShowDialog(activity)) {
            AppLogger.warn(true, FI2, new Object[] {"isEnableCustomDialog intercept dialog"});
            return false;
        }
        return true;
    }

    /**
     * MainActivity是否展示到最上层
     *
     * @return true是，false否
     */
    private boolean isActivityTop() {
        // Every missing piece on the way to the top activity's class name makes this method answer
        // false, never true.
        if (activity == null) {
            AppLogger.warn(true, FI2,
                new Object[] {"isActivityTop：activity is null"});
            return false;
        }
        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            AppLogger.warn(true, FI2,
                new Object[] {"isActivityTop：context is null"});
            return false;
        }
        Object serviceObject = context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager activityManager = serviceObject instanceof ActivityManager ? (ActivityManager) serviceObject : null;
        if (activityManager == null) {
            AppLogger.warn(true, FI2,
                new Object[] {"activityManager is null"});
            return false;
        }

        // Only the top task is fetched. Since Android 5.0 getRunningTasks returns at most the
        // caller's own tasks, which is enough to find this app's top activity.
        List<ActivityManager.RunningTaskInfo> currentActivities = activityManager.getRunningTasks(1);
        AppLogger.info(true, FI2,
            new Object[] {"runningTasks"});
        if (currentActivities == null || currentActivities.isEmpty()) {
            AppLogger.warn(true, FI2,
                new Object[] {"runningTasks is null"});
            return false;
        }
        ActivityManager.RunningTaskInfo runningTaskInfo = currentActivities.get(0);
        if (runningTaskInfo == null) {
            AppLogger.warn(true, FI2,
                new Object[] {"runningTaskInfo is null"});
            return false;
        }
        ComponentName componentName = runningTaskInfo.topActivity;
        if (componentName == null) {
            AppLogger.warn(true, FI2,
                new Object[] {"topActivity is null"});
            return false;
        }
        String name = componentName.getClassName();
        if (TextUtils.isEmpty(name)) {
            AppLogger.warn(true, FI2,
                new Object[] {"name is null"});
            return false;
        }
        AppLogger.info(true, FI2,
            new Object[] {"name: ", name,
                ", isActivityTop: ", name.equals(OverseaMainActivity.class.getName())
            });
        // Compares the full class name. Another activity of this app sitting above
        // OverseaMainActivity also gives false.
        return name.equals(OverseaMainActivity.class.getName());
    }
}
