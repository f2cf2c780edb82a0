package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.homeservice.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The device cards of the signed-in account's current home: one card list for the devices tab and
 * one per room, built from the home's devices, with the page order of each tab. While the device
 * list loads, the cards are built as pending cards, which replace the shown ones when the load ends.
 */
public class CloudAccountManager {
    public static final CloudAccountManager INSTANCE = new CloudAccountManager();

    public static final CloudAccountManager instance = INSTANCE;

    private static final String TAG = "CloudAccountManager";

    /**
     * The card lists by tab: the devices tab and each room's name. The pages read the same map
     * as deviceListMap and roomCardMap.
     */
    public final Map<String, DeviceCardList> cardLists = new ConcurrentHashMap<>();

    public final Map<String, DeviceCardList> deviceListMap = cardLists;

    public final Map<String, DeviceCardList> roomCardMap = cardLists;

    /**
     * The page order of each tab, by tab name.
     */
    public final Map<String, DeviceSeqManager> seqManagerMap = new ConcurrentHashMap<>();

    /**
     * Room id (as text) to room name, for the rooms of the cards; read as roomIdNameMap too.
     */
    public final Map<String, String> roomMap = new ConcurrentHashMap<>();

    public final Map<String, String> roomIdNameMap = roomMap;

    /**
     * The card and the device of each device id.
     */
    public final Map<String, HomeDeviceCard> cachedCards = new ConcurrentHashMap<>();

    public final Map<String, AiLifeDeviceEntity> cachedEntities = new ConcurrentHashMap<>();

    /**
     * Reached as CloudAccountManager.Companion.getInstance() by the device cache side.
     */
    public static final class Companion {
        private Companion() {
        }

        public static CloudAccountManager getInstance() {
            return INSTANCE;
        }
    }

    public static CloudAccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the device's card to the devices tab and to its room's tab, replacing an earlier card
     * of the device there.
     *
     * @param isPending whether the card waits for the end of the device list load
     * @param device the device
     */
    public void addEntity(boolean isPending, AiLifeDeviceEntity device) {
        if (device == null || TextUtils.isEmpty(device.getDeviceId())) {
            return;
        }
        HomeDeviceCard card = new HomeDeviceCard(device, 0);
        cachedEntities.put(device.getDeviceId(), device);
        cachedCards.put(device.getDeviceId(), card);
        addCard(AppContextHelper.getString(R.string.subtab_devices), isPending, card);
        String roomName = device.getRoomName();
        if (!TextUtils.isEmpty(roomName)) {
            if (device.getRoomId() != null) {
                roomMap.put(String.valueOf(device.getRoomId()), roomName);
            }
            addCard(roomName, isPending, card);
        }
    }

    private void addCard(String tabName, boolean isPending, HomeDeviceCard card) {
        if (TextUtils.isEmpty(tabName)) {
            return;
        }
        DeviceCardList cardList = cardLists.get(tabName);
        if (cardList == null) {
            cardList = new DeviceCardList();
            cardLists.put(tabName, cardList);
        }
        List<DeviceGroup> target = isPending ? cardList.pendingCards : cardList.groupList;
        removeDevice(target, card.getDeviceId());
        target.add(new DeviceGroup(card));
    }

    /**
     * Takes the device's card off every tab.
     */
    public void removeCard(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        for (DeviceCardList cardList : cardLists.values()) {
            removeDevice(cardList.groupList, deviceId);
            removeDevice(cardList.pendingCards, deviceId);
        }
        cachedCards.remove(deviceId);
        cachedEntities.remove(deviceId);
    }

    private static void removeDevice(List<DeviceGroup> groups, String deviceId) {
        Iterator<DeviceGroup> iterator = groups.iterator();
        while (iterator.hasNext()) {
            DeviceGroup group = iterator.next();
            if (group == null) {
                continue;
            }
            Iterator<HomeDeviceCard> devices = group.devices.iterator();
            while (devices.hasNext()) {
                HomeDeviceCard device = devices.next();
                if (device != null && TextUtils.equals(device.getDeviceId(), deviceId)) {
                    devices.remove();
                }
            }
            if (group.devices.isEmpty()) {
                iterator.remove();
            }
        }
    }

    /**
     * Drops the page orders read so far; the next layout of each tab reads its stored order
     * anew, with the devices added since.
     */
    public void clearAll() {
        seqManagerMap.clear();
    }

    /**
     * Forgets every card, order and room of the account, as when it signs out.
     */
    public void clearAccountData() {
        Logger2.info(true, TAG, "clearAccountData");
        cardLists.clear();
        seqManagerMap.clear();
        roomMap.clear();
        cachedCards.clear();
        cachedEntities.clear();
    }

    /**
     * The card list of the room; an empty list when the room has no cards.
     */
    public DeviceCardList getRoomCards(String roomName) {
        DeviceCardList cardList = roomName == null ? null : cardLists.get(roomName);
        return cardList == null ? new DeviceCardList() : cardList;
    }

    /**
     * A copy of the room's cards, to be shown in an order of its own.
     */
    public DeviceCardList getCategoryCards(String roomName) {
        DeviceCardList copy = new DeviceCardList();
        copy.groupList.addAll(new ArrayList<>(getRoomCards(roomName).groupList));
        return copy;
    }

    /**
     * Whether the device's card is marked new.
     */
    public boolean isNewDevice(AiLifeDeviceEntity device) {
        HomeDeviceCard card = device == null || device.getDeviceId() == null ? null : cachedCards.get(device.getDeviceId());
        return card != null && card.isNewDevice;
    }

    /**
     * Loads the home's devices from the cloud.
     */
    public void loadDevices(String homeId, boolean isFirstLogin, BaseResultCallback callback) {
        DeviceCacheApiImpl.instance.loadHomeDevices(homeId, callback, isFirstLogin);
    }

    /**
     * Loads the home's devices from the cloud again; the callback hears the result.
     */
    public void refreshHomeData(String homeId, boolean isFromCloud, final BaseResultCallback callback) {
        Logger2.info(true, TAG, "refreshHomeData fromCloud ", Boolean.valueOf(isFromCloud));
        DeviceCacheApiImpl.instance.loadHomeDevices(homeId, new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String msg, Object data) {
                if (callback != null) {
                    callback.onResult(errorCode, msg, data);
                }
            }
        }, false);
    }

    /**
     * Drops the device from the device cache and its cards.
     */
    public void removeDevice(String deviceId) {
        DeviceCacheApiImpl.instance.removeDevice(deviceId);
    }

    public void removeDeviceCache(String deviceId) {
        removeDevice(deviceId);
    }
    /**
     * The stored card order of the current home.
     */
    public CloudLocalCleaner getCleaner() {
        return new CloudLocalCleaner(DataBaseApi.getCurrentHomeId());
    }

    public CloudLocalCleaner getLocalCleaner() {
        return getCleaner();
    }

    /**
     * A page that needs a signed-in account was used without one: the sign-in starts on the
     * current page (not forced: an account already on the phone is taken).
     *
     * @param source where it came from (106: a device card's message)
     */
    public static void handleAccountStatus(int source) {
        Logger2.info(true, TAG, "account needed, source ", Integer.valueOf(source));
        AccountLoginHelper.startLogin(LiveActivityStack.getInstance().getCurrentActivity(), false);
    }
}
