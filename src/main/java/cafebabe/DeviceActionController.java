/*
 * Coordinates device and home actions for the main activity: router and mobile-broadband setup,
 * red-dot badges, share and invite notices built from message payloads, and upgrade checks. Setup
 * entry points share one lazily created HiLinkGuideManager guarded by the static LOCK. Two
 * timestamps drop repeated taps: lastLoginTime is shared by the login and bind paths, and
 * lastConfigTime by the two configure paths. Badge methods read the activity's navigation view or
 * pager adapter on the caller's thread, then change views on the UI thread. Notice methods parse
 * the payload to a JSON object, pick its fields, format a localized string and pass a HomeNotice
 * to HomeNoticeManager.
 */
package cafebabe;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.service.H5PreloadService;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.event.MemberInviteMqttEntity;
import com.huawei.hilink.framework.kit.entity.event.MemberMqttEntity;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.adapter.MyFragmentPagerAdapter;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.common.entity.entity.model.device.ModifyDeviceSettingInfo;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceScanActivity;
import com.huawei.smarthome.family.util.WeixinMiniProShareManager;
import com.huawei.smarthome.group.manager.GroupNotificationManager;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homepage.notice.HomeNotice;
import com.huawei.smarthome.homepage.widget.AppNavigationView;
import com.huawei.smarthome.homeservice.manager.network.SmartConnectionManager;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.homeservice.service.DeviceControlService;
import com.huawei.smarthome.homeservice.service.UpgradeDeviceService;
import com.huawei.smarthome.mine.MineFragment;
import com.huawei.smarthome.mine.adapter.MineListAdapter;
import com.huawei.uikit.hwbottomnavigationview.widget.HwBottomNavigationView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.Locale;

public class DeviceActionController {
    /**
     * Static, so every controller instance shares it; it guards the lazy creation and use of
     * guideManager across all setup entry points.
     */
    public static final Object LOCK = new Object();

    /**
     * Read by refreshHomeTabIfCurrent and checkAppUpdate but never assigned here; while it stays
     * null, both methods do nothing.
     */
    public Handler handler;

    /**
     * Created lazily under LOCK by whichever setup method runs first; later calls reuse the same
     * manager and its state, such as afterGuideToAdd.
     */
    public HiLinkGuideManager guideManager;

    public H5PreloadService preloadService;

    public BroadcastReceiver receiver;

    public GroupNotificationManager groupNotificationManager;

    /**
     * Time of the last configConnectRouter or startConfigureMbb call; a call within one second of
     * the previous one is dropped.
     */
    public long lastConfigTime = 0L;

    /**
     * Time of the last loginConfiguredRouter or bindConfiguredHomeDevice call; because the two
     * share it, a bind right after a login is also dropped.
     */
    public long lastLoginTime = 0L;

    /**
     * Set on the first non-HiLink auto check; it blocks later checks only while the device type is
     * MBB.
     */
    public boolean hasAutoChecked = false;

    /**
     * Set by the modifyHomeName callback, whatever result code that callback gets.
     */
    public boolean homeNameUpdated = false;

