/*
 * Logs the error code reported for a category device sequence deletion; the constructor argument,
 * error message and result object are unused, and nothing else happens.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.homepage.homepagelist.category.CategoryDeviceSortManager;

public class CategoryDeleteCallback implements BaseResultCallback {
    public CategoryDeleteCallback(CategoryDeviceSortManager categoryDeviceSortManager) {
    }

    @Override
    public void onResult(int errorCode, String errorMsg, @Nullable Object obj) {
        AppLogger.info(true, "CategoryDeviceSortManager", new Object[] {"deleteCategoryDeviceSequence errorCode:", Integer.valueOf(errorCode)});
    }
}
