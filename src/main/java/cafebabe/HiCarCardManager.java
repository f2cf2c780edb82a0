/*
 * Keeps the HiCar car screen's scene cards in step with the user's manual smart-home scenarios, as
 * a lazily built singleton that stores the card list as JSON in preferences. Events from EventBus
 * start a refresh or a full removal. refreshCards queries the manual scenarios and passes them to
 * handleShortcutResult2, which diffs them against the stored and in-flight cards and dispatches
 * create, update (updateCard) or destroy (destroyCard) tasks. executeScene runs a scenario, shows
 * the result on its card and rebuilds the card ten seconds later. mCardCreates holds tasks while
 * their remote call runs, and every remote-service failure clears the stored list.
 */
package cafebabe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.hicarsdk.exception.RemoteServiceNotRunning;
import com.huawei.hiscenario.FGCUtils;
import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.ScenarioShortcut;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.hicar.HiCarCardEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 车联网主界面HiCar手机侧管理类
 *
 */
public class HiCarCardManager {
    private static final String TAG = "pj3";

    // 单例实例
    public static volatile HiCarCardManager sInstance;

    // 锁
    public static final Object LOCK = new Object();

    // 卡片创建待处理的信息
    public List<CardCreateTask> mCardCreates = new ArrayList<>(10);

    // 存储卡片
    public List<HiCarCardEntity> mHiCarCardEntities = new ArrayList<>(3);

    // 是否安装设备插件
    public boolean mIsPluginInstalled = true;