    /**
     * Passed to bindService by bindPreloadService; it fills preloadService only when the binder is
     * an H5PreloadService.PreloadBinder.
     */
    public ServiceConnection preloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            if (iBinder instanceof H5PreloadService.PreloadBinder) {
                DeviceActionController.this.preloadService = ((H5PreloadService.PreloadBinder) iBinder).getService();
            }
        }

        // Does nothing, so preloadService keeps the last service it got even after a disconnect.
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    public MainActivity mainActivity;

    /**
     * The main page, as the context the controller's preferences are read with.
     */
    public Context context;

    public DeviceActionController(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.context = mainActivity;
    }

    /**
     * Forwards to loginConfiguredOutdoorCpe with no repeated-tap check.
     */
    public void loginOutdoorCpe(AiLifeDeviceEntity aiLifeDeviceEntity) {
        loginConfiguredOutdoorCpe(aiLifeDeviceEntity);
    }

    public static void logoutOverseaCloudAccount() {
        DeviceSyncManager.getInstance().logout("oversea cloud account logout");
    }

    /**
     * Returns false for null input and true at once for the "unconfig_router" source type; any
     * other type is decided by SpecialProductChecker.
     */
    public boolean checkIfConfigConnectRouter(AddDeviceInfo addDeviceInfo) {
        if (addDeviceInfo == null) {
            return false;
        }
        if (TextUtils.equals(addDeviceInfo.getSourceType(), "unconfig_router")) {
            return true;
        }
        boolean isRouterConfigure = SpecialProductChecker.isRouterConfigure(mainActivity, addDeviceInfo);
        AppLogger.debug(false, "q05", "checkIfConfigConnectRouter isRouterConfigure ", Boolean.valueOf(isRouterConfigure));
        return isRouterConfigure;
    }

    /**
     * Unlike the router login, this path has no one-second tap filter.
     */
    public void loginConfiguredOutdoorCpe(AiLifeDeviceEntity aiLifeDeviceEntity) {
        AppLogger.debug(true, "q05", "loginConfiguredOutdoorCpe");
        synchronized (LOCK) {
            if (guideManager == null) {
                guideManager = HiLinkGuideManager.create(mainActivity);
            }
            guideManager.moveToAddRouterByProduct(aiLifeDeviceEntity);
        }
    }

    public void loginConfiguredRouter(AiLifeDeviceEntity aiLifeDeviceEntity) {
        // The elapsed time is taken before the timestamp is reset. The first call, with
        // lastLoginTime still 0, yields a very large value and goes ahead; a call 400 ms later
        // yields 400 and returns. Each dropped tap still moves the timestamp, so steady taps keep
        // being dropped. An elapsed time of exactly 0 passes the check.
        long elapsedMillis = System.currentTimeMillis() - lastLoginTime;
        lastLoginTime = System.currentTimeMillis();
        // ignore repeated clicks within one second
        if (elapsedMillis > 0L && elapsedMillis < 1000L) {
            return;
        }
        // Set to true before the guide starts, whereas bindConfiguredHomeDevice sets it to false
        // before the same moveToAddRouterOauth call.
        HomeMbbDeviceControlManager.setMoveToHilinkMainActivityAfterHomeMbbLogin(true);
        AppLogger.info(true, "q05", "loginConfiguredRouter");
        synchronized (LOCK) {
            if (guideManager == null) {
                guideManager = HiLinkGuideManager.create(mainActivity);
            }
            guideManager.moveToAddRouterOauth(aiLifeDeviceEntity);
        }
    }

    public void hidePersonalUpgradeRedDot() {
        AppLogger.info(true, "q05", "hidePersonalUpgradeRedDot: enter");
        // The navigation view is read here, on the caller's thread, so the runnable acts on the
        // view that was set when the method was called.
        MainActivity activity = this.mainActivity;
        AppNavigationView appNavigationView = activity.bottomNavigation;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HwBottomNavigationView view = appNavigationView;
                if (view != null) {
                    // Clears the dot on navigation item 4, the same index
                    // showPersonalUpgradeRedDot sets.
                    view.notifyDotMessage(4, false);
                }
            }
        });
    }

    public void hideSettingUpgradeRedDot() {
        AppLogger.info(true, "q05", "hideSettingUpgradeRedDot: enter");
        MainActivity activity = this.mainActivity;
        // The adapter is captured now; the fragment at position 4 is looked up only when the
        // runnable runs.
        MyFragmentPagerAdapter myFragmentPagerAdapter = activity.pagerAdapter;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyFragmentPagerAdapter adapter = myFragmentPagerAdapter;
                if (adapter != null) {
                    Fragment fragment = adapter.getFragment(4);
                    if (fragment instanceof MineFragment) {
                        MineListAdapter mineListAdapter = ((MineFragment) fragment).listAdapter;
                        if (mineListAdapter != null) {
                            ImageView redDot = mineListAdapter.checkUpdateRedDot;
                            // 0 and 8 are View.VISIBLE and View.GONE, so the dot is hidden only
                            // while it shows.
                            if (redDot != null && redDot.getVisibility() == 0) {
                                mineListAdapter.checkUpdateRedDot.setVisibility(8);
                            }
                        }
                    }
                }
            }
        });
    }

    public void configRouter() {
        AppLogger.info(true, "q05", "configRouter: goto AddDeviceScanActivity");
        Intent intent = new Intent();
        intent.setClass(mainActivity, AddDeviceScanActivity.class);
        mainActivity.startActivity(intent);
    }

    /**
     * Asks the MineFragment's list adapter at pager position 4 to recompute its third-party device
     * dot; it does nothing while the adapter or fragment is missing.
     */
    public final void refreshThirdDeviceManageRedDot() {
        AppLogger.info(true, "q05", "refreshThirdDeviceManageRedDot: enter");
        MainActivity activity = this.mainActivity;
        MyFragmentPagerAdapter myFragmentPagerAdapter = activity.pagerAdapter;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyFragmentPagerAdapter adapter = myFragmentPagerAdapter;
                if (adapter != null) {
                    Fragment fragment = adapter.getFragment(4);
                    if (fragment instanceof MineFragment) {
                        MineListAdapter mineListAdapter = ((MineFragment) fragment).listAdapter;
                        if (mineListAdapter != null) {
                            mineListAdapter.updateThirdDeviceRedDot();
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows a pending device share that is stored under the "shareCode", "groupMark" and "action"
     * keys. If the share code or the current home id is empty, it returns and leaves the stored
     * values alone, so a later call can try again.
     */
    public void showPendingShareDialog() {
        String shareCode = DataBaseApi.getInternalStorage("shareCode");
        if (TextUtils.isEmpty(shareCode)) {
            AppLogger.info(true, "q05", "sharecode is empty");
            return;
        }
        if (TextUtils.isEmpty(DataBaseApi.getCurrentHomeId())) {
            AppLogger.info(true, "q05", "homeId is empty");
            return;
        }
        String groupMark = DataBaseApi.getInternalStorage("groupMark");
        String action = DataBaseApi.getInternalStorage("action");
        // The three keys are cleared before the dialog is shown, so each stored share is offered
        // once; in the global region they are cleared with no dialog.
        DataBaseApi.setInternalStorage("shareCode", "");
        DataBaseApi.setInternalStorage("groupMark", "");
        DataBaseApi.setInternalStorage("action", "");
        ErrorReporter2.getInstance();
        MainActivity activity = mainActivity;
        if (!CustCommUtil.isGlobalRegion()) {
            WeixinMiniProShareManager.getInstance()
                    .popDeviceShareAlertDialog(activity, shareCode, groupMark, action);
        }
    }

    /**
     * Only turns dots on, never off; refreshRedDotsAfterLogin does the hiding. For example, with
     * no upgrades, no third-party dot and 3 unread messages, the personal dot is shown and the
     * settings dot is left as it is.
     */
    public void refreshRedDots() {
        boolean hasCloudDeviceUpgrade = DeviceUpgradeHelper.hasCloudDeviceUpgrade();
        boolean hasAppUpgrade = DeviceUpgradeHelper.hasAppUpgrade(mainActivity);
        boolean hasLocalDeviceUpgrade = DeviceUpgradeHelper.hasLocalDeviceUpgrade();
        boolean hasRouterUpgrade = DeviceUpgradeHelper.hasRouterUpgrade();
        boolean hasThirdDeviceRedDot = ThirdPartyManager.hasThirdDeviceRedDot();
        // Any of the four upgrade sources counts as an upgrade; the third-party dot and unread
        // messages light only the personal dot, not the settings dot.
        boolean hasUpgrade = hasAppUpgrade || hasCloudDeviceUpgrade || hasLocalDeviceUpgrade || hasRouterUpgrade;
        int messageTotalNum = MineDataBaseApi.getMessageTotalNum();
        if (hasUpgrade || hasThirdDeviceRedDot) {
            showPersonalUpgradeRedDot();
        } else if (messageTotalNum > 0) {
            showPersonalUpgradeRedDot();
        }
        if (hasUpgrade) {
            showSettingUpgradeRedDot();
        }
        refreshThirdDeviceManageRedDot();
    }

    public void showPersonalUpgradeRedDot() {
        AppLogger.info(true, "q05", "showPersonalUpgradeRedDot: enter");
        MainActivity activity = this.mainActivity;
        AppNavigationView appNavigationView = activity.bottomNavigation;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HwBottomNavigationView view = appNavigationView;
                if (view != null) {
                    view.notifyDotMessage(4, true);
                }
            }
        });
    }

    public void showSettingUpgradeRedDot() {
        AppLogger.info(true, "q05", "showSettingUpgradeRedDot: enter");
        MainActivity activity = this.mainActivity;
        MyFragmentPagerAdapter myFragmentPagerAdapter = activity.pagerAdapter;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyFragmentPagerAdapter adapter = myFragmentPagerAdapter;
                if (adapter != null) {
                    Fragment fragment = adapter.getFragment(4);
                    if (fragment instanceof MineFragment) {
                        MineListAdapter mineListAdapter = ((MineFragment) fragment).listAdapter;
                        if (mineListAdapter != null) {
                            ImageView redDot = mineListAdapter.checkUpdateRedDot;
                            // Sets the dot to VISIBLE only when it is not already visible.
                            if (redDot != null && redDot.getVisibility() != 0) {
                                mineListAdapter.checkUpdateRedDot.setVisibility(0);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The current page is checked inside the runnable, at run time, so the refresh happens only if
     * page 0 is showing when the handler runs it. Nothing is posted while the pager, handler or
     * home tab controller is null.
     */
    public void refreshHomeTabIfCurrent() {
        MainActivity activity = this.mainActivity;
        ViewPager viewPager = activity.viewPager;
        HomeTabController homeTabController = activity.homeTabController;
        if (viewPager != null) {
            Handler currentHandler = this.handler;
            if (currentHandler != null && homeTabController != null) {
                currentHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewPager.getCurrentItem() == 0) {
                            homeTabController.refresh();
                        }
                    }
                });
            }
        }
    }

    /**
     * Uses the same one-second filter as loginConfiguredRouter, but on lastConfigTime, which it
     * shares with startConfigureMbb.
     */
    public void configConnectRouter(String deviceId, boolean isFromAddDeviceLoading) {
        long elapsedMillis = System.currentTimeMillis() - lastConfigTime;
        lastConfigTime = System.currentTimeMillis();
        if (elapsedMillis > 0L && elapsedMillis < 1000L) {
            return;
        }
        AppLogger.info(true, "q05", "configConnectRouter: enter switch network");
        synchronized (LOCK) {
            if (guideManager == null) {
                guideManager = HiLinkGuideManager.create(mainActivity);
            }
            // Starts the guide with type "001", the same code onRouteDelete accepts for a router.
            guideManager.startHiLinkGuide("001", deviceId, isFromAddDeviceLoading);
        }
    }

    /**
     * Defaults to true. A payload that does not parse, or that has no "feedNotification" key,
     * counts as a feed notification; only an explicit false value turns it off.
     */
    public final boolean isFeedNotification(Serializable payload) {
        JSONObject payloadJson = JsonUtil3.parseJsonObject(JsonUtils.jsonObjectToString(payload));
        return payloadJson != null && payloadJson.containsKey("feedNotification")
                ? payloadJson.getBooleanValue("feedNotification") : true;
    }

    /**
     * Copies only the type code, MAC, spread name and product id into a new AddDeviceInfo, so the
     * scan screen gets just those four fields under "addScanDeviceInfoKey". Null input starts
     * nothing.
     */
    public void startRouterDeviceScan(AddDeviceInfo addDeviceInfo) {
        if (addDeviceInfo == null) {
            return;
        }
        AddDeviceInfo scanDeviceInfo = new AddDeviceInfo();
        scanDeviceInfo.setDeviceTypeCode(addDeviceInfo.getDeviceTypeCode());
        scanDeviceInfo.setMac(addDeviceInfo.getMac());
        scanDeviceInfo.setDeviceNameSpreading(addDeviceInfo.getDeviceNameSpreading());
        scanDeviceInfo.setProductId(addDeviceInfo.getProductId());
        addDeviceInfo.getProductId();
        Bundle bundle = new Bundle();
        bundle.putSerializable("addScanDeviceInfoKey", scanDeviceInfo);
        Intent createRouterIntent = ActivityLauncher.createRouterIntent("router_hilink_device_scan");
        createRouterIntent.putExtras(bundle);
        // The router intent is started through SafeActivityStarter, not through
        // mainActivity.startActivity as configRouter does.
        SafeActivityStarter.INSTANCE.startActivitySafely((Context) mainActivity, createRouterIntent);
    }

    /**
     * Mirrors refreshRedDots but only hides. The personal dot goes when there is no upgrade, no
     * third-party dot and no unread message; the settings dot goes when there is no upgrade. The
     * third-party dot is refreshed in both methods.
     */
    public void refreshRedDotsAfterLogin() {
        boolean hasCloudDeviceUpgrade = DeviceUpgradeHelper.hasCloudDeviceUpgrade();
        boolean hasAppUpgrade = DeviceUpgradeHelper.hasAppUpgrade(mainActivity);
        boolean hasLocalDeviceUpgrade = DeviceUpgradeHelper.hasLocalDeviceUpgrade();
        boolean hasRouterUpgrade = DeviceUpgradeHelper.hasRouterUpgrade();
        boolean hasThirdDeviceRedDot = ThirdPartyManager.hasThirdDeviceRedDot();
        boolean hasUpgrade = hasAppUpgrade || hasCloudDeviceUpgrade || hasLocalDeviceUpgrade || hasRouterUpgrade;
        int messageTotalNum = MineDataBaseApi.getMessageTotalNum();
        if (!hasUpgrade && !hasThirdDeviceRedDot && messageTotalNum <= 0) {
            hidePersonalUpgradeRedDot();
        }
        if (!hasUpgrade) {
            hideSettingUpgradeRedDot();
        }
        refreshThirdDeviceManageRedDot();
    }

    /**
     * Shares lastLoginTime with loginConfiguredRouter, so a bind within one second of a login, or
     * of another bind, is dropped.
     */
    public void bindConfiguredHomeDevice(AiLifeDeviceEntity aiLifeDeviceEntity) {
        long elapsedMillis = System.currentTimeMillis() - lastLoginTime;
        lastLoginTime = System.currentTimeMillis();
        if (elapsedMillis > 0L && elapsedMillis < 1000L) {
            return;
        }
        AppLogger.info(true, "q05", "bindConfiguredHomeDevice");
        // Sets the same flag that loginConfiguredRouter sets, but to false, so the two paths
        // differ only in where the flow goes after the home MBB login.
        HomeMbbDeviceControlManager.setMoveToHilinkMainActivityAfterHomeMbbLogin(false);
        synchronized (LOCK) {
            if (guideManager == null) {
                guideManager = HiLinkGuideManager.create(mainActivity);
            }
            HiLinkGuideManager hiLinkGuideManager = guideManager;
            AppLogger.debug(true, "pu4", "Home&&Mbb startHomeMbbRegister");
            hiLinkGuideManager.moveToAddRouterOauth(aiLifeDeviceEntity);
        }
    }

    /**
     * Starts a background download of the app version unless the top activity is already the
     * update SDK's AppUpdateActivity. It also returns when no top activity exists or the handler
     * is null.
     */
    public void checkAppUpdate() {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        if (!"com.huawei.updatesdk.service.otaupdate.AppUpdateActivity".equals(activity.getClass().getName())
                && handler != null) {
            AppUpdateManager appUpdateManager = AppUpdateManager.getInstance();
            // StringUtils2.concat builds the task name "u04_050_downloadAppVersion" that
            // AppVersionDownloadTask gets.
            String taskName = StringUtils2.concat("u04", "_050_downloadAppVersion");
            ThreadPoolUtil.execute(new AppVersionDownloadTask(appUpdateManager, taskName));
        }
    }

    /**
     * Collects the nickname and home name fields in a fixed order: userNickname, ownerNickName,
     * memberNickName, then homeName. Absent keys are skipped, so the array length tells callers
     * which fields were sent. For example, a payload with only ownerNickName and homeName gives
     * the pair {owner, home}. An unparseable payload gives an empty array.
     */
    public final String[] getHomeStringArgs(Serializable payload) {
        JSONObject payloadJson = JsonUtil3.parseJsonObject(JsonUtils.jsonObjectToString(payload));
        ArrayList args = new ArrayList<>(10);
        if (payloadJson == null) {
            AppLogger.info(true, "q05", "getHomeStringArgs, msgBean is null");
            return new String[0];
        }
        if (payloadJson.containsKey("userNickname")) {
            args.add(payloadJson.getString("userNickname"));
        }
        if (payloadJson.containsKey("ownerNickName")) {
            args.add(payloadJson.getString("ownerNickName"));
        }
        if (payloadJson.containsKey("memberNickName")) {
            args.add(payloadJson.getString("memberNickName"));
        }
        if (payloadJson.containsKey("homeName")) {
            args.add(payloadJson.getString("homeName"));
        }
        return (String[]) args.toArray(new String[0]);
    }

    /**
     * Turns a member change message into a share notice. The three member cases need a
     * MemberMqttEntity payload, and the invite case needs an ArrayList; any other payload type,
     * unknown type or null type adds nothing.
     */
    public void insertShareNoticeMsg(Serializable payload, String msgType) {
        if (msgType == null) {
            return;
        }
        AppLogger.debug(true, "q05", "insertShareNoticeMsg msgType is ", msgType);
        switch (msgType) {
            case "delete_home_member_to_owner":
                if (payload instanceof MemberMqttEntity) {
                    MemberMqttEntity memberMqttEntity = (MemberMqttEntity) payload;
                    // Only this case uses getMemberName, and it fills a one-argument string; the
                    // family cases pass getName twice into two-argument strings.
                    String content = mainActivity.getResources().getString(R.string.home_selfdelete_noticecontent,
                            LanguageUtil.formatBidi(memberMqttEntity.getMemberName()));
                    HomeNotice homeNotice = new HomeNotice(
                            mainActivity.getResources().getString(R.string.home_share_noticetitle), content,
                            HomeNotice.Type.HOME_SHARE);
                    HomeNoticeManager.getInstance().insertNoticeItem(homeNotice);
                }
                break;
            case "add_home_member_to_family":
                if (payload instanceof MemberMqttEntity) {
                    MemberMqttEntity memberMqttEntity = (MemberMqttEntity) payload;
                    String content = mainActivity.getString(R.string.home_add_shared_noticecontent,
                            LanguageUtil.formatBidi(memberMqttEntity.getName()),
                            LanguageUtil.formatBidi(memberMqttEntity.getName()));
                    HomeNotice homeNotice = new HomeNotice(mainActivity.getString(R.string.home_share_noticetitle),
                            content, HomeNotice.Type.HOME_SHARE);
                    HomeNoticeManager.getInstance().insertNoticeItem(homeNotice);
                }
                break;
            case "delete_home_member_to_family":
                if (payload instanceof MemberMqttEntity) {
                    MemberMqttEntity memberMqttEntity = (MemberMqttEntity) payload;
                    String content = mainActivity.getString(R.string.home_sharedelete_noticecontent,
                            LanguageUtil.formatBidi(memberMqttEntity.getName()),
                            LanguageUtil.formatBidi(memberMqttEntity.getName()));
                    HomeNotice homeNotice = new HomeNotice(mainActivity.getString(R.string.home_share_noticetitle),
                            content, HomeNotice.Type.HOME_SHARE);
                    HomeNoticeManager.getInstance().insertNoticeItem(homeNotice);
                }
                break;
            case "invite_home_member_to_family":
                if (payload instanceof ArrayList) {
                    insertInviteConfirmNotice(payload);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds one confirm notice for a batch of invites. For a single invite it names the sender
     * and their device count, counting 0 when getDevices is null. For more than one invite it
     * gives only the number of distinct member ids.
     */
    private void insertInviteConfirmNotice(Serializable payload) {
        ArrayList invites = JsonUtils.parseArray(payload, MemberInviteMqttEntity.class);
        BaseActivity baseActivity = mainActivity;
        // mainActivity is cast to BaseActivity here so its resources can be checked before any
        // string is built.
        if (baseActivity == null || baseActivity.getResources() == null) {
            AppLogger.info(true, "q05", "context is null.");
            return;
        }
        MemberInviteMqttEntity memberInviteMqttEntity = (MemberInviteMqttEntity) ListUtils.getFirst(invites);
        // Returns with no notice when ListUtils.getFirst yields null, so a batch whose first entry
        // is null adds nothing, even when later entries are present.
        if (memberInviteMqttEntity == null) {
            AppLogger.info(true, "q05", "first entity is null.");
            return;
        }
        AppLogger.debug(true, "q05", "shareCode size ", Integer.valueOf(invites.size()));
        String quantityString;
        if (invites.size() == 1) {
            quantityString = mainActivity.getResources().getQuantityString(
                    R.plurals.home_invited_confirm_noticecontent_single_sharecode, 1,
                    LanguageUtil.formatBidi(memberInviteMqttEntity.getNickName()),
                    Integer.valueOf(memberInviteMqttEntity.getDevices() != null
                            ? memberInviteMqttEntity.getDevices().size() : 0));
        } else {
            ArrayList memberIds = new ArrayList<>();
            // Null entries and empty member ids are skipped, and repeated ids are counted once.
            // For example, three invites from members A, A and B give a count of 2, which picks
            // the plural form and fills the string.
            for (MemberInviteMqttEntity inviteEntity : (ArrayList<MemberInviteMqttEntity>) invites) {
                if (inviteEntity == null) {
                    continue;
                }
                String memberId = inviteEntity.getMemberId();
                if (!TextUtils.isEmpty(memberId) && !memberIds.contains(memberId)) {
                    memberIds.add(memberId);
                }
            }
            AppLogger.debug(true, "q05", "memberId size ", Integer.valueOf(memberIds.size()));
            quantityString = mainActivity.getResources().getQuantityString(
                    R.plurals.home_invited_confirm_noticecontent_multiple_sharecode,
                    memberIds.size(), Integer.valueOf(memberIds.size()));
            // In the multiple case the notice carries no invite entity, only the count text; in
            // the single case it carries the first entity.
            memberInviteMqttEntity = null;
        }
        HomeNotice homeNotice = new HomeNotice(mainActivity.getString(R.string.home_share_noticetitle),
                quantityString, HomeNotice.Type.HOME_SHARE_CONFIRM, memberInviteMqttEntity, null);
        HomeNoticeManager.getInstance().insertNoticeItem(homeNotice);
    }

    /**
     * Builds a third-party connect notice for up to four names. Each count from 1 to 4 has its own
     * template, and five or more use the "more" template with the first four names. For example,
     * six names show names 0 to 3.
     */
    public void insertThirdConnectNotice(ArrayList<String> names) {
        if (StringUtils2.isListEmpty(names)) {
            return;
        }
        Resources resources = mainActivity.getResources();
        if (resources == null) {
            return;
        }
        String content;
        if (!StringUtils2.isListEmpty(names)) {
            int size = names.size();
            if (size == 1) {
                // Locale.ROOT makes String.format ignore the device locale, so digits and other
                // locale-dependent formatting do not change with the language.
                content = String.format(Locale.ROOT, resources.getString(R.string.thrid_notice_content_one),
                        names.get(0));
            } else if (size == 2) {
                content = String.format(Locale.ROOT, resources.getString(R.string.thrid_notice_content_two),
                        names.get(0), names.get(1));
            } else if (size == 3) {
                content = String.format(Locale.ROOT, resources.getString(R.string.thrid_notice_content_three),
                        names.get(0), names.get(1), names.get(2));
            } else if (size == 4) {
                content = String.format(Locale.ROOT, resources.getString(R.string.thrid_notice_content_four),
                        names.get(0), names.get(1), names.get(2), names.get(3));
            } else {
                content = String.format(Locale.ROOT, resources.getString(R.string.thrid_notice_content_more),
                        names.get(0), names.get(1), names.get(2), names.get(3));
            }
        } else {
            content = "";
        }
        if (StringUtils2.isEmptyString(content)) {
            return;
        }
        int size = names.size();
        if (size >= 1) {
            // Reports the name count as a string, so for three names it sends "3".
            BiReporter.reportThirdConnectNotice("", String.valueOf(size));
        }
        HomeNotice homeNotice = new HomeNotice(resources.getString(R.string.home_share_noticetitle), content,
                HomeNotice.Type.THIRD_CONECT);
        if (size == 1) {
            // Only a single-name notice carries that name as actionData.
            homeNotice.actionData = names.get(0);
        }
        String okText = resources.getString(R.string.IDS_common_ok);
        String cancelText = resources.getString(R.string.IDS_common_cancel);
        String notPromptText = resources.getString(R.string.third_notcie_not_prompt);
        // The OK, cancel and don't-prompt texts are stored in the notice's title, description and
        // iconUrl fields, in that order.
        homeNotice.title = okText;
        homeNotice.description = cancelText;
        homeNotice.iconUrl = notPromptText;
        HomeNoticeManager.getInstance().insertNoticeItem(homeNotice);
    }

    /**
     * Returns 82 when the product id matches any of the three speaker or voice-camera checks, and
     * 81 otherwise. A null entity or an empty product id also gives 81.
     */
    public int getDeviceCardType(DeviceInfoEntity deviceInfoEntity) {
        if (deviceInfoEntity == null || TextUtils.isEmpty(deviceInfoEntity.getProductId())) {
            return 81;
        }
        if (DeviceUtils.isSmartSpeakerBleDevice(deviceInfoEntity.getProductId())
                || DeviceUtils.isSupportVoiceFunctionCamera(deviceInfoEntity.getProductId())
                || DeviceUtils.isThirdSpeakerAuthorizeDevice(deviceInfoEntity.getProductId())) {
            return 82;
        }
        return 81;
    }

    /**
     * A static helper that takes the controller as an argument. The flag 1 is
     * Context.BIND_AUTO_CREATE, so the service is created if it is not running, and
     * preloadConnection fills preloadService once it connects.
     */
    public static void bindPreloadService(DeviceActionController deviceActionController) {
        Intent intent = new Intent(deviceActionController.mainActivity, H5PreloadService.class);
        deviceActionController.mainActivity.bindService(intent, deviceActionController.preloadConnection, 1);
    }

    /**
     * Cleans up after a router-type device is deleted. It needs a ModifyDeviceSettingInfo that
     * reports a deleted device with full device info. Only types "001" and "061", and repeaters
     * that DeviceUtils recognises, go on to the cleanup.
     */
    public final void onRouteDelete(ModifyDeviceSettingInfo modifyDeviceSettingInfo) {
        LauncherDeepLinkHandler.getInstance();
        AppLogger.info(true, "eu5", "onRouteDelete");
        if (modifyDeviceSettingInfo == null || !modifyDeviceSettingInfo.isHasDeletedDevice()) {
            return;
        }
        HiLinkDeviceEntity deviceInfo = modifyDeviceSettingInfo.getDeviceInfo();
        if (deviceInfo == null || deviceInfo.getDeviceInfo() == null) {
            AppLogger.info(true, "eu5", "onRouteDelete modifyInfo or getDeviceInfo is null");
            return;
        }
        String deviceType = deviceInfo.getDeviceInfo().getDeviceType();
        if (!"001".equals(deviceType)
                && !DeviceUtils.isHuaweiRepeter(deviceType, deviceInfo.getDeviceInfo().getManu())
                && !"061".equals(deviceType)) {
            AppLogger.warn(true, "eu5", "onRouteDelete no suport deviceType", deviceType);
            return;
        }
        AppLogger.info(true, "eu5", "onRouteDelete the router was deleted!!!");
        String deviceId = deviceInfo.getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            // Both router cache entries are dropped first, and only when the device id is not
            // empty.
            RouterCacheManager.INSTANCE.removeDeviceStatus(deviceId);
            RouterCacheManager.INSTANCE.removeDeviceInfo(deviceId);
        }
        // The stored login info is keyed by the "last_id" value and the device id. It is deleted
        // only when both are non-empty and a record exists; otherwise a warning is logged.
        String internalStorage = DataBaseApi.getInternalStorage("last_id");
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(internalStorage)) {
            if (HomeDataBaseApi.getHilinkLoginInfo(internalStorage, deviceId) != null) {
                AppLogger.info(true, "eu5", "onRouteDelete clean up the data sheet!!! ");
                HomeDataBaseApi.deleteHilinkLoginInfo(internalStorage, deviceId);
            } else {
                AppLogger.warn(true, "eu5", "onRouteDelete hilinkLoginInfo is null");
            }
        }
        // If the deleted device was the current gateway, a new network type check starts. An empty
        // device id matches only when the stored gateway id is empty too.
        if (TextUtils.equals(DataBaseApi.getInternalStorage("current_gateway_id"), deviceId)) {
            AppLogger.info(true, "eu5", "onRouteDelete Renetworking Judgment!!! ");
            SmartConnectionManager.getInstance().startCheckNetworkType(null);
        }
    }

    /**
     * The log line is written before the one-second filter, so dropped taps are still logged. The
     * filter uses lastConfigTime, which it shares with configConnectRouter.
     */
    public void startConfigureMbb(boolean showCardAfterConfigured) {
        AppLogger.info(true, "q05", "HOME&&MBB start configure MBB");
        long elapsedMillis = System.currentTimeMillis() - lastConfigTime;
        lastConfigTime = System.currentTimeMillis();
        if (elapsedMillis > 0L && elapsedMillis < 1000L) {
            return;
        }
        // The log prefix, device type and environment are reset before the guide starts, so the
        // device type is already MBB when startHiLinkGuide runs.
        DeviceControlService.clearLogPrefix();
        DeviceTypeUtils.setDeviceType(DeviceTypeUtils.DeviceType.MBB);
        DeviceEnvironmentHelper.reset();
        HomeMbbDeviceControlManager.setShowCardAfterHomeMbbConfigured(showCardAfterConfigured);
        synchronized (LOCK) {
            if (guideManager == null) {
                guideManager = HiLinkGuideManager.create(mainActivity);
            }
            // Starts with type "061" and no device id, which is not the add-device loading path.
            guideManager.startHiLinkGuide("061", null, false);
        }
    }

    /**
     * Fills textId only when getHomeStringArgs yields exactly one or two values; zero, three or
     * four values leave content empty and no notice is added. A format error in the resource
     * string is logged and also results in no notice.
     */
    public final void insertHomeArgsNotice(Serializable payload, boolean isShow, int textId) {
        if (isShow) {
            String[] homeStringArgs = getHomeStringArgs(payload);
            String content = "";
            try {
                if (homeStringArgs.length == 1) {
                    content = mainActivity.getString(textId, homeStringArgs[0]);
                }
                if (homeStringArgs.length == 2) {
                    content = mainActivity.getString(textId, homeStringArgs[0], homeStringArgs[1]);
                }
            } catch (IllegalFormatException unused) {
                AppLogger.warn(true, "q05", "IllegalFormatException, error mqtt args.");
            }
            if (!TextUtils.isEmpty(content)) {
                HomeNotice homeNotice = new HomeNotice(mainActivity.getString(R.string.home_share_noticetitle), content,
                        HomeNotice.Type.HOME_SHARE);
                HomeNoticeManager.getInstance().insertNoticeItem(homeNotice);
            }
        }
    }

    /**
     * Returns the "inviteCode" value when it is not empty, and otherwise the "shareCode" value.
     * For example, {inviteCode:"", shareCode:"S1"} gives "S1". An unparseable payload, or one with
     * neither key, gives "".
     */
    public final String getGroupOrHomeCode(Serializable payload) {
        JSONObject payloadJson = JsonUtil3.parseJsonObject(JsonUtils.jsonObjectToString(payload));
        if (payloadJson == null) {
            AppLogger.info(true, "q05", "getGroupOrHomeCode, msgBean is null");
            return "";
        }
        String inviteCode;
        if (payloadJson.containsKey("inviteCode")) {
            inviteCode = payloadJson.getString("inviteCode");
        } else {
            inviteCode = "";
        }
        String shareCode = payloadJson.containsKey("shareCode") ? payloadJson.getString("shareCode") : "";
        return TextUtils.isEmpty(inviteCode) ? shareCode : inviteCode;
    }

    /**
     * Checking the flag creates the guide manager as a side effect if no earlier call has.
     */
    public boolean isAfterHilinkGuideToAdd() {
        AppLogger.info(true, "q05", "checkIfAfterHilinkGuideToAdd in");
        synchronized (LOCK) {
            if (guideManager == null) {
                guideManager = HiLinkGuideManager.create(mainActivity);
            }
            return guideManager.afterGuideToAdd;
        }
    }

    /**
     * The HiLink path starts UpgradeDeviceService with one "001" item for the current gateway and
     * runs on every call. The other path runs the auto check through UpgradeCheckCallback, and for
     * an MBB device only once per controller.
     */
    public void autoCheckDeviceVersion(boolean isHilink) {
        AppLogger.info(true, "q05", "autoCheckDeviceVersion(): enter ---- isHilink = ", Boolean.valueOf(isHilink));
        String emptyHomeId = "";
        if (isHilink) {
            if (mainActivity == null) {
                return;
            }
            ArrayList arrayList = new ArrayList<>(1);
            DeviceUpgradeItem deviceUpgradeItem = new DeviceUpgradeItem("", "001", "");
            deviceUpgradeItem.setGatewayId(DataBaseApi.getInternalStorage("current_gateway_id"));
            arrayList.add(deviceUpgradeItem);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("KEY_UPGRADE_DEVICE_LIST", arrayList);
            Intent intent = new Intent();
            intent.putExtra("EXTRA_UPGRADE_DEVICE_LIST", bundle);
            intent.setAction("action_device_auto_check_new_version_router");
            // The service is named by package and class, so the intent targets
            // UpgradeDeviceService directly and does not rely on the action alone.
            intent.setClassName(mainActivity.getPackageName(), UpgradeDeviceService.class.getName());
            mainActivity.startService(intent);
        } else {
            if (hasAutoChecked && DeviceTypeUtils.isMbbDevice()) {
                return;
            }
            // The flag is set before the check begins, whatever its result.
            hasAutoChecked = true;
            // In single-home mode an empty home id is passed instead of the current one.
            String homeId = !CustCommUtil.isSingleHomeMode() ? DataBaseApi.getCurrentHomeId() : emptyHomeId;
            DeviceInfoUtils.getAutoCheckUpgradeDevices(new UpgradeCheckCallback(this), homeId);
        }
    }

    /**
     * Formats textId with getGroupNickName's result. That result is an empty string when the
     * payload has no usable nickname, so the notice is still added.
     */
    public final void insertGroupNickNameNotice(Serializable payload, boolean isShow, int textId) {
        if (isShow) {
            String groupNickName = getGroupNickName(payload);
            String content = mainActivity.getString(textId, groupNickName);
            HomeNotice homeNotice = new HomeNotice(mainActivity.getString(R.string.home_share_noticetitle), content,
                    HomeNotice.Type.HOME_SHARE);
            HomeNoticeManager.getInstance().insertNoticeItem(homeNotice);
        }
    }

    /**
     * Needs a non-null payload whose getHomeStringArgs result has exactly two values. The message
     * type picks the invite or the apply string; any other type leaves content empty, and no
     * notice is added. The notice also needs a non-empty invite or share code.
     */
    public final void dealHomeMemberInviteOrApplyNotice(Serializable payload, String msgType) {
        if (payload == null) {
            AppLogger.info(true, "q05", "dealHomeMemberInviteOrApplyNotice, serializable is null");
            return;
        }
        String[] feedParams = getHomeStringArgs(payload);
        if (feedParams.length != 2) {
            AppLogger.info(true, "q05", "dealHomeMemberInviteOrApplyNotice, feed param num wrong");
            return;
        }
        HomeNotice.Type type = null;
        String homeId = "";
        String content;
        if (TextUtils.equals(msgType, "multiHome_inviteHomeMember")) {
            type = HomeNotice.Type.HOME_INVITE;
            content = mainActivity.getString(R.string.house_admin_invite_by_account, feedParams[0], feedParams[1]);
        } else {
            content = "";
        }
        if (TextUtils.equals(msgType, "multiHome_applyJoinHomeBybroadcast")) {
            type = HomeNotice.Type.HOME_APPLY;
            content = mainActivity.getString(R.string.house_admin_receive_wechat_apply, feedParams[0], feedParams[1]);
        }
        String groupOrHomeCode = getGroupOrHomeCode(payload);
        // The payload is parsed a second time, only to read "homeId"; when that key is missing the
        // notice gets an empty home id.
        JSONObject payloadJson = JsonUtil3.parseJsonObject(JsonUtils.jsonObjectToString(payload));
        if (payloadJson == null) {
            AppLogger.info(true, "q05", "getHomeId, msgBean is null");
        } else if (payloadJson.containsKey("homeId")) {
            homeId = payloadJson.getString("homeId");
        }
        if (!TextUtils.isEmpty(groupOrHomeCode) && !TextUtils.isEmpty(content)) {
            HomeNotice homeNotice = new HomeNotice(mainActivity.getString(R.string.home_share_noticetitle), content,
                    type, null, groupOrHomeCode);
            homeNotice.homeId = homeId;
            HomeNoticeManager.getInstance().insertNoticeItem(homeNotice);
        }
    }

    /**
     * Prefers "mbNickName" when it is not empty, and otherwise uses "userNickname". A missing key
     * or an unparseable payload yields "".
     */
    public final String getGroupNickName(Serializable payload) {
        JSONObject payloadJson = JsonUtil3.parseJsonObject(JsonUtils.jsonObjectToString(payload));
        String memberNickName = "";
        if (payloadJson == null) {
            AppLogger.info(true, "q05", "getGroupNickName, msgBean is null");
            return "";
        }
        String userNickName = payloadJson.containsKey("userNickname") ? payloadJson.getString("userNickname") : "";
        if (payloadJson.containsKey("mbNickName")) {
            memberNickName = payloadJson.getString("mbNickName");
        }
        return !TextUtils.isEmpty(memberNickName) ? memberNickName : userNickName;
    }

    public final void modifyHomeName(String homeId, String newName) {
        AppLogger.debug(true, "q05", "new name ", newName);
        // The callback sets the update flags on any result, since errorCode is never checked.
        HomeManageUtils.updateHomeName(homeId, newName, new BaseResultCallback<Object>() {
            @Override
            public void onResult(int errorCode, String msg, @Nullable Object response) {
                DeviceActionController.this.homeNameUpdated = true;
                HomeManageUtils.updateHomeNameUpdateState(true);
            }
        });
    }
}
