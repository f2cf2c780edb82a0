/*
 * Routes launcher entry points and router-onboarding prompts for the home screen. handleIntent
 * first acts on a splash URL extra and then on a LauncherDataEntity extra. It picks by subtype,
 * type or action among a scenario deep link, a message to the feed handler, a WaitingActivity
 * launch behind connectivity and login checks, or the mall. handleDeepLinkByRegion picks a branch
 * by region and stored connect type, then either marks the stored router "online", "un_bind" or
 * "online_oversea", or goes through showGuideIfNeeded into checkToShowUnconfigRouterDialog, which
 * may post message 8 or 93 to the caller's handler. Both the marking and the dialog paths rebuild
 * device info from stored JSON via createDeviceInfo, and the class keeps no instance state beyond
 * the static LOCK.
 */
package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.activity.WaitingActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.home.DeviceInfoResponseEntityModel;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.lib.base.App;
import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceSwitchWlanLoadingActivity;
import com.huawei.smarthome.homecommon.ui.view.CommCustomDialog;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.view.MyHomeViewPager;

import java.io.Serializable;
import java.text.Normalizer;
import java.util.Map;

/**
 * 首页深链及推送跳转处理类
 */
public class LauncherDeepLinkHandler {
    /**
     * Class-wide monitor shared by every instance, so region dispatches from any caller run one at
     * a time, including the guide and dialog checks they trigger.
     */
    public static final Object LOCK = new Object();

    /**
     * The argument is ignored and the class has no instance fields, so any instance behaves the
     * same as the one from getInstance.
     */
    public LauncherDeepLinkHandler(DeviceOperationResultToast toast) {

    }

    /**
     * Holder idiom: sInstance is created when this nested class is first initialized, normally by
     * the first getInstance call, relying on JVM class initialization rather than explicit
     * locking.
     */
    public static class DeepLinkHolder {
        public static LauncherDeepLinkHandler sInstance = new LauncherDeepLinkHandler(null);
    }

    public static LauncherDeepLinkHandler getInstance() {
        return DeepLinkHolder.sInstance;
    }

    /**
     * Without a login only a toast is shown; with one, the "jump_to_vmall_fragment" event goes to
     * StringUtils2.postNewEvent, so this method opens no screen itself.
     */
    public final void jumpToVmall() {
        Logger2.warn(true, "eu5", new Object[]{"sports deeplink app vmall"});
        if (!AccountLoginManager.isLoggedIn()) {
            ToastUtil.showToast(R.string.smarthome_not_logged_in);
        } else {
            StringUtils2.postNewEvent("jump_to_vmall_fragment");
        }
    }

    /**
     * The tag is used only for the null-handler log; every later log uses "eu5". A null handler
     * returns before the lock is taken, since the guide path can end by posting to it.
     */
    public void handleDeepLinkByRegion(Handler handler, String tag, boolean isEnableCustomDialog) {
        int branch;
        if (handler == null) {
            Logger2.warn(true, tag, new Object[]{"Home&&Mbb handler is null"});
            return;
        }
        // Connect type, region and HMS login are each read once inside the lock, so one dispatch
        // works from a single reading of them.
        synchronized (LOCK) {
            int connectType = DataBaseApi.getConnectType();
            String region = CustCommUtil.getRegion();
            boolean isHmsLogin = AccountLoginManager.isHmsLogin();
            SettingRequester.getRequestFlag();
            // The hash is matched first and equals then confirms the text, so a different region
            // sharing a hash still lands on -1; branch 0 is "ZH", 1 is "FOREIGNCLOUD", 2 is
            // "OVERSEA", and -1 does nothing.
            switch (region.hashCode()) {
                case -373298469:
                    if (region.equals("OVERSEA")) {
                        branch = 2;
                        break;
                    }
                    branch = -1;
                    break;
                case 2862:
                    if (region.equals("ZH")) {
                        branch = 0;
                        break;
                    }
                    branch = -1;
                    break;
                case 387754465:
                    if (region.equals("FOREIGNCLOUD")) {
                        branch = 1;
                        break;
                    }
                    branch = -1;
                    break;
                default:
                    branch = -1;
                    break;
            }
            if (branch == 0) {
                handleHomeMbbDomesticBranch(connectType, isHmsLogin, handler, isEnableCustomDialog);
            } else if (branch == 1) {
                handleHomeMbbCloudOverseaBranch(connectType, handler, isEnableCustomDialog);
            } else if (branch == 2) {
                // Plain "OVERSEA" has no local-manage step: only connect type 2 reaches the guide
                // check, every other type is ignored.
                if (connectType == 2) {
                    showGuideIfNeeded(handler, isEnableCustomDialog);
                }
            }
        }
    }

