package cafebabe;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.mine.thirdparty.manager.ThirdDeviceViewModel;

import java.util.List;

/**
 * Answer of the third-party category query: the JSON list of categories goes to the page's view
 * model; a failure or an unreadable answer posts null (the page then offers a retry).
 */
public class ThirdDeviceCategoryCallback implements BaseResultCallback<Object> {
    public final ThirdDeviceViewModel viewModel;

    public ThirdDeviceCategoryCallback(ThirdDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        List<ThirdDeviceCategories.Category> categories = null;
        if (errorCode == 0 && data instanceof String) {
            try {
                categories = JSON.parseArray((String) data, ThirdDeviceCategories.Category.class);
            } catch (JSONException exception) {
                AppLogger.warn(true, "ThirdDeviceCategoryCallback", "category list is not readable");
            }
        }
        viewModel.deviceListLiveData.postValue(categories);
    }
}
