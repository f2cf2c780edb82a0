/*
 * Drives the device-upgrade screen: it splits the loaded device list into plain devices, type
 * "001" routers and type "061" MBB routers, then queries each router's update state one request at
 * a time. It then starts version checks and keeps the activity's lists in step with online,
 * offline, version, progress and timeout events. Work moves through asynchronous response
 * callbacks and through UpgradeHandler messages, several of them sent with a delay to act as
 * timeouts, fallbacks or retries. Message 4 begins a round; messages 8 and 11 each report one
 * finished list, and after both have arrived initNewVersionAsync starts the check. A check ends
 * when UpgradeStatusManager's checking set is empty, which checkAllUpgradeDone turns into
 * onCheckVersionTimeout.
 */
package cafebabe;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;

import com.huawei.app.about.R;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchEntityModel;
import com.huawei.smarthome.about.DeviceUpgradeActivity;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.common.lib.constants.Constants;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.hilink.entity.entity.builder.json.hilink.HiLinkOnlineStateBuilder;
import com.huawei.smarthome.hilink.entity.entity.builder.json.update.OnlineUpgBuilder;
import com.huawei.smarthome.hilink.entity.entity.model.HiLinkOnlineUpdateStatusOutputEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.OnlineUpdateStatusOutputEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.OnlineUpgInputEntityModel;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.model.DevNewVersionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class DeviceUpgradePresenter 
{

    /**
     * Monitor guarding the shown item lists, the id lists and every merge. It is static, so all
     * presenter instances share one lock. Java monitors are reentrant, so handleDeviceOnline and
     * handleDeviceOffline can call sortDataItems while they already hold it.
     */
    public static final Object LOCK = new Object();
    /**
     * Index of the next router in the status-query chain. It is pre-incremented as each request
     * goes out, so after n routers have been queried it equals n, and getSubRoutersInfo stops once
     * it reaches the list size.
     */
    public int mRouterCallCount;
    /**
     * Set to false while checkUpdate's router chain runs and set back to true by
     * onCheckVersionTimeout. The MBB result in checkUpdate shows the loaded UI only while it is
     * true.
     */
    public boolean mCanUpdateRouters = true;
    /**
     * Created on first use and emptied each time getSubRouters starts a pass.
     */
    public Map<String, List<OnlineUpdateStatusOutputEntityModel>> mRouterUpdateStatusMap;
    /**
     * Set to false when checkUpdate starts the MBB chain, and back to true when that chain reports
     * or when onCheckVersionTimeout runs.
     */
    public boolean mIsMbbChecked = true;
    /**
     * Set once the list of devices to check has arrived (message 4); cleared with the data.
     */
    public volatile boolean mIsDeviceListLoaded;
    /**
     * Set once the router and MBB lists are in and the version check has started
     * (initNewVersionAsync); cleared with the data.
     */
    public volatile boolean mIsNewVersionLoaded;
    /**
     * Ids of routers whose status query answered state 19, kept without duplicates. The list is
     * created lazily and emptied by getSubRouters.
     */
    public List<String> mUpdatingRouterIds;
    public DeviceUpgradeItem mCurrentItem;
    /**
     * Created lazily and emptied when message 4 starts a new MBB chain.
     */
    public Map<String, List<OnlineUpdateStatusOutputEntityModel>> mMbbUpdateStatusMap;
    public List<String> mUpdatingMbbIds;
    /**
     * Ids of online items that have a new version. sortDataItems rebuilds it, handleDeviceOnline
     * adds to it, and the offline, version-answer and single-check paths remove from it.
     */
    public List<String> mNewVersionIds;
    /**
     * Stays true until getSubRouters first runs. That first pass posts an update request to every
     * router before any status query is made.
     */
    public boolean mIsFirstGetAllRouterInfo = true;
    /**
     * Every item shown: the devices, routers and MBB routers from message 4. Later merges replace
     * the field with the list that DeviceListUtil.mergeItems returns.
     */
    public List<DeviceUpgradeItem> mDataList;
    /**
     * Online items with a new version, plus routers, which sortDataItems never prunes. Version
     * answers add to it and merges replace it, so after a merge its list type is whatever
     * mergeItems returned.
     */
    public List<DeviceUpgradeItem> mOnlineAndNewDataList;
    /**
     * Plain devices from message 4. In one-key mode their count becomes mToCheckDeviceCount and
     * each online one is added to the checking set.
     */
    public List<DeviceUpgradeItem> mDeviceItems;
    public Map<String, String> mDeviceIdNameMap;
    /**
     * Emptied at each check start. checkUpdate's MBB result compares its size with
     * mToCheckDeviceCount to decide whether every device has answered.
     */
    public Map<String, String> mDeviceIdStatusMap;
    public List<DeviceUpgradeItem> mPendingItems;
    public UpgradeHandler mHandler;
    /**
     * Check phase as set here: 2 while device checks run, 3 once a check has finished or timed
     * out, and 0 when a non-one-key check finds no data.
     */
    public int mDeviceUpdateStatus;
    /**
     * Number of device items expected to answer in a one-key check, counting offline items too. It
     * is 0 when the data list is empty.
     */
    public int mToCheckDeviceCount;
    /**
     * Creation time of the presenter. Both the timeout report in message 6 and the detection
     * report in checkUpdate measure elapsed time from it.
     */
    public long mStartTime;
    /**
     * Starts at 0. Message 5 sets it to 2 when it finds a check-all dialog showing.
     */
    public AtomicInteger mCheckState;
    public List<DeviceUpgradeItem> mRouterItems;
    public List<DeviceUpgradeItem> mMbbRouterItems;
    /**
     * Gateway-filtered copy of mOnlineAndNewDataList, rebuilt at the end of each sortDataItems.
     */
    public List<DeviceUpgradeItem> mSortedOnlineAndNewDataList;
    /**
     * Ids that have a scheduled upgrade timeout or a parsed progress from 1 to 100. sortDataItems
     * schedules a timeout only for ids not already in this list.
     */
    public List<String> mUpgradingDeviceIds;
    /**
     * Read when a router reports state 16. A new update request is posted only while its value is
     * below 5.
     */
    public AtomicInteger mSafeRouterCounter;
    /**
     * Index of the next MBB router. Like mRouterCallCount, it is pre-incremented as each request
     * goes out, and checkNextRouter compares it with the list size.
     */
    public int mMbbCallCount;
    public DeviceUpgradeActivity mActivity;
    /**
     * Routers whose status query answered state 18 or 19. This list is the result the router chain
     * hands to its callback.
     */
    public List<DeviceUpgradeItem> mRouterUpgradeItems;
    /**
     * MBB routers that getMbbOnlineUpdateStatus found with a ready update. It is the result of the
     * MBB chain.
     */
    public List<DeviceUpgradeItem> mMbbUpgradeItems;
    /**
     * Count of routers sent an update request during the first pass. Because it is incremented
     * before each request, the response callback uses it as the index of the next router.
     */
    public int mRouterCount;
    public Map<String, String> mDeviceIdIconMap;

    /**
     * Count of finished list loads in the current round. Message 4 resets it, messages 8 and 11
     * each add one, and the value 2 means both the router and MBB results are in. It is static, so
     * all instances share it.
     */
    public static int sHomeAndMbbCount;

    /**
     * Retry count shared by checkMbbOnlineStateAgain and getMbbOnlineUpdateStatus, which both
     * pre-increment it. Once it passes 5, the MBB chain moves on to the next router; for example,
     * a value of 5 becomes 6 and triggers checkNextRouter.
     */
    public static int sMbbStatusCallCount;

    /**
     * The lists that handler messages and response callbacks walk while other paths add or remove
     * items are CopyOnWriteArrayList. Their iterators run over a snapshot, so removals during a
     * loop do not throw. Both upgrade-item result lists are plain ArrayLists. The icon map is
     * loaded once here.
     */
    public DeviceUpgradePresenter(DeviceUpgradeActivity activity) 
    {
        this.mDataList = new CopyOnWriteArrayList();
        this.mOnlineAndNewDataList = new CopyOnWriteArrayList();
        this.mDeviceItems = new CopyOnWriteArrayList();
        this.mRouterItems = new CopyOnWriteArrayList();
        this.mMbbRouterItems = new CopyOnWriteArrayList();
        this.mSortedOnlineAndNewDataList = new CopyOnWriteArrayList();
        this.mRouterUpdateStatusMap = null;
        this.mMbbUpdateStatusMap = null;
        this.mRouterUpgradeItems = new ArrayList(10);
        this.mMbbUpgradeItems = new ArrayList(10);
        this.mRouterCallCount = 0;
        this.mMbbCallCount = 0;
        this.mUpdatingRouterIds = null;
        this.mUpdatingMbbIds = null;
        this.mHandler = new UpgradeHandler(this);
        this.mActivity = activity;
        this.mNewVersionIds = new CopyOnWriteArrayList();
        this.mUpgradingDeviceIds = new CopyOnWriteArrayList();
        // One-key mode starts off, so until the activity sets it the version check takes the
        // non-one-key branches.
        if (activity != null) {
            activity.isOneKeyCheck = false;
        }
        this.mDeviceIdNameMap = new HashMap(10);
        this.mDeviceIdStatusMap = new ConcurrentHashMap(10);
        this.mPendingItems = new CopyOnWriteArrayList();
        this.mCheckState = new AtomicInteger(0);
        this.mSafeRouterCounter = new AtomicInteger(0);
        this.mDeviceIdIconMap = HomeDataBaseApi.getDeviceIdIconMap();
        this.mStartTime = System.currentTimeMillis();
    }

    /**
     * Handler for the delayed messages: 3 is the check timeout, 4 brings the device list, 5 and 9
     * are fallbacks, 6 is a per-device upgrade timeout, 7 ends a single check, 8 and 11 bring
     * router and MBB results, and 12 starts the second router pass.
     */
    public static class UpgradeHandler extends StaticWeakHandler
    {
        @Override
        public void handleMessage(Object object, Message message) 
        {
            DeviceUpgradePresenter presenter = (DeviceUpgradePresenter) object;
            if (presenter == null || message == null || presenter.mActivity == null) {
                Logger.warn(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"handleMessage() return with presenter == null"});
                return;
            }
            Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"DeviceUpgradeHandler msg.what: ", Integer.valueOf(message.what)});

            List<DeviceUpgradeItem> deviceItems;
            List<DeviceUpgradeItem> routerItems;
            List<DeviceUpgradeItem> mbbItems;
            List<DeviceUpgradeItem> lastItems;

            DeviceUpgradeItem item;
            Object obj = null;

            switch (message.what) {
                // Fallback for a check dialog that is still open: the check state is set to 2 and
                // the version check is started with whatever data is loaded. The dialogs are
                // closed either way. Messages 4 and initNewVersionAsync remove this message, so it
                // only fires if neither has happened first.
                case 5:
                    if (presenter.mActivity != null) {
                        if (UpgradeDialogHolder.getInstance(presenter.mActivity).checkAllDialog != null) {
                            presenter.mCheckState.set(2);
                            presenter.initNewVersionAsync();
                        }
                        UpgradeDialogHolder.getInstance(presenter.mActivity).dismissAll();
                    }
                    break;
                // Upgrade timeout for the device id carried in obj, scheduled by
                // refreshUpgradeTimeout2. Its progress is reset to -1 in both lists; only the
                // first matching item in each list is changed.
                case 6:
                    if (presenter.mActivity == null) {
                        break;
                    }
                    if (!(message.obj instanceof String)) {
                        break;
                    }

                    String upgradeId = (String) message.obj;

                    for (DeviceUpgradeItem upgradeItem : presenter.mDataList) {
                        if (upgradeItem != null && TextUtils.equals(upgradeItem.getDeviceId(), upgradeId)) {
                            upgradeItem.setUpgradeProgress(-1);
                            break;
                        }
                    }

                    for (DeviceUpgradeItem upgradeItem : presenter.mOnlineAndNewDataList) {
                        if (upgradeItem != null && TextUtils.equals(upgradeItem.getDeviceId(), upgradeId)) {
                            upgradeItem.setUpgradeProgress(-1);
                            break;
                        }
                    }

                    item = DeviceListUtil.findItemByDeviceId(presenter.mOnlineAndNewDataList, upgradeId);

                    if (item != null) {
                        // Reports a TIMEOUT result with the time elapsed since the presenter was
                        // created, not since the upgrade began.
                        long duration = System.currentTimeMillis() - presenter.mStartTime;
                        DeviceListUtil.reportUpgradeResult(presenter.mActivity, item, "TIMEOUT", duration, "");

                        // The timeout dialog appears only for an item still marked as upgrading.
                        // It replaces any open dialog, cannot be cancelled or dismissed by an
                        // outside touch, and offers only an OK button bound to this item.
                        if (item.isUpgrading() && presenter.mActivity != null) {
                            UpgradeDialogHolder downloadManager = UpgradeDialogHolder.getInstance(presenter.mActivity);
                            UpgradeDialogClickListener customDialogButtonOnClickListener = new UpgradeDialogClickListener(presenter, item);

                            if (downloadManager.context == null) {
                                Logger.warn(true, "t42", new Object[]{"showUpgradeTimeoutDialog mContext is null."});
                            } else {
                                downloadManager.dismissAll();

                                CustomDialog.Builder builder = new CustomDialog.Builder(downloadManager.context);
                                builder.title = downloadManager.context.getString(R.string.update);
                                builder.message = downloadManager.context.getString(R.string.update_device_not_response, item.getDeviceName());
                                builder.cancelable = false;
                                builder.setNegativeButton(R.string.IDS_common_ok, customDialogButtonOnClickListener);
                                // BadTokenException is what the window manager throws when the
                                // window token is no longer valid, for example after the activity
                                // has gone. It is logged and no dialog is kept on screen.
                                try {
                                    downloadManager.timeoutDialog = builder.create();
                                    downloadManager.timeoutDialog.setCanceledOnTouchOutside(false);
                                    downloadManager.timeoutDialog.show();
                                } catch (WindowManager.BadTokenException fail) {
                                    Logger.error(true, "t42", new Object[]{"showUpgradeTimeoutDialog() fail"});
                                }
                            }
                        }
                        presenter.mActivity.updateWarningVisibility();
                    }
                    break;
                // Ends the wait after a single check (see showCheckSingleProgressDialog). The
                // device is marked as having no new version and not upgrading in both lists, and
                // the UI refresh is posted to the activity's main handler.
                case 7:
                    if (!(message.obj instanceof String)) {
                        break;
                    }
                    String deviceId = (String) message.obj;
                    DeviceUpgradeItem dataItem = DeviceListUtil.getItemByDeviceId(presenter.mDataList, deviceId);

                    if (dataItem != null) {
                        dataItem.setHasNewVersion(false);
                        dataItem.setIsUpgrading(false);
                    }

                    dataItem = DeviceListUtil.findItemByDeviceId(presenter.mOnlineAndNewDataList, deviceId);

                    if (dataItem != null) {
                        dataItem.setHasNewVersion(false);
                        dataItem.setIsUpgrading(false);
                    }

                    if (presenter.mActivity != null) {
                        presenter.mActivity.mainHandler.post(new ActivityPostRunnable(presenter.mActivity));
                    }
                    break;
                // Fallback 20 s after getSubRouters, used if the router and MBB results have not
                // both arrived. If a check-all dialog is open, the partial router results (type
                // "001") and then the MBB results (type "061") are merged into mDataList before
                // the version check starts.
                case 9:
                    if (presenter.mActivity != null) {
                        if (UpgradeDialogHolder.getInstance(presenter.mActivity).checkAllDialog != null) {
                            presenter.mDataList = presenter.mergeDeviceItems(
                                    presenter.mergeDeviceItems(presenter.mDataList, presenter.mRouterUpgradeItems, "001"),
                                    presenter.mMbbUpgradeItems, "061");

                            presenter.mActivity.refreshRecyclerViewWithMore();
                            presenter.initNewVersionAsync();
                        }
                        UpgradeDialogHolder.getInstance(presenter.mActivity).dismissAll();
                    }
                    break;
                // Starts a round with the device list carried in obj. The list-completion counter
                // is reset and the pending message-5 fallback is cancelled, because the list has
                // now arrived.
                case 4:
                    presenter.mHandler.removeMessages(5);
                    sHomeAndMbbCount = 0;
                    presenter.mIsDeviceListLoaded = true;

                    if (message.obj instanceof List) {
                        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"onMessageWhatGetUpgradeDevicesDone msg.obj instanceof List"});
                        lastItems = JsonUtils.castList(message.obj, DeviceUpgradeItem.class);
                    } else {
                        lastItems = null;
                    }
                    // With no items there are no routers to query, so the version check starts at
                    // once.
                    if (lastItems == null || lastItems.isEmpty()) {
                        presenter.initNewVersionAsync();
                    } else {
                        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"lastItems.size() is ", Integer.valueOf(lastItems.size())});
                        // The old items are dropped before the list is rebuilt from three filters:
                        // HiLink devices, type "001" routers and type "061" MBB routers. Each
                        // filtered group is appended to mDataList and to its own list.
                        DeviceListUtil.clearItems(presenter.mDataList);

                        presenter.mDeviceItems.clear();
                        presenter.mRouterItems.clear();
                        presenter.mMbbRouterItems.clear();

                        deviceItems = DeviceUpgradeHelper.filterHilinkDevices(lastItems);

                        if (deviceItems != null && !deviceItems.isEmpty()) {
                            presenter.mDataList.addAll(deviceItems);
                            presenter.mDeviceItems.addAll(deviceItems);
                            Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"deviceItems.size: ", Integer.valueOf(deviceItems.size())});
                        }
                        routerItems = DeviceUpgradeHelper.filterRouters2(lastItems, "001");

                        if (routerItems != null && !routerItems.isEmpty()) {
                            presenter.mDataList.addAll(routerItems);
                            presenter.mRouterItems.addAll(routerItems);
                            Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"mRouterItems.size\uff1a", Integer.valueOf(routerItems.size())});
                        }
                        // Both keys go into the checking set before their chains start. The router
                        // chain starts next through getSubRouters, which also schedules message 9.
                        UpgradeStatusManager.getInstance().addChecking("router");
                        UpgradeStatusManager.getInstance().addChecking("mbb");

                        presenter.getSubRouters(routerItems);

                        mbbItems = DeviceUpgradeHelper.filterRouters2(lastItems, "061");
                        if (mbbItems != null && !mbbItems.isEmpty()) {
                            Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"mMbbRouterItems.size\uff1a", Integer.valueOf(mbbItems.size())});
                            presenter.mDataList.addAll(mbbItems);
                            presenter.mMbbRouterItems.addAll(mbbItems);
                        }
                        // Resets all MBB chain state before the first request, so the chain starts
                        // at index 0 with empty results.
                        presenter.mMbbCallCount = 0;

                        presenter.mMbbUpgradeItems.clear();

                        if (presenter.mUpdatingMbbIds == null) {
                            presenter.mUpdatingMbbIds = new ArrayList(10);
                        }
                        presenter.mUpdatingMbbIds.clear();

                        if (presenter.mMbbUpdateStatusMap == null) {
                            presenter.mMbbUpdateStatusMap = new HashMap(10);
                        }
                        presenter.mMbbUpdateStatusMap.clear();

                        presenter.getMbbSubRoutersInfoAsync(presenter.mMbbCallCount, mbbItems, new MbbRouterCallback(presenter));
                    }
                    break;
                case 3:
                    presenter.onCheckVersionTimeout();
                    break;
                // Second router pass, sent 5 s after the first pass has posted to every router. By
                // now mIsFirstGetAllRouterInfo is false, so getSubRouters runs status queries.
                case 12:
                    presenter.getSubRouters(presenter.mRouterItems);
                    break;
                // MBB list result. The counter moves toward 2, and a list in obj is merged into
                // mDataList under type "061". When both results are in, the message-9 fallback is
                // removed, the view is refreshed and the version check starts.
                case 11:
                    sHomeAndMbbCount++;
                    if (sHomeAndMbbCount == 2) {
                        presenter.mHandler.removeMessages(9);
                    }
                    Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"onMessageWhatGetMbbRoutersDone sHomeAndMbbCount = ", Integer.valueOf(sHomeAndMbbCount)});
                    if (message.obj instanceof List) {
                        obj = JsonUtils.castList(message.obj, DeviceUpgradeItem.class);
                    }
                    if (obj != null) {
                        presenter.mDataList = presenter.mergeDeviceItems(presenter.mDataList, (List<DeviceUpgradeItem>) obj, "061");
                        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"onMessageWhatGetMbbRoutersDone is mDataList.size = ", Integer.valueOf(presenter.mDataList.size())});
                    }
                    if (sHomeAndMbbCount == 2) {
                        if (presenter.mActivity != null) {
                            presenter.mActivity.refreshRecyclerViewWithMore();
                        }
                        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"onMessageWhatGetMbbRoutersDone initNewVersionAsync"});
                        presenter.initNewVersionAsync();
                    }
                    break;
                // Router list result, handled the same way as message 11 but merged under type
                // "001". Whichever of the two arrives second triggers the refresh and
                // initNewVersionAsync.
                case 8:
                    sHomeAndMbbCount++;
                    if (sHomeAndMbbCount == 2) {
                        presenter.mHandler.removeMessages(9);
                    }
                    Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"sHomeAndMbbCount = ", Integer.valueOf(sHomeAndMbbCount)});
                    if (message.obj instanceof List) {
                        obj = JsonUtils.castList(message.obj, DeviceUpgradeItem.class);
                        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"onMessageWhatGetRoutersDone routerItems.size = ", Integer.valueOf(((List<DeviceUpgradeItem>) obj).size())});
                    }
                    if (obj != null) {
                        presenter.mDataList = presenter.mergeDeviceItems(presenter.mDataList, (List<DeviceUpgradeItem>) obj, "001");
                        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"onMessageWhatGetRoutersDone mDataList.size = ", Integer.valueOf(presenter.mDataList.size())});
                    }
                    if (sHomeAndMbbCount == 2) {
                        if (presenter.mActivity != null) {
                            presenter.mActivity.refreshRecyclerViewWithMore();
                        }
                        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"onMessageWhatGetRoutersDone initNewVersionAsync"});
                        presenter.initNewVersionAsync();
                    }
                    break;
                default:
                    break;
            }

            // Runs after every message that passed the null checks, including unknown ones.
            presenter.mActivity.updateWarningVisibility();
        }

        public UpgradeHandler(DeviceUpgradePresenter presenter) 
        {
            super(presenter);
        }
    }


    /**
     * removeCallbacksAndMessages(null) drops every pending message and posted runnable, including
     * timeouts, fallbacks and MBB retries. The lists are then cleared under LOCK, and both loaded
     * flags are reset.
     */
    public void clearAllData() {
        this.mHandler.removeCallbacksAndMessages(null);
        synchronized (LOCK) {
            this.mDataList.clear();
            this.mOnlineAndNewDataList.clear();
            this.mNewVersionIds.clear();
        }
        this.mIsDeviceListLoaded = false;
        this.mIsNewVersionLoaded = false;
    }

    /**
     * Final step of a check, used both by the 15 s timeout message and by checkAllUpgradeDone. It
     * marks the phase finished, posts the loaded-devices UI, closes dialogs, and then either
     * starts a pending download or reports that nothing new was found.
     */
    public void onCheckVersionTimeout() {
        if (this.mActivity == null) {
            return;
        }
        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"onMessageWhatCheckVersionTimeout mToCheckDeviceCount: ", Integer.valueOf(this.mToCheckDeviceCount)});
        DeviceUpgradeActivity upgradeActivity = this.mActivity;
        // The flags are set on the presenter the activity holds, which may differ from this one.
        // If the activity has none, only a warning is logged and the UI post is skipped.
        DeviceUpgradePresenter presenter = upgradeActivity.presenter;
        if (presenter == null) {
            Logger.warn(true, DeviceUpgradeActivity.TAG, new Object[]{"onDevicesNewVersionLoadedUi mPresenter is null"});
        } else {
            presenter.mDeviceUpdateStatus = 3;
            presenter.mCanUpdateRouters = true;
            presenter.mIsMbbChecked = true;
            Logger.info(true, DeviceUpgradeActivity.TAG, new Object[]{"onDevicesNewVersionLoadedUi"});
            upgradeActivity.mainHandler.post(new DevicesLoadedRunnable(upgradeActivity));
        }

        UpgradeDialogHolder.getInstance(this.mActivity).dismissAll();

        // A pending item is resolved when the check was not one-key or when new versions were
        // found. If its id matches an entry in mOnlineAndNewDataList, that entry's download
        // starts; the pending item is cleared either way. A one-key check with nothing found shows
        // a toast instead.
        if (!(this.mActivity.isOneKeyCheck) || !mOnlineAndNewDataList.isEmpty()) {
            DeviceUpgradeItem upgradeItem = this.mActivity.pendingItem;
            if (upgradeItem == null) {
                return;
            }
            for (DeviceUpgradeItem upgrade : this.mOnlineAndNewDataList) {
                if (upgrade != null && TextUtils.equals(upgrade.getDeviceId(), upgradeItem.getDeviceId())) {
                    DeviceUpgradeHelper2.startDownloadService(this.mActivity, upgrade);
                    break;
                }
            }
            this.mActivity.pendingItem = null;
            return;
        }
        Activity activity = this.mActivity;
        ToastUtil.showToast(activity, activity.getString(R.string.update_not_find_new_version));
    }

    /**
     * Under LOCK, rebuilds the new-version and upgrading id lists from mOnlineAndNewDataList. It
     * drops non-router items that have no new version and refreshes the gateway-filtered copy.
     * Nothing happens when the list is empty, so the id lists keep their old contents.
     */
    public void sortDataItems()
    {
        synchronized (LOCK) {
            if (mActivity == null || mOnlineAndNewDataList.isEmpty()) {
                Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"sortDataItems mActivity is null or mOnlineAndNewDataList is empty"});
            } else {
                Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"sortDataItems() enter mOnlineAndNewDataList: ", Integer.valueOf(mOnlineAndNewDataList.size())});

                this.mNewVersionIds.clear();
                this.mUpgradingDeviceIds.clear();
                ArrayList<DeviceUpgradeItem> removeList = new ArrayList(mOnlineAndNewDataList.size());

                for (DeviceUpgradeItem upgradeItem : mOnlineAndNewDataList) {
                    if (upgradeItem == null) {
                        continue;
                    }
                    Object[] logArgs = new Object[10];
                    logArgs[0] = "upgradeItem.isHasNewVersion() is ";
                    logArgs[1] = Boolean.valueOf(upgradeItem.isHasNewVersion());
                    logArgs[2] = "upgradeItem.isOnline() is ";
                    logArgs[3] = Boolean.valueOf(upgradeItem.isOnline());
                    logArgs[4] = "upgradeItem.isUpgrading() is ";
                    logArgs[5] = Boolean.valueOf(upgradeItem.isUpgrading());
                    logArgs[6] = " upgradeItem.getUpgradeProgress() is ";
                    logArgs[7] = Integer.valueOf(upgradeItem.getUpgradeProgress());
                    logArgs[8] = "upgradeItem.getDeviceType() is ";
                    logArgs[9] = upgradeItem.getDeviceType();
                    Logger.info(true, DeviceUpgradePresenter.getLogTag(), logArgs);

                    // Only online items with a new version count. An upgrade timeout is scheduled
                    // only when progress is above 1 and at most 100 and the id is not yet tracked.
                    // For example, progress 50 schedules one, while progress 1 or 0 does not.
                    if (upgradeItem.isHasNewVersion() && upgradeItem.isOnline()) {
                        DeviceListUtil.addWithoutDuplicate(this.mNewVersionIds, upgradeItem.getDeviceId());
                        if (upgradeItem.isUpgrading() && upgradeItem.getUpgradeProgress() > 1 && upgradeItem.getUpgradeProgress() <= 100 && !mUpgradingDeviceIds.contains(upgradeItem.getDeviceId())) {
                            refreshUpgradeTimeout2(upgradeItem);
                        }
                    }

                    // Type "001" and "061" items stay in the list even without a new version.
                    // Other items are collected and removed after the loop.
                    if (!upgradeItem.isHasNewVersion() && !TextUtils.equals(upgradeItem.getDeviceType(), "001") && !TextUtils.equals(upgradeItem.getDeviceType(), "061")) {
                        removeList.add(upgradeItem);
                    }
                }
                if (!removeList.isEmpty()) {
                    mOnlineAndNewDataList.removeAll(removeList);
                }
                mSortedOnlineAndNewDataList = DeviceUpgradeHelper.filterGatewayDevice(mOnlineAndNewDataList);
                Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"sortDataItems() leave mOnlineAndNewDataList: ", Integer.valueOf(mOnlineAndNewDataList.size())});
                mActivity.updateWarningVisibility();
            }
        }
    }

    /**
     * Starts a version check. It always cancels fallbacks 5 and 9, and it refuses to start while
     * the 15 s timeout (message 3) is pending, which prevents overlapping checks. It then
     * schedules that timeout, clears the checking set and the per-device maps, and branches on
     * whether data exists and on one-key mode.
     */
    public void initNewVersionAsync() {
        if (mActivity == null) {
            Logger.warn(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"initNewVersionAsync mActivity is null"});
            return;
        }
        boolean isOneKeyCheck = this.mActivity.isOneKeyCheck;
        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"initNewVersionAsync() mIsOneKeyCheck = ", Boolean.valueOf(isOneKeyCheck)});

        this.mHandler.removeMessages(5);
        this.mHandler.removeMessages(9);

        if (this.mHandler.hasMessages(3)) {
            Logger.warn(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"initNewVersionAsync() return already has MSG_WHAT_CHECK_VERSION_TIMEOUT"});
            return;
        }
        // From here on the timeout is armed, so every branch below ends either through
        // checkAllUpgradeDone or through message 3 firing 15 s later; the last branch cancels it
        // instead.
        this.mHandler.sendEmptyMessageDelayed(3, 15000);
        HashSet<String> checkingSet = UpgradeStatusManager.getInstance().checkingSet;
        if (checkingSet != null) {
            checkingSet.clear();
        }
        this.mDeviceIdNameMap.clear();
        this.mDeviceIdStatusMap.clear();
        this.mIsNewVersionLoaded = true;


        if (!this.mDataList.isEmpty()) {
            // One-key mode with data runs device and router checks. Without one-key mode the
            // loaded UI shows at once, while message 3 stays pending and still fires
            // onCheckVersionTimeout after 15 s.
            if (isOneKeyCheck)  {
                if (this.mDeviceItems.isEmpty()) {
                    this.checkUpdate();
                } else {
                    // The expected count includes offline devices, but only online ones go into
                    // the checking set. The device checks then start alongside the router and MBB
                    // checks in checkUpdate.
                    this.mToCheckDeviceCount = this.mDeviceItems.size();
                    UpgradeStatusManager statusManager = UpgradeStatusManager.getInstance();
                    List<DeviceUpgradeItem> deviceItems = this.mDeviceItems;
                    if (deviceItems != null && !deviceItems.isEmpty()) {
                        for (DeviceUpgradeItem item : deviceItems) {
                            if (item == null || !item.isOnline()) {
                                continue;
                            }
                            statusManager.addChecking(item.getDeviceId());
                        }
                    } else {
                        Logger.error(true, "k52", new Object[]{"addDeviceIdBatch: upgradeItems is null or empty"});
                    }
                    this.mDeviceUpdateStatus = 2;
                    Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"initNewVersionAsync mDeviceUpdateStatus = ", Integer.valueOf(this.mDeviceUpdateStatus)});
                    DeviceUpgradeHelper2.startCheckAllVersions(this.mActivity, isOneKeyCheck, this.mDeviceItems);
                    this.checkUpdate();
                }
            }else
                mActivity.onDevicesNewVersionLoadedUi();
        } else if (isOneKeyCheck) {
            // With no data in one-key mode, no device answers are expected; checkUpdate still
            // runs, and the empty router and MBB lists lead straight to checkAllUpgradeDone.
            this.mToCheckDeviceCount = 0;
            this.mDeviceUpdateStatus = 3;
            Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"onDevicesNewVersionLoadedUi mDeviceUpdateStatus = ", Integer.valueOf(this.mDeviceUpdateStatus)});
            this.checkUpdate();
        } else {
            // With no data outside one-key mode, the just-armed timeout is cancelled and the check
            // ends at once. The "no new version" toast appears only when mOnlineAndNewDataList is
            // empty too.
            this.mHandler.removeMessages(3);
            this.mDeviceUpdateStatus = 0;
            UpgradeDialogHolder.getInstance(this.mActivity).dismissAll();
            Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"!isOneKeyCheck mDeviceUpdateStatus = ", Integer.valueOf(this.mDeviceUpdateStatus)});
            if (mOnlineAndNewDataList.isEmpty()) {
                ToastUtil.showToastById(this.mActivity, R.string.update_not_find_new_version);
                this.mActivity.showNoUpdateDevice(false);
            }
            Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"initNewVersionAsync(), return null = mDataList or mDataList.isEmpty show dialog"});
        }
    }

    /**
     * Queries the update state of the router at deviceCount, then continues with the next router
     * through getSubRoutersInfo until the list is used up. For example, with two routers: index 0
     * makes the count 1, its answer queries index 1, which makes the count 2, and that answer
     * hands mRouterUpgradeItems to the callback.
     */
    public void getSubRoutersInfoAsync(final int deviceCount, final List<DeviceUpgradeItem> mainRouterItems, final UpgradeResultCallback upgradeResultCallback) {
        DeviceUpgradeItem upgradeItem;
        if (upgradeResultCallback == null) {
            return;
        }
        // A null list or a null item reports null. An empty list or an out-of-range index reports
        // the list it was given, so the two cases give the callback different results.
        if (mainRouterItems == null) {
            upgradeResultCallback.onResult(0, "", null);
        } else if (mainRouterItems.isEmpty() || deviceCount >= mainRouterItems.size() || deviceCount < 0) {
            upgradeResultCallback.onResult(0, "", mainRouterItems);
        } else {
            upgradeItem = mainRouterItems.get(deviceCount);
            if (upgradeItem == null) {
                upgradeResultCallback.onResult(0, "", null);
                return;
            }
            final String deviceId = upgradeItem.getDeviceId();
            // The pre-increment inside the log arguments is the real advance of the chain; the log
            // call cannot be removed without changing the index.
            Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"getSubRoutersInfoAsync mItemCount :", Integer.valueOf(++this.mRouterCallCount)});
            DeviceResponseCallback responseCallback = new DeviceResponseCallback() {
                @Override
                public void onResponse(BaseEntityModel model) {
                    
                    // Only an error answer of the update-status model type moves on to the next
                    // router. A null answer, or an error of another type, returns here without
                    // calling the callback.
                    if (model == null || model.getErrorCode() != 0) {
                        if (model instanceof HiLinkOnlineUpdateStatusOutputEntityModel) {
                            Logger.warn(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"getOnlineStateInfo error"});
                            DeviceUpgradePresenter.this.getSubRoutersInfo(mainRouterItems, upgradeResultCallback);
                        }
                        return;
                    }
                    Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"getSubRoutersInfoAsync getSubRoutersInfoAsyncOnResponse"});

                    DeviceUpgradePresenter presenter = DeviceUpgradePresenter.this;
                    List<OnlineUpdateStatusOutputEntityModel> upgradeModels = ((HiLinkOnlineUpdateStatusOutputEntityModel) model).getOnlineUpgradeList();
                    if (upgradeModels != null) {
                        // The answer lists all online-update entries, so only the entry whose
                        // serial number matches this router is used.
                        String deviceSN = DeviceUpgradeHelper.getDeviceSn(deviceId);

                        for (final OnlineUpdateStatusOutputEntityModel onlineUpdateStatusOutputEntityModel : upgradeModels) {
                            if (onlineUpdateStatusOutputEntityModel == null) {
                                continue;
                            }
                            Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"getSubRoutersInfoAsyncOnResponse updateState = ", Integer.valueOf(onlineUpdateStatusOutputEntityModel.getUpdateState())});

                            if (!TextUtils.equals(deviceSN, onlineUpdateStatusOutputEntityModel.getSn())) {
                                continue;
                            }
                            // States 18 and 19 both add the router to the upgrade results, and 19
                            // also marks it as updating. The item is looked up by index in the
                            // caller's list, not by id.
                            if (onlineUpdateStatusOutputEntityModel.getUpdateState() == 18 || onlineUpdateStatusOutputEntityModel.getUpdateState() == 19) {
                                if (onlineUpdateStatusOutputEntityModel.getUpdateState() == 19) {
                                    Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"getSubRoutersInfoAsyncOnResponse mUpdatingRouters add deviceId:", SecurityHelper.maskSensitive(deviceId)});
                                    DeviceListUtil.addWithoutDuplicate(presenter.mUpdatingRouterIds, deviceId);
                                }

                                DeviceUpgradeItem deviceUpgradeItem = mainRouterItems.get(deviceCount);
                                Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"getSubRoutersInfoAsyncOnResponse mRouterItems add deviceUpgradeItem ", "deviceUpgradeItem.isHasNewVersion() is ", Boolean.valueOf(deviceUpgradeItem.isHasNewVersion()), " deviceUpgradeItem.getProductId() is ", deviceUpgradeItem.getProductId()});

                                DeviceListUtil.addWithoutDuplicate(presenter.mRouterUpgradeItems, deviceUpgradeItem);
                            } else if (onlineUpdateStatusOutputEntityModel.getUpdateState() == 16) {
                                Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"ROUTER_INITIALIZATION_STATE and mSafeRouterCounter = ", Integer.valueOf(presenter.mSafeRouterCounter.get())});
                                if (presenter.mSafeRouterCounter.get() < 5) {
                                    OnlineUpgInputEntityModel onlineUpgInputEntityModel = new OnlineUpgInputEntityModel();
                                    onlineUpgInputEntityModel.setUpdateAction(1);
                                    OnlineUpgradeCallback onlineUpgradeCallback = new OnlineUpgradeCallback(presenter);
                                    RequestManager manager = RequestManager.INSTANCE;
                                    OnlineUpgBuilder onlineUpgBuilder = new OnlineUpgBuilder(onlineUpgInputEntityModel);
                                    HiLinkClient.instance.hilinkPost(onlineUpgBuilder, onlineUpgradeCallback, deviceId);
                                    return;
                                }
                            } else {
                                Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"no update version "});
                            }
                        }
                        presenter.getSubRoutersInfo(mainRouterItems, upgradeResultCallback);
                        return;
                    }

                    Logger.warn(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"getSubRoutersInfoAsyncOnResponse onlineUpgradeList is null"});
                    presenter.getSubRoutersInfo(mainRouterItems, upgradeResultCallback);
                }
            };
            RequestManager requestManager = RequestManager.INSTANCE;
            // Asks this router for the online state of all devices and returns at once; the answer
            // arrives through the callback above.
            HiLinkOnlineStateBuilder onlineStateBuilder = new HiLinkOnlineStateBuilder("all");
            HiLinkClient.instance.hilinkGet(onlineStateBuilder, responseCallback, deviceId);
        }
    }

    /**
     * Continues the router chain: it queries the next index while one is left, and otherwise hands
     * the collected upgrade items to the callback. The list must not be null.
     */
    public final void getSubRoutersInfo(List<DeviceUpgradeItem> list, UpgradeResultCallback upgradeResultCallback) {
        if (this.mRouterCallCount < list.size()) {
            getSubRoutersInfoAsync(this.mRouterCallCount, list, upgradeResultCallback);
        } else {
            upgradeResultCallback.onResult(0, "", this.mRouterUpgradeItems);
        }
    }

    /**
     * Starts a single-device check. The device leaves the new-version and upgrading lists, message
     * 7 is scheduled to clear its flags, a progress dialog replaces any open one, and the
     * check-downloaded service starts with the item marked as having no new version.
     */
    public final void showCheckSingleProgressDialog(DeviceUpgradeItem item) {
        long delay;
        if (this.mActivity == null) {
            return;
        }
        String deviceId = item.getDeviceId();
        this.mUpgradingDeviceIds.remove(deviceId);
        synchronized (LOCK) {
            this.mNewVersionIds.remove(deviceId);
            int size = this.mNewVersionIds.size();
        }
        this.mActivity.updateWarningVisibility();
        // Product "113J" waits 15000 ms before message 7; every other product waits 2000 ms.
        if (TextUtils.equals(item.getProductId(), "113J")) {
            delay = 15000;
        } else {
            delay = 2000;
        }
        this.mHandler.sendMessageDelayed(this.mHandler.obtainMessage(7, deviceId), delay);
        UpgradeDialogHolder downloadManager = UpgradeDialogHolder.getInstance(this.mActivity);
        String string = this.mActivity.getString(R.string.IDS_common_loading_label);

        if (downloadManager.progressDialog != null) {
            downloadManager.progressDialog.dismiss();
            downloadManager.progressDialog = null;
        }
        // Without a context, or without the loading text, the dialog is skipped, but the check
        // itself still goes on below.
        if (downloadManager.context == null) {
            Logger.warn(true, "t42", new Object[]{"showCheckSingleProgressDialog mContext is null"});
        } else if (string == null) {
            Logger.warn(true, "t42", new Object[]{"showCheckSingleProgressDialog strMsg is null."});
        } else {
            CustomDialog.Builder builder = new CustomDialog.Builder(downloadManager.context);
            builder.message = string;
            builder.style = CustomDialog.Style.PROGRESS;
            builder.cancelable = false;
            try {
                downloadManager.progressDialog = builder.create();
                downloadManager.progressDialog.show();
            } catch (WindowManager.BadTokenException exception) {
                Logger.error(true, "t42", new Object[]{"showCheckSingleProgressDialog() Exception="});
            }
        }

        item.setHasNewVersion(false);
        DeviceUpgradeHelper2.startCheckDownloadedService(this.mActivity, item);
    }

    /**
     * Removes one key from the checking set, then tests whether the whole check is finished.
     */
    public final void markCheckFinished(String str) {
        UpgradeStatusManager.getInstance().removeChecking(str);
        checkAllUpgradeDone();
    }

    /**
     * Merges under LOCK. The caller stores the returned list, so fields assigned from it take the
     * type mergeItems returns.
     */
    public final List<DeviceUpgradeItem> mergeDeviceItems(List<DeviceUpgradeItem> list, List<DeviceUpgradeItem> list2, String str) {
        List<DeviceUpgradeItem> merged;
        synchronized (LOCK) {
            merged = DeviceListUtil.mergeItems(list, list2, str);
        }
        return merged;
    }

    /**
     * Starts a router pass. It resets the indexes and results and arms the 20 s fallback (message
     * 9). The first call ever sends an update request to each router; later calls query their
     * status.
     */
    public final void getSubRouters(List<DeviceUpgradeItem> list) {
        this.mRouterCallCount = 0;
        this.mRouterCount = 0;
        this.mRouterUpgradeItems.clear();
        this.mHandler.sendEmptyMessageDelayed(9, 20000);

        if (this.mUpdatingRouterIds == null) {
            this.mUpdatingRouterIds = new ArrayList(10);
        }
        this.mUpdatingRouterIds.clear();

        if (this.mRouterUpdateStatusMap == null) {
            this.mRouterUpdateStatusMap = new HashMap(10);
        }
        this.mRouterUpdateStatusMap.clear();
        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"getSubRouters mIsFirstGetAllRouterInfo is ", Boolean.valueOf(this.mIsFirstGetAllRouterInfo)});
        // The flag is cleared before the first pass starts, so the message-12 call that follows
        // takes the status-query branch.
        if (this.mIsFirstGetAllRouterInfo) {
            this.mIsFirstGetAllRouterInfo = false;
            updateAllRouteUpdateInfos(this.mRouterCount, list);
        } else {
            getSubRoutersInfoAsync(this.mRouterCallCount, list, new RouterInfoCallback(this));
        }
    }

    /**
     * Sends an update request (action 1) to each router in turn. Any answer, error or not, moves
     * to the next index; after the last one, message 12 is scheduled 5 s later. For example, with
     * three routers the count goes 1, 2, 3, and the third answer schedules message 12.
     */
    public final void updateAllRouteUpdateInfos(final int index, final List<DeviceUpgradeItem> mainRouterItems) {
        // A null or empty list goes straight to the status chain, which reports at once (null for
        // a null list, the empty list otherwise).
        if (mainRouterItems == null || mainRouterItems.isEmpty()) {
            Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"updateAllRouteUpdateInfos mainRouterItems is null or empty"});
            getSubRoutersInfoAsync(this.mRouterCallCount, mainRouterItems, new RouterInfoCallback(this));
        } else if (index < 0 || index >= mainRouterItems.size()) {
            Logger.warn(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"index is out of bundle, index= ", Integer.valueOf(index)});
            markCheckFinished("router");
        } else {
            DeviceUpgradeItem upgradeItem = mainRouterItems.get(index);
            if (upgradeItem == null) {
                Logger.warn(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"updateAllRouteUpdateInfos upgradeItem is null"});
                markCheckFinished("router");
                return;
            }

            {
                // The pre-increment inside the log arguments advances mRouterCount before the
                // request, so the callback reads it as the next index.
                Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"mRouterCount :", Integer.valueOf(++this.mRouterCount)});
                OnlineUpgInputEntityModel onlineUpgInputEntityModel = new OnlineUpgInputEntityModel();
                onlineUpgInputEntityModel.setUpdateAction(1);
                final String entityModel = upgradeItem.getDeviceId();

                DeviceResponseCallback responseCallback = new DeviceResponseCallback() {
                    @Override
                    public void onResponse(BaseEntityModel baseModel) {
                        if (mRouterCount < mainRouterItems.size()) {
                            updateAllRouteUpdateInfos(mRouterCount, mainRouterItems);
                        } else {
                            Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"getAllRouteUpdateInfos after: 5 seconds"});
                            mHandler.sendEmptyMessageDelayed(12, 5000);
                        }
                    }

                };
                RequestManager requestManager = RequestManager.INSTANCE;
                OnlineUpgBuilder onlineUpgBuilder = new OnlineUpgBuilder(onlineUpgInputEntityModel);
                HiLinkClient.instance.hilinkPost(onlineUpgBuilder, responseCallback, entityModel);
            }
        }
    }

    public static String getLogTag() {
        return "w42";
    }

    /**
     * Checks the MBB router at index. It first reads the global module switch and then, depending
     * on whether one-key upgrade is enabled, asks either for the online state or for the offline
     * update status. Any invalid input reports null rather than the collected items.
     */
    public void getMbbSubRoutersInfoAsync(int index, final List<DeviceUpgradeItem> items, final UpgradeResultCallback callback) {
        if (callback == null) {
            return;
        }
        if (items == null || items.isEmpty()) {
            callback.onResult(0, "", null);
        } else if (index < 0 || index >= items.size()) {
            callback.onResult(0, "", null);
        } else {
            final DeviceUpgradeItem deviceUpgradeItem = items.get(index);
            if (deviceUpgradeItem == null) {
                Logger.warn(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"getMbbSubRoutersInfoAsync currentItem is null"});
                callback.onResult(0, "", null);
                return;
            }
            final String deviceId = deviceUpgradeItem.getDeviceId();

            // The count pre-increment happens inside this logging helper's arguments and advances
            // the MBB chain. The list it returns is handed to the online-status callback.
            final List statusList = StringUtils2.logAndCreateList(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"start getMbbSubRoutersInfoAsync -> current MBB = ", Integer.valueOf(++this.mMbbCallCount)}, 10);
            RequestManager.MBB_REQUEST.getGlobalModuleSwitch(new DeviceResponseCallback() {
                @Override
                public void onResponse(BaseEntityModel response) {
                    
                    if (response != null) {
                        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"getMbbSubRoutersInfoAsync getGlobalModuleSwitch response.getErrorCode() is ", Integer.valueOf(response.getErrorCode())});
                    }
                    // An error or missing answer skips this router and moves the chain on.
                    if (response == null || response.getErrorCode() != 0) {
                        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"getGlobalModuleSwitch checkNextOrCallback"});
                        checkNextRouter(items, callback);
                    } else if (!(response instanceof GlobalModuleSwitchEntityModel)) {
                        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"getGlobalModuleSwitch response not instanceof GlobalModuleSwitchEntityModel"});
                    } else if (((GlobalModuleSwitchEntityModel) response).getHiLinkOnlineUpdateEnabled() == 1) {
                        deviceUpgradeItem.setIsSupportOneKeyUpgrade(true);
                        DeviceUpgradePresenter deviceUpgradePresenter = DeviceUpgradePresenter.this;
                        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"checkMbbOneKeyUpdateStatus getOnlineStateInfo"});
                        RequestManager.MBB_REQUEST.getOnlineStateInfo("all", new MbbOnlineStatusCallback(deviceUpgradePresenter, statusList, deviceUpgradeItem, items, callback), deviceUpgradeItem.getDeviceId());
                    } else {
                        deviceUpgradeItem.setIsSupportOneKeyUpgrade(false);
                        DeviceUpgradePresenter deviceUpgradePresenter2 = DeviceUpgradePresenter.this;
                        RequestManager.MBB_REQUEST.getOnlineUpdateStatus(new MbbOfflineCallback(deviceUpgradePresenter2, deviceUpgradeItem, items, callback),  deviceUpgradeItem.getDeviceId());
                    }
                }

            },  deviceId);
        }
    }

    /**
     * Retries the online-state query for one MBB router. The shared retry counter stops the
     * retries once it passes 5, and the chain then moves to the next router.
     */
    public static void checkMbbOnlineStateAgain(DeviceUpgradePresenter presenter, List list, UpgradeResultCallback callback, DeviceUpgradeItem item, List pendingList) {
        if (++sMbbStatusCallCount > 5) {
            presenter.checkNextRouter(list, callback);
        } else {
            RequestManager.MBB_REQUEST.getOnlineStateInfo("all", new MbbOnlineStateRetryCallback(presenter, list, callback, item, pendingList), item.getDeviceId());
        }
    }

    /**
     * Continues the MBB chain with the next index, or reports the collected MBB upgrade items once
     * every router has been visited.
     */
    public final void checkNextRouter(final List<DeviceUpgradeItem> list, final UpgradeResultCallback upgradeResultCallback) {
        if (this.mMbbCallCount < list.size()) {
            getMbbSubRoutersInfoAsync(this.mMbbCallCount, list, upgradeResultCallback);
        } else {
            upgradeResultCallback.onResult(0, "", this.mMbbUpgradeItems);
        }
    }

    /**
     * Polls one MBB router's update status. A ready update adds the router to the results; states
     * 10 and 11 poll again after 3 s; anything else, or an error, moves on.
     */
    public final void getMbbOnlineUpdateStatus(final DeviceUpgradeItem item, final List<DeviceUpgradeItem> list, final UpgradeResultCallback callback) {
        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"enter 2 getMbbOnlineUpdateStatus = ", Integer.valueOf(++sMbbStatusCallCount)});
        // Stop polling this device after more than five status requests
        if (sMbbStatusCallCount > 5) {
            checkNextRouter(list, callback);
            return;
        }
        RequestManager.MBB_REQUEST.getOnlineUpdateStatus(new DeviceResponseCallback() {
            @Override
            public void onResponse(BaseEntityModel model) {
                Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"2:getMbbOnlineUpdateStatus -> getOnlineUpdateStatus on Response"});
                if (model != null && model.getErrorCode() == 0) {
                    if (!(model instanceof OnlineUpdateStatusOutputEntityModel)) {
                        return;
                    }
                    DeviceUpgradePresenter presenter = DeviceUpgradePresenter.this;
                    OnlineUpdateStatusOutputEntityModel statusModel = (OnlineUpdateStatusOutputEntityModel) model;
                    int currentComponentStatus = statusModel.getCurrentComponentStatus();
                    int downloadProgress = statusModel.getDownloadProgress();
                    Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"2:getMbbOnlineUpdateStatus -> currentComponentStatus = ", Integer.valueOf(currentComponentStatus), ", downloadProgress = ", Integer.valueOf(downloadProgress)});
                    // && binds before ||, so this reads as (status 14 with progress 100) or status
                    // 12.
                    if (currentComponentStatus == 14 && downloadProgress == 100 || currentComponentStatus == 12) {
                        DeviceListUtil.addWithoutDuplicate(presenter.mMbbUpgradeItems, item);
                        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"getMbbOnlineUpdateStatusOnResponse currentItem has newVersion"});
                        presenter.checkNextRouter(list, callback);
                    } else if (currentComponentStatus != 10 && currentComponentStatus != 11) {
                        presenter.checkNextRouter(list, callback);
                    } else {
                        // States 10 and 11 retry through a runnable posted on the handler;
                        // clearAllData also removes these pending retries.
                        presenter.mHandler.postDelayed(new MbbUpdateStatusRetryRunnable(presenter, item, list, callback), 3000L);
                    }
                } else {
                    Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"2:getMbbOnlineUpdateStatus error"});
                    DeviceUpgradePresenter.this.checkNextRouter(list, callback);
                }
            }
        }, item.getDeviceId());
    }


    /**
     * A check is finished when the checking set is missing or empty. The fallbacks and the timeout
     * are then cancelled, and onCheckVersionTimeout runs once at once instead of waiting.
     */
    public void checkAllUpgradeDone() {
        boolean isFinished;
        HashSet<String> checkingSet = UpgradeStatusManager.getInstance().checkingSet;
        if (checkingSet == null || checkingSet.isEmpty()) {
            isFinished = true;
        } else {
            isFinished = false;
        }
        if (isFinished) {
            Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"upgrade finish ,dismiss dialog"});
            this.mHandler.removeMessages(5);
            this.mHandler.removeMessages(9);
            this.mHandler.removeMessages(3);
            onCheckVersionTimeout();
        }
    }


    /**
     * Runs the router and MBB parts of a check. Each part adds its key to the checking set before
     * it starts, so checkAllUpgradeDone cannot end the check while a chain is still running.
     */
    public final void checkUpdate() {
        // With no routers, only an error is logged and no "router" key is added.
        if (this.mRouterItems == null || this.mRouterItems.isEmpty()) {
            Logger.error(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"getSubRoutersInfo: list is null or empty"});
        } else {
            this.mCanUpdateRouters = false;
            UpgradeStatusManager.getInstance().addChecking("router");
            this.mRouterCallCount = 0;
            this.mRouterUpgradeItems.clear();
            getSubRoutersInfoAsync(this.mRouterCallCount, this.mRouterItems, new SubRouterCallback(this));
        }
        // The MBB results are emptied and merged into mOnlineAndNewDataList under type "061"
        // before any MBB query runs.
        this.mMbbUpgradeItems.clear();
        this.mOnlineAndNewDataList = mergeDeviceItems(this.mOnlineAndNewDataList, this.mMbbUpgradeItems, "061");

        // The MBB result merges the found items, reports the detection time, and removes its key.
        // It shows the loaded UI early only if every device has answered, the router chain is done
        // and the activity exists. It always ends by testing for completion.
        if (!this.mMbbRouterItems.isEmpty()) {
            this.mIsMbbChecked = false;
            this.mMbbCallCount = 0;
            this.mMbbUpgradeItems.clear();
            UpgradeStatusManager.getInstance().addChecking("mbb");
            getMbbSubRoutersInfoAsync(this.mMbbCallCount, this.mMbbRouterItems, new UpgradeResultCallback() {
                @Override
                public void onResult(int errorCode, String msg, List<DeviceUpgradeItem> mbbItems) {
                    Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"checkUpdate, get Mbb, onResult"});
                    if (mbbItems != null) {
                        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"checkUpdate, get Mbb, items.size = ", Integer.valueOf(mbbItems.size())});
                        DeviceUpgradePresenter.this.mOnlineAndNewDataList = DeviceUpgradePresenter.this.mergeDeviceItems(DeviceUpgradePresenter.this.mOnlineAndNewDataList, mbbItems, "061");
                    }
                    BiReporter.reportDetectNewVersion(System.currentTimeMillis() - DeviceUpgradePresenter.this.mStartTime);
                    DeviceUpgradePresenter.this.mIsMbbChecked = true;
                    UpgradeStatusManager.getInstance().removeChecking("mbb");

                    if (DeviceUpgradePresenter.this.mToCheckDeviceCount == DeviceUpgradePresenter.this.mDeviceIdStatusMap.size() && DeviceUpgradePresenter.this.mCanUpdateRouters && DeviceUpgradePresenter.this.mActivity != null) {
                        DeviceUpgradePresenter.this.mHandler.removeMessages(3);
                        DeviceUpgradePresenter.this.mActivity.onDevicesNewVersionLoadedUi();
                    }
                    DeviceUpgradePresenter.this.checkAllUpgradeDone();
                }
            });
            return;
        }
        // With no MBB routers, completion is tested at once; a running router chain still holds
        // "router" in the set.
        checkAllUpgradeDone();
    }

    /**
     * Under LOCK, marks a device as online. It counts as having a new version exactly when its
     * version name is not empty. Routers of type "001" or "061" join their list only if no entry
     * with the same id exists, and then the lists are re-sorted and the view refreshed.
     */
    public void handleDeviceOnline(DeviceUpgradeItem item)
    {
        synchronized (LOCK) {
            if (mActivity == null || item == null) {
                Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"handleDeviceOnline mActivity is null or item is null"});
            } else {
                item.setIsOnline(true);
                item.setHasNewVersion(!TextUtils.isEmpty(item.getVersionName()));
                String deviceId = item.getDeviceId();

                if (item.isHasNewVersion()) {
                    DeviceListUtil.addWithoutDuplicate(this.mNewVersionIds, deviceId);
                    DeviceListUtil.addWithoutDuplicate(mOnlineAndNewDataList, item);
                }

                if (TextUtils.equals(item.getDeviceType(), "001")) {
                    // The list collects matches only to tell whether this router id is already
                    // present.
                    List<DeviceUpgradeItem> arrayList = new ArrayList(10);
                    for (DeviceUpgradeItem upgradeItem : this.mRouterItems) {
                        if (upgradeItem != null && TextUtils.equals(item.getDeviceId(), upgradeItem.getDeviceId())) {
                            Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"Online----"});
                            arrayList.add(item);
                        }
                    }
                    if (arrayList.isEmpty()) {
                        this.mRouterItems.add(item);
                    }
                }

                if (TextUtils.equals(item.getDeviceType(), "061")) {
                    boolean isContain = false;
                    for (DeviceUpgradeItem upgradeItem : this.mMbbRouterItems) {
                        if (upgradeItem != null && TextUtils.equals(item.getDeviceId(), upgradeItem.getDeviceId())) {
                            isContain = true;
                            break;
                        }
                    }
                    if (!isContain) {
                        this.mMbbRouterItems.add(item);
                    }
                }
                Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"handleDeviceOnline done: mNewVersionIdListSize = ", Integer.valueOf(this.mNewVersionIds.size())});
                sortDataItems();
                this.mActivity.refreshRecyclerView2();
            }
        }
    }

    /**
     * A device's version check answer (a new version or none) updates its item as
     * refreshDataItemVersion does.
     */
    public void updateNewVersionInfo(DevNewVersionInfo newVersionInfo) {
        refreshDataItemVersion(newVersionInfo);
    }

    /**
     * Applies a version answer under LOCK. The first item in mOnlineAndNewDataList that contains
     * the device gets the full update through checkVersionRouterContainDevice. Otherwise the first
     * matching item in mDataList is used, but only when a new version exists.
     */
    public final void refreshDataItemVersion(DevNewVersionInfo newVersionInfo)
    {
        synchronized (LOCK) {
            String deviceId = newVersionInfo.getDeviceId();
            Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"refreshDataItemCheckVersion() mOnlineAndNewDataList.size() is ", Integer.valueOf(this.mOnlineAndNewDataList.size())});

            int index = -1;
            if (!this.mOnlineAndNewDataList.isEmpty()) {
                for (DeviceUpgradeItem upgradeItem : this.mOnlineAndNewDataList) {
                    if (!DeviceListUtil.isRouterContainDevice(upgradeItem, deviceId)) {
                        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"refreshDataItemCheckVersion isRouterContainDevice false"});
                    } else {
                        index = this.mOnlineAndNewDataList.indexOf(upgradeItem);
                        checkVersionRouterContainDevice(upgradeItem, newVersionInfo);
                        break;
                    }
                }
            }
            if (index != -1) {
                Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"refreshDataItemCheckVersion index is ", Integer.valueOf(index)});
                return;
            }

            Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"refreshDataItemCheckVersion() -- mDataList.SIZE: = ", Integer.valueOf(this.mDataList.size())});
            // The loop stops at the first match whether or not a new version exists. A matching
            // item with a new version gets its version name and change log only when they are
            // non-empty, its error code set to -1, and is appended to mOnlineAndNewDataList.
            for (DeviceUpgradeItem deviceUpgradeItem : this.mDataList) {
                if (!DeviceListUtil.isRouterContainDevice(deviceUpgradeItem, deviceId)) {
                    Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"refreshDataItemCheckVersion isRouterContainDevice false"});
                    continue;
                }
                if (!newVersionInfo.getIsHasNewVersion()) {
                    Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"refreshDataItemCheckVersion newVersionInfo.getIsHasNewVersion() is false"});
                } else {
                    String versionName = newVersionInfo.getVersionName();
                    deviceUpgradeItem.setHasNewVersion(true);
                    if (!TextUtils.isEmpty(versionName)) {
                        deviceUpgradeItem.setVersionName(versionName);
                    }
                    String changeLog = newVersionInfo.getChangeLog();
                    if (!TextUtils.isEmpty(changeLog)) {
                        deviceUpgradeItem.setChangeLogText(changeLog);
                    }
                    deviceUpgradeItem.setErrorCode(-1);
                    this.mOnlineAndNewDataList.add(deviceUpgradeItem);
                }
                break;
            }
        }
    }

    /**
     * Under LOCK, marks a device as offline. Its flags are cleared, its id leaves both id lists,
     * every router entry with its id is removed, and the item leaves mOnlineAndNewDataList unless
     * its type is "APP". The lists are then re-sorted and the view refreshed.
     */
    public void handleDeviceOffline(DeviceUpgradeItem item)
    {
        synchronized (LOCK) {
            if (this.mActivity == null || item == null) {
                Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"handleDeviceOffline mActivity is null or item is null"});
            } else {
                item.setIsOnline(false);
                item.setHasNewVersion(false);
                item.setIsUpgrading(false);

                String deviceId = item.getDeviceId();
                this.mNewVersionIds.remove(deviceId);
                this.mUpgradingDeviceIds.remove(deviceId);

                if (TextUtils.equals(item.getDeviceType(), "001")) {
                    // The index only advances when nothing was removed, so consecutive duplicate
                    // entries are all removed.
                    int i = 0;
                    while (i < this.mRouterItems.size()) {
                        DeviceUpgradeItem routerItem = this.mRouterItems.get(i);
                        if (routerItem != null && TextUtils.equals(deviceId, routerItem.getDeviceId())) {
                            this.mRouterItems.remove(i);
                        } else {
                            i++;
                        }
                    }
                }

                if (TextUtils.equals(item.getDeviceType(), "061")) {
                    int i = 0;
                    while (i < this.mMbbRouterItems.size()) {
                        DeviceUpgradeItem mbbItem = this.mMbbRouterItems.get(i);
                        if (mbbItem != null && TextUtils.equals(deviceId, mbbItem.getDeviceId())) {
                            this.mMbbRouterItems.remove(i);
                        } else {
                            i++;
                        }
                    }
                }

                if (!TextUtils.equals(item.getDeviceType(), "APP")) {
                    this.mOnlineAndNewDataList.remove(item);
                }
                Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"handleDeviceOffline done: mNewVersionIdListSize = ", Integer.valueOf(this.mNewVersionIds.size())});
                sortDataItems();
                this.mActivity.refreshRecyclerView2();
            }
        }
    }

    /**
     * Decides whether an upgrade has run too long. If so, progress becomes -1 and the error code
     * 2. Otherwise a message-6 timeout is scheduled for the remaining time. A negative elapsed
     * interval leaves the item alone.
     */
    public final void refreshUpgradeTimeout2(DeviceUpgradeItem deviceUpgradeItem) {
        long timeInterval = DeviceListUtil.getUpgradeTimeInterval(deviceUpgradeItem);

        if (timeInterval < 0) {
            Logger.warn(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"refreshUpgradeTimeout timeInterval is ", Long.valueOf(timeInterval)});
            return;
        }
        int timeoutProgress = -1;
        long upgradeTimeout = 0;
        if (deviceUpgradeItem != null) {
            int bootTime = deviceUpgradeItem.getBootTime();
            int upgradeProgress = deviceUpgradeItem.getUpgradeProgress();

            // Listed products at progress 100 get 480000 ms. Otherwise a boot time above 20 is
            // read as seconds (60 gives 60000 ms), and anything else uses the per-type timeout.
            if (Constants.CONTROL_IN_UPGRADE_LIST.contains(deviceUpgradeItem.getProductId()) && upgradeProgress == 100) {
                upgradeTimeout = 480000;
            } else if (bootTime > 20) {
                upgradeTimeout = bootTime * 1000L;
            } else {
                upgradeTimeout = DeviceListUtil.getUpgradeTimeout(deviceUpgradeItem.getDeviceType(), deviceUpgradeItem.getUpgradeProgress(), deviceUpgradeItem.getProductId());
            }
        }

        if (timeInterval > upgradeTimeout) {
            Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"refreshUpgradeTimeout() upgrade timeout, timeInterval = ", Long.valueOf(timeInterval), "upgradeTimeout = ", Long.valueOf(upgradeTimeout)});
            deviceUpgradeItem.setUpgradeProgress(timeoutProgress);
            deviceUpgradeItem.setErrorCode(2);
        } else {
            // Any earlier timeout for this id is removed first, so each device keeps one pending
            // message 6. For example, a 480000 ms limit with 100000 ms already elapsed fires after
            // 380000 ms.
            this.mHandler.removeMessages(6, deviceUpgradeItem.getDeviceId());
            this.mUpgradingDeviceIds.add(deviceUpgradeItem.getDeviceId());
            this.mHandler.sendMessageDelayed(this.mHandler.obtainMessage(6, deviceUpgradeItem.getDeviceId()), upgradeTimeout - timeInterval);
        }
    }


    /**
     * Copies a version answer into an item. The version name goes to the version field when there
     * is a new version and to the raw field otherwise. The change log is always overwritten, the
     * error code becomes -1, and progress is parsed. Items that are offline or have no new version
     * leave every new-version list.
     */
    public final void checkVersionRouterContainDevice(DeviceUpgradeItem deviceUpgradeItem, DevNewVersionInfo newVersionInfo) {
        int progress;
        String versionName = newVersionInfo.getVersionName();
        deviceUpgradeItem.setHasNewVersion(newVersionInfo.getIsHasNewVersion());

        Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"checkVersionRouterContainDevice versionName is ", versionName, "newVersionInfo.getIsHasNewVersion() is ", Boolean.valueOf(newVersionInfo.getIsHasNewVersion()), "model.isOnline() is ", Boolean.valueOf(deviceUpgradeItem.isOnline())});

        if (!TextUtils.isEmpty(versionName)) {
            if (deviceUpgradeItem.isHasNewVersion()) {
                deviceUpgradeItem.setVersionName(versionName);
            } else {
                deviceUpgradeItem.setRawVersionName(versionName);
            }
        }
        deviceUpgradeItem.setErrorCode(-1);

        if (!TextUtils.isEmpty(newVersionInfo.getRawVersionName()) && !newVersionInfo.getIsHasNewVersion()) {
            deviceUpgradeItem.setRawVersionName(newVersionInfo.getRawVersionName());
        }
        deviceUpgradeItem.setChangeLogText(newVersionInfo.getChangeLog());

        // Progress is reset to -1 before parsing, so text that does not parse or falls outside 1
        // to 100 leaves it at -1. For example, "45" sets 45 and marks the item as upgrading, while
        // "0" or "abc" leaves -1.
        if (!TextUtils.isEmpty(newVersionInfo.getUpgradeProgress())) {
            deviceUpgradeItem.setUpgradeProgress(-1);
            try {
                progress = Integer.parseInt(newVersionInfo.getUpgradeProgress());
            } catch (NumberFormatException exception) {
                progress = -1;
                Logger.error(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"checkVersionRouterContainDevice parseInt fail"});
            }
            if (progress > 0 && progress <= 100) {
                deviceUpgradeItem.setUpgradeProgress(progress);
                deviceUpgradeItem.setIsUpgrading(true);
                DeviceListUtil.addWithoutDuplicate(this.mUpgradingDeviceIds, deviceUpgradeItem.getDeviceId());
            }
        }

        if (!deviceUpgradeItem.isOnline() || !deviceUpgradeItem.isHasNewVersion()) {
            this.mNewVersionIds.remove(deviceUpgradeItem.getDeviceId());
            this.mUpgradingDeviceIds.remove(deviceUpgradeItem.getDeviceId());
            this.mOnlineAndNewDataList.remove(deviceUpgradeItem);
            Logger.info(true, DeviceUpgradePresenter.getLogTag(), new Object[]{"refreshDataItemCheckVersion() mOnlineAndNewDataList remove"});
        }
    }

}