    /**
     * Without the domestic local manager only connect type 2 does anything (the guide check). With
     * it, 2 guides, 4 marks the router "un_bind", 3 and 5 mark it "online" when not HMS-logged-in,
     * and other types only log. Example: type 5 with HMS login, stored device type "001" and a
     * HiLink entity present gives "online"; type 3 with HMS login gives nothing.
     */
    public final void handleHomeMbbDomesticBranch(int connectType, boolean isHmsLogin, Handler handler, boolean isEnableCustomDialog) {
        if (!HomeMbbDeviceControlManager.isEnableDomesticLocalManager()) {
            if (connectType == 2) {
                showGuideIfNeeded(handler, isEnableCustomDialog);
                return;
            } else {
                Logger2.warn(true, "eu5", new Object[]{"Home&&Mbb handleHomeMbbDomesticBranch: local manage not enable"});
                return;
            }
        }
        if (connectType == 2) {
            showGuideIfNeeded(handler, isEnableCustomDialog);
        } else if (connectType == 3 || connectType == 5) {
            Logger2.info(true, "eu5", new Object[]{"Home&&Mbb router has registered"});
            if (!isHmsLogin) {
                setHomeMbbDeviceInfo("online");
            } else {
                Logger2.warn(true, "eu5", new Object[]{"Home&&Mbb handleHomeMbbDomesticBranch HmsLogin is true"});
                // Under HMS login only type 5 can still mark online, and only for device type
                // "001" with HomeMbb HiLink entity info available.
                if (connectType == 5) {
                    // This parse is separate from the one inside setHomeMbbDeviceInfo, so the
                    // stored JSON is read twice on this path.
                    AddDeviceInfo createDeviceInfo = createDeviceInfo("eu5");
                    if (createDeviceInfo != null && TextUtils.equals(createDeviceInfo.getDeviceTypeId(), "001")
                            && HomeMbbDeviceControlManager.getHomeMbbHiLinkEntityInfo() != null) {
                        setHomeMbbDeviceInfo("online");
                    }
                }
            }
        } else if (connectType == 4) {
            setHomeMbbDeviceInfo("un_bind");
        } else {
            Logger2.warn(true, "eu5", new Object[]{"Home&&Mbb handleHomeMbbDomesticBranch connectType is other type"});
        }
    }

    /**
     * Mirrors the domestic branch for the foreign cloud, but 3 and 5 only log and type 4 marks the
     * router "online_oversea" instead of "un_bind"; with the oversea-cloud local manager off only
     * type 2 reaches the guide check.
     */
    public final void handleHomeMbbCloudOverseaBranch(int connectType, Handler handler, boolean isEnableCustomDialog) {
        boolean isEnableOverseaCloudLocalManager = HomeMbbDeviceControlManager.isEnableOverseaCloudLocalManager();
        Object[] objArr = new Object[2];
        objArr[0] = "Home&&Mbb handleHomeMbbCloudOverseaBranch: LocalManage ";
        objArr[1] = Boolean.valueOf(isEnableOverseaCloudLocalManager);
        Logger2.warn(true, "eu5", objArr);
        if (!isEnableOverseaCloudLocalManager) {
            if (connectType == 2) {
                showGuideIfNeeded(handler, isEnableCustomDialog);
                return;
            } else {
                Logger2.warn(true, "eu5", new Object[]{"Home&&Mbb handleHomeMbbCloudOverseaBranch: local manage not enable"});
                return;
            }
        }
        if (connectType == 2) {
            showGuideIfNeeded(handler, isEnableCustomDialog);
        } else if (connectType == 3 || connectType == 5) {
            Logger2.warn(true, "eu5", new Object[]{"Home&&Mbb handleHomeMbbCloudOverseaBranch not set"});
        } else if (connectType == 4) {
            setHomeMbbDeviceInfo("online_oversea");
        } else {
            Logger2.warn(true, "eu5", new Object[]{"Home&&Mbb handleHomeMbbCloudOverseaBranch connectType is other type"});
        }
    }

