/*
 * Chains a sort-data fetch onto an earlier result. On success it builds a sort key for the current
 * home and requests customer data for it, passing the key, the manager and the caller's callback
 * to a CategoryDeviceSortTask. On failure it forwards the original result unchanged.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.homepage.homepagelist.category.CategoryDeviceSortManager;

/**
 * 设备排序的结果监听器
 *
 */
public class CategorySortResultListener implements BaseResultCallback {
    public final CategoryDeviceSortManager manager;
    public final BaseResultCallback callback;

    public CategorySortResultListener(CategoryDeviceSortManager manager, BaseResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(int errCode, String errorCode, @Nullable Object body) {
        if (errCode == 0) {
            CategoryDeviceSortManager manager = this.manager;
            BaseResultCallback callbackContract = this.callback;
            if (manager == null) {
                // A missing manager raises a NullPointerException here, before any lookup.
                throw null;
            }
            String homeId = DataBaseApi.getCurrentHomeId();
            String sortKey = manager.buildSortKey(homeId);
            // An empty key ends the chain with code -1 and "Error" instead of sending a request.
            if (TextUtils.isEmpty(sortKey)) {
                if (callbackContract != null) {
                    callbackContract.onResult(-1, "Error", null);
                    return;
                }
                return;
            }
            ConnectionModeManager.getInstance().getCustomerData(sortKey, new CategoryDeviceSortTask(manager, sortKey, callbackContract), 3);
            return;
        }
        // Any nonzero code skips the fetch and is relayed with its own message and body.
        BaseResultCallback callback2 = this.callback;
        if (callback2 != null) {
            callback2.onResult(errCode, errorCode, body);
        }
    }
}
