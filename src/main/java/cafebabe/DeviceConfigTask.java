package cafebabe;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.LanguageUtil;
import com.huawei.iotplatform.appcommon.homebase.db.store.DeviceConfigDbManager;
import com.huawei.iotplatform.appcommon.homebase.db.table.DeviceConfigTable;
import com.huawei.smarthome.common.lib.constants.IotHostManager;

/**
 * Pulls one kind of a product's configuration from the cloud config directory and keeps it in the
 * device config table, in the app language, for DeviceConfigCache: 1 profile, 2 IFTTT, 3 feed,
 * 4 chat menu. The callback hears the text (or the failure).
 */
public class DeviceConfigTask extends BaseTask<String> {
    public static final int TYPE_PROFILE = 1;
    public static final int TYPE_IFTTT = 2;
    public static final int TYPE_FEED = 3;
    public static final int TYPE_CHAT_MENU = 4;

    private static final String TAG = "DeviceConfigTask";

    private final String productId;

    private final int type;

    private final BaseCallback<String> callback;

    public DeviceConfigTask(String productId, int type, boolean isEmptyAllowed, BaseCallback<String> callback) {
        this.productId = productId;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public ApiResult<String> doInBackground() {
        if (type != TYPE_IFTTT) {
            // Only the IFTTT file's name ("<product>_device_ifttt.json") is in the tree; the
            // files of the profile, feed and chat menu are not.
            Log.warn(true, TAG, "no config file for type ", type);
            return new ApiResult<>(-1, "config file not known", null);
        }
        ApiResult<String> ret = HttpClient.request(Method.GET,
            IotHostManager.getInstance().getCloudUrlRootPath() + productId + "/" + productId + "_device_ifttt.json", null, false);
        if (!ret.isSuccess() || ret.data == null) {
            Log.warn(true, TAG, "get config fail: ", ret.msg);
            return new ApiResult<>(-1, "get config fail", null);
        }
        String language = LanguageUtil.getLanguage();
        DeviceConfigTable table = DeviceConfigDbManager.getDeviceConfig(productId, language);
        if (table == null) {
            table = new DeviceConfigTable();
            table.setProductId(productId);
            table.setLanguage(language);
        }
        table.setIftttContent(ret.data);
        DeviceConfigDbManager.updateDeviceConfig(table);
        DeviceConfigCache.INSTANCE.configCache.remove(productId);
        return new ApiResult<>(0, "OK", ret.data);
    }

    @Override
    public void onPostExecute(ApiResult<String> result) {
        if (callback != null) {
            callback.onResult(result.errorCode, result.msg, result.data);
        }
    }
}
