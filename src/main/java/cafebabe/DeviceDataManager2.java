/*
 * Keeps the in-memory device cards for the current home, keyed by device id and built from
 * AiLifeDeviceEntity records through convertToDeviceCardItem. Every method that changes the map
 * rebuilds the affected card, stores it, then calls each registered DeviceConnectListener so the
 * UI can reread the cards. addAllData performs a full rebuild: it resets the CloudAccountManager
 * collections, swaps each card list's pending cards in, and toggles isDataReady around the work.
 * Most mutating methods are synchronized on the single INSTANCE, while database writes and sync
 * tasks go to BackgroundTaskExecutor. After addDevice, a speaker may trigger a search for a second
 * speaker to form a stereo pair.
 */
package cafebabe;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.entity.DeviceDataChangeEntity;
import com.huawei.hilink.framework.kit.entity.QuickMenuShowEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.utils.DeviceUriCommUtils;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.device.DeviceCardItemEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.cust.CustCommUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;

/**
 * 设备数据管理类
 *
 */
public class DeviceDataManager2 {
    /**
     * Tag passed to every AppLogger call in this class.
     */
    public static final String TAG = "cafebabe.l74";

    /**
     * The one shared instance; all card state and listeners live on it.
     */
    public static final DeviceDataManager2 INSTANCE = new DeviceDataManager2();

    /**
     * Volatile so threads reading it without the lock see the latest value; addAllData sets it
     * false before rebuilding and true only after the map and card lists are rebuilt.
     */
    public volatile boolean isDataReady = false;

    /**
     * Guarded by the synchronized methods of this instance, since HashMap itself is not
     * thread-safe. The key is the device id; an "infrared" entry may exist but is left out of
     * getDeviceCardList and getDeviceCount.
     */
    public HashMap<String, DeviceCardItemEntity> mDeviceCardItemMap = new HashMap<>(10);

    /**
     * Entries are one-shot: convertToDeviceCardItem in quick-menu mode removes the entry for the
     * device it converts, and addAllData clears whatever is left when it runs for the quick menu.
     */
    public ConcurrentHashMap<String, QuickMenuShowEntity> mShowEntityMap = new ConcurrentHashMap<>(10);

    /**
     * Iteration runs over a snapshot, so a listener may add or remove listeners from inside a
     * callback without a ConcurrentModificationException. addListener accepts null, hence the null
     * checks in every notify loop.
     */
    public List<DeviceConnectListener> mListeners = new CopyOnWriteArrayList<>();

    /**
     * 删除一个卡片
     *
     * @param deviceId 设备Id
     */
    public synchronized void removeDevice(String deviceId) {
        // The card is dropped from CloudAccountManager before the local map; listeners are
        // notified even when the id was not present.
        CloudAccountManager.INSTANCE.removeCard(deviceId);
        mDeviceCardItemMap.remove(deviceId);
        for (DeviceConnectListener listener : mListeners) {
            if (listener == null) {
                continue;
            }
            // The callback carries no id, so listeners must reread the whole card list.
            listener.onDevicesRemoved();
        }
    }

    /**
     * 删除设备状态监听者
     *
     * @param listener 监听者
     */
    public synchronized void removeListener(DeviceConnectListener listener) {
        // Removal uses equals; if the listener was added twice, one copy stays registered.
        mListeners.remove(listener);
    }

    /**
     * 获取卡片列表
     *
     * @return 返回卡片列表
     */
    public synchronized List<DeviceCardItemEntity> getDeviceCardList() {
        // A new list on each call, so callers may change it without touching the map.
        List<DeviceCardItemEntity> deviceCardList = new ArrayList<>(10);
        if (mDeviceCardItemMap == null) {
            AppLogger.warn(true, TAG, "mDeviceCardItemMap is null");
            // Returns an empty list rather than null.
            return deviceCardList;
        }
        // HashMap values have no defined order; callers needing a stable order must sort.
        deviceCardList.addAll(mDeviceCardItemMap.values());
        // Drops the infrared card from the copy only; the loop stops at the first card whose id
        // matches.
        for (Iterator<DeviceCardItemEntity> iterator = deviceCardList.iterator(); iterator.hasNext(); ) {
            DeviceCardItemEntity deviceCardItemEntity = iterator.next();
            if (deviceCardItemEntity != null && TextUtils.equals(deviceCardItemEntity.getDeviceId(), "infrared")) {
                iterator.remove();
                break;
            }
        }
        return deviceCardList;
    }

    public final boolean isStereoSpeaker(AiLifeDeviceEntity aiLifeDeviceEntity) {
        // The entity must be non-null; the speaker type check is done before the stereo-support
        // lookup.
        return TextUtils.equals("00A", aiLifeDeviceEntity.getDeviceType())
            && DeviceUriCommUtils.isSupportStereo(aiLifeDeviceEntity);
    }

    /**
     * 更新一个卡片
     *
     * @param deviceEntity 设备实体
     */
    public synchronized void updateDeviceCard(AiLifeDeviceEntity deviceEntity) {
        // Only cards that already exist are refreshed; an unknown device is ignored without
        // notifying anyone.
        if (deviceEntity == null) {
            AppLogger.warn(true, TAG, "dealDeviceDataChange entity is null");
            return;
        }

        DeviceCardItemEntity deviceCardItem = mDeviceCardItemMap.get(deviceEntity.getDeviceId());
        if (deviceCardItem == null) {
            return;
        }
        // Rebuilt with isFromQuickMenu false, so the status text and switch state are computed
        // from the entity rather than taken from mShowEntityMap.
        mDeviceCardItemMap.put(deviceEntity.getDeviceId(), convertToDeviceCardItem(false, deviceEntity));
        for (DeviceConnectListener listener : mListeners) {
            if (listener == null) {
                continue;
            }
            listener.onDeviceChanged(deviceEntity.getDeviceId());
        }
    }

