/*
 * Handles the result of a category device-order request and decides whether the returned "seq"
 * string becomes the home's stored category order under storageKey. The order is adopted when one
 * of the home's rooms, looked up with the stored last_id, has its id as a key in the parsed map,
 * or when the home is the earliest-owned home. The sort manager's in-memory map is replaced only
 * if that home is also the current one. Whatever is decided, the original result is passed on to
 * the wrapped callback when one is set.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.othertable.RoomInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.RoomInfoTable;
import com.huawei.smarthome.homepage.homepagelist.category.CategoryDeviceSortManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 判断是否用默认key升级分类设备排序
 *
 */
public class CategorySeqUpgradeCallback implements BaseResultCallback {
    public final CategoryDeviceSortManager sortManager;

    public final BaseResultCallback callback;

    public final String homeId;

    public final String storageKey;

    public CategorySeqUpgradeCallback(CategoryDeviceSortManager categoryDeviceSortManager,
        BaseResultCallback callback, String currentHomeId, String storageKey) {
        this.sortManager = categoryDeviceSortManager;
        this.callback = callback;
        this.homeId = currentHomeId;
        this.storageKey = storageKey;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        // A non-zero error code, a payload that is not a JSONObject, or a missing or non-string
        // seq each skip the upgrade and only pass the result through.
        if (errorCode != 0) {
            BaseResultCallback callback = this.callback;
            if (callback != null) {
                callback.onResult(errorCode, msg, data);
                return;
            }
            return;
        }
        if (!(data instanceof JSONObject)) {
            BaseResultCallback callback = this.callback;
            if (callback != null) {
                callback.onResult(errorCode, msg, data);
                return;
            }
            return;
        }
        Object seq = ((JSONObject) data).get("seq");
        if (!(seq instanceof String)) {
            BaseResultCallback callback = this.callback;
            if (callback != null) {
                callback.onResult(errorCode, msg, data);
                return;
            }
            return;
        }
        HashMap<String, List<CategoryDeviceSortManager.CategoryDeviceCardSeq>> seqMap = new HashMap<>();
        CategoryDeviceSortManager categoryDeviceSortManager = this.sortManager;
        String seqText = (String) seq;
        // seqMap is filled from the text here; if it stays empty, the room check below is skipped
        // and only the earliest-owner rule can still apply.
        categoryDeviceSortManager.fillCategorySeqMap(seqText, seqMap);
        String targetHomeId = this.homeId;
        boolean isRoomMatched = false;
        if (!seqMap.isEmpty() && !TextUtils.isEmpty(targetHomeId)) {
            String lastId = DataBaseApi.getInternalStorage("last_id");
            if (!TextUtils.isEmpty(lastId)) {
                List<RoomInfoTable> rooms = RoomInfoManager.getRooms(lastId, targetHomeId);
                if (!CollectionUtil.isEmpty(rooms)) {
                    Iterator<RoomInfoTable> iterator = rooms.iterator();
                    while (iterator.hasNext()) {
                        RoomInfoTable room = iterator.next();
                        // Keys are compared as decimal room ids, e.g. room 12 matches key "12";
                        // rooms with id 0 or less are ignored, and the first match ends the
                        // search.
                        if (room != null && room.getRoomId() > 0 && seqMap.containsKey(String.valueOf(room.getRoomId()))) {
                            Logger2.debug(true, "CategoryDeviceSortManager", "use default homeId");
                            isRoomMatched = true;
                            break;
                        }
                    }
                    if (!isRoomMatched) {
                        Logger2.debug(true, "CategoryDeviceSortManager", "not current home");
                    }
                }
            }
        }
        // Without a room match, only the earliest-owner home is upgraded; a null homeId passes
        // TextUtils.equals only if that earliest id is null too.
        if (isRoomMatched || TextUtils.equals(this.homeId, HomeDataBaseApi.getEarliestOwnerHomeId())) {
            Logger2.debug(true, "CategoryDeviceSortManager", "use default key to upgrade ", LogMasker.mask(this.homeId));
            if (TextUtils.equals(DataBaseApi.getCurrentHomeId(), this.homeId)) {
                // clear then putAll replaces the whole in-memory order rather than merging it with
                // old entries.
                this.sortManager.mCategorySeqMap.clear();
                this.sortManager.mCategorySeqMap.putAll(seqMap);
            }
            // The raw seq text is persisted, not the parsed map.
            RuleStatusStore.save(this.storageKey, seqText);
        }
        BaseResultCallback callback = this.callback;
        if (callback != null) {
            callback.onResult(errorCode, msg, data);
        }
    }
}
