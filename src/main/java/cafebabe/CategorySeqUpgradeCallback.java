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
public class CategorySeqUpgradeCallback implements ResultCallback2 {
    public final CategoryDeviceSortManager sortManager;

    public final ResultCallback2 callback;

    public final String homeId;

    public final String storageKey;

    public CategorySeqUpgradeCallback(CategoryDeviceSortManager categoryDeviceSortManager,
        ResultCallback2 callback, String currentHomeId, String storageKey) {
        this.sortManager = categoryDeviceSortManager;
        this.callback = callback;
        this.homeId = currentHomeId;
        this.storageKey = storageKey;
    }

    @Override
    public void onResult(int i, String str, @Nullable Object obj) {
        // Errors, non-JSON results and a missing String seq are all passed on unchanged to the
        // wrapped callback.
        if (i != 0) {
            ResultCallback2 callback = this.callback;
            if (callback != null) {
                callback.onResult(i, str, obj);
                return;
            }
            return;
        }
        if (!(obj instanceof JSONObject)) {
            ResultCallback2 callback2 = this.callback;
            if (callback2 != null) {
                callback2.onResult(i, str, obj);
                return;
            }
            return;
        }
        Object obj2 = ((JSONObject) obj).get("seq");
        if (!(obj2 instanceof String)) {
            ResultCallback2 callback3 = this.callback;
            if (callback3 != null) {
                callback3.onResult(i, str, obj);
                return;
            }
            return;
        }
        HashMap<String, List<CategoryDeviceSortManager.CategoryDeviceCardSeq>> hashMap = new HashMap<>();
        CategoryDeviceSortManager categoryDeviceSortManager = this.sortManager;
        String str2 = (String) obj2;
        // Parses the seq string into room-keyed lists; unparsable input leaves the map empty.
        categoryDeviceSortManager.fillCategorySeqMap(str2, hashMap);
        String str3 = this.homeId;
        boolean z = false;
        if (!hashMap.isEmpty() && !TextUtils.isEmpty(str3)) {
            String internalStorage = DataBaseApi.getInternalStorage("last_id");
            if (!TextUtils.isEmpty(internalStorage)) {
                List<RoomInfoTable> rooms = RoomInfoManager.getRooms(internalStorage, str3);
                if (!CollectionUtil.isEmpty(rooms)) {
                    Iterator<RoomInfoTable> it = rooms.iterator();
                    while (it.hasNext()) {
                        RoomInfoTable next = it.next();
                        // The seq belongs to this home if any of its keys matches a positive room
                        // id of the last account's rooms in this home.
                        if (next != null && next.getRoomId() > 0 && hashMap.containsKey(String.valueOf(next.getRoomId()))) {
                            Logger2.debug(true, "CategoryDeviceSortManager", "use default homeId");
                            z = true;
                            break;
                        }
                    }
                    if (!z) {
                        Logger2.debug(true, "CategoryDeviceSortManager", "not current home");
                    }
                }
            }
        }
        // The owner's earliest home also takes the data even when no room matched.
        if (z || TextUtils.equals(this.homeId, HomeDataBaseApi.getEarliestOwnerHomeId())) {
            Logger2.debug(true, "CategoryDeviceSortManager", "use default key to upgrade ", LogMasker.mask(this.homeId));
            // The in-memory map is replaced only for the home now shown; storage is saved in both
            // cases.
            if (TextUtils.equals(DataBaseApi.getCurrentHomeId(), this.homeId)) {
                this.sortManager.mCategorySeqMap.clear();
                this.sortManager.mCategorySeqMap.putAll(hashMap);
            }
            RuleStatusStore.save(this.storageKey, str2);
        }
        // On success the wrapped callback is always called last, whether or not the upgrade was
        // applied.
        ResultCallback2 callback4 = this.callback;
        if (callback4 != null) {
            callback4.onResult(i, str, obj);
        }
    }
}
