package cafebabe;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.mine.thirdparty.manager.ThirdDeviceViewModel;

import java.util.List;

/**
 * Answer of the third-party product query of one category: the JSON list of products goes to the
 * page's view model; a failure or an unreadable answer posts null (the page then offers a retry).
 */
public class ThirdDeviceDetailCallback implements BaseResultCallback<Object> {
    public final ThirdDeviceViewModel viewModel;

    public ThirdDeviceDetailCallback(ThirdDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        List<ThirdDeviceDetails.Detail> details = null;
        if (errorCode == 0 && data instanceof String) {
            try {
                details = JSON.parseArray((String) data, ThirdDeviceDetails.Detail.class);
            } catch (JSONException exception) {
                AppLogger.warn(true, "ThirdDeviceDetailCallback", "product list is not readable");
            }
        }
        viewModel.serviceListLiveData.postValue(details);
    }
}
