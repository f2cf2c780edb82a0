/*
 * Holds feed rules as FeedInfo lists keyed by product id, with "global" for shared rules, together
 * with the current device list. It turns matching rules into saved FeedDataTable rows and
 * home-notice cards. Work runs as messages on FeedHandler over a dedicated handler thread:
 * refreshing every device, setting one feed's ignore time, resetting or ignoring feeds by id,
 * inserting an upgrade feed, and routing a push message. Inserting a feed builds or reuses its
 * row, saves it and caches it in mFeedTables. The feed is then posted to HomeNoticeManager's
 * handler for display only when DeviceCheckUtil.isTableSaved says false. Loops over devices and
 * services hold LIST_LOCK, and mDevices and mFeedInfoMap must be filled before the refresh paths
 * do anything.
 */
package cafebabe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.WaitingActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.FeedDataTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedButtonEntity;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedConditionEntity;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedFormatEntity;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedInfo;
import com.huawei.smarthome.common.lib.base.App;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.homepage.shortcut.ShortCutCreateManager;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.manager.push.LauncherDataEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import com.huawei.smarthome.common.db.dbtable.devicetable.FeedDataTableManager;

/**
 * 全局feed管理器
 *
 */
public class GlobalFeedManager
{
    private static final String TAG = "fe3";

    /**
     * FeedManager的handler
     */
    public FeedHandler mHandler;

    /**
     * 按产品id保存的feed规则列表，"global"对应通用规则
     */
    public Map<String, List<FeedInfo>> mFeedInfoMap = new HashMap<>(16);

    /**
     * smarthome当前的所有设备
     */
    public List<AiLifeDeviceEntity> mDevices;

    /**
     * feed与其数据库表记录的对应关系
     */
    public Map<FeedInfo, FeedDataTable> mFeedTables = new HashMap<>(16);

    /**
     * 最近一次交给handler处理的推送消息（FeedDelayedTask 重试时再次发送）
     */
    public LauncherDataEntity feedData;

    /**
     * 故障码条件路径
     */
    public static final ArrayList<String> FAULT_ERROR_CODES =
        new ArrayList<>(Arrays.asList(new String[] { "{faultDetection/code}" }));

    /**
     * Volatile so that the unlocked check in getInstance never sees a half-built manager.
     */
    public static volatile GlobalFeedManager sInstance;

    /**
     * Used only for creating the single manager.
     */
    public static final Object LOCK = new Object();

    /**
     * Serialises the loops over mDevices and over device services. insertFeedsForProduct calls
     * insertFeedsForDevice while holding it, which works because Java monitors are reentrant.
     */
    public static final Object LIST_LOCK = new Object();

    /**
     * Binds the handler to the looper of a newly started named thread, so every case in
     * FeedHandler runs off the main thread, one message at a time, in posting order.
     */
    public GlobalFeedManager()
    {
        HandlerThread handlerThread = SharedHelpers.startHandlerThread("FeedManagerThread");
        mHandler = new FeedHandler(this, handlerThread.getLooper());
    }

