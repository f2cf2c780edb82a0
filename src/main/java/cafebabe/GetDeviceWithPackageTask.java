/*
 * Fetches the devices visible to a calling package from the cloud, keeps only those with a known
 * product id, and refreshes local stores before handing the list to a callback. doInBackground
 * requests the device list with a home-id header for the package and parses it. It then filters by
 * custom NFC status or MainHelpStore and writes the kept devices into DeviceConfigCache,
 * DeviceManager and AttachInfoManager, in that order. onPostExecute passes the resulting code,
 * message and data on to the callback.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SyncCloudApiUtil;
import com.huawei.iotplatform.appcommon.devicemanager.database.AttachInfoManager;
import com.huawei.iotplatform.appcommon.devicemanager.entity.AttachInfoEntity;
import com.huawei.iotplatform.appcommon.homebase.db.DeviceManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GetDeviceWithPackageTask extends BaseTask {
    public static final String TAG = GetDeviceWithPackageTask.class.getSimpleName();

    /**
     * Used both to build the home-id header and as the package key of the stored attach info.
     */
    public String packageName;

    /**
     * May be null; in that case the result is dropped.
     */
    public BaseCallback<List<HiLinkDeviceEntity>> callback;

    public GetDeviceWithPackageTask(String packageName, BaseCallback<List<HiLinkDeviceEntity>> callback) {
        this.packageName = packageName;
        this.callback = callback;
    }

    @Override
    public ApiResult<List<HiLinkDeviceEntity>> doInBackground() {
        String callerPackageName = packageName;
        String url = AppContextHolder.getCloudUrl() + "/smart-life/v2/thirdparty/devices";
        Map<String, String> headers = SyncCloudApiUtil.getHomeIdHeader(callerPackageName);
        ApiResult result = HttpClient2.request(Method.GET, url, null, headers, 10000);
        // On request failure the client's code and message are returned without data, and no store
        // is touched.
        if (!result.isSuccess()) {
            Log.warn(true, TAG, new Object[] { "GetDeviceWithPackageTask fail:", Integer.valueOf(result.code) });
            return new ApiResult<List<HiLinkDeviceEntity>>(result.code, result.msg);
        } else if (TextUtils.equals(result.msg, "ErrorData")) {
            return SharedHelpers.newLoggedIndexedValue(true, TAG, new Object[] { "GetDeviceWithPackageTask data exception" }, -1, "ErrorData");
        } else {
            List<HiLinkDeviceEntity> resolve = JsonUtil.parseArray((String) result.data, HiLinkDeviceEntity.class);
            // A null parse result becomes an empty list. The cache update still runs with it, and
            // the task reports success with no devices.
            List<HiLinkDeviceEntity> deviceList = resolve == null ? new ArrayList<HiLinkDeviceEntity>() : resolve;
            Log.info(true, TAG, new Object[] { "GetDeviceWithPackageTask, size:", Integer.valueOf(deviceList.size()) });
            ArrayList<HiLinkDeviceEntity> mainHelpDeviceList = new ArrayList<>();
            for (HiLinkDeviceEntity device : deviceList) {
                if (device == null) {
                    Log.warn(true, TAG, new Object[] { "entity is null" });
                } else if (!(CommonLibUtil.isCustomNfcDevice(device.getProdId()) || MainHelpStore.getInstance().isExist(device.getProdId()))) {
                    Log.warn(true, TAG, new Object[] { "MainHelpStore not exist, productId:", device.getProdId() });
                } else {
                    mainHelpDeviceList.add(device);
                }
            }
            DeviceConfigCache deviceConfigCache = DeviceConfigCache.INSTANCE;
            // The cache receives the filtered list even when it is empty.
            deviceConfigCache.updateDevices(mainHelpDeviceList);
            if (!mainHelpDeviceList.isEmpty()) {
                Iterator<HiLinkDeviceEntity> it = mainHelpDeviceList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        HiLinkDeviceEntity newEntity = it.next();
                        if (newEntity != null) {
                            HiLinkDeviceEntity existEntity = DeviceManager.getInstance().get(newEntity.getDeviceId());
                            // For a device already held, only the name, status, home id, room
                            // name, room id and services are copied onto it, and its other fields
                            // are kept. A device not held yet is stored as received.
                            if (existEntity != null) {
                                existEntity.setDeviceName(newEntity.getDeviceName());
                                existEntity.setStatus(newEntity.getStatus());
                                existEntity.setHomeId(newEntity.getHomeId());
                                existEntity.setRoomName(newEntity.getRoomName());
                                existEntity.setRoomId(newEntity.getRoomId());
                                existEntity.setServices(newEntity.getServices());
                            } else {
                                existEntity = newEntity;
                            }
                            DeviceManager.getInstance().put(existEntity);
                        }
                    } else {
                        break;
                    }
                }
            }
            if (!mainHelpDeviceList.isEmpty()) {
                // Keyed by device id, so a device id listed twice keeps the entry built last.
                HashMap<String, AttachInfoEntity.AttachInfo> attachMap = new HashMap<>();
                Iterator<HiLinkDeviceEntity> it2 = mainHelpDeviceList.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    HiLinkDeviceEntity HiLinkDeviceEntity = it2.next();
                    if (HiLinkDeviceEntity != null) {
                        AttachInfoEntity.AttachInfo attachInfo = new AttachInfoEntity.AttachInfo();
                        attachInfo.setDeviceId(HiLinkDeviceEntity.getDeviceId());
                        attachInfo.setTimeStamp(ListUtil2.parseLong(HiLinkDeviceEntity.getSubscribeTime(),0L));
                        attachInfo.setAttachState(HiLinkDeviceEntity.getSubscribeStatus());
                        attachInfo.setRegistryTime(ListUtil2.parseLong(HiLinkDeviceEntity.getRegistryTime(),0L));
                        attachMap.put(HiLinkDeviceEntity.getDeviceId(), attachInfo);
                    }
                }
                AttachInfoEntity attachInfoEntity = new AttachInfoEntity();
                attachInfoEntity.setPackageName(packageName);
                attachInfoEntity.setAttachInfo(attachMap);
                // Only runs for a non-empty list, so an empty result leaves earlier attach info
                // for this package unchanged.
                AttachInfoManager.getInstance().update(attachInfoEntity);
            }

            Log.info(true, TAG, new Object[] { "GetDeviceWithPackageTask, after main help filter size:", Integer.valueOf(mainHelpDeviceList.size()) });
            // Code 0 signals success, and the data is the filtered list rather than the full
            // response.
            return new ApiResult<>(0, "GetDeviceWithPackageTask success", mainHelpDeviceList);
        }
    }

    @Override
    public void onPostExecute(Object object) {
        // The object must be an ApiResult, or the cast throws. A null result or a null callback
        // means no callback is made.
        ApiResult apiResult = (ApiResult) object;
        BaseCallback resultCallback = callback;
        if (resultCallback != null && apiResult != null) {
            resultCallback.onResult(apiResult.code, apiResult.msg, apiResult.data);
        }
    }
}