    /**
     * Rebuilds device info from storage, returns if none can be built, and skips devices that
     * isHomeOrMbbOrRepeaterDevice rejects; the state string and the device's SSID go to
     * HomeMbbDeviceControlManager.
     */
    public final void setHomeMbbDeviceInfo(String state) {
        AddDeviceInfo createDeviceInfo = createDeviceInfo("eu5");
        if (createDeviceInfo == null) {
            Logger2.warn(true, "eu5", new Object[]{"setHomeMbbDeviceInfo", " getDeviceInfo addDeviceInfo is null!"});
            return;
        }
        if (DeviceUtils.isHomeOrMbbOrRepeaterDevice(createDeviceInfo.getDeviceTypeId(), createDeviceInfo.getFactoryId())) {
            HomeMbbDeviceControlManager.setHomeMbbDeviceInfo(state, createDeviceInfo.getSsid(), new BaseResultCallback() {
                /**
                 * 设置结果回调
                 *
                 * @param errorCode 错误码
                 * @param message 内容
                 * @param result 结果对象
                 */
                @Override
                public void onResult(int errorCode, String message, @Nullable Object result) {
                    // Posted for every result, because errorCode, message and result are not
                    // checked, so the event cannot be taken as success.
                    StringUtils2.postNewEvent("DataBaseApi_ADD_HOME_MBB");
                }
            }, false);
        } else {
            Logger2.debug(true, "eu5", new Object[]{"Home&&Mbb setHomeMbbDeviceInfo is not Home Mbb"});
        }
    }