    /**
     * Not synchronized; reads the device table and the speaker list directly, looking for another
     * speaker that could pair with deviceEntity, and dispatches an event on the first one found.
     */
    public final void checkCanCreateStereo(AiLifeDeviceEntity deviceEntity) {
        AppLogger.info(true, TAG, "canCreateStereo getDeviceType", deviceEntity.getDeviceType());
        if (!TextUtils.equals("00A", deviceEntity.getDeviceType())) {
            AppLogger.warn(true, TAG, "DEVICE_TYPE_SPEAKER is not equals deviceType");
            return;
        }
        boolean canCreateStereo = false;
        // Candidates come from the database rather than from the card map, so devices hidden from
        // the cards are still considered.
        List<AiLifeDeviceEntity> resultList = AiLifeDeviceApi.parseToAiLifeDeviceEntities(DataBaseApiBase.getDeviceInfo());
        AppLogger.info(true, TAG, "canCreateStereo resultList size is", resultList.size());
        for (AiLifeDeviceEntity entity : resultList) {
            if (entity == null) {
                continue;
            }
            String role = entity.getRole();
            String homeType = entity.getHomeType();
            // Despite its name, isOwnerDevice being true means the entity is skipped. The first
            // clause already implies the role is not "owner", so the effective rule is to keep
            // only entities whose role equals "owner": role "family" is skipped whatever the home
            // type, role "owner" goes on.
            boolean isOwnerDevice = TextUtils.equals(role, "family")
                && TextUtils.equals(homeType, "SNSGroup");
            isOwnerDevice = isOwnerDevice || !TextUtils.equals(role, "owner");
            if (isOwnerDevice) {
                AppLogger.info(true, TAG, "canCreateStereo is not owner device");
                continue;
            }
            boolean hasStereo = false;
            // The speaker list is fetched again on each pass of the outer loop.
            List<DeviceInfoEntity> speakerArray = DeviceListSingleton.getInstance().getSpeakerList();
            if (speakerArray == null || speakerArray.isEmpty()) {
                AppLogger.warn(true, TAG, "speakers is null");
            } else {
                for (DeviceInfoEntity speaker : speakerArray) {
                    if (speaker == null) {
                        continue;
                    }
                    // Only the first speaker with the same id is examined; its stereo info counts
                    // as present when non-null and its text is non-empty.
                    if (TextUtils.equals(speaker.getDeviceId(), entity.getDeviceId())) {
                        Object stereoInfo = speaker.getStereoInfo();
                        if (stereoInfo != null && !TextUtils.isEmpty(stereoInfo.toString())) {
                            hasStereo = true;
                        }
                        break;
                    }
                }
            }

            // A partner needs no existing stereo, stereo support, the same product id, online
            // status, a different device id and the same Wi-Fi as deviceEntity.
            canCreateStereo = !hasStereo && isStereoSpeaker(entity)
                && TextUtils.equals(deviceEntity.getProdId(), entity.getProdId())
                && TextUtils.equals(entity.getStatus(), "online")
                && !TextUtils.equals(deviceEntity.getDeviceId(), entity.getDeviceId())
                && DeviceUriCommUtils.isWifiEqual(deviceEntity, entity);
            // Stopping here keeps the true result; a later pass would overwrite canCreateStereo.
            if (canCreateStereo) {
                break;
            }
        }
        if (canCreateStereo) {
            AppLogger.info(true, TAG, "canCreateStereo");
            // The event carries the id of the device being checked, not the partner's.
            EventBus.dispatch(new EventBus.Event("show_create_stereo_dialog", deviceEntity.getDeviceId()));
        } else {
            AppLogger.warn(true, TAG, "can not create Stereo");
        }
    }

    /**
     * 清理卡片列表
     */
    public synchronized void clearDeviceCards() {
        // Only the map is cleared; no listener is called and CloudAccountManager is left as it is.
        mDeviceCardItemMap.clear();
    }

    /**
     * 处理设备属性变化
     *
     * @param changeJsonObject 变化的Json字符串
     */
    public synchronized void dealDeviceDataChange(String changeJsonObject) {
        if (TextUtils.isEmpty(changeJsonObject)) {
            AppLogger.warn(true, TAG, "dealDeviceDataChange entity is null");
            return;
        }
        // If parsing yields null, modifyDevice logs and returns without changes.
        DeviceDataChangeEntity changeEntity = JsonUtil.parseObject(changeJsonObject, DeviceDataChangeEntity.class);
        modifyDevice(changeEntity);
    }

