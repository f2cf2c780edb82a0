package cafebabe;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.homepage.homepagelist.category.CategoryDeviceSortManager;

/**
 * Takes the device order of the home read from the cloud ({"seq": "<room-keyed order JSON>"}):
 * it is stored locally under the home's sort key and loaded into the manager's order map; the
 * caller's callback then gets the answer as it came.
 */
public class CategoryDeviceSortTask implements BaseResultCallback {
    private final CategoryDeviceSortManager manager;

    private final String sortKey;

    private final BaseResultCallback callback;

    public CategoryDeviceSortTask(CategoryDeviceSortManager manager, String sortKey, BaseResultCallback callback) {
        this.manager = manager;
        this.sortKey = sortKey;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object body) {
        if (errorCode == 0 && body instanceof JSONObject) {
            Object seq = ((JSONObject) body).get("seq");
            if (seq instanceof String) {
                PreferenceUtil.putString(sortKey, (String) seq);
                manager.fillCategorySeqMap((String) seq, manager.mCategorySeqMap);
            }
        }
        if (callback != null) {
            callback.onResult(errorCode, msg, body);
        }
    }
}
