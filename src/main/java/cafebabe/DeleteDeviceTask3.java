/*
 * Background task that deletes a device from a home with an HTTP DELETE and hands the outcome to
 * the caller's callback. doInBackground looks up the device's type and product id, and the
 * product's sub-type, to decide whether associated devices are deleted too. On success it also
 * removes the device from the local DeviceManager. onPostExecute forwards code, message and data.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.homebase.db.DeviceManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

public class DeleteDeviceTask3 extends BaseTask<Object> {

    public static final String TAG = DeleteDeviceTask3.class.getSimpleName();

    public BaseCallback<Object> callback;

    public String deviceId;

    public String homeId;

    public DeleteDeviceTask3(String homeId, String deviceId, BaseCallback<Object> callback) {
        this.homeId = homeId;
        this.deviceId = deviceId;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        HiLinkDeviceEntity hiLinkDeviceEntity = DeviceManager.getInstance().get(this.deviceId);
        // Both values stay empty for a device missing from the local cache; the request is still
        // sent, and the associate decision then rests on the sub-type lookup alone.
        String prodId = "";
        String deviceType = prodId;
        if (hiLinkDeviceEntity != null) {
            deviceType = hiLinkDeviceEntity.getDeviceType();
            prodId = hiLinkDeviceEntity.getProdId();
        }
        MainHelpEntity mainHelpEntity = MainHelpStore.getInstance().get(prodId);
        String subDeviceTypeId = mainHelpEntity != null ? mainHelpEntity.getSubDeviceTypeId() : "";
        Log.info(true, TAG, "deleteDevice productId：", prodId, " deviceType:", deviceType, " subDeviceTypeId:", subDeviceTypeId);
        // some device types also remove their associated devices
        boolean isAssociate = TextUtils.equals(deviceType, "020") || TextUtils.equals(deviceType, "A0A")
                || (!TextUtils.isEmpty(subDeviceTypeId) && subDeviceTypeId.contains("020"));
        StringBuilder sb = new StringBuilder(AppContext2.getBaseUrl());
        // Example: base URL B, device d1 and home h1 give B/smart-life/v2/devices/d1?homeId=h1,
        // with &associate=1 appended for type 020 or A0A or for a sub-type containing 020.
        StringUtils2.appendFourStrings(sb, "/smart-life/v2/devices/", this.deviceId, "?homeId=", this.homeId);
        sb.append(isAssociate ? "&associate=1" : "");
        ApiResult<Object> request = HttpClient2.request(Method.DELETE, sb.toString(), "");
        // Only code 0 counts as success; on any other code the local device entry is left in
        // place.
        if (request.code == 0) {
            DeviceManager.getInstance().delete(this.deviceId);
        }
        return new ApiResult<>(request.code, request.msg, request.data);
    }

    @Override
    public void onPostExecute(ApiResult<Object> apiResult) {
        BaseCallback<Object> baseCallback = this.callback;
        // A null callback or null result drops the outcome without notice.
        if (baseCallback != null && apiResult != null) {
            baseCallback.onResult(apiResult.code, apiResult.msg, apiResult.data);
        }
    }
}