    /**
     * Two stages run in order on the same intent, the splash URL extra and then the "intent_type"
     * entity extra, and the second runs whether or not the first started a screen. z only matters
     * for a push to VmallDetailActivity, where true adds the 400 ms delay.
     */
    public void handleIntent(Context context, Intent intent, boolean z) {
        LauncherDataEntity launcherDataEntity;
        boolean z2 = false;
        boolean z3 = false;
        boolean z4 = false;
        boolean z5 = false;
        if (intent == null || context == null) {
            Logger2.warn(true, "eu5", new Object[]{"parseIntent : parameter exception"});
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        // An empty or absent splash URL only logs; the entity stage still runs.
        String stringExtra = safeIntent.getStringExtra("extra_splash_url");
        if (TextUtils.isEmpty(stringExtra)) {
            Logger2.warn(true, "eu5", new Object[]{"dealWithSplashAdv : splashUrl isEmpty"});
        } else {
            Intent intent2 = new Intent();
            // NFKC folds compatibility forms such as full-width letters before the substring
            // checks, so those still match; the raw URL, not the normalized one, is what gets
            // parsed or forwarded.
            String normalize = Normalizer.normalize(stringExtra, Normalizer.Form.NFKC);
            // Checked in this order, so a URL containing both "smarthome/lottery" and
            // "action=smartSpeaker" opens the lottery page; a URL matching none goes to
            // JumpVmallDetailUtil.
            if (normalize.contains("smarthome/lottery")) {
                if (!AccountLoginManager.isLoggedIn()) {
                    ToastUtil.showToast(App.getInstance(), R.string.smarthome_not_logged_in);
                } else {
                    intent2.putExtra("enterName", "ad");
                    intent2.setClassName(context.getPackageName(), "com.huawei.smarthome.lottery.activity.LotterySignActivity");
                    SafeActivityStarter.instance.startActivityDirect(context, intent2);
                }
            } else if (normalize.contains("smarthome/sign")) {
                if (!AccountLoginManager.isLoggedIn()) {
                    ToastUtil.showToast(App.getInstance(), R.string.smarthome_not_logged_in);
                } else {
                    intent2.setClassName(context.getPackageName(), "com.huawei.smarthome.score.activity.ScoreMainActivity");
                    SafeActivityStarter.instance.startActivityDirect(context, intent2);
                }
            } else if (normalize.contains("action=smartSpeaker")) {
                intent2.setAction("android.intent.action.VIEW");
                intent2.setData(Uri.parse(stringExtra));
                intent2.setClassName(context.getPackageName(), "com.huawei.smarthome.activity.DeepLinkActivity");
                SafeActivityStarter.instance.startActivityDirect(context, intent2);
            } else {
                JumpVmallDetailUtil.getInstance().startNativeActivity(context, stringExtra);
            }
        }
        Serializable serializableExtra = safeIntent.getSerializableExtra("intent_type");
        // Any other extra type, or no extra, is treated like a missing entity.
        if (serializableExtra instanceof LauncherDataEntity) {
            launcherDataEntity = (LauncherDataEntity) serializableExtra;
        } else {
            launcherDataEntity = null;
        }
        // No entity or an empty action ends here; the recommend-device dialog shows only with the
        // vmall feature, a non-global region and the isFormReCommendDevice extra set to true.
        if (launcherDataEntity == null || TextUtils.isEmpty(launcherDataEntity.getAction())) {
            LiveActivityStack.getInstance().singleInstanceEnabled = true;
            if (CustCommUtil.isFeatureSupported("vmall") && !CustCommUtil.isGlobalRegion() && safeIntent.getBooleanExtra("isFormReCommendDevice", false)) {
                // Assumes context is MainActivity; any other Context throws ClassCastException on
                // this cast.
                MyHomeViewPager myHomeViewPager = ((MainActivity) context).viewPager;
                if (myHomeViewPager != null) {
                    // Moves the home pager to page index 1 before the dialog opens over it.
                    myHomeViewPager.setCurrentPage(1);
                }
                CommCustomDialog.Builder builder = new CommCustomDialog.Builder(context);
                builder.setContent(R.string.no_recommend_device_tip);
                builder.setOkButton(R.string.device_i_known, new LauncherDialogDismissListener(this));
                builder.createCommDialog().show();
                return;
            }
            return;
        }
        launcherDataEntity.getAction();
        Logger2.info(true, "eu5", new Object[]{"entity not is null!"});
        // Subtype is tested before type, so a "scenarioMarket" subtype wins even when the type is
        // "push"; with no ServiceContainer manager the entity is dropped without a log.
        if (TextUtils.equals(launcherDataEntity.getSubtype(), "scenarioMarket")) {
            if (ServiceContainer.InstanceHolder.INSTANCE.manager != null) {
                Bundle bundle = new Bundle();
                bundle.putString("type", launcherDataEntity.getSubtype());
                Map<String, String> bundleMap = launcherDataEntity.getBundleMap();
                // The bundle holds "type" plus every map entry with a non-empty key; a map key
                // named "type" overwrites the subtype written above.
                if (bundleMap == null || bundleMap.size() <= 0) {
                    Logger2.info(false, "eu5", new Object[]{"url miss"});
                } else {
                    for (Map.Entry<String, String> entry : bundleMap.entrySet()) {
                        if (!TextUtils.isEmpty(entry.getKey())) {
                            bundle.putString(entry.getKey(), entry.getValue());
                        }
                    }
                }
                // The deep link is started with the context from AppContext, not the caller's
                // context.
                HiScenario.INSTANCE.startDeepLinkActivity(AppContext.getContext(), bundle);
            }
        } else if (TextUtils.equals(launcherDataEntity.getType(), "push")) {
            GlobalFeedManager deviceFeedManager = GlobalFeedManager.getInstance();
            if (deviceFeedManager.mHandler != null) {
                // A push needs the feed handler and a legal action; the entity travels as the obj
                // of message 10.
                if (!IntentUtils.isLegalAction(launcherDataEntity.getAction())) {
                    Logger2.warn(true, "fe3", new Object[]{"push action is illegal"});
                } else {
                    Message message = deviceFeedManager.mHandler.obtainMessage(10);
                    message.obj = launcherDataEntity;
                    String action = launcherDataEntity.getAction();
                    // With a null action the obtained message is never sent. Otherwise
                    // IftttLogListActivity and jumpToDeviceActivity targets wait 400 ms,
                    // VmallDetailActivity waits 400 ms only when z is true, and the rest are sent
                    // at once.
                    if (action != null) {
                        // 部分页面需延迟跳转
                        if (action.contains("activity.IftttLogListActivity") || action.contains("jumpToDeviceActivity")) {
                            deviceFeedManager.mHandler.sendMessageDelayed(message, 400L);
                        } else if (action.contains("com.huawei.smarthome.activity.VmallDetailActivity") && z) {
                            deviceFeedManager.mHandler.sendMessageDelayed(message, 400L);
                        } else {
                            message.sendToTarget();
                        }
                    }
                }
            }
        } else {
            // Every remaining type sets singleInstanceEnabled before its own dispatch, as the
            // no-entity path does.
            LiveActivityStack.getInstance().singleInstanceEnabled = true;
            if (TextUtils.equals(launcherDataEntity.getType(), "fastApp")) {
                Logger2.warn(true, "eu5", new Object[]{"dealWithFastApp"});
                if (!IntentUtils.isLegalAction(launcherDataEntity.getAction())) {
                    Logger2.warn(true, "eu5", new Object[]{"fastapp action is illegal"});
                } else {
                    DeviceOperationResultToast deviceOperationResultToast = new DeviceOperationResultToast(this);
                    // A network type other than -1 goes straight to LauncherDataHandler; only -1
                    // falls through to the local-or-online gate and WaitingActivity.
                    if (DataBaseApi.getNetworkType() != -1) {
                        new LauncherDataHandler().skipToDeviceDetail(launcherDataEntity, deviceOperationResultToast);
                    } else {
                        ConnectionState d = ConnectionState.getInstance();
                        if (d.localControlReady || d.localConnected) {
                            z5 = true;
                        }
                        // Gate used by the launcher types below: a ready or connected local link
                        // plus a locally launchable entity skips the checks; otherwise no network
                        // shows a long toast and stops, and no login shows a toast and stops.
                        // Example: no local link, network up and logged out gives the no_login
                        // toast and nothing starts.
                        if (!z5 || !DeviceStore.isLocalLaunchable(launcherDataEntity)) {
                            if (!NetworkUtil.isNetworkAvailable(App.getInstance())) {
                                ToastUtil.showLongToast(App.getInstance(), R.string.feedback_no_network_connection_prompt);
                                return;
                            } else if (!AccountLoginManager.isLoggedIn()) {
                                ToastUtil.showToast(App.getInstance(), R.string.no_login);
                                return;
                            }
                        }
                        Intent intent3 = new Intent(App.getInstance(), WaitingActivity.class);
                        // The entity is passed with the "intent_type" key, the same key read
                        // above.
                        StringUtils2.startLauncherActivity(intent3, 268435456, "intent_type", launcherDataEntity, intent3);
                    }
                }
            } else if (TextUtils.equals(launcherDataEntity.getType(), "add")) {
                Logger2.warn(true, "eu5", new Object[]{"dealWithChinaTelecomFromAddRouter"});
                // Runs only while "launcher_temp_key" is stored non-empty and clears it on every
                // exit after that, including both failure toasts, so a repeated intent does
                // nothing until the key is set again; unlike "manager" there is no network-type
                // shortcut.
                if (!TextUtils.isEmpty(DataBaseApi.getInternalStorage("launcher_temp_key"))) {
                    ConnectionState d2 = ConnectionState.getInstance();
                    if (d2.localControlReady || d2.localConnected) {
                        z4 = true;
                    }
                    if (!z4 || !DeviceStore.isLocalLaunchable(launcherDataEntity)) {
                        if (!NetworkUtil.isNetworkAvailable(App.getInstance())) {
                            ToastUtil.showLongToast(App.getInstance(), R.string.feedback_no_network_connection_prompt);
                            DataBaseApi.setInternalStorage("launcher_temp_key", "");
                            return;
                        } else if (!AccountLoginManager.isLoggedIn()) {
                            ToastUtil.showToast(App.getInstance(), R.string.no_login);
                            DataBaseApi.setInternalStorage("launcher_temp_key", "");
                            return;
                        }
                    }
                    Intent intent4 = new Intent(App.getInstance(), WaitingActivity.class);
                    StringUtils2.startLauncherActivity(intent4, 268435456, "intent_type", launcherDataEntity, intent4);
                    DataBaseApi.setInternalStorage("launcher_temp_key", "");
                }
            } else if (TextUtils.equals(launcherDataEntity.getType(), "manager")) {
                Logger2.warn(true, "eu5", new Object[]{"dealWithChinaTelecomFromManagerRouter"});
                if (!TextUtils.isEmpty(DataBaseApi.getInternalStorage("launcher_temp_key"))) {
                    // Any network type but -1 hands off to handleRouterEntity; either way the key
                    // is cleared at the end.
                    if (DataBaseApi.getNetworkType() != -1) {
                        new LauncherDataHandler().handleRouterEntity(launcherDataEntity, null);
                    } else {
                        ConnectionState d3 = ConnectionState.getInstance();
                        if (d3.localControlReady || d3.localConnected) {
                            z3 = true;
                        }
                        if (!z3 || !DeviceStore.isLocalLaunchable(launcherDataEntity)) {
                            if (!NetworkUtil.isNetworkAvailable(App.getInstance())) {
                                ToastUtil.showLongToast(App.getInstance(), R.string.feedback_no_network_connection_prompt);
                                DataBaseApi.setInternalStorage("launcher_temp_key", "");
                                return;
                            } else if (!AccountLoginManager.isLoggedIn()) {
                                ToastUtil.showToast(App.getInstance(), R.string.no_login);
                                DataBaseApi.setInternalStorage("launcher_temp_key", "");
                                return;
                            }
                        }
                        Intent intent5 = new Intent(App.getInstance(), WaitingActivity.class);
                        StringUtils2.startLauncherActivity(intent5, 268435456, "intent_type", launcherDataEntity, intent5);
                    }
                    DataBaseApi.setInternalStorage("launcher_temp_key", "");
                }
            } else if (TextUtils.equals(launcherDataEntity.getType(), "vmall")) {
                jumpToVmall();
            } else if (TextUtils.equals(launcherDataEntity.getAction(), "vmall")) {
                // Reached only after the type tests above fail, so type "add" with action "vmall"
                // takes the add path instead.
                jumpToVmall();
            } else if (TextUtils.equals(launcherDataEntity.getType(), "IntelligentMineFragment") || TextUtils.equals(launcherDataEntity.getType(), "IntelligentRecommendFragment")) {
                // Both fragment types use the same gate as the inline blocks, through
                // startWaitingIfReady.
                startWaitingIfReady(launcherDataEntity);
            } else if (TextUtils.equals(launcherDataEntity.getType(), "iftttrule")) {
                Logger2.warn(true, "eu5", new Object[]{"sports deeplink app ifttt"});
                // Only a MainActivity context records the device and condition IDs on its
                // sport-health helper; the user ID is only logged, masked. Other contexts skip
                // this but still run the gate.
                if (context instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) context;
                    String deviceId = launcherDataEntity.getDeviceId();
                    String userId = launcherDataEntity.getUserId();
                    String conditionId = launcherDataEntity.getConditionId();
                    SportHealthCheckHelper sportHealthCheckHelper = mainActivity.sportHealthCheckHelper;
                    Logger2.warn(true, "m25", new Object[]{"setSportHealthCheckInfo devId = ", SecurityHelper.mask(deviceId),
                            ",uid = ", SecurityHelper.mask(userId), ",condId = ", conditionId});
                    sportHealthCheckHelper.deviceId = deviceId;
                    sportHealthCheckHelper.conditionId = conditionId;
                }
                ConnectionState d4 = ConnectionState.getInstance();
                if (d4.localControlReady || d4.localConnected) {
                    z2 = true;
                }
                if (!z2 || !DeviceStore.isLocalLaunchable(launcherDataEntity)) {
                    if (!NetworkUtil.isNetworkAvailable(App.getInstance())) {
                        ToastUtil.showLongToast(App.getInstance(), R.string.feedback_no_network_connection_prompt);
                        return;
                    } else if (!AccountLoginManager.isLoggedIn()) {
                        ToastUtil.showToast(App.getInstance(), R.string.no_login);
                        return;
                    }
                }
                Intent intent6 = new Intent(App.getInstance(), WaitingActivity.class);
                StringUtils2.startLauncherActivity(intent6, 268435456, "intent_type", launcherDataEntity, intent6);
            } else if (TextUtils.equals(launcherDataEntity.getType(), "scene")) {
                // Scene, third-device and wechat entries differ only in their logs and the privacy
                // stop; each runs the same gate before WaitingActivity.
                Logger2.warn(true, "eu5", new Object[]{"launcher scene"});
                ConnectionState d5 = ConnectionState.getInstance();
                if (d5.localControlReady || d5.localConnected) {
                    z4 = true;
                }
                if (!z4 || !DeviceStore.isLocalLaunchable(launcherDataEntity)) {
                    if (!NetworkUtil.isNetworkAvailable(App.getInstance())) {
                        ToastUtil.showLongToast(App.getInstance(), R.string.feedback_no_network_connection_prompt);
                        return;
                    } else if (!AccountLoginManager.isLoggedIn()) {
                        ToastUtil.showToast(App.getInstance(), R.string.no_login);
                        return;
                    }
                }
                Intent intent7 = new Intent(App.getInstance(), WaitingActivity.class);
                StringUtils2.startLauncherActivity(intent7, 268435456, "intent_type", launcherDataEntity, intent7);
            } else if (TextUtils.equals(launcherDataEntity.getType(), "thirdDevice")) {
                // A restricted privacy config stops third-device launches before any connectivity
                // or login check.
                if (PrivacyConfigManager.getInstance().isRestricted()) {
                    Logger2.warn(true, "eu5", new Object[]{"dealByLauncherDataEntity: third device push not support"});
                    return;
                }
                Logger2.warn(true, "eu5", new Object[]{"launcher third device"});
                ConnectionState d6 = ConnectionState.getInstance();
                if (d6.localControlReady || d6.localConnected) {
                    z4 = true;
                }
                if (!z4 || !DeviceStore.isLocalLaunchable(launcherDataEntity)) {
                    if (!NetworkUtil.isNetworkAvailable(App.getInstance())) {
                        ToastUtil.showLongToast(App.getInstance(), R.string.feedback_no_network_connection_prompt);
                        return;
                    } else if (!AccountLoginManager.isLoggedIn()) {
                        ToastUtil.showToast(App.getInstance(), R.string.no_login);
                        return;
                    }
                }
                Intent intent8 = new Intent(App.getInstance(), WaitingActivity.class);
                StringUtils2.startLauncherActivity(intent8, 268435456, "intent_type", launcherDataEntity, intent8);
            } else if (TextUtils.equals(launcherDataEntity.getType(), "wechat")) {
                Logger2.info(true, "eu5", new Object[]{"launcher router device from wx"});
                ConnectionState d7 = ConnectionState.getInstance();
                if (d7.localControlReady || d7.localConnected) {
                    z4 = true;
                }
                if (!z4 || !DeviceStore.isLocalLaunchable(launcherDataEntity)) {
                    if (!NetworkUtil.isNetworkAvailable(App.getInstance())) {
                        ToastUtil.showLongToast(App.getInstance(), R.string.feedback_no_network_connection_prompt);
                        return;
                    } else if (!AccountLoginManager.isLoggedIn()) {
                        ToastUtil.showToast(App.getInstance(), R.string.no_login);
                        return;
                    }
                }
                Intent intent9 = new Intent(App.getInstance(), WaitingActivity.class);
                StringUtils2.startLauncherActivity(intent9, 268435456, "intent_type", launcherDataEntity, intent9);
            } else {
                Logger2.warn(true, "eu5", new Object[]{"parseIntent : no match to type, no processing"});
            }
        }
    }

