package cafebabe;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.deviceadd.builder.DeviceInfoBuilder2;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

/**
 * Reads the device information of the router the phone is connected to (its HiLink device-info
 * page on the gateway address) and gives the parsed model to the callback with its error code.
 */
public class GetDeviceInfoTask extends BaseTask<BaseEntityModel> {
    public final BaseCallback<Object> callback;

    public GetDeviceInfoTask(BaseCallback<Object> callback) {
        this.callback = callback;
    }

    @Override
    public ApiResult<BaseEntityModel> doInBackground() {
        DeviceInfoBuilder2 builder = new DeviceInfoBuilder2();
        String url = "http://" + NetworkUtils.getRouterIp(AppContext2.getAppContext()) + builder.getUri();
        ApiResult<String> result = HttpClient2.request(Method.GET, url, builder.getTimeout(), false);
        if (result == null || !result.isSuccess()) {
            return new ApiResult<>(result == null ? -1 : result.code, "get router device info fail");
        }
        BaseEntityModel model = builder.makeResponseEntity(result.data);
        return new ApiResult<>(model == null ? -1 : model.errorCode, "", model);
    }

    @Override
    public void onPostExecute(ApiResult<BaseEntityModel> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.message, result.data);
        }
    }
}