    /**
     * 是否包含该设备
     *
     * @param deviceEntity 设备实体
     * @return 返回是否包含
     */
    public synchronized boolean hasDevice(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            AppLogger.warn(true, TAG, "hasDevice entity is null");
            return false;
        }
        // Looks up only by device id; other fields of the entity are not compared.
        return mDeviceCardItemMap.containsKey(deviceEntity.getDeviceId());
    }

    /**
     * 添加监听者
     *
     * @param listener 监听者
     */
    public synchronized void addListener(DeviceConnectListener listener) {
        // Duplicates and null are both accepted; a listener added twice is called twice per event.
        mListeners.add(listener);
    }

    /**
     * 批量修改设备信息
     *
     * @param changeEntitys 待修改设备集合
     */
    public synchronized void batchModifyDeviceInfo(List<DeviceDataChangeEntity> changeEntitys) {
        if (changeEntitys == null || changeEntitys.isEmpty()) {
            AppLogger.warn(true, TAG, "batchModifyDeviceInfo changeEntitys is null");
            return;
        }
        List<AiLifeDeviceEntity> lists = new ArrayList<>();
        for (DeviceDataChangeEntity changeEntity : changeEntitys) {
            if (changeEntity == null) {
                continue;
            }
            // Changes for devices without a card are dropped here, unlike modifyDevice, which
            // hands them to a sync task.
            DeviceCardItemEntity deviceCardItem = mDeviceCardItemMap.get(changeEntity.getDeviceId());
            if (deviceCardItem == null) {
                continue;
            }
            AiLifeDeviceEntity deviceEntity = deviceCardItem.getDeviceEntity();
            if (deviceEntity == null) {
                continue;
            }
            // The cached entity is merged in place, so the entity object held by the card is
            // changed before the card is rebuilt from it.
            DeviceHelper.mergeDeviceChange(deviceEntity, changeEntity);
            mDeviceCardItemMap.put(deviceEntity.getDeviceId(), convertToDeviceCardItem(false, deviceEntity));
            lists.add(deviceEntity);
        }
        // The changed devices are written to the device table off the calling thread.
        BackgroundTaskExecutor.execute(() -> {
            // The home id is read when the task runs, not when this method was called.
            String homeId = DataBaseApi.getCurrentHomeId();
            for (AiLifeDeviceEntity changed : lists) {
                DataBaseApi.updateDeviceInfo(GetDeviceInfoUtils.convertHilinkDeviceEntity2DeviceInfoTable(homeId, changed));
            }
        });
        // Logs the count of devices actually updated; listeners are refreshed even when that count
        // is zero.
        AppLogger.info(true, TAG, "batchModifyDeviceInfo size:", lists.size());
        for (DeviceConnectListener listener : mListeners) {
            if (listener == null) {
                continue;
            }
            listener.onDevicesRefreshed();
        }
    }

    /**
     * 通知界面刷新
     *
     * @param deviceId 设备Id
     */
    public synchronized void notifyDeviceIdChanged(String deviceId) {
        // Only notifies; the map is not changed and the card is not rebuilt.
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, TAG, "dealDeviceDataChange entity is null");
            return;
        }
        for (DeviceConnectListener listener : mListeners) {
            if (listener == null) {
                continue;
            }
            listener.onDeviceChanged(deviceId);
        }
    }

    /**
     * 获取当前设备数量
     *
     * @return 返回当前设备数量
     */
    public synchronized int getDeviceCount() {
        // Matches getDeviceCardList by leaving out the infrared card: five keys including
        // "infrared" give a count of 4.
        int size = mDeviceCardItemMap.size();
        if (mDeviceCardItemMap.containsKey("infrared")) {
            size -= 1;
        }
        return size;
    }

    /**
     * 从数据库重新加载当前家庭的全部设备
     */
    public void refreshAllDevices() {
        // Not synchronized: the database reads run without the lock and only addAllData takes it.
        List<AiLifeDeviceEntity> hiLinkDeviceEntities =
            AiLifeDeviceApi.parseToAiLifeDeviceEntities(DataBaseApiBase.getDeviceInfo());
        List<AiLifeDeviceEntity> aiLifeDeviceEntities =
            DeviceCapabilityChecker.filterDevicesByHome(
                HomeDataBaseApi.getHomeInfo(DataBaseApi.getInternalStorage("last_id"),
                    DataBaseApi.getCurrentHomeId()), hiLinkDeviceEntities,
                true);
        // Passing true makes each card take its quick-menu info from mShowEntityMap and clears
        // that map afterwards.
        addAllData(true, aiLifeDeviceEntities);
    }

    /**
     * 添加所有设备
     *
     * @param isFromQuickMenu 是否是快捷菜单触发的
     * @param hiLinkDeviceEntities 设备集合
     */
    public synchronized void addAllData(boolean isFromQuickMenu, List<AiLifeDeviceEntity> hiLinkDeviceEntities) {
        // Readers see the data as not ready until the rebuild below completes.
        isDataReady = false;
        CloudAccountManager accountManager = CloudAccountManager.INSTANCE;
        // The CloudAccountManager collections are emptied before entities are added again, so the
        // cards from the previous rebuild are gone.
        accountManager.cardLists.clear();
        accountManager.cachedCards.clear();
        accountManager.cachedEntities.clear();
        CloudAccountManager.INSTANCE.clearAll();
        List<AiLifeDeviceEntity> resultDeviceEntityList = new ArrayList<>(10);
        // Copied so the caller's list is not changed when local devices are appended.
        resultDeviceEntityList.addAll(hiLinkDeviceEntities);

        if (HomeDataBaseApi.isAddLocalDevice()) {
            // DeviceCache is given the list built so far and its result is appended to it.
            resultDeviceEntityList.addAll(DeviceCache.instance.getDeviceList(resultDeviceEntityList));
        }

        // The new cards are collected here first and then swapped in; for a duplicate device id
        // the later entity wins.
        HashMap<String, DeviceCardItemEntity> switchDataMap = new HashMap<>(resultDeviceEntityList.size());
        for (AiLifeDeviceEntity hiLinkDeviceEntity : resultDeviceEntityList) {
            if (hiLinkDeviceEntity == null) {
                continue;
            }
            if (isHideDevice(hiLinkDeviceEntity)) {
                continue;
            }
            // The entity is registered with CloudAccountManager before its card is built, and only
            // if it is not hidden.
            CloudAccountManager.INSTANCE.addEntity(true, hiLinkDeviceEntity);
            DeviceCardItemEntity deviceCardItem =
                convertToDeviceCardItem(isFromQuickMenu, hiLinkDeviceEntity);
            switchDataMap.put(hiLinkDeviceEntity.getDeviceId(), deviceCardItem);
        }
        // Clear followed by putAll, both under the lock, so no caller sees a half-filled map.
        mDeviceCardItemMap.clear();
        mDeviceCardItemMap.putAll(switchDataMap);

        // 用待生效的卡片替换当前卡片
        for (DeviceCardList deviceCardList : CloudAccountManager.INSTANCE.cardLists.values()) {
            // A null entry ends the loop with break, so later card lists are not swapped.
            if (deviceCardList == null) {
                break;
            }

            // The current cards are replaced by the pending ones and the pending list is emptied,
            // so the next rebuild starts with no pending cards.
            deviceCardList.cards.clear();
            deviceCardList.cards.addAll(deviceCardList.pendingCards);
            deviceCardList.pendingCards.clear();
        }

        if (isFromQuickMenu) {
            // Entries not used by any card during this rebuild are dropped here.
            mShowEntityMap.clear();
        }
        isDataReady = true;
        // Logs the size after the swap, which includes hidden-free devices only.
        AppLogger.info(true, TAG, "addAllData device size =", mDeviceCardItemMap.size());
        for (DeviceConnectListener listener : mListeners) {
            if (listener == null) {
                continue;
            }
            listener.onDevicesRefreshed();
        }
    }

    /**
     * 批量删除卡片
     *
     * @param deviceId 设备的Id
     */
    public synchronized void removeDevices(List<String> deviceId) {
        // The list must be non-null. Listeners get one onDevicesRemoved for the whole batch, even
        // if it is empty.
        for (String id : deviceId) {
            CloudAccountManager.INSTANCE.removeCard(id);
            mDeviceCardItemMap.remove(id);
        }
        for (DeviceConnectListener listener : mListeners) {
            if (listener == null) {
                continue;
            }
            listener.onDevicesRemoved();
        }
    }

    /**
     * 根据设备Id获取卡片
     *
     * @param deviceId 设备Id
     * @return 返回设备卡片
     */
    public synchronized DeviceCardItemEntity getDeviceCardItem(String deviceId) {
        // A fallback card built by createDefaultCardItem is not stored, so each call for an
        // unknown id builds it again and reads the database.
        DeviceCardItemEntity cardItem = null;
        if (mDeviceCardItemMap.containsKey(deviceId)) {
            cardItem = mDeviceCardItemMap.get(deviceId);
        }
        if (cardItem != null) {
            return cardItem;
        }
        return createDefaultCardItem(deviceId);
    }

    /**
     * Returns true when the device must not get a card; a null entity counts as hidden.
     */
    public boolean isHideDevice(AiLifeDeviceEntity hiLinkDeviceEntity) {
        if (hiLinkDeviceEntity == null) {
            AppLogger.warn(true, TAG, "isHideDevice hide productId is null because hiLinkDeviceEntity is null");
            return true;
        }
        String deviceId = hiLinkDeviceEntity.getDeviceId();
        // The infrared device is never hidden, whatever the other filters say.
        if ("infrared".equals(deviceId)) {
            return false;
        }
        // && binds tighter than ||, so this reads (id non-null and contains ":") or a supported
        // profile type. The result only hides the device when HMS is not logged in and the build
        // is customized: id "a:b" on such a build with no login is hidden; once logged in it falls
        // through to the checks below.
        boolean hide = deviceId != null && deviceId.contains(":")
            || ProfileDeviceManager.getInstance().isSupportedDeviceType(hiLinkDeviceEntity.getDeviceType());
        hide = !AccountLoginHelper.isHmsLoggedIn() && CustCommUtil.isCustomizedVersion() && hide;
        if (hide) {
            AppLogger.info(true, TAG, "isHideDevice hide productId is ", hiLinkDeviceEntity.getProdId());
            return true;
        }

        // These two ids are shown once they pass the login check above.
        if ("local_router".equals(deviceId) || "outdoor_cpe".equals(deviceId)) {
            return false;
        }
        // Any one of the product, device-type, extension, stereo or group filters below is enough
        // to hide the device.
        boolean shielded = DeviceFilter.isShieldedEntity(hiLinkDeviceEntity);
        boolean isVirtualType = DeviceFilter.isShieldedProduct(hiLinkDeviceEntity.getProdId(), "virtual");
        boolean noShieldedType = DeviceFilter.isShieldedProduct(hiLinkDeviceEntity.getDeviceType(), "051");
        hide = shielded || isVirtualType || noShieldedType;
        boolean hideDevice = DeviceFilter.isShieldedProduct(hiLinkDeviceEntity.getProdId(), "plugin");
        boolean isExtendDevice = DeviceFilter.isNotShow(hiLinkDeviceEntity.getProdId());
        boolean isFilterStereo = DeviceFilter.isFilterStereo(deviceId);
        boolean isGroupDevice = DeviceGroupChecker.isGroupDevice(hiLinkDeviceEntity);
        hide = (hide || hideDevice || isExtendDevice) || isFilterStereo || isGroupDevice;
        if (hide) {
            AppLogger.info(true, TAG, "isHideDevice hide productId is ", hiLinkDeviceEntity.getProdId());
        }
        return hide;
    }

    /**
     * Builds a card for an id that has no card; nothing is added to the map.
     */
    public final DeviceCardItemEntity createDefaultCardItem(String deviceId) {
        DeviceCardItemEntity deviceCardItemEntity = new DeviceCardItemEntity();
        QuickMenuShowEntity quickMenuShowEntity = new QuickMenuShowEntity();
        // -1 is the open status used for cards without a controllable switch, as in
        // buildLocalMenuCardItem.
        quickMenuShowEntity.setOpenStatus(-1);
        quickMenuShowEntity.setText("");
        deviceCardItemEntity.setQuickMenuInfo(quickMenuShowEntity);
        DeviceInfoTable table = DataBaseApiBase.getSingleDevice(deviceId);
        // When a database row with device info exists, the card built above is replaced by a
        // converted card, so the -1 status and empty text set earlier are discarded.
        if (table != null && !TextUtils.isEmpty(table.getDeviceInfo())) {
            AiLifeDeviceEntity aiLifeDeviceEntity = JsonUtil3.parseObject(table.getDeviceInfo(),
                AiLifeDeviceEntity.class);
            if (aiLifeDeviceEntity == null) {
                // Unparseable stored JSON still yields a card, converted from an empty entity.
                aiLifeDeviceEntity = new AiLifeDeviceEntity();
            }
            deviceCardItemEntity = convertToDeviceCardItem(false, aiLifeDeviceEntity);
        } else {
            // No stored row: every field is given a placeholder so UI code does not meet nulls in
            // these fields.
            deviceCardItemEntity.setDeviceEntity(new AiLifeDeviceEntity());
            deviceCardItemEntity.setIsLightDevice(false);
            deviceCardItemEntity.setDeviceIconUrl("");
            deviceCardItemEntity.setDeviceId("");
            deviceCardItemEntity.setGroupName("");
            deviceCardItemEntity.setIsOnline(false);
            deviceCardItemEntity.setIsNewDevice(false);
            deviceCardItemEntity.setName("default card item entity");
            deviceCardItemEntity.setProductId("");
            deviceCardItemEntity.setIsShareDevice(false);
            deviceCardItemEntity.setRoomName("");
            deviceCardItemEntity.setSequenceNum(0);
        }
        return deviceCardItemEntity;
    }

    /**
     * 刷新产品
     *
     * @param productId 产品Id
     */
    public synchronized void refreshProfile(String productId) {
        // updateDeviceCard only puts under existing keys, which is not a structural change to a
        // HashMap, so iterating values here stays valid; the lock is reentrant, so the nested
        // synchronized call does not block.
        for (DeviceCardItemEntity card : mDeviceCardItemMap.values()) {
            if (card == null || !TextUtils.equals(card.getProductId(), productId)) {
                continue;
            }
            AppLogger.info(true, TAG, " refresh profile =", productId);
            updateDeviceCard(card.getDeviceEntity());
        }
    }

    /**
     * 添加卡片
     *
     * @param deviceEntity 设备实体
     */
    public synchronized void addDevice(final AiLifeDeviceEntity deviceEntity) {
        // An entity with an empty home id skips the home check and is added to whichever home is
        // current.
        if (deviceEntity == null) {
            AppLogger.warn(true, TAG, "addDevice entity is null");
            return;
        }
        if (!TextUtils.isEmpty(deviceEntity.getHomeId())) {
            String homeId = deviceEntity.getHomeId();
            if (!HomeDataBaseApi.isCurrentHome(homeId)) {
                AppLogger.warn(true, TAG, "addDevice homeId is not currentHomeId");
                return;
            }
        }

        // Hidden devices never get a card and listeners are not told about them.
        if (isHideDevice(deviceEntity)) {
            AppLogger.info(true, TAG, " addDevice is not support show");
            return;
        }

        // Only a device without a card yet is registered with CloudAccountManager; an existing
        // card is just replaced below.
        if (!mDeviceCardItemMap.containsKey(deviceEntity.getDeviceId())) {
            CloudAccountManager.INSTANCE.clearAll();
            CloudAccountManager.INSTANCE.addEntity(false, deviceEntity);
        }
        // The card is always rebuilt and replaced, so re-adding a device refreshes it.
        mDeviceCardItemMap.put(deviceEntity.getDeviceId(), convertToDeviceCardItem(false, deviceEntity));
        for (DeviceConnectListener listener : mListeners) {
            if (listener == null) {
                continue;
            }
            listener.onDeviceAdded();
        }
        // Called after listeners are notified, for every visible device added, speaker or not.
        CoapIpHelper.refreshCoapIp();
        if (!isStereoSpeaker(deviceEntity)) {
            AppLogger.info(true, TAG, "canCreateStereo is not speaker", deviceEntity.getDeviceType());
            return;
        }
        // If no Wi-Fi name is known yet, the device property is fetched after 5000 ms on a new
        // HandlerThread. The callback then supplies the data needed for the stereo check. That
        // thread is quit once the request has been made.
        if (TextUtils.isEmpty(DeviceUriCommUtils.getWifiName(deviceEntity))) {
            HandlerThread thread = new HandlerThread("DataManagerThread");
            thread.start();
            Handler threadHandler = new Handler(thread.getLooper());
            // The Runnable runs on the new thread's looper, outside this method's lock.
            threadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        AiLifeProxy proxy = AppContextHelper.aiLifeProxy;
                        if (proxy != null) {
                            // The property result is delivered to a DevicePropertyCallback that
                            // holds this manager.
                            proxy.getDeviceProperty(deviceEntity.getDeviceId(),
                                new DevicePropertyCallback(DeviceDataManager2.this)::onResult);
                        }
                    } finally {
                        // In finally, so the thread ends even when the proxy is missing or the
                        // call throws.
                        thread.quitSafely();
                    }
                }
            }, 5 * 1000);
        } else {
            // Wi-Fi is already known, so the stereo check runs at once on the calling thread while
            // the lock is held.
            checkCanCreateStereo(deviceEntity);
        }
    }

    /**
     * 批量绑定设备
     *
     * @param bindDeviceEntitys 设备绑定信息
     */
    public synchronized void batchBindDevice(List<AiLifeDeviceEntity> bindDeviceEntitys) {
        // An empty list still clears CloudAccountManager and refreshes listeners.
        if (bindDeviceEntitys == null) {
            AppLogger.warn(true, TAG, "batchBindDevice bindDeviceEntitys is null");
            return;
        }

        CloudAccountManager.INSTANCE.clearAll();
        for (AiLifeDeviceEntity deviceEntity : bindDeviceEntitys) {
            if (deviceEntity == null) {
                continue;
            }

            // Every non-null device is written to the device table, including ones hidden below;
            // the write happens on the calling thread.
            String homeId = DataBaseApi.getCurrentHomeId();
            DataBaseApi.updateDeviceInfo(GetDeviceInfoUtils.convertHilinkDeviceEntity2DeviceInfoTable(homeId, deviceEntity));
            if (isHideDevice(deviceEntity)) {
                continue;
            }
            // Only devices new to the map are registered with CloudAccountManager.
            if (!mDeviceCardItemMap.containsKey(deviceEntity.getDeviceId())) {
                CloudAccountManager.INSTANCE.addEntity(false, deviceEntity);
            }
            mDeviceCardItemMap.put(deviceEntity.getDeviceId(), convertToDeviceCardItem(false, deviceEntity));
        }
        for (DeviceConnectListener listener : mListeners) {
            if (listener == null) {
                continue;
            }
            // One refresh for the whole batch, sent even when nothing was added.
            listener.onDevicesRefreshed();
        }
    }

    /**
     * 修改设备
     *
     * @param changeEntity 设备变化信息
     */
    public synchronized void modifyDevice(DeviceDataChangeEntity changeEntity) {
        // Known devices are merged and refreshed here; unknown ones are handed to a background
        // sync task.
        if (changeEntity == null) {
            AppLogger.warn(true, TAG, "changeEntity is null");
            return;
        }

        DeviceCardItemEntity deviceCardItem = mDeviceCardItemMap.get(changeEntity.getDeviceId());
        if (deviceCardItem != null) {
            AiLifeDeviceEntity aiLifeDeviceEntity = deviceCardItem.getDeviceEntity();
            if (aiLifeDeviceEntity == null) {
                AppLogger.warn(true, TAG, "modifyDevice aiLifeDeviceEntity is null");
                return;
            }
            List<ServiceEntity> oldServiceEntities = aiLifeDeviceEntity.getServices();
            if (oldServiceEntities == null) {
                AppLogger.warn(true, TAG, "modifyDevice oldServiceEntities is null");
                return;
            }
            // A report whose single service equals what is already stored is dropped: no merge, no
            // notification and no database write.
            if (isDataMerge(changeEntity, oldServiceEntities)) {
                AppLogger.warn(true, TAG, "isDataMerge branch");
                return;
            }
            // Order matters: merge into the cached entity, rebuild the card, notify listeners,
            // then persist the merged entity in the background.
            DeviceHelper.mergeDeviceChange(aiLifeDeviceEntity, changeEntity);
            mDeviceCardItemMap.put(aiLifeDeviceEntity.getDeviceId(), convertToDeviceCardItem(false,
                aiLifeDeviceEntity));
            AppLogger.info(true, TAG, " modify device productId =", aiLifeDeviceEntity.getProdId());
            for (DeviceConnectListener listener : mListeners) {
                if (listener == null) {
                    continue;
                }
                listener.onDeviceChanged(aiLifeDeviceEntity.getDeviceId());
            }
            BackgroundTaskExecutor.execute(new DeviceModifyTask(this, aiLifeDeviceEntity));
        } else {
            // With no card to merge into, the raw change is passed to DeviceDataSyncTask along
            // with this manager.
            BackgroundTaskExecutor.execute(new DeviceDataSyncTask(this, changeEntity));
        }
    }

    /**
     * Returns true when the change should be skipped. Only changes with exactly one service are
     * checked; a null service or data that does not parse as JSON also counts as skip. Example:
     * new service "switch" with data {"on":1} and a stored "switch" service with the identical
     * data string gives true. Changes with zero or several services always give false.
     */
    public final boolean isDataMerge(DeviceDataChangeEntity changeEntity, List<ServiceEntity> oldServiceEntities) {
        List<ServiceEntity> serviceEntities = changeEntity.getServices();
        if (serviceEntities != null && serviceEntities.size() == 1) {
            ServiceEntity newAiLifeEntity = serviceEntities.get(0);
            if (newAiLifeEntity == null) {
                AppLogger.warn(true, TAG, "isDataMerge currentService is null");
                return true;
            }
            JSONObject serviceDataJson = JsonUtil3.parseJsonObject(newAiLifeEntity.getData());
            if (serviceDataJson == null) {
                AppLogger.warn(true, TAG, "isDataMerge serviceDataJson is null");
                return true;
            }
            // The switch value is read only for the log line below; it does not affect the result.
            String switchValue = serviceDataJson.getString("on");
            if (TextUtils.isEmpty(switchValue)) {
                switchValue = "";
            }
            AppLogger.info(true, TAG, "isDataMerge mDeviceId = ", SecurityHelper.maskSensitive(changeEntity.getDeviceId()),
                    " sid =", SecurityHelper.maskSensitive(newAiLifeEntity.getServiceId()), " switchValue = ", switchValue);
            for (ServiceEntity aiLifeEntity : oldServiceEntities) {
                if (aiLifeEntity == null) {
                    continue;
                }

                // Service id and the raw data string must both match; the same JSON written in a
                // different key order counts as a change.
                if (TextUtils.equals(newAiLifeEntity.getServiceId(), aiLifeEntity.getServiceId())
                    && TextUtils.equals(newAiLifeEntity.getData(), aiLifeEntity.getData())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 刷新卡片状态
     *
     * @param deviceId 设备Id
     * @param status 设备状态
     */
    public synchronized void refreshStatus(String deviceId, String status) {
        // status must be non-null, since contains is called on it. Replacing values under existing
        // keys during the loop is not a structural change, so the iteration stays valid.
        for (DeviceCardItemEntity card : mDeviceCardItemMap.values()) {
            if (card == null || !TextUtils.equals(card.getDeviceId(), deviceId)) {
                continue;
            }
            AppLogger.info(true, TAG, " refresh status =", status);
            // A plain substring test: any status containing "100" or "99", such as "1100", gets a
            // normally converted card and onDeviceChanged; any other status becomes the card text
            // via buildLocalMenuCardItem and triggers onDeviceStatusChanged.
            if (status.contains("100") || status.contains("99")) {
                mDeviceCardItemMap.put(card.getDeviceId(), convertToDeviceCardItem(false, card.getDeviceEntity()));
                for (DeviceConnectListener listener : mListeners) {
                    if (listener == null) {
                        continue;
                    }
                    listener.onDeviceChanged(card.getDeviceId());
                }
                continue;
            }
            mDeviceCardItemMap.put(card.getDeviceId(), buildLocalMenuCardItem(card.getDeviceEntity(), status));
            for (DeviceConnectListener listener : mListeners) {
                if (listener == null) {
                    continue;
                }
                listener.onDeviceStatusChanged(card.getDeviceId());
            }
        }
    }

    /**
     * Builds a card whose text is the given status instead of a computed status text. A null
     * entity yields the default card for an empty id.
     */
    public final DeviceCardItemEntity buildLocalMenuCardItem(AiLifeDeviceEntity aiLifeDeviceEntity, String status) {
        if (aiLifeDeviceEntity == null) {
            AppLogger.warn(true, TAG, "modifyLocalMenuText entity is null");
            return createDefaultCardItem("");
        }

        DeviceCardItemEntity deviceCardItemEntity = new DeviceCardItemEntity();
        deviceCardItemEntity.setDeviceId(aiLifeDeviceEntity.getDeviceId());
        deviceCardItemEntity.setName(aiLifeDeviceEntity.getDeviceName());
        deviceCardItemEntity.setRoomName(aiLifeDeviceEntity.getRoomName());
        deviceCardItemEntity.setIsShareDevice(DeviceCapabilityChecker.isShareDevice(aiLifeDeviceEntity));
        // Only "online" counts here, unlike convertToDeviceCardItem, which also accepts the
        // unconfigured and overseas states.
        boolean isOnline = "online".equals(aiLifeDeviceEntity.getStatus());
        deviceCardItemEntity.setIsOnline(isOnline);
        deviceCardItemEntity.setProductId(aiLifeDeviceEntity.getProdId());
        QuickMenuShowEntity quickMenuShowEntity = new QuickMenuShowEntity();
        quickMenuShowEntity.setText(status);
        // Open status is 1 when the switch is on, 0 when off, and -1 when the device has no
        // controllable switch.
        int updateUI = 0;
        if (DeviceHelper.isSwitchControllable(aiLifeDeviceEntity)) {
            updateUI = DeviceHelper.isSwitchOn(aiLifeDeviceEntity) ? 1 : 0;
        } else {
            updateUI = -1;
        }
        quickMenuShowEntity.setOpenStatus(updateUI);
        deviceCardItemEntity.setQuickMenuInfo(quickMenuShowEntity);
        deviceCardItemEntity.setDeviceEntity(aiLifeDeviceEntity);
        return deviceCardItemEntity;
    }

    /**
     * Returns an empty card for a null entity. Local devices get a fixed layout and return early;
     * others take either computed quick-menu info or the one-shot entry from mShowEntityMap.
     */
    public final DeviceCardItemEntity convertToDeviceCardItem(boolean isFromQuickMenu,
        AiLifeDeviceEntity aiLifeDeviceEntity) {
        DeviceCardItemEntity deviceCardItemEntity = new DeviceCardItemEntity();
        if (aiLifeDeviceEntity == null) {
            AppLogger.warn(true, TAG, "convertHiLinkEntityToDeviceCardItem entity is null");
            return deviceCardItemEntity;
        }
        // The entity passes through DeviceEntityConverter before any field is read, so later reads
        // see its result.
        DeviceEntityConverter.convert(aiLifeDeviceEntity);
        ApScanSupport.applyStatusInfo(deviceCardItemEntity, aiLifeDeviceEntity, aiLifeDeviceEntity.getStatus());
        deviceCardItemEntity.setDeviceId(aiLifeDeviceEntity.getDeviceId());
        deviceCardItemEntity.setName(aiLifeDeviceEntity.getDeviceName());
        deviceCardItemEntity.setRoomName(aiLifeDeviceEntity.getRoomName());
        deviceCardItemEntity.setIsShareDevice(DeviceCapabilityChecker.isShareDevice(aiLifeDeviceEntity));
        String status = aiLifeDeviceEntity.getStatus();
        // Online when the status is one of three accepted states, or, regardless of status, when
        // the device type is a supported profile type or the product is a HiCar-registered device.
        boolean isOnline = "online".equals(status) || "un_configured"
            .equals(status) || "online_oversea".equals(status);
        if (ProfileDeviceManager.getInstance()
                .isSupportedDeviceType(aiLifeDeviceEntity.getDeviceType())) {
            isOnline = true;
        }
        if (ProductUtils.isHiCarRegisterDevice(aiLifeDeviceEntity.getProdId())) {
            isOnline = true;
        }
        deviceCardItemEntity.setIsOnline(isOnline);
        deviceCardItemEntity.setProductId(aiLifeDeviceEntity.getProdId());
        boolean isLocalDevice = DeviceCache.isHomeMbbOrInfrared(aiLifeDeviceEntity.getDeviceId());
        AppLogger.info(true, TAG, "convertHiLinkEntityToDeviceCardItem name = ",
            aiLifeDeviceEntity.getDeviceName(), " isLocalDevice = ",
            isLocalDevice, " status = ", status, " isOnline = ", isOnline);
        QuickMenuShowEntity quickMenuShowEntity = new QuickMenuShowEntity();
        // Local devices return early without an open status: infrared gets empty text, others show
        // their raw status and are always marked online.
        if (isLocalDevice) {
            if ("infrared".equals(aiLifeDeviceEntity.getDeviceId())) {
                quickMenuShowEntity.setText("");
            } else {
                quickMenuShowEntity.setText(aiLifeDeviceEntity.getStatus());
                deviceCardItemEntity.setIsOnline(true);
            }
            deviceCardItemEntity.setQuickMenuInfo(quickMenuShowEntity);
            deviceCardItemEntity.setDeviceEntity(aiLifeDeviceEntity);
            return deviceCardItemEntity;
        }

        // Normal path: the text is computed and the open status is 1 on, 0 off, or -1 without a
        // controllable switch.
        if (!isFromQuickMenu) {
            quickMenuShowEntity.setText(DeviceHelper.getStatusText(aiLifeDeviceEntity));
            int updateUI = 0;
            if (DeviceHelper.isSwitchControllable(aiLifeDeviceEntity)) {
                updateUI = DeviceHelper.isSwitchOn(aiLifeDeviceEntity) ? 1 : 0;
            } else {
                updateUI = -1;
            }
            quickMenuShowEntity.setOpenStatus(updateUI);
            deviceCardItemEntity.setQuickMenuInfo(quickMenuShowEntity);
        } else {
            // The entry is removed, so a second conversion of the same device gets null quick-menu
            // info unless a new entry was stored.
            quickMenuShowEntity = mShowEntityMap.remove(aiLifeDeviceEntity.getDeviceId());
            deviceCardItemEntity.setQuickMenuInfo(quickMenuShowEntity);
            // Status info is applied a second time, now with the computed status text instead of
            // the raw status.
            ApScanSupport.applyStatusInfo(deviceCardItemEntity, aiLifeDeviceEntity,
                DeviceHelper.getStatusText(aiLifeDeviceEntity));
        }
        deviceCardItemEntity.setDeviceEntity(aiLifeDeviceEntity);
        return deviceCardItemEntity;
    }
    /**
     * The device's reported values as text (callers cast them to String; a fault code is reported
     * as a number), keyed "serviceId_characteristic" (for example "faultDetection_code"); services
     * without readable data add nothing.
     */
    public static Map<String, Object> getDeviceProperties(AiLifeDeviceEntity deviceEntity) {
        // Example: a service "switch" with data {"on":1} gives key "switch_on" and value "1"; a
        // null value is kept as null, and a later entry with the same key overwrites an earlier
        // one.
        Map<String, Object> properties = new HashMap<>(16);
        if (deviceEntity == null || deviceEntity.getServices() == null) {
            return properties;
        }
        for (ServiceEntity service : deviceEntity.getServices()) {
            if (service == null || TextUtils.isEmpty(service.getServiceId()) || TextUtils.isEmpty(service.getData())) {
                continue;
            }
            JSONObject data = JsonUtil3.parseJsonObject(service.getData());
            if (data == null) {
                continue;
            }
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                Object value = entry.getValue();
                properties.put(service.getServiceId() + "_" + entry.getKey(), value == null ? null : String.valueOf(value));
            }
        }
        return properties;
    }

    /**
     * Whether the device may be shared with other accounts.
     */
    public static boolean isSupportShare(AiLifeDeviceEntity deviceEntity) {
        // A null entity is never shareable; otherwise DeviceHelper decides, passing true.
        return deviceEntity != null && DeviceHelper.isShareable(deviceEntity, true);
    }
    /**
     * Reads the home's devices again, from the cloud or as stored, and rebuilds the cards.
     */
    public void loadHomeDevices(String homeId, BaseResultCallback callback, boolean isFromCloud) {
        // The result is delivered through callback; this method returns before it arrives.
        DeviceCacheApiImpl.instance.refreshDeviceList(homeId, callback, isFromCloud);
    }

    /**
     * A device reached through the cloud: any device not known on this phone only.
     */
    public static boolean isCloudDevice(String deviceId) {
        // The answer is the negation of DeviceCapabilityChecker.isLocalDevice for the same id.
        return !DeviceCapabilityChecker.isLocalDevice(deviceId);
    }

    /**
     * Whether the product is in the supported product list.
     */
    public static boolean isProductAvailable(String productId) {
        // Answers by negating the unsupported-device check in HomeDataBaseApi.
        return !HomeDataBaseApi.isUnsupportedDevice(productId);
    }
}