    /**
     * Launches WaitingActivity with the entity when the local link is ready or connected and
     * DeviceStore says the entity can launch locally, or else when the network is up and the user
     * is logged in; otherwise shows the matching toast and returns. Example: local link down and
     * network down gives the no-network toast even if logged in.
     */
    public final void startWaitingIfReady(LauncherDataEntity launcherDataEntity) {
        boolean isLocalReady;
        ConnectionState state = ConnectionState.getInstance();
        if (state.localControlReady || state.localConnected) {
            isLocalReady = true;
        } else {
            isLocalReady = false;
        }
        if (!isLocalReady || !DeviceStore.isLocalLaunchable(launcherDataEntity)) {
            if (!NetworkUtil.isNetworkAvailable(App.getInstance())) {
                ToastUtil.showLongToast(App.getInstance(), R.string.feedback_no_network_connection_prompt);
                return;
            } else if (!AccountLoginManager.isLoggedIn()) {
                ToastUtil.showToast(App.getInstance(), R.string.no_login);
                return;
            }
        }
        Intent intent = new Intent(App.getInstance(), WaitingActivity.class);
        StringUtils2.startLauncherActivity(intent, 268435456, "intent_type", launcherDataEntity, intent);
    }

    /**
     * 路由器唤起未配置路由弹窗处理逻辑
     *
     * @param handler handler
     * @param tag 日志标签
     * @param flag 为true时仅对家庭路由或中继设备发送弹窗消息
     */
    public void checkToShowUnconfigRouterDialog(Handler handler, String tag, boolean flag) {
        // With flag true, a repeater or device type "001" or "061" posts message 8. With flag
        // false it needs HomeMbb local management, and on connect type 2 also location on plus
        // permission, before posting message 93. Both carry the AddDeviceInfo as obj, and nothing
        // is sent without device info or a handler.
        AddDeviceInfo createDeviceInfo = createDeviceInfo(tag);
        if (createDeviceInfo == null) {
            Logger2.warn(true, tag, new Object[]{"checkToShowUnconfigRouterDialog", " getDeviceInfo addDeviceInfo is null!"});
        } else if (handler == null) {
            Logger2.warn(true, tag, new Object[]{"handler = null"});
        } else if (flag) {
            if (DeviceUtils.isHuaweiRepeter(createDeviceInfo.getDeviceTypeId(), createDeviceInfo.getFactoryId()) || TextUtils.equals(createDeviceInfo.getDeviceTypeId(), "001") || TextUtils.equals(createDeviceInfo.getDeviceTypeId(), "061")) {
                handler.sendMessage(handler.obtainMessage(8, createDeviceInfo));
            } else {
                Logger2.debug(true, tag, new Object[]{"checkToShowUnconfigRouterDialog is not home mbb device"});
            }
        } else if (HomeMbbDeviceControlManager.isEnableHomeMbbLocalManager()) {
            boolean isLocationReady = DeviceInfoUtil2.isLocationEnabled(AppContext2.getAppContext(), null)
                    && AppPermissionManager.getInstance().hasLocationPermission();
            // Location is only required for connect type 2; other connect types post 93 even with
            // location off.
            if (DataBaseApi.getConnectType() == 2 && !isLocationReady) {
                Logger2.warn(true, "eu5", new Object[]{"location switch is off or no location permission"});
                return;
            }
            handler.sendMessage(handler.obtainMessage(93, createDeviceInfo));
        } else {
            Logger2.debug(true, tag, new Object[]{"checkToShowUnconfigRouterDialog isEnableCustomDialog is false"});
        }
    }

