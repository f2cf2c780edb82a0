/*
 * Drives the main screen's pop-up dialogs: prompts for auto-scanned devices and unconfigured
 * routers, plus re-login, account-switch, region, location, upgrade, agreement,
 * device-authorization and device-group guide dialogs. Most show methods first return if the
 * activity is destroyed or finishing, dismiss the shared commDialog, fill a CustomDialog.Builder,
 * then post creation and show() to mainHandler so the window is built on the main looper. The
 * auto-scan and unconfigured-router prompts run in two stages: a pool task resolves the device
 * icon, then a static build method assembles the builder and, while holding dialogLock, posts it
 * only if canShowDialog allows. dialogQueue holds deferred Messages that takeDialogMsg2 replays
 * one per call.
 */
package cafebabe;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddRouterDeviceInfo;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.smarthome.R;
import com.huawei.smarthome.about.AgreementActivity;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.dialog.CustomAlertDialog;
import com.huawei.smarthome.common.ui.dialog.HwCustomButtonAlertDialog;
import com.huawei.smarthome.common.ui.view.IncrementAgreementDialogView;
import com.huawei.smarthome.common.ui.view.LoadDialog;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.CommCustomDialog;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;
import com.huawei.smarthome.homeservice.manager.router.OutdoorCpeControlManager;
import com.huawei.smarthome.homeservice.model.ProductGroupInfo;
import com.huawei.smarthome.homeservice.model.RoomGroupInfo;
import com.huawei.smarthome.homeservice.utils.DeviceGroupCommUtils;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class AuthorizingState {
    /**
     * Static main-looper handler that dialog creation and show() calls are posted to, so they run
     * on the UI thread even when the caller is a pool thread; it also runs the loading-dialog
     * timeout.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Target of the two click listeners below; it must be assigned before either listener fires,
     * since both dismiss it.
     */
    public CustomAlertDialog customAlertDialog = null;
    public TextView titleText;
    public String pendingText;
    public CommCustomDialog commDeviceDialog;
    /**
     * Shared slot for the general dialog; most show methods dismiss it and then reassign it on the
     * main looper, so a new prompt normally replaces the previous one.
     */
    public CustomDialog commDialog;
    /**
     * Deferred dialog messages in arrival order: addDialogMsg2 appends while fewer than five are
     * queued, and takeDialogMsg2 removes the head on the main looper and sends it to its target
     * Handler.
     */
    public List<Message> dialogQueue = new LinkedList<>();
    /**
     * Replaced on each showPolicyDialog post; a showing instance is dismissed before the new one
     * is created.
     */
    public CustomDialog policyDialog;
    /**
     * Kept across calls so showAccountSwitchDialog returns early while the previous instance is
     * still showing.
     */
    public HwCustomButtonAlertDialog accountSwitchDialog;
    /**
     * Rebuilt on every showWaitingDialog call from the factory builder.
     */
    public CustomDialog waitingDialog;
    /**
     * Closed by dismissHarmonyDialog and before the waiting dialog is shown.
     */
    public HarmonyStyleDialog harmonyDialog;

    public boolean isPolicyDialogShown = false;

    public boolean isRouterDialogShown = false;

    public boolean isDialogCancelable = false;

    /**
     * dismissCommDialog resets this to false each time it closes a showing commDialog.
     */
    public boolean needTryIntercept = false;

    public CustomDialog tipDialog;

    public CustomDialog alertDialog;

    /**
     * Created lazily by showPolicyDialog and shared by both of its buttons; shown with a timeout
     * and closed when the device request callback returns.
     */
    public LoadDialog loadDialog;

    /**
     * dismissCommDialog resets this and lastDeviceId to null, so neither outlives the dialog it
     * was recorded for.
     */
    public String lastImageUrl;

    public String lastDeviceId;

    /**
     * Set by handleDelayDeviceClick when the launch intent carries a LauncherDataEntity extra.
     */
    public LauncherDataEntity launcherData;

    /**
     * Held by buildAutoScanDialog and buildUnconfigRouterDialog around the intercept check,
     * canShowDialog and the post, so each decision and its post happen in one lock hold.
     */
    public final Lock dialogLock = new ReentrantLock();

    /**
     * Supplies the router login and bind calls and the Context used to read repeater preferences.
     */
    public DeviceActionController deviceController;

    /**
     * Host activity; its hasDestroyed and isFinishing state gates nearly every show method.
     */
    public MainActivity activity;

    /**
     * Checked before a new upgrade prompt is shown and cleared by the upgrade cancel listener.
     */
    public CustomDialog upgradeDialog;

    /**
     * Created once by showHmsAndSelectAreaDialog and reused on later calls.
     */
    public CustomDialog grsDisagreeDialog;

    /**
     * 注册国家码为空
     */
    public CustomDialog countryCodeDialog;

    /**
     * Dismisses customAlertDialog, whichever dialog the click came from.
     */
    public DialogInterface.OnClickListener dismissClickListener = (dialogInterface, which) -> customAlertDialog.dismiss();

    /**
     * Builds the page address by appending a fixed page path to the domain read from DomainConfig,
     * then fires ACTION_VIEW; FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task.
     */
    public DialogInterface.OnClickListener openWebClickListener = (dialogInterface, which) -> {
        Uri address = Uri.parse(DomainConfig.getInstance().getProperty("domain_ailife_huawei_consumer")
            + "/minisite/mobilewifiapp/index.html");
        Intent openlinkIntent = new Intent(Intent.ACTION_VIEW, address);
        openlinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A missing viewer activity only logs; the alert dialog is still dismissed afterwards.
        try {
            this.activity.startActivity(openlinkIntent);
        } catch (ActivityNotFoundException noFoundException) {
            LogUtil.error(true, "t05", "not found activity");
        }

        customAlertDialog.dismiss();
    };

    /**
     * Constructor
     *
     * @param mainActivity MainActivity
     * @param deviceAction DeviceActionController
     */
    public AuthorizingState(MainActivity mainActivity, DeviceActionController deviceAction) {
        activity = mainActivity;
        deviceController = deviceAction;
        // The launch-intent extras are read only here at construction: a policy device ID opens
        // the unauthorized-device prompt and a delayed-click ID opens that device.
        if (mainActivity == null) {
            LogUtil.error(true, "t05", "showStartAppFromShortCutDialog mActivity is null");
        } else {
            Intent intent = mainActivity.getIntent();
            if (intent == null) {
                LogUtil.error(true, "t05", "showStartAppFromShortCutDialog intent is null");
            } else {
                SafeIntent safeIntent = new SafeIntent(intent);
                // Both helpers return early on an empty ID, so an intent without these extras has
                // no effect.
                showPolicyDialog(safeIntent.getStringExtra("key_policy_hilinkdeviceentity_id"));
                handleDelayDeviceClick(safeIntent);
            }
        }
    }

    /**
     * Entry point for an auto-scanned device: if AddDeviceHelper allows a prompt, the current
     * commDialog is closed and AutoScanDialogTask runs the database and icon lookups on the pool
     * before buildAutoScanDialog runs on the UI thread.
     */
    public void startAutoScan(AddDeviceInfo deviceInfo) {
        if (!AddDeviceHelper.shouldShowAutoScanDialog(activity, deviceInfo, commDialog)) {
            return;
        }
        dismissCommDialog();
        ThreadPoolUtil.execute(new AutoScanDialogTask(this, deviceInfo));
    }

    /**
     * True only while commDialog exists and is on screen; showDeviceGroupGuideDialog uses it to
     * avoid covering another prompt.
     */
    public boolean isDialogShowing() {
        return commDialog != null && commDialog.isShowing();
    }

    public static String getLogTag() {
        return "t05";
    }

    /**
     * Shows a non-cancelable prompt for a found router whose message is two lines: the
     * router-found template formatted with the device's spread name, then the reminder text.
     */
    public void showRouterAddDialog(final AddDeviceInfo deviceInfo) {
        if (deviceInfo == null || activity.hasDestroyed || activity.isFinishing()) {
            return;
        }
        dismissCommDialog();
        String deviceName = deviceInfo.getDeviceNameSpreading();
        String addDeviceAutoDialogMessageRouter = String.format(LocaleUtil.getLocale(),
            activity.getResources().getString(R.string.add_device_auto_dialog_message_router), deviceName);
        String addDeviceRouterReminderMsg = activity.getResources().getString(R.string.add_device_router_reminder_msg);
        // The two strings are joined with the platform line separator, e.g. "found X" + separator
        // + reminder.
        String builderMsg = StringUtils2.newSizedBuilder(16, addDeviceAutoDialogMessageRouter)
            .append(System.lineSeparator()).append(addDeviceRouterReminderMsg).toString();

        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.cancelable = false;
        builder.style = CustomDialog.Style.NORMAL_RENEW;
        builder.message = builderMsg;
        builder.setNegativeButton(R.string.dialog_cancel, new RouterAddCancelListener(this, deviceInfo));
        // The positive label defaults to register; when isMbbDevice() holds and either stored
        // network type or connect type is -1, it switches to the local-manager string while the
        // listener stays the same.
        int resId = R.string.add_device_dialog_btn_regist;
        if (DeviceTypeUtils.isMbbDevice()) {
            DataBaseApi.getConnectType();
            DataBaseApi.getNetworkType();
            if (DataBaseApi.getNetworkType() == -1 || DataBaseApi.getConnectType() == -1) {
                resId = R.string.IDS_plugin_sh_smarthome_local_manager;
            }
        }
        builder.setPositiveButton(resId, new RouterAddConfirmListener(this, deviceInfo));
        // RouterAddDialogShowTask creates and shows the dialog on the main looper.
        mainHandler.post(new RouterAddDialogShowTask(this, builder, deviceInfo));
    }

    /**
     * Non-cancelable prompt after the account was denied: one button reopens the agreement, the
     * other wipes state and ends the app.
     */
    public void showReLoginDialog() {
        if (activity.hasDestroyed || activity.isFinishing()) {
            return;
        }
        dismissCommDialog();
        final String accountInvalidMsg = activity.getResources().getString(R.string.login_account_denial_relogin);
        final CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.cancelable = false;
        builder.message = accountInvalidMsg;
        // Continue reopens AgreementActivity with isShowAgain set to true so the terms are
        // presented again.
        builder.setPositiveButton(R.string.IDS_plugin_guide_app_go_on_use, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int result) {
                dismissCommDialog();
                LogUtil.warn(true, "t05", " Users are willing to re-read the service regulations");
                Intent intent = new Intent(activity, AgreementActivity.class);
                intent.putExtra("isShowAgain", true);
                activity.startActivity(intent);
            }
        });
        // Stop clears the stored agreement state and the database before the process-kill call and
        // the kill-all event dispatch.
        builder.setNegativeButton(R.string.IDS_plugin_guide_app_stop_use, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int result) {
                AgreementPrefs.clear();
                dismissCommDialog();
                DataBaseApi.clearData();
                ProcessKiller.killProcess(false, true);
                EventBus.dispatch(new EventBus.Event2("action_kill_all_process"));
            }
        });
        // commDialog is reassigned on the main looper, so dismissCommDialog acts on this dialog
        // afterwards.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                commDialog = builder.create();
                commDialog.show();
            }
        });
    }

    public void showAccountSwitchDialog() {
        if (!AddDeviceHelper.isActivityAlive(activity)) {
            LogUtil.error(true, "t05", "Activity is abnormal");
            return;
        }
        dismissCommDialog();
        // Re-entry guard: a second call while the dialog is up keeps the existing instance.
        if (accountSwitchDialog != null && accountSwitchDialog.isShowing()) {
            return;
        }
        Resources res = activity.getResources();
        if (res == null) {
            LogUtil.warn(true, "t05", "resources is null");
            return;
        }
        // A new dialog is built on each call past the guard; a null from the factory aborts
        // without showing anything.
        accountSwitchDialog = AccountDialogFactory.createAccountSwitchDialog(activity, res);
        if (accountSwitchDialog == null) {
            LogUtil.warn(true, "t05", "HmsSwitchCustomDialog is null");
            return;
        }
        accountSwitchDialog.buttonListener = new AccountSwitchClickListener(this);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again on the main looper because two posts can be queued before either
                // one shows.
                if (!accountSwitchDialog.isShowing()) {
                    LogUtil.warn(true, "t05", "showAccountSwitchDialog");
                    // Sets the shared AccountChecker flag at the moment of showing.
                    AccountChecker.isAccountSwitchDialogShowing = true;
                    accountSwitchDialog.show();
                }
            }
        });
    }

    public void showHmsAndSelectAreaDialog() {
        if (activity == null || activity.hasDestroyed || activity.isFinishing()) {
            LogUtil.warn(true, "t05", "showAuthorizeWaitingDialog: Activity has been destroy or finishing");
            return;
        }
        // Any country-code dialog is closed first so the two region prompts do not stack.
        AddDeviceHelper.dismissRegisterCountryCodeEmptyDialog(countryCodeDialog);
        // GrsUrlManager flags act as show-once guards: knowledgeRequested becomes true when this
        // dialog shows, and the next check skips when GRS is initialized but cdnRequested is
        // false.
        if (GrsUrlManager.knowledgeRequested) {
            LogUtil.warn(true, "t05", "grs load exception dialog has show it");
            return;
        }
        if (GrsUrlManager.grsInitialized && !GrsUrlManager.cdnRequested) {
            LogUtil.warn(true, "t05", "isSelectAreaFlag grs load exception dialog has show it");
            return;
        }
        LiveActivityStack.getInstance().clearActivityStack(MainActivity.class.getName());
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.cancelable = false;
        builder.style = CustomDialog.Style.NORMAL_NEW;
        builder.showTopPadding = true;
        builder.message = AddDeviceHelper.getCountryHintSuffix(activity);

        builder.cancelable = false;
        builder.checkedChangeListener = null;
        builder.setNegativeButton(R.string.grs_change_huawei_account, new ChangeAccountClickListener(this));
        builder.setPositiveButton(R.string.grs_select_area, new SelectAreaClickListener(this));

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.warn(true, "t05", "showHmsAndSelectAreaDisagreeDialog : show()");
                // Created once and reused, so on a later call the new builder is ignored and the
                // existing dialog is only re-shown.
                if (grsDisagreeDialog == null) {
                    grsDisagreeDialog = builder.create();
                }
                // The window layout is applied on every post, before the showing check.
                WindowUtils.setWindowLayout(grsDisagreeDialog.getWindow(),
                    grsDisagreeDialog.getContext(), 2);
                // After showing, knowledgeRequested and haRequested become true and cdnRequested
                // false, which makes both guards above return on the next call.
                if (!grsDisagreeDialog.isShowing()) {
                    grsDisagreeDialog.show();
                    GrsUrlManager.knowledgeRequested = true;
                    GrsUrlManager.haRequested = true;
                    GrsUrlManager.cdnRequested = false;
                }
            }
        });
    }

    /**
     * Asks the user to turn on location; both buttons record the location key as "true" in
     * internal storage.
     */
    public void showLocationDialog() {
        if (activity.hasDestroyed || activity.isFinishing()) {
            return;
        }
        LogUtil.warn(true, "LocationService", "showDialog()");
        dismissCommDialog();
        String locationMsg = activity.getResources().getString(R.string.hw_common_ui_custom_dialog_msg_location);
        final CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.cancelable = false;
        builder.message = locationMsg;
        // Cancel stores the flag, closes the dialog and replays the next queued dialog message
        // through takeDialogMsg2.
        builder.setNegativeButton(R.string.hw_common_ui_custom_dialog_btn_cancle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int result) {
                LogUtil.warn(true, "LocationService", "dismissDialog");
                DataBaseApi.setInternalStorage("location", "true");
                dismissCommDialog();
                takeDialogMsg2();
            }
        });
        // Settings stores the same flag and opens the system location-source settings screen; a
        // missing settings activity only logs.
        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int result) {
                LogUtil.warn(true, "LocationService", "showDialog: go to add device activity");
                DataBaseApi.setInternalStorage("location", "true");
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException noFoundException) {
                    LogUtil.error(true, "t05", "not found activity");
                }
                dismissCommDialog();
            }
        });
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                commDialog = builder.create();
                commDialog.show();
            }
        });
    }

    public void showRegisterCountryCodeDialog() {
        if (activity == null) {
            LogUtil.warn(true, "t05", "registerCountryCodeEmpty : mActivity is null");
            return;
        }
        if (activity.hasDestroyed || activity.isFinishing()) {
            LogUtil.warn(true, "t05", "registerCountryCodeEmpty : Activity has been destroy or finishing");
            return;
        }
        // urlRequestPending doubles as the show-once guard: it is set when this dialog shows and
        // again when the user confirms while online.
        if (GrsUrlManager.urlRequestPending) {
            LogUtil.warn(true, "t05", "grs register country code empty dialog has show it");
            return;
        }
        LiveActivityStack.getInstance().clearActivityStack(MainActivity.class.getName());
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.cancelable = false;
        builder.style = CustomDialog.Style.NORMAL_NEW;
        builder.showTopPadding = true;
        builder.message = AppContext2.getStringById(R.string.grs_register_country_code_empty);

        builder.cancelable = false;
        builder.checkedChangeListener = null;
        // Cancel closes the dialog and exits the app.
        builder.setNegativeButton(R.string.grs_cancel_update, (dialogInterface, which) -> {
            AddDeviceHelper.dismissRegisterCountryCodeEmptyDialog(countryCodeDialog);
            activity.exitApp();
        });
        // Confirm opens the account center only when a network is available; otherwise it shows a
        // no-network toast.
        builder.setPositiveButton(R.string.grs_confirm_update, (dialogInterface, which) -> {
            AddDeviceHelper.dismissRegisterCountryCodeEmptyDialog(countryCodeDialog);
            BaseActivity baseActivity = activity;
            if (baseActivity == null) {
                return;
            }
            if (NetworkUtil.isNetworkAvailable(baseActivity)) {
                GrsUrlManager.urlRequestPending = true;
                AccountLoginManager.openAccountCenter(baseActivity, false);
            } else {
                ToastUtil.showToast(baseActivity, baseActivity.getResources()
                    .getString(R.string.feedback_no_network_connection_prompt));
            }
        });

        mainHandler.post(() -> {
            // Created once and reused across calls, like grsDisagreeDialog.
            if (countryCodeDialog == null) {
                countryCodeDialog = builder.create();
            }
            WindowUtils.setWindowLayout(countryCodeDialog.getWindow(),
                countryCodeDialog.getContext(), 2);
            if (!countryCodeDialog.isShowing()) {
                countryCodeDialog.show();
                GrsUrlManager.urlRequestPending = true;
            }
        });
    }

    /**
     * Replays at most one queued message per call: on the main looper the head is removed and sent
     * to the Handler it targets, and an empty queue just logs. The removal runs after any posts
     * already queued on the main looper.
     */
    public void takeDialogMsg2() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (dialogQueue.isEmpty()) {
                    LogUtil.warn(true, "t05", "takeDialogMsg(): return with mDialogQueue.isEmpty()");
                    return;
                }
                Message message = dialogQueue.remove(0);
                LogUtil.warn(true, "t05", "takeDialogMsg(): sendToTarget what = ", Integer.valueOf(message.what));
                message.sendToTarget();
            }
        });
    }

    /**
     * The parameters match DialogInterface.OnClickListener, so this can be passed as a button
     * listener by method reference; they are not read.
     */
    public void dismissHarmonyDialog(DialogInterface dialogInterface, int which) {
        if (harmonyDialog != null) {
            harmonyDialog.dismiss();
        }
    }

    /**
     * Opens the device named by the intent's delay_device_click_id extra from a ThreadPoolUtil
     * task, which is given 1500L along with the Runnable.
     */
    public void handleDelayDeviceClick(SafeIntent safeIntent) {
        if (safeIntent == null) {
            return;
        }
        String deviceId = safeIntent.getStringExtra("delay_device_click_id");
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(deviceId);
                // A missing database row or a failed conversion both end with the same
                // device-not-exist toast.
                if (deviceInfoTable == null) {
                    ToastUtil.showShort(R.string.smarthome_smarthome_devices_device_not_exist);
                    return;
                }
                AiLifeDeviceEntity deviceEntity = DeviceEntityConverter.convert(deviceInfoTable);
                if (deviceEntity == null) {
                    ToastUtil.showShort(R.string.smarthome_smarthome_devices_device_not_exist);
                    return;
                }
                Serializable extra = safeIntent.getSerializableExtra("intent_type");
                // Only a LauncherDataEntity extra is used; it is stored in launcherData and
                // written into the entity's jump-from field as JSON.
                if (extra instanceof LauncherDataEntity) {
                    launcherData = (LauncherDataEntity) extra;
                    deviceEntity.setJumpFrom(JsonUtil.toJsonString(launcherData));
                }
                LogUtil.info(true, "t05", "on security shortcut click");
                // The click goes to the device store with a newly created ImageView built on the
                // activity as the view argument.
                AiLifeDeviceStore.instance.onDeviceClick(deviceEntity, new ImageView(activity));
            }
        }, 1500L);
    }

    /**
     * Closes the tip dialog that asks whether a found device should be prompted again.
     */
    public void dismissCheckDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Does nothing unless commDialog is showing; otherwise it resets needTryIntercept, dismisses,
     * and clears the dialog's message and title plus the remembered image URL and device ID. The
     * object stays in commDialog, so isDialogShowing turns false while the reference remains.
     */
    public void dismissCommDialog() {
        if (commDialog != null && commDialog.isShowing()) {
            needTryIntercept = false;
            commDialog.dismiss();
            commDialog.message = null;
            commDialog.title = null;
            if (lastImageUrl != null) {
                lastImageUrl = null;
            }
            if (lastDeviceId != null) {
                lastDeviceId = null;
            }
        }
    }

    /**
     * 弹出等待对话框
     *
     * @param paramDialogInterface 参数对话框界面
     * @param paramInt             参数 int
     */
    public void showWaitingDialog(DialogInterface paramDialogInterface, int paramInt) {
        // Swaps the harmony dialog for a freshly built waiting dialog; the show is direct rather
        // than posted, so this must be called on the main thread.
        if (harmonyDialog != null) {
            harmonyDialog.dismiss();
        }
        CustomDialog.Builder dialogBuilder = AccountDialogFactory.createWaitingDialogBuilder(activity);
        if (dialogBuilder == null) {
            LogUtil.warn(true, "t05", "Waiting dialog builder is null");
            return;
        }

        waitingDialog = dialogBuilder.create();
        waitingDialog.show();
    }

    public final void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Delegates to AddDeviceHelper with the activity and the current commDialog; the static
     * builders call this while holding dialogLock.
     */
    public boolean canShowDialog(boolean isNeedTryIntercept) {
        return AddDeviceHelper.isEnableCustomDialog(isNeedTryIntercept, activity, commDialog);
    }

    /**
     * 显示应用升级弹框
     *
     * @param context         应用context
     * @param isForceUpgrade  是否强制升级
     */
    public void showAppUpgradeDialog(Context context, boolean isForceUpgrade) {
        LogUtil.info(true, "t05", "showAppUpgradeDialog:");
        // Skips when there is no context or an upgrade dialog is already showing.
        if (context == null || (upgradeDialog != null && upgradeDialog.isShowing())) {
            LogUtil.warn(true, "t05", "showAppUpgradeDialog\uff1aDo not play");
            return;
        }
        // Rate-limited through AddDeviceHelper.isTimeExpired on the app_upgrade_dialog key.
        if (!AddDeviceHelper.isTimeExpired("app_upgrade_dialog")) {
            LogUtil.info(true, "t05", "showAppUpgradeDialog: inner 24 hours do not show dialog");
            return;
        }
        // Upgrade info is the JSON stored under update_app_info_key; when parsing yields null,
        // dialogParam stays null and nothing is shown.
        ApkUpgradeInfo upgradeInfo = JsonUtils.fromJson(
            DataBaseApi.getInternalStorage("update_app_info_key"),
            ApkUpgradeInfo.class);
        PromptDialogParams dialogParam = null;
        if (upgradeInfo == null) {
            LogUtil.warn(true, "i25", "Upgrade info is null");
        } else {
            String msg;
            String titleString;
            String appName = "";
            String appVersion = "";
            // A forced upgrade uses fixed title and body strings and leaves the name and version
            // blank; otherwise the name, version and feature text come from the stored info.
            if (isForceUpgrade) {
                titleString = context.getString(R.string.homecommon_sdk_new_version_app_force);
                msg = context.getString(R.string.homecommon_sdk_new_version_app_force_content);
            } else {
                titleString = context.getString(R.string.new_version_app);
                appName = upgradeInfo.getName_();
                appVersion = upgradeInfo.getVersion_();
                msg = upgradeInfo.getNewFeatures_();
            }
            View contentView = View.inflate(context, R.layout.custom_dialog_new_version, null);
            // The three text fields are filled only when the layout inflated.
            if (contentView != null) {
                TextView textViewName = contentView.findViewById(R.id.dialog_app_name);
                TextView textViewVersion = contentView.findViewById(R.id.dialog_version);
                TextView textViewDetail = contentView.findViewById(R.id.dialog_detail_new_version);
                textViewName.setText(appName);
                textViewVersion.setText(appVersion);
                textViewDetail.setText(msg);
            }
            dialogParam = AddDeviceHelper.createUpgradeDialogInfo(titleString, contentView);
        }
        // The activity check comes after the view is built, so a closing activity still returns
        // here with nothing shown.
        if (activity.hasDestroyed || activity.isFinishing() || dialogParam == null) {
            return;
        }
        PromptDialogParams.ButtonClickListener positiveListener = new PromptDialogParams.ButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                AddDeviceHelper.moveToUpgradeActivity(context, activity);
            }
        };
        // Cancel drops the upgradeDialog reference, and on a forced upgrade it also posts the
        // kill-all event, so declining closes the app.
        PromptDialogParams.CancelListener cancelListener = new PromptDialogParams.CancelListener() {
            @Override
            public void onCancelButtonClick(View view) {
                if (upgradeDialog != null) {
                    if (upgradeDialog.isShowing()) {
                        upgradeDialog.dismiss();
                    }
                    upgradeDialog = null;
                }
                if (isForceUpgrade) {
                    StringUtils2.postEvent("action_kill_all_process");
                }
            }
        };
        dialogParam.confirmListener = positiveListener;
        dialogParam.cancelListener = cancelListener;
        DialogHelper2.showDialog(activity, dialogParam);
        // Records the show time in internal storage after the dialog is handed to DialogHelper2.
        DataBaseApi.setInternalStorage("app_upgrade_dialogtime", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * dismiss grs disagree dialog
     */
    public void dismissGrsDisagreeDialog() {
        // The instance is kept, so showHmsAndSelectAreaDialog can re-show it later.
        if (grsDisagreeDialog != null && grsDisagreeDialog.isShowing()) {
            LogUtil.warn(true, "t05", "dismissGrsDisagreeDialog");
            grsDisagreeDialog.dismiss();
        }
    }

    /**
     * 显示 loading, 15 秒后超时的话还没返回，就隐藏掉 loading
     *
     * @param dialog LoadDialog
     */
    public static void showLoadingWithTimeout(LoadDialog dialog) {
        // A dialog that is already showing is left alone, so no second timeout is scheduled.
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        dialog.setMessage(R.string.IDS_common_loading_label);
        dialog.show();
        // The timeout acts only if the dialog is still up, so a dialog already closed by a result
        // callback gets no time-out toast.
        mainHandler.postDelayed(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                ToastUtil.showShort(R.string.hw_common_device_modify_location_time_out_tip);
            }
        }, 15 * 1000L);
    }

    /**
     * 用来在一些特殊场景下，不抛出异常关闭 dialog
     *
     * @param dialog Dialog
     */
    public static void dismissQuietly(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Runs on the UI thread from AutoScanDialogTask; the parameter named activity is the
     * AuthorizingState, and its activity field is the host. A device with an empty spread name
     * gets no prompt.
     */
    public static void buildAutoScanDialog(AuthorizingState activity, String imageUrl, AddDeviceInfo dev) {
        if (TextUtils.isEmpty(dev.getDeviceNameSpreading())) {
            LogUtil.warn(true, "t05", "makeAutoScanDeviceDialogMsgAndShow device name is null");
            return;
        }
        String deviceName;
        String bindBtnString;
        String exitBtnString;
        // Repeaters get the router-found template with yes and no buttons; other devices show the
        // raw name with bind and cancel buttons.
        if (DeviceUtils.isHuaweiRepeter(dev.getDeviceTypeId(), dev.getFactoryId())) {
            deviceName = String.format(LocaleUtil.getLocale(),
                activity.activity.getResources().getString(R.string.add_device_auto_dialog_message_router), dev.getDeviceNameSpreading());
            bindBtnString = activity.activity.getResources().getString(R.string.IDS_device_common_yes);
            exitBtnString = activity.activity.getResources().getString(R.string.IDS_device_common_no);
        } else {
            // The device name is shown as it is, without formatting.
            deviceName = dev.getDeviceNameSpreading();
            bindBtnString = activity.activity.getResources().getString(R.string.homecommon_sdk_new_device_bind);
            exitBtnString = activity.activity.getResources().getString(R.string.homecommon_sdk_add_device_quit_confirm_cancel);
        }
        final CustomDialog.Builder builder = new CustomDialog.Builder(activity.activity);
        builder.style = CustomDialog.Style.NORMAL_DEVICE;
        builder.cancelable = false;
        builder.message = deviceName;
        builder.messageColor = ContextCompat.getColor(activity.activity, R.color.emui_color_text_primary);
        builder.imagePath = imageUrl;
        builder.positiveTextColor = R.color.emui_functional_blue;
        builder.negativeColor = R.color.emui_functional_blue;
        builder.positiveColor = R.color.material_rad_color;

        builder.setNegativeButton(exitBtnString, new AutoScanConfirmListener(activity, dev));
        builder.setPositiveButton(bindBtnString, new AutoScanBindListener(activity, dev));

        // The lock covers the intercept check, canShowDialog and the post, so this decision cannot
        // interleave with the unconfigured-router builder's.
        activity.dialogLock.lock();
        boolean isNeedTryIntercept = NetworkStateUtil.isNeedTryIntercept(dev);
        LogUtil.warn(true, "t05", "showAutoScanDialog isNeedTryIntercept ", isNeedTryIntercept);
        // Posted only when canShowDialog allows; otherwise the prompt is dropped without notice.
        if (activity.canShowDialog(isNeedTryIntercept)) {
            mainHandler.post(new AutoScanDialogShowTask(activity, builder, dev));
        }
        activity.dialogLock.unlock();
    }

    public void showUnconfigRouterDialog(AddDeviceInfo deviceInfo, final int type) {
        if (deviceInfo == null) {
            LogUtil.error(true, "t05", "showUnconfigRouterDialog: info is null");
            return;
        }

        if (activity.hasDestroyed || activity.isFinishing()) {
            LogUtil.warn(true, "t05", "showUnconfigRouterDialog: Activity has been destroy or finishing");
            return;
        }

        // Only type IDs 001 and 061, repeaters and other router types pass; anything else returns
        // before the current dialog is touched.
        if (!TextUtils.equals(deviceInfo.getDeviceTypeId(), "001")
            && !TextUtils.equals(deviceInfo.getDeviceTypeId(), "061")
            && !DeviceUtils.isHuaweiRepeter(deviceInfo.getDeviceTypeId(), deviceInfo.getFactoryId())
            && !AddDeviceInfoFactory.isRouterDevice(deviceInfo.getDeviceTypeId())) {
            return;
        }
        dismissCommDialog();

        String sourceType = deviceInfo.getSourceType();
        LogUtil.info(true, "t05",
            "Home&&Mbb showUnconfigRouterDialog, productId:", deviceInfo.getProductId());
        // For unconfig_router sources that are not outdoor CPE, card info is set by region before
        // the icon lookup starts.
        if (TextUtils.equals(sourceType, "unconfig_router") && !ApScanSupport.isOutdoorCpe(deviceInfo.getDeviceId())) {
            AddDeviceHelper.tryToSetHomeMbbCardInfoByRegion(sourceType, deviceInfo);
        }

        // The icon lookup runs on the pool through UnconfigRouterDialogTask, which then calls
        // buildUnconfigRouterDialog on the UI thread.
        ThreadPoolUtil.execute(new UnconfigRouterDialogTask(this, deviceInfo, type));
    }

    public static void buildUnconfigRouterDialog(
        AuthorizingState activity, int type, String imageUrl, AddDeviceInfo dev) {

        int btnStringId;
        int actionBtnString;
        String ssid = null;
        String deviceName = dev.getDeviceNameSpreading();
        String extendMessage;
        // Any type other than 2 gives the found-router prompt with the device icon; type 2 gives
        // the unconfigured-router prompt that names the SSID and has no image.
        if (type != 2) {
            // MPS devices and named devices share the same template; only an empty name falls back
            // to the generic new-router text.
            if (DeviceInfoUtil2.isMpsDevice(dev)) {
                extendMessage = String.format(LocaleUtil.getLocale(),
                    activity.activity.getResources().getString(R.string.IDS_plugin_setting_find_mps_router_device), deviceName);
            } else if (TextUtils.isEmpty(deviceName)) {
                extendMessage = activity.activity.getResources().getString(R.string.IDS_plugin_setting_find_a_new_router_device);
            } else {
                extendMessage = String.format(LocaleUtil.getLocale(),
                    activity.activity.getResources().getString(R.string.IDS_plugin_setting_find_mps_router_device), deviceName);
            }
            btnStringId = R.string.IDS_plugin_setting_temporarily_add;
            actionBtnString = R.string.IDS_plugin_setting_add_it_now;
        } else {
            String routerSsid;
            // SSID source order: the router info's own SSID, then the device SSID for
            // unconfig_router sources, otherwise the SSID that WifiHelper matches to the device
            // MAC.
            try {
                if (dev instanceof AddRouterDeviceInfo) {
                    routerSsid = ((AddRouterDeviceInfo) dev).getRouterSsid();
                } else {
                    routerSsid = "";
                }
            } catch (ClassCastException e) {
                routerSsid = "";
            }
            if (TextUtils.isEmpty(routerSsid)) {
                dev.getSourceType();
                dev.getDeviceTypeId();
                if (TextUtils.equals(dev.getSourceType(), "unconfig_router")) {
                    routerSsid = dev.getSsid();
                } else {
                    // A system service result that is not a WifiManager leaves the SSID empty.
                    Object wifiService = activity.activity.getApplicationContext()
                        .getSystemService("wifi");
                    if (wifiService instanceof WifiManager) {
                        routerSsid = WifiHelper.findSsidByBssid((WifiManager) wifiService, dev.getMac());
                    }
                }
            }
            ssid = AddDeviceHelper.stripAppSuffix(routerSsid);
            DeviceActionController controller = activity.deviceController;
            // 中继器刚完成卸载30秒内不再弹窗
            boolean isRecentlyOffloaded = false;
            // For repeaters whose unquoted SSID equals the saved extender SSID, the prompt is
            // skipped when the offload time is under 30000 ms old: offload at t and now t+12 s
            // gives 12000 < 30000, so nothing shows. A missing timestamp reads 0, so the
            // difference is large and the prompt shows.
            if (DeviceUtils.isHuaweiRepeter(dev.getDeviceTypeId(), dev.getFactoryId())) {
                String extenderSsid = PreferenceUtil.getString(controller.context, "wifi_extender_ssid", "",
                    new boolean[0]);
                LogMasker.maskSensitive(extenderSsid);
                if (WifiHelper.removeQuotes(ssid).equals(extenderSsid)) {
                    long offloadTime = PreferenceUtil.getLong(controller.context, "device_offload_complete_time", 0L);
                    isRecentlyOffloaded = System.currentTimeMillis() - offloadTime < 30000L;
                }
            }
            if (isRecentlyOffloaded) {
                return;
            }
            LogMasker.maskSensitive(ssid);

            // The SSID is appended in parentheses only when known and not the platform's "<unknown
            // ssid>" value, e.g. name R1 and SSID x give "R1 (x)".
            if (!TextUtils.isEmpty(ssid) && !TextUtils.equals(ssid, "<unknown ssid>")) {
                deviceName = StringUtils2.newBuilderTriple(deviceName, " ", "(")
                    .append(WifiHelper.removeQuotes(ssid)).append(")").toString();
            }

            extendMessage = String.format(LocaleUtil.getLocale(),
                activity.activity.getResources().getString(R.string.IDS_plugin_setting_find_a_unconfig_router_device_1),
                deviceName);
            btnStringId = R.string.IDS_plugin_setting_temporarily_noconfig;
            actionBtnString = R.string.IDS_plugin_dialog_positive_btn_config;
        }
        CustCommUtil.isGlobalRegion();
        String editSsidEntrance = CustCommUtil.getEditSsidEntrance();
        LogMasker.maskSensitive(ssid);
        final CustomDialog.Builder builder = new CustomDialog.Builder(activity.activity);
        builder.style = CustomDialog.Style.NORMAL_RENEW;
        builder.cancelable = false;
        builder.message = extendMessage;
        builder.imagePath = type != 2 ? imageUrl : null;
        // Both buttons receive the region's edit-SSID entrance; the confirm listener also gets the
        // type and the stripped SSID.
        builder.setNegativeButton(btnStringId,
            new UnconfigRouterCancelListener(activity, dev, editSsidEntrance));
        builder.setPositiveButton(actionBtnString, new UnconfigRouterConfirmListener(
            activity, editSsidEntrance, type, ssid, dev));

        // Same locked check-then-post as in buildAutoScanDialog.
        activity.dialogLock.lock();
        boolean isNeedTryIntercept = NetworkStateUtil.isNeedTryIntercept(dev);
        LogUtil.warn(true, "t05", "showUnconfigRouterDialog isNeedTryIntercept ", isNeedTryIntercept);
        boolean isCanShow = activity.canShowDialog(isNeedTryIntercept);
        LogUtil.info(true, "t05", "isEnableCustomDialog: ", isCanShow);
        if (isCanShow) {
            mainHandler.post(new UnconfigRouterDialogShowTask(activity, builder, dev));
        }
        activity.dialogLock.unlock();
    }

    public void showIncrementAgreementDialog(int msgType) {
        if (activity.hasDestroyed || activity.isFinishing()) {
            return;
        }
        int dialogType;
        String dialogFlag;
        // msgType picks the variant: 9004 gives type 1 with the agreement title, 9005 gives type 2
        // with the privacy title, 9006 gives type 3 with the combined title; any other value
        // returns before the current dialog is touched.
        if (msgType == 9004) {
            dialogType = 1;
            dialogFlag = activity.getResources().getString(R.string.increment_agreement_title);
        } else if (msgType == 9005) {
            dialogType = 2;
            dialogFlag = activity.getResources().getString(R.string.increment_privacy_title);
        } else if (msgType == 9006) {
            dialogType = 3;
            dialogFlag = activity.getResources().getString(R.string.increment_all_title);
        } else {
            return;
        }
        dismissCommDialog();
        PromptDialogParams param = new PromptDialogParams(dialogFlag, "");
        View contentView = LayoutInflater.from(activity).inflate(R.layout.increment_agreement, null);
        // The layout root is told the variant only when it is an IncrementAgreementDialogView.
        if (contentView instanceof IncrementAgreementDialogView) {
            ((IncrementAgreementDialogView) contentView).setDialogType(dialogType);
        }
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        param.contentView = contentView;
        param.cancelable = false;
        param.okText = activity.getString(R.string.notice_overseas_agree);
        param.setNegativeText(activity.getString(R.string.notice_overseas_cancel));

        PromptDialogParams.ButtonClickListener positiveListener = new PromptDialogParams.ButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                // Agree hands re-authorization to GdprManager.
                GdprManager.getInstance().reAuthorizeAgree();
            }
        };

        // Declining clears the agreement prefs and dispatches the kill-all event, as the re-login
        // stop path does.
        PromptDialogParams.CancelListener cancelListener = new PromptDialogParams.CancelListener() {
            @Override
            public void onCancelButtonClick(View view) {
                AgreementPrefs.clear();
                dismissCommDialog();
                EventBus.dispatch(new EventBus.Event2("action_kill_all_process"));
            }
        };
        param.confirmListener = positiveListener;
        param.cancelListener = cancelListener;

        if (activity instanceof FragmentActivity) {
            DialogHelper2.showDialog(activity, param);
        }
    }

    /**
     * 弹框消息入队
     *
     * @param message 消息对象
     */
    public void addDialogMsg2(Message message) {
        if (message == null) {
            return;
        }
        try {
            int size = dialogQueue.size();
            LogUtil.warn(true, "t05", "addDialogMsg(): size = ", size, ", what = ", message.what);
            // Caps the queue at five: with five already queued, a new message is dropped until
            // takeDialogMsg2 removes one.
            if (size < 5) {
                dialogQueue.add(message);
            }
        } catch (IllegalStateException exception) {
            LogUtil.error(true, "t05", "addDialogMsg Exception ");
        }
    }

    public void showHomeMbbRegisterDialog2(AiLifeDeviceEntity device) {
        if (activity == null || deviceController == null) {
            LogUtil.warn(true, "t05", "showHomeMbbRegisterDialog input null");
            return;
        }
        if (activity.hasDestroyed || activity.isFinishing()) {
            LogUtil.warn(true, "t05",
                "Home&&Mbb showHomeMbbRegisterDialog: Activity has been destroy or finishing");
            return;
        }
        LogUtil.warn(true, "t05", "Home&&Mbb showHomeMbbRegisterDialog()");
        ActivityCleaner.cleanup(null);
        dismissCommDialog();
        // Outdoor CPE devices take the register-flag path on both buttons; other devices use the
        // configured router or home-device calls. A null device counts as not outdoor.
        boolean isRegister = device != null && ApScanSupport.isOutdoorCpe(device.getDeviceId());
        final String homeMbbRegisterPromptDialog = activity.getResources().getString(R.string.home_mbb_register_prompt_dialog);
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.cancelable = false;
        String title = activity.getResources().getString(R.string.home_mbb_register_prompt_title);
        builder.title = title;
        builder.style = CustomDialog.Style.NORMAL_NEW;
        builder.message = homeMbbRegisterPromptDialog;
        builder.positiveTextColor = R.color.emui_functional_blue;
        builder.negativeColor = R.color.emui_functional_blue;
        boolean finalIsRegister = isRegister;
        // Skip does nothing in the global region; otherwise it clears the register flag and logs
        // in to the outdoor CPE, or logs in to the configured router. The dialog is closed in
        // every case.
        builder.setNegativeButton(R.string.IDS_device_no_need_open_wifi_setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (CustCommUtil.isGlobalRegion()) {
                    LogUtil.warn(true, "t05", "showNewRouterDialog: do nothing");
                } else if (finalIsRegister) {
                    OutdoorCpeControlManager.setIsNeedRegisterFlag(false);
                    deviceController.loginOutdoorCpe(device);
                } else {
                    deviceController.loginConfiguredRouter(device);
                }
                dismissCommDialog();
            }
        });
        // Register sets the flag to true before the outdoor CPE login, or binds the configured
        // home device.
        builder.setPositiveButton(R.string.add_device_dialog_btn_regist, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtil.warn(true, "t05", "showNewRouterDialog: go to add device activity");
                if (finalIsRegister) {
                    DeviceActionController controller = deviceController;
                    LogUtil.info(true, "q05", "bindConfiguredOutdoorCpe");
                    OutdoorCpeControlManager.setIsNeedRegisterFlag(true);
                    controller.loginOutdoorCpe(device);
                } else {
                    deviceController.bindConfiguredHomeDevice(device);
                }
            }
        });
        // HomeMbbDialogShowTask creates and shows the dialog on the main looper.
        mainHandler.post(new HomeMbbDialogShowTask(this, builder));
    }

    /**
     * 型号+设备修改名字弹框回调
     *
     * @param dialogInterface dialogInterface
     * @param view            view
     * @param text            text
     */
    public void onNameChangeConfirmed(Dialog dialogInterface, View view, String text) {
        // Closes the device dialog and blanks the need_notify_name_change flag; the view and text
        // arguments are not read.
        commDeviceDialog.dismiss();
        DataBaseApi.setInternalStorage("need_notify_name_change", "");
    }

    /**
     * 弹出设备未授权提示框
     *
     * @param deviceId 设备 ID
     */
    public void showPolicyDialog(String deviceId) {
        if (activity == null || activity.hasDestroyed || activity.isFinishing()) {
            LogUtil.warn(true, "t05", "showPolicyDialog Activity is null or destroyed or finishing");
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            LogUtil.warn(true, "t05", "showPolicyDialog deviceId is null");
            return;
        }
        // The entity is resolved once here and captured by both button lambdas.
        AiLifeDeviceEntity hiLinkDeviceEntity = DeviceGroupChecker.getDeviceEntity(deviceId);
        if (hiLinkDeviceEntity == null) {
            LogUtil.error(true, "t05", "showPolicyDialog hiLinkDeviceEntity is null");
            return;
        }
        // One LoadDialog per instance, shared by both buttons.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(activity);
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.cancelable = false;
        builder.style = CustomDialog.Style.NORMAL_NEW;
        builder.setTitle(R.string.smarthome_home_device_not_auth_alert_title);
        builder.message = activity.getString(R.string.smarthome_home_device_not_auth_alert_msg, hiLinkDeviceEntity.getDeviceName());

        builder.cancelable = false;
        builder.checkedChangeListener = null;
        // Remove shows loading, deletes the device, then maps the result: 0 only logs, -41 shows
        // the device_is_controling toast, anything else shows the time-out toast; loading closes
        // in every case.
        builder.setNegativeButton(R.string.homecommon_sdk_add_device_quit_confirm_cancel, (dialog, which) -> {
            showLoadingWithTimeout(loadDialog);
            BackgroundWorker.getInstance().deleteDevice(deviceId, (errorCode, errorMsg, data) -> {
                if (errorCode == 0) {
                    LogUtil.info(true, "t05", "showPolicyDialog deleteDevice success");
                } else if (errorCode == -41) {
                    ToastUtil.showToastById(AppContext2.getAppContext(), R.string.device_is_controling);
                } else {
                    ToastUtil.showToastById(AppContext2.getAppContext(), R.string.device_control_time_out_tip);
                }
                dismissQuietly(loadDialog);
            });
        });

        builder.setPositiveButton(R.string.IDS_plugin_guide_app_go_on_use, (dialog, which) -> {
            if (hiLinkDeviceEntity == null) {
                LogUtil.error(true, "t05", "onOkButtonClick hiLinkDeviceEntity is null");
                return;
            }
            String roleName = hiLinkDeviceEntity.getRole();
            // Members with the family role are refused before any request is made.
            if ("family".equals(roleName)) {
                ToastUtil.showToastById(AppContext2.getAppContext(), R.string.member_family_no_this_operation);
                return;
            }
            showLoadingWithTimeout(loadDialog);
            // Writes policy 66 under the kitAuth service; on success the property is read back and
            // the device refreshed in the store, so loading closes only after that second
            // callback.
            HashMap<String, Object> deviceProperties = new HashMap<>(1);
            deviceProperties.put("policy", 66);
            BackgroundWorker.getInstance().modifyDeviceProperty2(hiLinkDeviceEntity,
                "kitAuth", deviceProperties, (errorCode, errorMsg, data) -> {
                    if (errorCode == 0) {
                        LogUtil.info(true, "t05", "onOkButtonClick modifyDeviceProperty success");
                        BackgroundWorker.getInstance().getDeviceProperty(true, hiLinkDeviceEntity.getDeviceId(),
                            (errorCode1, errorMsgString, dataBundle) -> {
                                if (errorCode1 == 0) {
                                    AiLifeDeviceStore.instance.refreshDevice(hiLinkDeviceEntity);
                                    LogUtil.info(true, "t05", "onOkButtonClick getDeviceProperty success");
                                } else if (errorCode1 == -41) {
                                    ToastUtil.showToastById(AppContext2.getAppContext(), R.string.device_is_controling);
                                } else {
                                    ToastUtil.showToastById(AppContext2.getAppContext(), R.string.device_control_time_out_tip);
                                    LogUtil.info(true, "t05", "onOkButtonClick getDeviceProperty failed");
                                }
                                dismissQuietly(loadDialog);
                            });
                    } else {
                        ToastUtil.showToastById(AppContext2.getAppContext(), R.string.device_control_time_out_tip);
                        LogUtil.info(true, "t05", "onOkButtonClick modifyDeviceProperty failed");
                        // On failure there is no read-back, so the loading dialog closes here.
                        dismissQuietly(loadDialog);
                    }
                });
        });

        mainHandler.post(() -> {
            // A previous policy dialog is dismissed and replaced, so a second call with another
            // device ID leaves only the newest on screen.
            if (policyDialog != null && policyDialog.isShowing()) {
                policyDialog.dismiss();
                policyDialog = null;
            }
            policyDialog = builder.create();
            WindowUtils.setWindowLayout(policyDialog.getWindow(),
                policyDialog.getContext(), 2);
            policyDialog.show();
        });
    }

    /**
     * 显示设备分组引导弹窗
     *
     * @param dialogType  单房间  多房间
     * @param productInfo 产品下的同产品集合
     * @param roomInfo    房间对象
     */
    public void showDeviceGroupGuideDialog(DeviceGroupCommUtils.DeviceGroupGuideDialogType dialogType,
        ProductGroupInfo productInfo, RoomGroupInfo roomInfo) {
        LogUtil.info(true, "t05", "showDeviceGroupGuideDialog");
        if (!CustCommUtil.isDeviceGroupSupported()) {
            return;
        }

        // Returns rather than dismissing when commDialog is showing, so it never covers another
        // prompt.
        if (activity == null || activity.hasDestroyed || activity.isFinishing() || isDialogShowing()) {
            LogUtil.warn(true, "t05", "bad env or another dialog is here");
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.style = CustomDialog.Style.DEVICE_GROUP_GUIDE;
        builder.cancelable = false;

        String message;
        if (dialogType == DeviceGroupCommUtils.DeviceGroupGuideDialogType.SPECIFIC) {
            String roomName = "";
            if (roomInfo != null) {
                roomName = roomInfo.getRoomName();
                // Both the localized default room name and the literal "Default" map to the
                // localized default name.
                if (TextUtils.equals(RoomInfoMapper.getDefaultRoomName(), roomName)
                    || TextUtils.equals("Default", roomName)) {
                    roomName = RoomInfoMapper.getDefaultRoomName();
                }
                // Tibetan fix-up: when the room name ends with the bo_end string, the last
                // character is dropped and bo_inner is appended.
                if (!TextUtils.isEmpty(roomName) && LanguageUtil.isTibetanLanguage()
                    && roomName.endsWith(AppContext2.getStringById(R.string.bo_end))) {
                    roomName = StringUtils2.safeSubstring(roomName, 0, roomName.length() - 1) +
                        AppContext2.getStringById(R.string.bo_inner);
                }
            }
            String productName = (productInfo == null) ? "" : productInfo.getProductName();
            String contentTemplate = AppContext2.getStringById(R.string.smarthome_device_group_guide_dialog_tip_specific);
            // Formatted with Locale.ENGLISH, room first and product second; missing room or
            // product info gives empty strings.
            message = String.format(Locale.ENGLISH, contentTemplate, roomName, productName);
        } else {
            message = AppContext2.getStringById(R.string.smarthome_device_group_guide_dialog_tip_all);
        }
        builder.message = message;
        builder.messageColor = ContextCompat.getColor(activity, R.color.emui_color_text_primary);
        builder.positiveColor = R.color.material_rad_color;

        builder.setNegativeButton(R.string.IDS_common_cancel, (dialogInterface, result) -> {
            LogUtil.info(true, "t05", "showDeviceGroupGuideDialog, user select cancel");
            DeviceGroupCommUtils.reportGuideDialogEvent(dialogType, productInfo, "cancel");
            dismissCommDialog();
        });
        // OK reports the choice, closes the dialog, then opens the specific group for SPECIFIC or
        // all groups otherwise.
        builder.setPositiveButton(R.string.IDS_common_ok, (dialogInterface, result) -> {
            LogUtil.info(true, "t05", "showDeviceGroupGuideDialog, user select ok");
            DeviceGroupCommUtils.reportGuideDialogEvent(dialogType, productInfo, "ok");
            dismissCommDialog();
            if (dialogType == DeviceGroupCommUtils.DeviceGroupGuideDialogType.SPECIFIC) {
                DeviceGroupManager.getInstance().openSpecificGroup(productInfo, roomInfo);
            } else {
                DeviceGroupManager.getInstance().openAllGroups();
            }
        });
        // Only SPECIFIC with product info gets an icon, the region icon URL for iconD.png of that
        // product.
        if (dialogType == DeviceGroupCommUtils.DeviceGroupGuideDialogType.SPECIFIC && productInfo != null) {
            String productId = productInfo.getProductId();
            String imagePath = DeviceImageLoader.getDeviceIconUrlByRegion(productId, "", "iconD.png");
            builder.imagePath = imagePath;
        }
        mainHandler.post(() -> {
            LogUtil.info(true, "t05", "showDeviceGroupGuideDialog, create");
            commDialog = builder.create();
            commDialog.show();
            // The shown flag is set only after show() on the main looper, so a call that returns
            // early above leaves it unset.
            DeviceGroupCommUtils.setGuideDialogShownFlag(dialogType);
        });
    }
}
