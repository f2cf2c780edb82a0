/*
 * Runs the one-step print flow for a device. handleSpecificBusiness checks the activity first,
 * then checks usage access by querying usage stats. Without access, a non-cancelable dialog sends
 * the user to settings and the task stops there. With access, it waits one second on the main
 * thread and calls processOneStepPrint with the shared AiLifeProxy. If the proxy is still null it
 * registers bindListener, which runs the same step when the bind success event arrives and then
 * unregisters itself. processOneStepPrint sends message 4 to the proxy with a callback tied to
 * this task, or finishes the work activity when the activity or device is missing.
 */
package cafebabe;

import android.app.Activity;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.R;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

import java.util.List;

/**
 * one step print处理逻辑
 *
 */
public class OneStepPrintTask extends BaseBusinessTask {
    /**
     * Bound to the main looper, so the delayed step runs on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * AiLifeProxy绑定结果回调
     */
    public EventBus.EventListener2 bindListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }

            String eventName = event.name;
            if (TextUtils.isEmpty(eventName)) {
                return;
            }

            // Any other event name is ignored, and the listener stays registered.
            if (TextUtils.equals(eventName, "ailife_proxy_bind_success")) {
                AppLogger.info(true, "ih5", new Object[]{"aiLifeProxy is ready"});
                processOneStepPrint(OneStepPrintTask.this, AppContextHelper.aiLifeProxy);
                // Unregistering after the first success stops a later bind event from starting a
                // second print.
                EventBus.unregister(bindListener);
            }
        }
    };

    public OneStepPrintTask(Activity activity, ActivityContext activityContext, HiLinkDeviceEntity deviceEntity) {
        super(activity, activityContext, deviceEntity);
    }

    @Override
    public void handleSpecificBusiness() {
        AppLogger.info(true, "ih5", new Object[]{"handleSpecificBusiness: OneStepPrint"});
        if (mActivity == null) {
            AppLogger.warn(true, "ih5", new Object[]{"handleSpecificBusiness: mActivity is null"});
            finishWorkActivity();
            return;
        }

        if (!checkUsageAccessPermission(mActivity)) {
            AppLogger.warn(true, "ih5", new Object[]{"handleSpecificBusiness: no permission"});
            OneStepDialogManager dialogManager = OneStepDialogManager.getInstance();
            Activity activity = mActivity;
            AppLogger.info(true, "gh5", new Object[]{"oneStepPrintPermissionDialog"});
            if (activity == null) {
                AppLogger.warn(true, "gh5", new Object[]{"oneStepPrintPermissionDialog: activity is null"});
                return;
            }
            // 引导用户开启使用情况访问权限
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            // With cancelable off, the dialog is meant to be closed only through its two buttons.
            builder.style = CustomDialog.Style.NORMAL_NEW_NO_TITLE;
            builder.cancelable = false;
            builder.setMessage(R.string.app_permission_usage_stats);
            builder.positiveColor = R.color.emui_functional_blue;
            builder.negativeColor = R.color.emui_functional_blue;
            builder.setNegativeButton(R.string.homecommon_sdk_add_device_quit_confirm_cancel,
                    new OneStepCancelListener(dialogManager, activity));
            builder.setPositiveButton(R.string.app_go_to_seting,
                    new PermissionDialogSettingListener(dialogManager, activity));
            // The task returns after showing the dialog without finishing; the button listeners
            // decide what comes next.
            dialogManager.showCustomDialog(builder);
            return;
        }

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppLogger.info(true, "ih5", new Object[]{"handleSpecificBusiness: run"});
                AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
                if (aiLifeProxy == null) {
                    AppLogger.warn(true, "ih5", new Object[]{"handleSpecificBusiness: aiLifeProxy is null"});
                    // When the proxy is not bound yet, the task waits for the bind event instead
                    // of giving up.
                    AiLifeRetryHelper.registerBindListener(bindListener);
                    return;
                }

                processOneStepPrint(OneStepPrintTask.this, aiLifeProxy);
            }
        }, 1000);
    }

    /**
     * 检测用户是否授予 Access usage 权限
     *
     * @param context 上下文
     * @return boolean TRUE 权限打开 FALSE 未授权
     */
    private boolean checkUsageAccessPermission(Context context) {
        AppLogger.info(true, "ih5", new Object[]{"checkUsageAccessPermission"});
        if (context == null) {
            AppLogger.warn(true, "ih5", new Object[]{"checkUsageAccessPermission: context is null"});
            return false;
        }

        // A missing or differently typed service is treated as no permission.
        Object object = context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (!(object instanceof UsageStatsManager)) {
            return false;
        }

        final UsageStatsManager usageStatsManager = (UsageStatsManager) object;
        long startTime = System.currentTimeMillis();
        // The query window is the last ten minutes: 1000 * 60 * 10 = 600000 ms before now, even
        // though the earlier bound is held in endTime.
        long endTime = startTime - 1000 * 60 * 10;
        List<UsageStats> queryUsageStatsList = usageStatsManager.queryUsageStats(
                UsageStatsManager.INTERVAL_DAILY, endTime, startTime);
        // A null or empty result counts as no access, so a device with no recorded usage in that
        // window is also treated as unauthorized.
        return queryUsageStatsList != null && queryUsageStatsList.size() != 0;
    }

    public static void processOneStepPrint(OneStepPrintTask oneStepPrintTask, final AiLifeProxy aiLifeProxy) {
        AppLogger.info(true, "ih5", new Object[]{"processOneStepPrint"});
        // The callback needs both the activity and the device; if either is missing, the work
        // activity is closed instead.
        if (oneStepPrintTask.mActivity != null && oneStepPrintTask.mHiLinkDeviceEntity != null) {
            aiLifeProxy.processHiLinkMessenger(4, new OneStepPrintCallback(oneStepPrintTask));
        } else {
            AppLogger.warn(true, "ih5", new Object[]{"processOneStepPrint: mActivity or mHiLinkDeviceEntity error"});
            oneStepPrintTask.finishWorkActivity();
        }
    }
}