    /**
     * Returns silently while AddDeviceSwitchWlanLoadingActivity, DiagnoseGuideActivity or
     * GuideHomeActivity is on the stack, or while either stored guide flag equals "true";
     * otherwise runs the dialog check with tag "eu5", passing isEnableCustomDialog as its flag.
     * Example: is_hilink_guiding "false", the other flag absent and no guide screens open proceeds
     * to the check.
     */
    public final void showGuideIfNeeded(Handler handler, boolean isEnableCustomDialog) {
        boolean hasGuidePage;
        LiveActivityStack activityStackManager = LiveActivityStack.getInstance();
        boolean hasActivity = activityStackManager.hasActivity(AddDeviceSwitchWlanLoadingActivity.class.getName());
        if (!activityStackManager.hasActivity("com.huawei.smarthome.hilink.activity.DiagnoseGuideActivity") && !activityStackManager.hasActivity("com.huawei.smarthome.hilink.guide.activity.GuideHomeActivity")) {
            hasGuidePage = false;
        } else {
            hasGuidePage = true;
        }
        if (hasActivity || hasGuidePage) {
            return;
        }
        String isGuiding = DataBaseApi.getInternalStorage("is_hilink_guiding");
        String isAfterGuideToAdd = DataBaseApi.getInternalStorage("is_after_hilink_guide_to_add");
        if (!TextUtils.equals(isGuiding, "true") && !TextUtils.equals(isAfterGuideToAdd, "true")) {
            checkToShowUnconfigRouterDialog(handler, "eu5", isEnableCustomDialog);
        }
    }

