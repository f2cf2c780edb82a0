/*
 * Keeps the user's chosen room order for each home. The order is stored locally as JSON in
 * RuleStatusStore under a key built from the home id, and is also pushed to the cloud through
 * ConnectionModeManager. saveSortSequence turns an ordered room list into CategorySort entries
 * whose index is the list position. loadSortMap reads those entries back into a map keyed by room
 * id, and applySortToRooms uses that map to reorder a room list. fetchSortFromCloud copies the
 * cloud sequence into the local store. currentSortList and currentSortMap mirror only the home
 * that DataBaseApi reports as current, are refreshed whenever a call's homeId matches it, and are
 * emptied on logout.
 */
package com.huawei.smarthome.activity.roomdata;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cafebabe.CategorySequenceSaveCallback;
import cafebabe.BaseResultCallback;
import cafebabe.StringUtils2;
import cafebabe.CategoryOriginalSequenceCallback;
import cafebabe.JsonUtils;
import cafebabe.AccountLoginManager;
import cafebabe.Logger2;
import cafebabe.AccountLoginHelper;
import cafebabe.ConnectionModeManager;
import cafebabe.RuleStatusStore;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.smarthome.activity.CategoryManageActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CategorySortManager {
    public static final CategorySortManager instance = new CategorySortManager();
    /**
     * Orders rooms by ascending index. It returns -1 whenever either side is null, whichever
     * argument that is.
     */
    public static Comparator<CategoryManageActivity.RoomManageEntity> roomIndexComparator = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            CategoryManageActivity.RoomManageEntity roomManageEntity1 = (CategoryManageActivity.RoomManageEntity) o1;
            CategoryManageActivity.RoomManageEntity roomManageEntity2 = (CategoryManageActivity.RoomManageEntity) o2;
            if (roomManageEntity1 != null && roomManageEntity2 != null) {
                return Integer.compare(roomManageEntity1.getIndex(), roomManageEntity2.getIndex());
            }
            return -1;
        }
    };
    /**
     * Cached entries for the current home, in saved order. They are filled by loadSortMap and
     * saveSortSequence and cleared by LogoutListener.
     */
    public List<CategorySort> currentSortList = new ArrayList<>(10);
    /**
     * Same entries as currentSortList keyed by room id. loadSortMap returns this very object for
     * the current home, so callers share it with later saves and logouts.
     */
    public Map<String, CategorySort> currentSortMap = new HashMap<>(10);

    /**
     * Creating the instance registers its logout listener with AccountLoginManager and AccountLoginHelper.
     */
    public CategorySortManager() {
        LogoutListener logoutListener = new LogoutListener();
        // These are static fields, so constructing another instance replaces the listener, and
        // only the latest instance's cache is cleared on logout.
        AccountLoginManager.categorySortListener = logoutListener;
        AccountLoginHelper.sCategorySortListener = logoutListener;
    }

    /**
     * Told at logout: the room order of the signed-out account is dropped from memory.
     */
    public class LogoutListener implements AccountLoginManager.CategorySortListener,
        AccountLoginHelper.CategorySortListener {
        public void onLogout() {
            currentSortList.clear();
            currentSortMap.clear();
        }
    }

    /**
     * Returns roomId to entry for homeId. An empty key, no stored JSON or unparsable JSON each
     * yield an empty result. For the current home the parsed entries go through currentSortList
     * and currentSortMap, which are cleared first so entries from an earlier load do not linger.
     */
    public final Map<String, CategorySort> loadSortMap(String homeId) {
        List sortList;
        String sortKey = buildSortKey(homeId);
        if (TextUtils.isEmpty(sortKey)) {
            sortList = Collections.emptyList();
        } else {
            String sortJson = RuleStatusStore.get(sortKey);
            if (TextUtils.isEmpty(sortJson)) {
                sortList = Collections.emptyList();
            } else {
                String currentHomeId = DataBaseApi.getCurrentHomeId();
                if (TextUtils.equals(currentHomeId, homeId)) {
                    this.currentSortList.clear();
                }
                sortList = JsonUtils.parseArray(sortJson, CategorySort.class);
                if (sortList == null) {
                    sortList = Collections.emptyList();
                } else if (TextUtils.equals(currentHomeId, homeId)) {
                    this.currentSortList.addAll(sortList);
                    sortList = this.currentSortList;
                }
            }
        }
        // The current home is read again here. Because of that, the map is cleared even when
        // nothing is stored, and a home with no saved order leaves currentSortMap empty.
        String latestHomeId = DataBaseApi.getCurrentHomeId();
        if (TextUtils.equals(latestHomeId, homeId)) {
            this.currentSortMap.clear();
        }
        if (CollectionUtil.isEmpty(sortList)) {
            // An empty result is a fresh map, not currentSortMap, even for the current home.
            return new HashMap();
        }
        HashMap sortMap = new HashMap();
        Iterator it = sortList.iterator();
        while (it.hasNext()) {
            CategorySort categorySort = (CategorySort) it.next();
            if (categorySort != null) {
                // Null entries are skipped. If two entries share a room id, the later one in the
                // list wins.
                sortMap.put(categorySort.getRoomId(), categorySort);
            }
        }
        if (TextUtils.equals(latestHomeId, homeId)) {
            this.currentSortMap.putAll(sortMap);
            return this.currentSortMap;
        }
        return sortMap;
    }

    /**
     * Saves the list order as the home's sequence; the index is the position in rooms. For
     * example, [A, B, C] becomes A=0, B=1, C=2. A null or empty homeId, or a null list, does
     * nothing, and rooms must not hold null elements.
     */
    public void saveSortSequence(String homeId, List<CategoryManageActivity.RoomManageEntity> rooms) {
        if (!TextUtils.isEmpty(homeId) && rooms != null) {
            ArrayList sortList = new ArrayList(10);
            for (int i = 0; i < rooms.size(); i++) {
                CategoryManageActivity.RoomManageEntity roomManageEntity = rooms.get(i);
                CategorySort categorySort = new CategorySort();
                categorySort.setRoomId(roomManageEntity.getRoomId());
                categorySort.setRoomName(roomManageEntity.getRoomName());
                categorySort.setIndex(i);
                sortList.add(categorySort);
            }
            // Only the current home's cache is replaced, and the map is rebuilt from the new list
            // so both caches agree.
            if (TextUtils.equals(DataBaseApi.getCurrentHomeId(), homeId)) {
                this.currentSortList.clear();
                this.currentSortList.addAll(sortList);
                this.currentSortMap.clear();
                Iterator<CategorySort> it = this.currentSortList.iterator();
                while (it.hasNext()) {
                    CategorySort next = it.next();
                    this.currentSortMap.put(next.getRoomId(), next);
                }
            }
            String sortKey = buildSortKey(homeId);
            if (!TextUtils.isEmpty(sortKey)) {
                // The same JSON goes to the local store and, nested as the "seq" string inside a
                // "value" string, to the cloud.
                String jsonString = JsonUtil.toJsonString(sortList);
                RuleStatusStore.put(sortKey, jsonString);
                JSONObject seqJson = new JSONObject();
                seqJson.put("seq", jsonString);
                JSONObject cloudData = new JSONObject();
                cloudData.put("value", seqJson.toJSONString());
                ConnectionModeManager.getInstance().putCloudData(sortKey, cloudData, 3, new CategorySequenceSaveCallback(this));
            }
        }
    }

    /**
     * Gives a new entry the next index after the cached sequence. An empty cache gives 0. If the
     * entry found by getFromListOffset with offset -1 has index 4, the new entry gets 5; if no
     * entry is found, it gets the list size.
     */
    public final void assignNextIndex(CategorySort categorySort) {
        if (this.currentSortList.isEmpty()) {
            categorySort.setIndex(this.currentSortList.size());
            return;
        }
        CategorySort fromListOffset = (CategorySort) StringUtils2.getFromListOffset(this.currentSortList, -1);
        if (fromListOffset != null) {
            categorySort.setIndex(fromListOffset.getIndex() + 1);
        } else {
            categorySort.setIndex(this.currentSortList.size());
        }
    }

    /**
     * Locale.ROOT keeps the key the same on every device locale; "h1" becomes "categorySort-h1". A
     * null or empty homeId gives "", which every caller treats as a reason to stop.
     */
    public final String buildSortKey(String homeId) {
        if (TextUtils.isEmpty(homeId)) {
            return "";
        }
        return String.format(Locale.ROOT, "categorySort-%s", new Object[]{homeId});
    }

    /**
     * Rooms without a saved entry get rooms.size(), which sorts them after saved rooms.
     * Collections.sort is stable, so those rooms keep their relative order. If no sequence is
     * saved, the list is left untouched.
     */
    public void applySortToRooms(String homeId, List<CategoryManageActivity.RoomManageEntity> rooms) {
        if (!TextUtils.isEmpty(homeId) && rooms != null) {
            // Loading the map also refreshes the cache when homeId is the current home.
            Map<String, CategorySort> sortMap = loadSortMap(homeId);
            if (!sortMap.isEmpty()) {
                for (CategoryManageActivity.RoomManageEntity next : rooms) {
                    if (next != null) {
                        CategorySort categorySort = sortMap.get(next.getRoomId());
                        if (categorySort == null) {
                            // For example, with three rooms, A saved at 1, B at 0 and C unsaved, C
                            // gets 3 and the sorted order is B, A, C.
                            next.setIndex(rooms.size());
                        } else {
                            next.setIndex(categorySort.getIndex());
                        }
                    }
                }
                Collections.sort(rooms, roomIndexComparator);
            }
        }
    }

    /**
     * Fetches the home's sequence from the cloud and stores its "seq" string locally. With a null
     * callback nothing happens at all. An empty homeId or key reports -1 with "Error" right away.
     */
    public void fetchSortFromCloud(final String homeId, final BaseResultCallback callback) {
        if (callback != null) {
            if (TextUtils.isEmpty(homeId)) {
                callback.onResult(-1, "Error", null);
                return;
            }
            final String sortKey = buildSortKey(homeId);
            if (TextUtils.isEmpty(sortKey)) {
                callback.onResult(-1, "Error", null);
                return;
            }
            Logger2.info(true, "CategorySortManager", new Object[]{"start to getCategorySequenceFromCloud"});
            ConnectionModeManager.getInstance().getCustomerData(sortKey, new BaseResultCallback() {
                @Override
                public void onResult(int errorCode, String msg, @Nullable Object result) {
                    Logger2.info(true, "CategorySortManager",
                            new Object[]{"getDeviceSequenceFromCloud errCode=", Integer.valueOf(errorCode)});
                    // Only a String "seq" from a successful JSONObject result is written to the
                    // local store. The caller still gets the raw result either way.
                    if (errorCode == 0 && (result instanceof JSONObject)) {
                        Object seq = ((JSONObject) result).get("seq");
                        if (seq instanceof String) {
                            RuleStatusStore.put(sortKey, (String) seq);
                        }
                    }
                    // An owner home that has no per-home data also queries the unsuffixed
                    // "categorySort" key. The caller's callback is then left to that fallback
                    // path.
                    if (errorCode == 0 && result == null && HomeDataBaseApi.isOwnerHome(homeId)) {
                        // No sequence stored under the home key, fall back to the original key
                        Logger2.info(true, "CategorySortManager", new Object[]{"try original key"});
                        Logger2.info(true, "CategorySortManager",
                                new Object[]{"start to getCategoryOriginalSequenceFromCloud"});
                        ConnectionModeManager.getInstance().getCustomerData("categorySort",
                                new CategoryOriginalSequenceCallback(CategorySortManager.this, homeId, sortKey,
                                        callback), 3);
                        return;
                    }
                    // The caller receives the cloud error code and raw result unchanged, whether
                    // or not anything was stored.
                    callback.onResult(errorCode, "get sequence success", result);
                }
            }, 3);
        }
    }

    /**
     * One room's saved place. mRoomId keys the lookup map, mIndex is the sort position and
     * mRoomName is stored alongside.
     */
    public static class CategorySort implements Serializable {
        public static final long serialVersionUID = 4299066931242207567L;
        public int mIndex;
        public String mRoomId;
        public String mRoomName;

        public int getIndex() {
            return this.mIndex;
        }

        public String getRoomId() {
            return this.mRoomId;
        }

        public String getRoomName() {
            return this.mRoomName;
        }

        public void setIndex(int index) {
            this.mIndex = index;
        }

        public void setRoomId(String roomId) {
            this.mRoomId = roomId;
        }

        public void setRoomName(String roomName) {
            this.mRoomName = roomName;
        }
    }
}