    // 监听器
    public EventBus.EventListener2 mListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            // The plugin flag and logout are handled whatever the HiCar state; refreshCards
            // checks isRefreshAllowed itself before touching the remote service.
            if (event == null) {
                return;
            }
            String action = event.name;
            AppLogger.i(true, TAG, "hiCar card create or update card,action:", action);
            // Rule changes and a successful sign-in both rebuild the card set from the current
            // manual scenarios.
            boolean isRefreshCards =
                    TextUtils.equals(action, "rules_changed")
                            || TextUtils.equals(action, "hms_get_sign_in_result_suc");
            // The flag is set before refreshCards runs, so the hint card appears or disappears in
            // the same refresh.
            if (TextUtils.equals(action, "plugin_no_install")) {
                isRefreshCards = true;
                mIsPluginInstalled = false;
            }
            if (TextUtils.equals(action, "device_plugin_install_success")) {
                isRefreshCards = true;
                mIsPluginInstalled = true;
            }
            if (isRefreshCards) {
                refreshCards();
            } else if (TextUtils.equals(action, "dismiss_dialog_when_hw_account_logout")) {
                removeAllCards();
            } else {
                // Registered actions with no branch here, such as "hw_account_state_changed", are
                // only logged.
                AppLogger.i(true, TAG, "no match it");
            }
        }
    };

    public HiCarCardManager() {
        // An empty value, as written by saveCardInfo for an empty list, means no cards were saved.
        String hiCarCardId = PreferenceUtil.getString("hi_car_card_id");
        if (TextUtils.isEmpty(hiCarCardId)) {
            AppLogger.e(true, TAG, "parseSavedCardInfo : cardInfo is empty");
        } else {
            List<HiCarCardEntity> hiCarCardEntities = JsonUtil3.parseList(hiCarCardId, HiCarCardEntity.class);
            if (hiCarCardEntities == null) {
                AppLogger.e(true, TAG, "parseSavedCardInfo : hiCarCardEntities is null");
            } else {
                // The field initializer has just made an empty list, so the parsed list takes its
                // place.
                if (mHiCarCardEntities.isEmpty()) {
                    AppLogger.i(true, TAG, "parseSavedCardInfo : mHiCarCardEntities is empty");
                    mHiCarCardEntities = hiCarCardEntities;
                }
            }
        }
        // Registration happens once per instance, so once for the singleton.
        registerEventListener();
    }

    /**
     * 获取实例对象
     *
     * @return 单例实例
     */
    public static HiCarCardManager getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new HiCarCardManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Sends the command for the card's id and, on success, drops the entity from the stored list
     * by equals; a remote-service failure clears the whole list, and the result is saved either
     * way.
     */
    public final void destroyCard(CardCreateTask cardTask) {
        if (cardTask == null || cardTask.entity == null) {
            return;
        }
        // The task counts as in flight only while the remote call runs; finally takes it out
        // again.
        mCardCreates.add(cardTask);
        try {
            HiCarCryptoUtils.sendCommand(AppContextHelper.getAppContext(), cardTask.entity.getCardId());
            mHiCarCardEntities.remove(cardTask.entity);
        } catch (RemoteServiceNotRunning exc) {
            mHiCarCardEntities.clear();
            AppLogger.e(true, TAG, "destroyCard: remote service error");
        } finally {
            mCardCreates.remove(cardTask);
            saveCardInfo(mHiCarCardEntities);
        }
    }

    /**
     * 首页执行当前场景
     *
     * @param entity entity
     */
    public void executeScene(final HiCarCardEntity entity) {
        // A missing user id marks the card as failed without running anything; otherwise the
        // scenario runs by rule id and the card is shown as executed at once.
        final String userId = DataBaseApi.getInternalStorage("last_id");
        if (TextUtils.isEmpty(userId)) {
            AppLogger.i(true, TAG, "onHandSceneExecute : user not login");
            updateExecutionResult(1, entity);
            return;
        }
        final long startTime = System.currentTimeMillis();
        if (entity != null) {
            FGCUtils.INSTANCE.executeScenario(entity.getRuleId());
            updateExecutionResult(0, entity);
        }
        // After 10000 ms on the main thread, a clone of the stored card equal to entity is sent as
        // a rebuild update, replacing the "executed" text with the normal card; the stored list
        // itself is left untouched.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            AppLogger.i(true, TAG, "refreshExecutedResult: run");
            synchronized (LOCK) {
                if (entity == null) {
                    return;
                }
                ListOps.find(mHiCarCardEntities, itemEntity -> itemEntity.equals(entity))
                    .ifPresent(itemCard -> ListOps.convert(itemCard.clone(),
                                HiCarCardEntity.class).ifPresent(task2 -> {
                                task2.setIsRebuild(true);
                                updateCard(new CardCreateTask(2, task2), false);
                            }));
            }
        }, 10000);
    }

    public final void saveCardInfo(List<HiCarCardEntity> hiCarCardEntities) {
        // An empty or null list stores an empty string, which the constructor reads as nothing
        // saved.
        if (hiCarCardEntities == null || hiCarCardEntities.isEmpty()) {
            AppLogger.e(true, TAG, "saveCardInfo hiCarCardEntities is empty");
            PreferenceUtil.putString("hi_car_card_id", "");
            return;
        }
        PreferenceUtil.putString("hi_car_card_id",
            JSON.toJSONString(hiCarCardEntities));
    }

    /**
     * 刷新手动场景卡片
     *
     */
    public void refreshCards() {
        // Stops unless the device is ready and HiCar is installed and running.
        if (!isRefreshAllowed()) {
            return;
        }
        // 网络检查
        if (NetworkUtils.getNetworkType(AppContextHelper.getAppContext()) == -1) {
            AppLogger.i(true, TAG, "no network");
            // With no network, or on query failure, an empty scenario list is diffed, so every
            // stored card is scheduled for destruction.
            handleShortcutResult2(new ArrayList<>(3));
            return;
        }
        HiScenario.INSTANCE.queryManualScenario(new HiScenario.QueryManualScenarioShortcutResult() {
            @Override
            public void onSuccess(List<ScenarioShortcut> list) {
                synchronized (LOCK) {
                    List<HiCarCardEntity> shortcuts =
                        AgreementConfig.toCardEntities(list);
                    handleShortcutResult2(shortcuts);
                }
            }

            @Override
            public void onFailure() {
                AppLogger.w(false, TAG, "QueryManualScenarioShortcut failed.");
                handleShortcutResult2(new ArrayList<>(3));
            }
        });
    }

    /**
     * 移除所有卡片
     *
     */
    public void removeAllCards() {
        if (!DeviceUtils2.isDeviceReady()) {
            return;
        }
        synchronized (LOCK) {
            if (mHiCarCardEntities == null || mHiCarCardEntities.isEmpty()) {
                return;
            }
            try {
                // The first RemoteServiceNotRunning ends the loop, so later cards get no command,
                // but finally still clears and saves the list.
                for (HiCarCardEntity hiCarCardEntity : mHiCarCardEntities) {
                    if (hiCarCardEntity == null) {
                        continue;
                    }
                    HiCarCryptoUtils.sendCommand(AppContextHelper.getAppContext(),
                            hiCarCardEntity.getCardId());
                }
            } catch (RemoteServiceNotRunning exc) {
                AppLogger.e(true, TAG, "removeAllCards : error");
            } finally {
                mHiCarCardEntities.clear();
                saveCardInfo(mHiCarCardEntities);
            }
        }
    }

    // 注册监听
    public final void registerEventListener() {
        EventBus.register(mListener, 0,
                "rules_changed", "hms_get_sign_in_result_suc",
                "hw_account_state_changed",
                "dismiss_dialog_when_hw_account_logout",
                "device_plugin_install_success",
                "plugin_no_install");
    }

    /**
     * Sends a CardUpdateRequest for the entity's card id. With isUpdateList the stored entry equal
     * to the entity is replaced, keeping the stored card id, and the list is saved; without it
     * only the remote card changes. A null context skips the request but still updates the list.
     */
    public final void updateCard(CardCreateTask task, boolean isUpdateList) {
        if (task == null || task.entity == null) {
            return;
        }
        mCardCreates.add(task);
        CardUpdateRequest request = null;
        HiCarCardEntity entity = task.entity;
        try {
            final Context context = AppContextHelper.getAppContext();
            int id = entity.getCardId();
            final CardData cardData = AgreementConfig.toCardData(entity);
            if (context != null) {
                // HiCar being unavailable is handled like a stopped remote service: the catch
                // clears the stored list.
                if (!HiCarCryptoUtils.isHiCarAvailable(context)) {
                    throw new RemoteServiceNotRunning();
                }
                request = new CardUpdateRequest(id, cardData);
                HiCarCryptoUtils.sendMessage(context, request);
            }
            // This return still passes through finally, which removes the pending task but saves
            // nothing.
            if (!isUpdateList) {
                return;
            }
            int index = mHiCarCardEntities.indexOf(entity);
            if (index == -1) {
                return;
            }
            entity.setCardId(mHiCarCardEntities.get(index).getCardId());
            mHiCarCardEntities.set(index, entity);
        } catch (RemoteServiceNotRunning exc) {
            AppLogger.e(true, TAG, "updateCard: remote service error");
            mHiCarCardEntities.clear();
        } finally {
            mCardCreates.remove(task);
            if (isUpdateList) {
                saveCardInfo(mHiCarCardEntities);
            }
        }
    }

    // 更新卡片的执行结果
    public final void updateExecutionResult(int result, HiCarCardEntity entity) {
        // Works on a clone, so the displayed texts do not become the stored card's main text, but
        // on success the given entity's sub text is set to the time, and to empty on failure.
        synchronized (LOCK) {
            if (entity == null || !(entity.clone() instanceof HiCarCardEntity)) {
                return;
            }
            long executeTime = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(executeTime);
            // For example, a scenario run at 14:05 gives "14:05", shown under the executed or
            // failed text with the card's button hidden.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm",
                Locale.ENGLISH);
            String time = format.format(calendar.getTime());
            if (result == 0) {
                entity.setSubText(time);
            } else {
                entity.setSubText("");
            }
            HiCarCardEntity task = (HiCarCardEntity) entity.clone();
            if (result == 0) {
                task.setMainText(AppContextHelper.getAppContext().getString(
                    R.string.ifttt_status_executed));
            } else {
                task.setMainText(AppContextHelper.getAppContext().getString(
                    R.string.smarthome_exec_fail));
            }
            task.setSubText(time);
            task.setIsHideButton(true);
            updateCard(new CardCreateTask(2, task), false);
        }
    }

    /**
     * entity must not be null; only the rule ids are compared, with TextUtils.equals treating two
     * nulls as equal.
     */
    public static boolean isSameRule(String tempRule, HiCarCardEntity entity) {
        return TextUtils.equals(entity.getRuleId(), tempRule);
    }

    // 根据服务端获取的ailife的规则列表来刷新首页卡片
    public final void handleShortcutResult2(List<HiCarCardEntity> hiCarCardEntities) {
        // The list must be non-null and mutable: the hint card may be inserted and matched entries
        // are removed from it.
        AppLogger.i(true, TAG, "handleShortcutResult()--hiCarCardEntities size:",
            hiCarCardEntities.size());
        if (!mIsPluginInstalled) {
            // The hint card has no card id of its own, so it is diffed like any other entity and
            // created while the plugin is missing.
            HiCarCardEntity temp = new HiCarCardEntity();
            temp.setCardType(7);
            temp.setMainText("");
            temp.setSubText("请前往智慧生活APP下载设备插件");
            temp.setIsHideButton(true);
            temp.setRuleCategory(2);
            hiCarCardEntities.add(0, temp);
        }
        AppLogger.i(true, TAG, "after HiCarCardEntities size:", hiCarCardEntities.size());
        List<CardCreateTask> temp = null;
        List<HiCarCardEntity> originCards = mHiCarCardEntities;
        List<CardCreateTask> pendingCards = mCardCreates;
        if (originCards != null && pendingCards != null) {
            // Known cards are the stored non-null entities plus entities of pending create tasks.
            List<HiCarCardEntity> tempCards = new ArrayList<>(10);
            for (HiCarCardEntity entity : originCards) {
                if (entity == null) {
                    continue;
                }
                tempCards.add(entity);
            }
            for (CardCreateTask pendingTask : pendingCards) {
                if (pendingTask == null || pendingTask.type != 1) {
                    continue;
                }
                HiCarCardEntity entity = pendingTask.entity;
                if (entity == null) {
                    continue;
                }
                tempCards.add(entity);
            }
            temp = new ArrayList<>(10);
            List<HiCarCardEntity> tempList = new ArrayList<>(tempCards.size());
            for (HiCarCardEntity newEntity : hiCarCardEntities) {
                if (newEntity == null) {
                    continue;
                }
                // Matching uses equals. Example: stored A and B, new A' and C, where A' equals A
                // but has another main text; A' is updated with A's card id, B is destroyed and C
                // is created.
                int index = tempCards.indexOf(newEntity);
                if (index != -1) {
                    tempList.add(newEntity);
                    HiCarCardEntity oldEntity = tempCards.get(index);
                    boolean isWrongDismiss = oldEntity.getCardPriority() != newEntity.getCardPriority()
                            || !TextUtils.equals(oldEntity.getMainText(), newEntity.getMainText());
                    if (isWrongDismiss) {
                        newEntity.setCardId(oldEntity.getCardId());
                        temp.add(new CardCreateTask(2, newEntity));
                    }
                }
            }
            // After this, tempCards holds only cards no longer wanted and hiCarCardEntities only
            // new ones.
            hiCarCardEntities.removeAll(tempList);
            tempCards.removeAll(tempList);
            for (HiCarCardEntity ruleEntity : tempCards) {
                temp.add(new CardCreateTask(3, ruleEntity));
            }
            for (HiCarCardEntity newTask : hiCarCardEntities) {
                if (newTask != null) {
                    temp.add(new CardCreateTask(1, newTask));
                }
            }
        } else {
            temp = new ArrayList<>(0);
        }
        // Tasks run in the order collected: updates, then destroys, then creates.
        for (CardCreateTask cardCreateTask : temp) {
            if (cardCreateTask == null || cardCreateTask.entity == null || cardCreateTask.entity == null) {
                continue;
            }
            switch (cardCreateTask.type) {
                case 1:
                    // After a successful send nothing here removes the task from mCardCreates; a
                    // null context also leaves it there.
                    mCardCreates.add(cardCreateTask);
                    final HiCarCardEntity newEntity = cardCreateTask.entity;
                    try {
                        final Context context = AppContextHelper.getAppContext();
                        final CardData cardData = AgreementConfig.toCardData(newEntity);
                        final CardCreateCallback callback = new CardCreateCallback(this, newEntity,
                                cardCreateTask);
                        if (context == null) {
                            continue;
                        }
                        if (!HiCarCryptoUtils.isHiCarAvailable(context)) {
                            throw new RemoteServiceNotRunning();
                        }
                        CardCreateRequest request = new CardCreateRequest(cardData, context, callback);
                        HiCarCryptoUtils.sendMessage(context, request);
                    } catch (RemoteServiceNotRunning exc) {
                        mCardCreates.remove(cardCreateTask);
                        mHiCarCardEntities.clear();
                        saveCardInfo(mHiCarCardEntities);
                        AppLogger.e(true, TAG, "createCard: remote service error");
                    }
                    break;
                case 2:
                    // true, so the stored entry is replaced and the list saved.
                    updateCard(cardCreateTask, true);
                    break;
                case 3:
                    destroyCard(cardCreateTask);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 删除某一个卡片
     *
     */
    public void removeCardById(int cardId) {
        // Builds a bare entity holding only cardId, so removal from the stored list depends on
        // HiCarCardEntity.equals matching it to the stored card.
        synchronized (LOCK) {
            HiCarCardEntity cardEntity = new HiCarCardEntity();
            cardEntity.setCardId(cardId);
            destroyCard(new CardCreateTask(3, cardEntity));
        }
    }

    /**
     * 检查应用是否安装、HICAR是否连接，二者缺一则返回false
     *
     */
    public final boolean isRefreshAllowed() {
        if (!DeviceUtils2.isDeviceReady()) {
            return false;
        }
        // Both the package "com.huawei.hicar" must be installed and the HiCar service running.
        if (!AppInstallChecker.getInstance().isAppInstalled("com.huawei.hicar")
                || !HiCarCryptoUtils.isHiCarRunning(AppContextHelper.getAppContext())) {
            AppLogger.i(true, TAG, "isTriggerRefreshUi : hiCar app not installed or service not bind");
            return false;
        }
        return true;
    }
}