    /**
     * Builds AddDeviceInfo from the JSON under "cur_hilink_info2", returning null when that is
     * empty or when no product ID is found in the JSON's smart device info or in
     * "key_router_prodid"; serial and name are "" if parsing yields null.
     */
    public final AddDeviceInfo createDeviceInfo(String tag) {
        String internalStorage = DataBaseApi.getInternalStorage("cur_hilink_info2");
        if (TextUtils.isEmpty(internalStorage)) {
            return null;
        }
        DeviceInfoResponseEntityModel deviceInfoResponseEntityModel = JsonUtils.parseObject(internalStorage, DeviceInfoResponseEntityModel.class);
        String productId = "";
        String serialNumber;
        String friendlyName;
        if (deviceInfoResponseEntityModel != null) {
            serialNumber = deviceInfoResponseEntityModel.getSerialNumber();
            friendlyName = deviceInfoResponseEntityModel.getFriendlyName();
            if (deviceInfoResponseEntityModel.getSmartDeviceInfo() != null) {
                productId = deviceInfoResponseEntityModel.getSmartDeviceInfo().getProductId();
            }
        } else {
            serialNumber = "";
            friendlyName = "";
        }
        // Example: JSON without smartDeviceInfo but with "key_router_prodid" set gives info with
        // the JSON serial and name and the stored product ID.
        if (TextUtils.isEmpty(productId)) {
            Logger2.warn(true, tag, new Object[]{"createDeviceInfo productId is null!"});
            productId = DataBaseApi.getInternalStorage("key_router_prodid");
            if (TextUtils.isEmpty(productId)) {
                Logger2.warn(true, tag, new Object[]{"router productId is null"});
                return null;
            }
        }
        return AddDeviceInfoFactory.getInstance().createAddDeviceInfo(serialNumber, productId, friendlyName);
    }
}