    public static GlobalFeedManager getInstance()
    {
        // Same double-checked locking as the reporter; the constructor also starts the handler
        // thread, so only one such thread is made.
        if (sInstance == null)
        {
            synchronized (LOCK)
            {
                if (sInstance == null)
                {
                    sInstance = new GlobalFeedManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Receives the manager as the first argument of handleMessage and dispatches on what. The
     * cases are: 3 refresh all devices, 1 set one feed's ignore time, 6 reset feeds by id, 7
     * ignore feeds by id, 8 and 9 insert an upgrade feed, and 10 route a push. Any other what is
     * ignored.
     */
    public static class FeedHandler extends WeakHandler
    {
        public FeedHandler(GlobalFeedManager manager, Looper looper)
        {
            super(manager, looper);
        }

        @Override
        public void handleMessage(Object object, Message msg)
        {
            GlobalFeedManager messageObject = (GlobalFeedManager) object;
            // A null manager or message ends handling with no effect.
            if (messageObject == null || msg == null)
            {
                return;
            }
            switch (msg.what)
            {
                case 3:
                {
                    // Without a device list nothing is refreshed, and the optional flush below is
                    // skipped too.
                    if (messageObject.mDevices == null)
                    {
                        break;
                    }
                    // Collects every non-null device, including those for which no rule matched.
                    ArrayList<AiLifeDeviceEntity> lifeDevices = new ArrayList<>(messageObject.mDevices.size());
                    for (AiLifeDeviceEntity deviceEntity : messageObject.mDevices)
                    {
                        if (deviceEntity == null)
                        {
                            continue;
                        }
                        // Gets product rules plus global ones, or the global list alone, or an
                        // empty list when neither exists.
                        List<FeedInfo> feedRuleList = messageObject.generateDeviceFeedRule(deviceEntity);
                        if (feedRuleList != null && feedRuleList.size() > 0)
                        {
                            messageObject.insertFeedsForDevice(feedRuleList, deviceEntity);
                        }
                        lifeDevices.add(deviceEntity);
                    }

                    // The shortcut call happens only when DataBaseApi.getHmsLoginState returns 1.
                    if (DataBaseApi.getHmsLoginState() == 1)
                    {
                        ShortCutCreateManager.disableShortcutExceptId(AppContextHelper.getAppContext(), lifeDevices);
                    }
                    // The sender sets arg1 to 1 to flush feed tables after all devices were
                    // processed.
                    if (msg.arg1 == 1)
                    {
                        FeedDbAccess.flushFeedTables();
                    }
                    break;
                }
                case 1:
                {
                    FeedInfo feedInfo = (FeedInfo) msg.obj;
                    // Written by postFeedIgnore. A missing key reads as 0 through Bundle.getLong,
                    // which leads to "-1" below.
                    long seconds = msg.getData().getLong("FEED_BUNDLE_KEY");
                    if (feedInfo != null)
                    {
                        feedInfo.getServiceType();
                        FeedDataTable feedTable;
                        // A cached row is taken out of mFeedTables, so a later insert of this feed
                        // builds or looks up its row again. Otherwise the row is looked up through
                        // DeviceCheckUtil.
                        if (messageObject.mFeedTables.containsKey(feedInfo))
                        {
                            feedTable = messageObject.mFeedTables.get(feedInfo);
                            messageObject.mFeedTables.remove(feedInfo);
                        }
                        else
                        {
                            feedTable = DeviceCheckUtil.findFeedTable(feedInfo);
                        }
                        // Without a row nothing is saved and the displayed card is left in place.
                        if (feedTable == null)
                        {
                            feedInfo.getServiceType();
                            break;
                        }
                        // Positive seconds are turned into an ignore time by formatIgnoreTime.
                        // Zero or a negative value stores "-1". For example, scheduleButtonExpiry
                        // with validity 0 sends 604800 and takes the formatted path.
                        if (seconds > 0L)
                        {
                            feedTable.setIgnoreTime(
                                DeviceCheckUtil.formatIgnoreTime((int) seconds, 13));
                        }
                        else
                        {
                            feedTable.setIgnoreTime("-1");
                        }
                        // The row is saved before the card is removed from the home notices.
                        FeedDbAccess.saveFeedTable(feedTable);
                        HomeNoticeManager.getInstance().deleteFeedDataItem(feedInfo);
                    }
                    break;
                }
                case 6:
                {
                    // msg.obj holds the ids to reset. An empty list ends handling before the
                    // database is touched.
                    List<Integer> feedsToDelete = JsonUtils.parseList(msg.obj, Integer.class);
                    if (StringUtils2.isListEmpty(feedsToDelete))
                    {
                        return;
                    }
                    //将表中指定id的信息置为无效
                    FeedDbAccess.resetFeedsByIds(feedsToDelete);
                    //获取全部的feed数据
                    List<FeedInfo> feedToReset = new ArrayList<>(10);
                    if (messageObject.mFeedInfoMap.size() > 0)
                    {
                        for (Map.Entry<String, List<FeedInfo>> entry : messageObject.mFeedInfoMap.entrySet())
                        {
                            List<FeedInfo> deviceFeeds = entry.getValue();
                            if(deviceFeeds != null && deviceFeeds.size() > 0)
                            {
                                feedToReset.addAll(deviceFeeds);
                            }
                        }
                    }
                    ArrayList<FeedInfo> resetFeeds = new ArrayList<>(10);
                    for (Integer feedId: feedsToDelete)
                    {
                        // Only the first feed in the flattened list with this id is cleared. An id
                        // with no in-memory feed is reset in the database only.
                        FeedInfo findFeed = messageObject.findFeedById(feedToReset, feedId);
                        if(findFeed != null)
                        {
                            resetFeeds.add(findFeed);
                            findFeed.setIgnoreTime("");
                            findFeed.setIsIgnore(false);
                        }
                    }
                    // Every device is offered every reset feed again, so each feed that still
                    // matches a service is rebuilt and, if not already saved, shown.
                    messageObject.insertFeedsForAllDevices(resetFeeds);
                    break;
                }
                case 7:
                {
                    List<Integer> feedsToBeIgnored = JsonUtils.parseList(msg.obj, Integer.class);
                    // Read before the empty check. A missing key reads as 0 through Bundle.getInt,
                    // which gives the "-1" ignore time.
                    int intTime = msg.getData().getInt("FEED_BUNDLE_KEY");
                    if (StringUtils2.isListEmpty(feedsToBeIgnored))
                    {
                        return;
                    }
                    String ignoreTime;
                    // The ignore time is computed once and shared by every id in this message.
                    if(intTime > 0)
                    {
                         ignoreTime = DeviceCheckUtil.formatIgnoreTime(intTime, 13);
                    }
                    else
                    {
                        ignoreTime = "-1";
                    }
                    //将表中指定id的信息忽略
                    FeedDbAccess.ignoreFeedsByIds(feedsToBeIgnored, ignoreTime);
                    //获取全部的feed数据
                    List<FeedInfo> feedToIgnore = new ArrayList<>(10);
                    if (messageObject.mFeedInfoMap.size() > 0)
                    {
                        for (Map.Entry<String, List<FeedInfo>> entry : messageObject.mFeedInfoMap.entrySet())
                        {
                            List<FeedInfo> deviceFeeds = entry.getValue();
                            if(deviceFeeds != null && deviceFeeds.size() > 0)
                            {
                                feedToIgnore.addAll(deviceFeeds);
                            }
                        }
                    }
                    for (Integer feedId: feedsToBeIgnored)
                    {
                        // As in case 6, only the first in-memory feed with each id is marked
                        // ignored.
                        FeedInfo findFeed = messageObject.findFeedById(feedToIgnore, feedId);
                        if(findFeed != null)
                        {
                            findFeed.setIgnoreTime(ignoreTime);
                            findFeed.setIsIgnore(true);
                        }
                    }
                    // Cards currently displayed with these ids are removed, together with their
                    // cached rows.
                    messageObject.removeDisplayFeedsByIds(feedsToBeIgnored);
                    break;
                }
                case 8:
                    // A null product id makes getFeedsForProduct return only the global rules, so
                    // the upgrade feed is chosen from those.
                    messageObject.insertFeedData(FeedMatcher.findUpgradeFeed(messageObject.getFeedsForProduct((String) null)));
                    break;
                case 9:
                    // msg.obj is parsed as a list of FeedInfo, and the upgrade feed is chosen from
                    // that list instead of the stored rules.
                    messageObject.insertFeedData(FeedMatcher.findUpgradeFeed(JsonUtils.parseList(msg.obj, FeedInfo.class)));
                    break;
                case 10:
                {
                    Object pushEntity = msg.obj;
                    // Only a LauncherDataEntity is handled; any other payload ends the case.
                    if (pushEntity instanceof LauncherDataEntity)
                    {
                        LauncherDataEntity entity = (LauncherDataEntity) pushEntity;
                        if (entity != null)
                        {
                            boolean isHiLinkState = DataBaseApi.getHilinkLoginState();
                            String action = entity.getAction();
                            boolean isVmallPushJump;
                            // isVmallPushJump is true only when the action contains
                            // "VmallDetailActivity". A null action is logged and counts as false.
                            if (action == null)
                            {
                                AppLogger.logInfo(true, TAG,
                                    new Object[] { "isVmallOrCoolplayPush : action : parameter exception" });
                                isVmallPushJump = false;
                            }
                            else if (action.contains("VmallDetailActivity"))
                            {
                                AppLogger.logInfo(true, TAG,
                                    new Object[] { "vmall or coolplay push not reply on cloud login" });
                                isVmallPushJump = true;
                            }
                            else
                            {
                                isVmallPushJump = false;
                            }
                            // True when the action names either the lottery sign page or the score
                            // main page.
                            boolean isLotteryOrScorePage = entity.getAction() != null
                                && (entity.getAction().contains("com.huawei.smarthome.lottery.activity.LotterySignActivity")
                                || entity.getAction().contains("com.huawei.smarthome.score.activity.ScoreMainActivity"));

                            AppLogger.logWarn(true, TAG,
                                new Object[]{ "dealWithPushMsg : isHiLinkState = ", isHiLinkState, ",isSkipHuaweiIdLogin = ", isVmallPushJump, ",isLotteryOrScorePage = ", isLotteryOrScorePage });

                            // These two pages need a logged-in account. Without one, a toast is
                            // shown and the push is dropped.
                            if (isLotteryOrScorePage && !AccountLoginHelper.isLoggedIn())
                            {
                                ToastUtil.showToast(App.getInstance(), R.string.no_login);
                                break;
                            }

                            // When the entity can be launched locally, the push either opens the
                            // waiting page now or is retried later. The other branches below are
                            // then not reached.
                            boolean shouldLogin = DeviceStore.isLocalLaunchable(entity);
                            if (shouldLogin)
                            {
                                if (AccountLoginHelper.isLoggedIn()
                                    && NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext()))
                                {
                                    ConnectionState connectionState = ConnectionState.getInstance();
                                    // If neither isHilinkConnected nor isCloudConnected is set,
                                    // network and login are checked again before launching, and
                                    // either one missing shows a toast and stops.
                                    if (!(connectionState.isHilinkConnected || connectionState.isCloudConnected)
                                        || !DeviceStore.isLocalLaunchable(entity))
                                    {
                                        if (!NetworkUtil.isNetworkAvailable(App.getInstance()))
                                        {
                                            ToastUtil.showLongToast(App.getInstance(),
                                                R.string.feedback_no_network_connection_prompt);
                                            break;
                                        }
                                        if (!AccountLoginHelper.isLoggedIn())
                                        {
                                            ToastUtil.showToast(App.getInstance(), R.string.no_login);
                                            break;
                                        }
                                    }
                                    // The same Intent is passed as both the target and the last
                                    // argument of startLauncherActivity, with the entity under
                                    // "intent_type".
                                    Intent datasToSeclectorIntent = new Intent(App.getInstance(),
                                        WaitingActivity.class);
                                    SharedHelpers.startLauncherActivity(datasToSeclectorIntent,
                                        Intent.FLAG_ACTIVITY_NEW_TASK, "intent_type", entity,
                                        datasToSeclectorIntent);
                                }
                                else
                                {
                                    // Not logged in or offline: the entity is kept in feedData for
                                    // FeedDelayedTask. new Handler() binds to the current thread's
                                    // looper, which is this manager's handler thread, so the task
                                    // runs there after 500 ms.
                                    messageObject.feedData = entity;
                                    new Handler().postDelayed(new FeedDelayedTask(messageObject), 500L);
                                }
                                break;
                            }

                            // 未登录hilink、非商城跳转、非抽奖和积分页面时需要先进入等待页
                            if (!isHiLinkState && !isVmallPushJump && !isLotteryOrScorePage)
                            {
                                // Same connection, network and login checks as above, applied when
                                // the hilink login state is off and the push is neither a mall
                                // jump nor a lottery or score page.
                                ConnectionState connectionState = ConnectionState.getInstance();
                                if (!(connectionState.isHilinkConnected || connectionState.isCloudConnected)
                                    || !DeviceStore.isLocalLaunchable(entity))
                                {
                                    if (!NetworkUtil.isNetworkAvailable(App.getInstance()))
                                    {
                                        ToastUtil.showLongToast(App.getInstance(),
                                            R.string.feedback_no_network_connection_prompt);
                                        break;
                                    }
                                    if (!AccountLoginHelper.isLoggedIn())
                                    {
                                        ToastUtil.showToast(App.getInstance(), R.string.no_login);
                                        break;
                                    }
                                }
                                Intent datasToSeclectorIntent = new Intent(App.getInstance(),
                                    WaitingActivity.class);
                                SharedHelpers.startLauncherActivity(datasToSeclectorIntent,
                                    Intent.FLAG_ACTIVITY_NEW_TASK, "intent_type", entity,
                                    datasToSeclectorIntent);
                                break;
                            }
                            // Reached when hilink login is on, or the push is a mall jump, or it
                            // is a lottery or score page with a logged-in account. These go
                            // straight to the deep-link handler.
                            LauncherDataHandler deepLinkManager = new LauncherDataHandler();
                            deepLinkManager.handlePushMessage(entity, null);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * 根据设备获取设备对应的深度连接规则
     *
     * @param deviceEntity 设备实体
     * @return List 深度连接规则列表
     */
    public final List<FeedInfo> generateDeviceFeedRule(AiLifeDeviceEntity deviceEntity)
    {
        // When the device's product id is a key, it returns a new list of that product's rules
        // followed by the global ones. Otherwise it returns the global list held in the map
        // itself, not a copy, so changes to it by callers reach mFeedInfoMap. With neither, it
        // returns the list created here.
        List<FeedInfo> feedRuleList = SharedHelpers.logAndCreateList(true, TAG,
            new Object[]{ "generateDeviceFeedRule : feedInfoMap.size = ", mFeedInfoMap.size() }, 10);

        if (deviceEntity != null && deviceEntity.getDeviceInfo() != null)
        {

            if (mFeedInfoMap.containsKey(deviceEntity.getDeviceInfo().getProductId()))
            {
                return getFeedsForProduct(deviceEntity.getDeviceInfo().getProductId());
            }
        }

        if (mFeedInfoMap.containsKey("global"))
        {
            return mFeedInfoMap.get("global");
        }

        return feedRuleList;
    }

    /**
     * 获取该产品的Feed列表
     *
     * @param proudctId 产品id
     * @return 规则的列表
     */
    public final List<FeedInfo> getFeedsForProduct(String proudctId)
    {
        // Builds a new list with the product's rules first, then the global rules, without
        // removing duplicates. For example, 2 product rules and 3 global ones give 5, and an empty
        // or unknown product id gives only the global rules.
        List<FeedInfo> feedRuleList = SharedHelpers.logAndCreateList(true, TAG, new Object[] { "generateFeedRule" }, 10);
        if (mFeedInfoMap == null)
        {
            AppLogger.logError(true, TAG, new Object[] { "generateFeedRule mFeedInfoMap is null" });
            return feedRuleList;
        }

        if (!TextUtils.isEmpty(proudctId) && mFeedInfoMap.containsKey(proudctId))
        {
            feedRuleList.addAll(mFeedInfoMap.get(proudctId));
        }

        if (mFeedInfoMap.containsKey("global") && mFeedInfoMap.get("global") != null)
        {
            feedRuleList.addAll(mFeedInfoMap.get("global"));
        }

        AppLogger.logInfo(true, TAG, new Object[] { "generateFeedRule : feedRuleList.size = ", feedRuleList.size() });
        return feedRuleList;
    }

    /**
     * 判断规则列表中是否已经包含该规则
     *
     * @param feedRuleList feed列表
     * @param feedInfo feed实体
     * @return true 包含 false 不包含
     */
    public final boolean containsFeed(List<FeedInfo> feedRuleList, FeedInfo feedInfo)
    {
        // A null feed or an empty list gives false, with no loop.
        if (feedInfo == null || StringUtils2.isListEmpty(feedRuleList))
        {
            return false;
        }

        // Matches on feed id only; null entries in the list are skipped.
        for (FeedInfo feed : feedRuleList)
        {
            if (feed != null)
            {
                if (feed.getFeedId() == feedInfo.getFeedId())
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 将该feed刷新到所有的支持设备上
     * @param targetFeed 需要被刷新的feedInfo
     */
    public final void insertFeedsForAllDevices(List<FeedInfo> targetFeed)
    {
        // Each device is offered the whole target list. insertFeedsForDevice then picks at most
        // one feed per service.
        if (mDevices != null && targetFeed != null)
        {
            if (mDevices.size() > 0 && targetFeed.size() > 0)
            {
                for (AiLifeDeviceEntity device : mDevices)
                {
                    insertFeedsForDevice(targetFeed, device);
                }
            }
        }
    }

    /**
     * 将指定的Feed实体插入到数据库中
     * @param feedInfo feed实体
     */
    public final void insertFeedData(FeedInfo feedInfo)
    {
        //跳过不需要展示的feed
        if(feedInfo == null || shouldSkipFeed(feedInfo))
        {
            return;
        }

        //插入表
        FeedDataTable feedDataTable = buildFeedDataTable(feedInfo);
        // The row is cached even when the display step below is skipped.
        mFeedTables.put(feedInfo, feedDataTable);

        // When the row counts as already saved, the feed is not posted for display again.
        if (DeviceCheckUtil.isTableSaved(feedDataTable))
        {
            return;
        }

        feedInfo.getServiceType();
        HomeNoticeManager homeNoticeManager = HomeNoticeManager.getInstance();
        // With no message layout the row stays saved and cached, but no card is posted.
        if (homeNoticeManager.messageLayout == null)
        {
            AppLogger.logInfo(true, "hw3", new Object[] { "insertFeedDataItem feedInfo or messageLayout is null" });
        }
        else
        {
            // Message 101 on HomeNoticeManager's handler carries the feed to display;
            // notifyFeedData uses 104 instead.
            Message message = homeNoticeManager.handler.obtainMessage(101);
            message.obj = feedInfo;
            message.sendToTarget();
        }
    }

    /**
     * 是否需要跳过Feed
     * @param feedInfo feed实体
     * @return true 跳过 | false 不跳过
     */
    public boolean shouldSkipFeed(FeedInfo feedInfo)
    {
        if(feedInfo == null)
        {
            return true;
        }

        // 已有对应的插件动作，直接跳过
        if(GlobalFeedManager.getInstance().hasPluginAction(feedInfo))
        {
            feedInfo.getServiceType();
            return true;
        }

        // A feed with no conditions is skipped, so only feeds that carry at least one condition
        // can be shown.
        List<FeedConditionEntity> conditionEntities = feedInfo.getConditions();
        if(StringUtils2.isListEmpty(conditionEntities))
        {
            return true;
        }

        // A null condition skips the whole feed, while a null or empty path is ignored. For
        // example, paths "" and "{faultDetection/code}" skip the feed because the second one is a
        // fault-code path.
        for(FeedConditionEntity condition : conditionEntities)
        {
            if(condition == null)
            {
                return true;
            }

            String path = condition.getPath();

            if("".equals(path) || path == null)
            {
                continue;
            }

            // 故障码条件的feed不展示
            if (FAULT_ERROR_CODES.contains(path))
            {
               return true;
            }
        }
        return false;
    }

    /**
     * 按钮中是否包含插件动作
     * @param feedInfo feed对象
     * @return true 存在 | false 不存在
     */
    public boolean hasPluginAction(FeedInfo feedInfo)
    {
        if(feedInfo == null)
        {
            return false;
        }

        FeedFormatEntity formatEntity = feedInfo.getFormat();
        if(formatEntity == null)
        {
            return false;
        }
        // Only the main buttons are checked; moreButtons are not.
        List<FeedButtonEntity> buttonEntities = formatEntity.getButtons();
        if (StringUtils2.isListEmpty(buttonEntities))
        {
            return false;
        }
        for (FeedButtonEntity entity : buttonEntities)
        {
            // Buttons with an empty or null action are ignored. One plugin-prefixed action, or the
            // DoublePassActivity action, is enough to return true.
            if (entity != null && !TextUtils.isEmpty(entity.getAction()))
            {
                String action = entity.getAction();
                if (action.startsWith("com.huawei.mw.plugin."))
                {
                    return true;
                }
                else if ("com.huawei.smarthome.hilink.activity.DoublePassActivity".equals(action))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 创建一个用于存储Feed的数据库表对象
     * @param feedInfo feed对象
     * @return 数据库表实体
     */
    public final FeedDataTable buildFeedDataTable(FeedInfo feedInfo)
    {
        // feedInfo must be non-null. An existing row is reused with its id, item id, display time,
        // key and BI flag kept; only its validity and expired flags are set to 0 and its JSON is
        // refreshed.
        FeedDataTable feedDataTable = DeviceCheckUtil.findFeedTable(feedInfo);
        if (feedDataTable == null)
        {
            // A new row gets the feed id, a random item id, and the feed keys and the whole feed
            // as JSON. Its display time uses the default time zone, with the Z written as a
            // literal character.
            feedDataTable = new FeedDataTable();
            feedDataTable.setId(feedInfo.getFeedId());
            feedDataTable.setItemId(UUID.randomUUID().toString());
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
            Date curDate = Calendar.getInstance().getTime();
            feedDataTable.setDispalyTime(formatter.format(curDate));
            feedDataTable.setKey(JSON.toJSONString(feedInfo.getFeedKeys()));
            feedDataTable.setFeedData(JSON.toJSONString(feedInfo));

            //标记需要上报bi
            feedDataTable.setReportBiFlag(1);
        }
        else
        {
            feedDataTable.setValidityFlag(0);
            feedDataTable.setExpired(0);
            feedDataTable.setFeedData(JSON.toJSONString(feedInfo));
        }

        // The row is saved on both paths before it is returned, so callers always receive a saved
        // row.
        FeedDbAccess.saveFeedTable(feedDataTable);
        return feedDataTable;
    }

    /**
     * 通过id在源数据中找到指定的Feed
     * @param feedList feed列表
     * @param feedId feed的id
     * @return 找到的feed；如果没找到返回null
     */
    public final FeedInfo findFeedById(List<FeedInfo> feedList, int feedId)
    {
        // feedList must be non-null. The search is linear, skips null entries, and the first feed
        // with the id wins.
        for (FeedInfo feed : feedList)
        {
            if (feed == null)
            {
                continue;
            }

            if (feed.getFeedId() == feedId)
            {
                return feed;
            }
        }

        return null;
    }

    /**
     * 为指定的产品插入Feed数据
     * @param productId 设备的产品id
     * @param feedRuleList feed数据
     */
    public final void insertFeedsForProduct(String productId, List<FeedInfo> feedRuleList)
    {
        //如果产品id为空或者feed列表为空
        if (TextUtils.isEmpty(productId) || StringUtils2.isListEmpty(feedRuleList))
        {
            return;
        }

        //如果设备列表为空
        if (StringUtils2.isListEmpty(mDevices))
        {
            return;
        }

        // The device list is walked under LIST_LOCK. Product ids are compared ignoring case, and a
        // device with a null product id never matches.
        synchronized (LIST_LOCK)
        {
            try
            {
                for (AiLifeDeviceEntity device : mDevices)
                {
                    if (device == null || device.getDeviceInfo() == null)
                    {
                        continue;
                    }

                    if (productId.equalsIgnoreCase(device.getDeviceInfo().getProductId()))
                    {
                        insertFeedsForDevice(feedRuleList, device);
                    }
                }
            }
            catch (ConcurrentModificationException e)
            {
                AppLogger.logError(true, TAG, new Object[] { "ConcurrentModificationException" });
            }
        }
    }

    /**
     * 为指定设备插入所有Feed数据
     * @param feedRuleList 需要插入的Feed列表
     * @param device 设备实体
     */
    public final void insertFeedsForDevice(List<FeedInfo> feedRuleList, AiLifeDeviceEntity device)
    {
        if (feedRuleList == null || device == null)
        {
            return;
        }

        //如果feed列表为空
        if (feedRuleList.size() <= 0)
        {
            return;
        }

        //如果该设备上面没有服务列表
        if (device.getServices() == null || device.getServices().size() <= 0)
        {
            return;
        }

        synchronized (LIST_LOCK)
        {
            try
            {
                // For each service the matcher picks the feed for that service id, if any. A null
                // result is dropped by insertFeedData's null check.
                for (ServiceEntity serviceEntity : device.getServices())
                {
                    FeedInfo device_data = FeedMatcher.findDeviceDataFeed(feedRuleList,
                            serviceEntity.getServiceId(), device);
                    insertFeedData(device_data);
                }
            }
            catch (ConcurrentModificationException ex)
            {
                AppLogger.logError(true, TAG, new Object[] { "insertFeedData" });
            }
        }
    }

    /**
     * 删除指定id的feed数据
     * @param feedIds 删除的feed数据
     */
    public void removeDisplayFeedsByIds(List<Integer> feedIds)
    {
        if (StringUtils2.isListEmpty(feedIds))
        {
            return;
        }

        HomeNoticeManager homeNoticeManager = HomeNoticeManager.getInstance();
        List<FeedInfo> feedDatas = null;
        if (feedIds != null && feedIds.size() > 0)
        {
            //找出正在展示的对应id的feed
            feedDatas = new ArrayList<>(0);
            for (Integer feedId : feedIds)
            {
                int id = feedId;
                List<FeedInfo> matchedFeeds = new ArrayList<>(0);
                List<FeedInfo> displayFeeds = new ArrayList<>(0);
                // Nothing is removed when the notice layout is not ready. The displayed list is
                // copied for each id, and every displayed feed with that id is collected, so
                // duplicates are removed together.
                if (homeNoticeManager.isLayoutReady())
                {
                    List<FeedInfo> displayFeed = homeNoticeManager.messageLayout.getDisplayFeed();
                    if (displayFeed != null)
                    {
                        displayFeeds.addAll(displayFeed);
                    }
                    for (FeedInfo info : displayFeeds)
                    {
                        if (info.getFeedId() == id)
                        {
                            matchedFeeds.add(info);
                        }
                    }
                }
                if (matchedFeeds.size() > 0)
                {
                    feedDatas.addAll(matchedFeeds);
                }
            }
        }
        else
        {
            AppLogger.logInfo(true, "hw3", new Object[] { "getDisPlayFeedDataById feedIds is null or size < 0" });
        }

        if (feedDatas != null && feedDatas.size() > 0)
        {
            for (FeedInfo feed : feedDatas)
            {
                if (feed == null)
                {
                    continue;
                }
                //删除对应的数据库记录
                FeedDataTable feedDataTable = mFeedTables.get(feed);
                mFeedTables.remove(feed);
                FeedDataTableManager.delete(feedDataTable);

                //消息列表中删除信息
                HomeNoticeManager.getInstance().deleteFeedDataItem(feed);
            }
        }
    }

    /**
     * 删除指定的feed数据
     * @param feed feed对象
     */
    public void deleteFeedData(FeedInfo feed)
    {
        if (feed == null)
        {
            return;
        }
        FeedInfo deleteFeed = null;

        AppLogger.logInfo(true, TAG, new Object[] { "function：deleteFeedData, param" });

        HomeNoticeManager homeNoticeManager = HomeNoticeManager.getInstance();
        // Finds the first displayed feed that FeedMatcher.isSameFeed pairs with the given one. A
        // copy of the list is iterated, not the layout's own list.
        if (homeNoticeManager.isLayoutReady())
        {
            List<FeedInfo> feedInfoList = homeNoticeManager.messageLayout.getDisplayFeed();
            List<FeedInfo> deleteDataList = new ArrayList<>(0);
            if (feedInfoList != null && feedInfoList.size() > 0)
            {
                deleteDataList.addAll(feedInfoList);
            }
            for (FeedInfo data : deleteDataList)
            {
                if (FeedMatcher.isSameFeed(feed, data))
                {
                    deleteFeed = data;
                    break;
                }
            }

        }

        // The cache entry and card are removed only when a displayed match was found.
        if (deleteFeed != null)
        {
            mFeedTables.remove(deleteFeed);

            //删除消息卡片的信息
            HomeNoticeManager.getInstance().deleteFeedDataItem(deleteFeed);
        }

        //将数据库中FeedDataTable表中的数据删除
        FeedDataTableManager.delete(DeviceCheckUtil.findFeedTable(feed));

    }

    /**
     * 为设备添加Feed展示
     * @param feedRuleList Feed数据
     * @param serviceId 设备的服务id
     * @param deviceEntity 设备实体
     */
    public final void notifyFeedData(List<FeedInfo> feedRuleList, String serviceId, AiLifeDeviceEntity deviceEntity)
    {
        // Does the same as insertFeedData for a single service id, but posts message 104 instead
        // of 101.
        FeedInfo curFeed = FeedMatcher.findDeviceDataFeed(feedRuleList, serviceId, deviceEntity);

        //跳过不需要展示的feed
        if (curFeed == null || shouldSkipFeed(curFeed))
        {
            return;
        }
        curFeed.getServiceType();

        FeedDataTable feedDataTable = buildFeedDataTable(curFeed);
        mFeedTables.put(curFeed, feedDataTable);
        if (DeviceCheckUtil.isTableSaved(feedDataTable))
        {
            return;
        }
        HomeNoticeManager homeNoticeManager = HomeNoticeManager.getInstance();
        if (homeNoticeManager.messageLayout == null)
        {
            AppLogger.logInfo(true, "hw3",
                    new Object[] { "notifyFeedDataItem feedInfo is null or messageLayout is null" });
        }
        else
        {
            Message message = homeNoticeManager.handler.obtainMessage(104);
            message.obj = curFeed;
            message.sendToTarget();
        }
    }

    /**
     * 为类型为3的更多按钮发出设置忽略时间的消息
     * @param feed 需要将忽略消息发送的Feed对象
     */
    public void scheduleButtonExpiry(FeedInfo feed)
    {
        if (feed == null || feed.getFormat() == null)
        {
            return;
        }
        List<FeedButtonEntity> moreButtonsList = feed.getFormat().getMoreButtons();
        if (StringUtils2.isListEmpty(moreButtonsList))
        {
            return;
        }
        // Posts one ignore message per type-3 more-button. Each is handled in order on the handler
        // thread through case 1.
        for (FeedButtonEntity buttonEntity : moreButtonsList)
        {
            if (buttonEntity == null || buttonEntity.getType() != 3)
            {
                continue;
            }
            int expiryDate = buttonEntity.getValidity();

            // A validity of 0 falls back to 604800 seconds, which is seven days.
            if(expiryDate != 0)
            {
                postFeedIgnore(feed, expiryDate);
            }
            else
            {
                postFeedIgnore(feed, 604800L);
            }
        }
    }

    /**
     * 向处理线程发消息，设置该feed的忽略时间
     * @param feedInfo 需要忽略的feed
     * @param seconds 忽略时长（秒）
     */
    public void postFeedIgnore(FeedInfo feedInfo, long seconds)
    {
        if (feedInfo == null)
        {
            return;
        }
        Message msg;
        // The message is handled by case 1 on the handler thread, which turns a value of 0 or less
        // into "-1". Without a handler nothing is sent.
        if (mHandler != null)
        {
            msg = mHandler.obtainMessage(1);
            msg.obj = feedInfo;
            Bundle bundle = new Bundle();
            bundle.putLong("FEED_BUNDLE_KEY", seconds);
            msg.setData(bundle);
            msg.sendToTarget();
        }
    }
}
