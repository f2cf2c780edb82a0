package cafebabe;

import com.huawei.smarthome.homepage.homepagelist.category.CategoryDeviceSortManager;

/**
 * The result of uploading a room's device order; the order is already stored on the phone, so a
 * failed upload is only logged and the next change uploads the order again.
 */
public class CategorySortCloudCallback implements BaseResultCallback {
    private final CategoryDeviceSortManager manager;

    public CategorySortCloudCallback(CategoryDeviceSortManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        Logger2.info(true, "CategorySortCloudCallback", "upload device order code ", Integer.valueOf(errorCode),
            ", manager ", Boolean.valueOf(manager != null));
    }
}
