package cafebabe;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.activity.roomdata.CategorySortManager;

/**
 * The room order an owner home kept under the original, home-less key: a found order ({"seq":
 * "<json>"}) is stored locally under the home's key; the caller's callback then gets the answer
 * as it came.
 */
public class CategoryOriginalSequenceCallback implements BaseResultCallback {
    private static final String TAG = "CategorySortManager";

    private final CategorySortManager manager;

    private final String homeId;

    private final String sortKey;

    private final BaseResultCallback callback;

    public CategoryOriginalSequenceCallback(CategorySortManager manager, String homeId, String sortKey,
        BaseResultCallback callback) {
        this.manager = manager;
        this.homeId = homeId;
        this.sortKey = sortKey;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        Logger2.info(true, TAG, new Object[]{"getCategoryOriginalSequenceFromCloud errCode=", errorCode});
        if (errorCode == 0 && data instanceof JSONObject) {
            Object seq = ((JSONObject) data).get("seq");
            if (seq instanceof String) {
                RuleStatusStore.put(sortKey, (String) seq);
            }
        }
        if (callback != null) {
            callback.onResult(errorCode, msg, data);
        }
    }
}
