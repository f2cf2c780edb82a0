/*
 * Looks up, counts, deletes, transfers and moves smart-home devices using the local device and
 * room tables, and reports through a BaseResultCallback. Every method that takes a callback logs
 * and returns without doing anything when it is null. Otherwise the result code is 0 on success,
 * -1 on bad input or missing data, and -3 when CloudServiceControl's communication channel is
 * neither 0 nor 1. Deletion and transfer go through the shared AppContextHelper.aiLifeProxy and
 * room moves through CloudServiceControl, so their results arrive later via the wrapping callback
 * classes. modifyDeviceLocation either creates the room first or hands off straight to
 * modifyDeviceLocationIfExistRoom.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.RoomInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.room.RoomInfoEntity;
import com.huawei.smarthome.hilink.entity.entity.builder.json.device.DeviceInfoBuilder;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;
import com.huawei.smarthome.homeservice.manager.router.OutdoorCpeControlManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 设备操作实现类
 *
 */
public class DeviceOperations {
    /**
     * Parses the stored "cur_hilink_info2" record into a device info model and returns its smart
     * device id. An unparsable record, a different model type or a missing SmartDevInfo each give
     * an empty string.
     */
    public static String getCurrentDeviceId() {
        String session = DataBaseApi.getInternalStorage("cur_hilink_info2");

        DeviceInfoResponseEntityModel model = null;
        BaseEntityModel baseEntityModel = new DeviceInfoBuilder().makeResponseEntity(session);
        if (baseEntityModel instanceof DeviceInfoResponseEntityModel) {
            model = (DeviceInfoResponseEntityModel) baseEntityModel;
        }
        String id = "";
        if (model != null) {
            DeviceInfoResponseEntityModel.SmartDevInfo smartDevInfo = model.getSmartDevInfo();
            if (smartDevInfo != null) {
                id = smartDevInfo.getDevId();
            }
        }

        return id;
    }

    /**
     * Tries three sources in order: a home MBB device connected with this id, then an outdoor CPE
     * connected with this id, and finally the local device table. The first two hand the callback
     * to their managers and return.
     */
    public static void getSingleHilinkDeviceEntity(String deviceId, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.logDebug(true, "j24", new Object[]{"getSingleHilinkDeviceEntityById mCallback is null"});
            return;
        }
        if (HomeMbbDeviceControlManager.isConnectThisDevice(deviceId)) {
            HomeMbbDeviceControlManager.setHomeMbbHiLinkEntityInfo(deviceId, callback);
            return;
        }
        if (OutdoorCpeControlManager.isConnectThisDevice(deviceId)) {
            OutdoorCpeControlManager.getOutdoorCpeInfo(callback);
            return;
        }
        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(deviceId);
        if (deviceInfoTable == null) {
            AppLogger.logDebug(false, "j24", new Object[]{"getSingleHilinkDeviceEntityById mDeviceInfoTable is null ",
                SecurityHelper.maskSensitive(deviceId)});
            callback.onResult(-1, "mDeviceInfoTable is null", "");
            return;
        }
        AiLifeDeviceEntity hilinkDeviceEntity = null;
        // A stored row whose device info text is empty skips conversion and leaves the entity
        // null. It then ends in the final -1 branch with a null extra, unlike the empty-string
        // extra used for the failures above.
        if (!TextUtils.isEmpty(deviceInfoTable.getDeviceInfo())) {
            hilinkDeviceEntity = DeviceEntityConverter.convert(deviceInfoTable);
            if (hilinkDeviceEntity != null) {
                String roomName = DeviceEntityConverter.getRoomName(deviceInfoTable);
                hilinkDeviceEntity.setRoomName(roomName);
            } else {
                // A failed conversion reports -1 here and returns, so the else branch below does
                // not report it again.
                callback.onResult(-1, "hilinkDeviceEntity is null", "");
                return;
            }
        }

        if (hilinkDeviceEntity != null) {
            // Devices with a third-party id need their properties fetched from the cloud, so
            // DeviceEntityCallback delivers the result later, given the start time and the entity.
            // All other devices are answered at once.
            if (!TextUtils.isEmpty(hilinkDeviceEntity.getThirdPartyId())) {
                long startTime = System.currentTimeMillis();
                String homeId = hilinkDeviceEntity.getFrom();
                // An entity without a source home falls back to the current home id.
                if (TextUtils.isEmpty(homeId)) {
                    AppLogger.logInfo(true, "j24", new Object[]{" entity.getFrom() is Empty"});
                    homeId = DataBaseApi.getCurrentHomeId();
                }
                DeviceController.getInstance().getDevicePropertyInHome(true, homeId, hilinkDeviceEntity.getDeviceId(),
                        new DeviceEntityCallback(startTime, hilinkDeviceEntity, callback));
                return;
            }
            // This convert overload takes the entity itself rather than the table row, and runs
            // before the entity is returned with code 0.
            DeviceEntityConverter.convert(hilinkDeviceEntity);
            callback.onResult(0, "getSingleHilinkDeviceEntityById", hilinkDeviceEntity);
        } else {
            callback.onResult(-1, "hilinkDeviceEntity is null", null);
        }
    }

    public static void getDeviceEntity(String deviceId, BaseResultCallback callback) {
        getSingleHilinkDeviceEntity(deviceId, callback);
    }

    public static void getDeviceCount(BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.logDebug(true, "j24", new Object[]{"getDeviceCount mCallback is null"});
            return;
        }
        // The count comes from DeviceDataManager2 and is sent both as the extra and appended to
        // the message text.
        int size = DeviceDataManager2.INSTANCE.getDeviceCount();
        callback.onResult(0, SharedHelpers.concatWithInt("getDeviceCount", size), size);
    }

    public static void deleteDevice(String deviceId, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.logDebug(true, "j24", new Object[]{"deleteDevice mCallback is null"});
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            AppLogger.logWarn(true, "j24", new Object[]{"deleteDevice deviceId is empty"});
            callback.onResult(-1, "Error", "deleteDevice");
            return;
        }
        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(deviceId);
        if (deviceInfoTable == null) {
            AppLogger.logWarn(true, "j24", new Object[]{"deleteDevice deviceInfoTable is null"});
            callback.onResult(-1, "Devices not exists ", "deleteDevice");
            return;
        }
        // Built before the branch so that local card devices and cloud deletes both finish through
        // the same DeleteDeviceCallback, carrying the row's home and user ids.
        DeleteDeviceCallback mqttCallback =
            new DeleteDeviceCallback(deviceInfoTable.getHomeId(), deviceInfoTable.getUserId(), deviceId, callback);
        // Local card devices skip the cloud: the callback is driven directly with 0 and an empty
        // message.
        if (ApScanSupport.isLocalCardDevice(deviceId)) {
            AppLogger.logInfo(true, "j24", new Object[]{"deleteDevice isLocalCardDevice"});
            mqttCallback.onResult(0, "");
            return;
        }
        int mqttStatus = CloudServiceControl.getInstance().getCommChannel();
        // Only channel states 0 and 1 allow the delete. The router MBB logout runs before the
        // proxy check, so it happens even when the proxy is missing and -1 is reported.
        if (mqttStatus == 0 || mqttStatus == 1) {
            DeviceHelper.logoutRouterMbb(deviceId);
            AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
            if (aiLifeProxy == null) {
                callback.onResult(-1, "AiLifeProxyError", "deleteDevice");
                return;
            }
            aiLifeProxy.deleteDevice(deviceId, mqttCallback);
        } else {
            callback.onResult(-3, DeviceEntityConverter.getErrorMessage(-3), "deleteDevice");
        }
    }

    public static void transferDevice(String currentHomeId, String targetHomeId, List<String> deviceIdList,
        String targetHomeName, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.logWarn(true, "j24", new Object[]{"mCallback is null"});
            return;
        }
        // All three strings and the id list must be non-empty, or -1 with "Error" is reported.
        if (TextUtils.isEmpty(currentHomeId) || TextUtils.isEmpty(targetHomeId) || TextUtils.isEmpty(
            targetHomeName)) {
            AppLogger.logWarn(true, "j24", new Object[]{"parameter is invalid"});
            callback.onResult(-1, "Error", "transferDevice");
            return;
        }
        if (deviceIdList == null || deviceIdList.isEmpty()) {
            AppLogger.logWarn(true, "j24", new Object[]{"parameter is invalid"});
            callback.onResult(-1, "Error", "transferDevice");
            return;
        }
        // The request records the inputs for DeviceTransferHandler, which receives the proxy's
        // result. targetHomeName is stored in its userId field.
        DeviceTransferHandler.TransferRequest request = new DeviceTransferHandler.TransferRequest();
        request.homeId = currentHomeId;
        request.targetHomeId = targetHomeId;
        request.deviceIds = deviceIdList;
        request.userId = targetHomeName;
        int mqttStatus = CloudServiceControl.getInstance().getCommChannel();
        // Same channel rule as deleteDevice: any state other than 0 or 1 reports -3 with the
        // matching error text.
        if (mqttStatus == 0 || mqttStatus == 1) {
            AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
            if (aiLifeProxy == null) {
                callback.onResult(-1, "AiLifeProxyError", "transferDevice");
                return;
            }
            aiLifeProxy.transferDevice(currentHomeId, targetHomeId, deviceIdList, targetHomeName,
                    new DeviceTransferHandler(request, callback));
        } else {
            callback.onResult(-3, DeviceEntityConverter.getErrorMessage(-3), "transferDevice");
        }
    }

    /**
     * Finds the room first among user rooms, then among initial rooms by name. If neither exists
     * the callback reports -1.
     */
    public static void modifyDeviceLocation(String homeId, List<String> deviceIdList, String location,
        BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.logDebug(true, "j24", new Object[]{"modifyDeviceLocation mCallback is null"});
            return;
        }
        RoomInfoTable roomInfoTable = RoomUtil.findUserRoomInHome(homeId, location);
        if (roomInfoTable == null) {
            roomInfoTable = RoomUtil.findInitRoomByName(homeId, location);
        }
        if (roomInfoTable == null) {
            callback.onResult(-1, "Error", "modifyDeviceLocation");
            return;
        }

        // A room id of -1 sends the request through createRoom first, and ModifyLocationCallback
        // receives that result along with the home, room name and device ids. Any other id goes
        // straight to modifyDeviceLocationIfExistRoom.
        if (roomInfoTable.getRoomId() == -1) {
            RoomInfoEntity roomInfoEntity = RoomUtil.createRoomInfoEntity(homeId, location);
            CloudServiceControl.getInstance().createRoom(homeId, roomInfoEntity,
                new ModifyLocationCallback(homeId, location, deviceIdList, callback), 3);
        } else {
            modifyDeviceLocationIfExistRoom(homeId, location, deviceIdList, callback);
        }
    }

    public static void modifyDeviceLocationIfExistRoom(String homeId, String roomName, List<String> deviceIds,
        BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.logDebug(true, "j24", new Object[]{"modifyDeviceLocationIfExistRoom callback is null"});
            return;
        }

        if (TextUtils.isEmpty(roomName)) {
            AppLogger.logWarn(true, "j24", new Object[]{"roomInfoTable == null"});
            callback.onResult(-1, "Error", "");
            return;
        }
        if (deviceIds == null || deviceIds.isEmpty()) {
            AppLogger.logWarn(true, "j24", new Object[]{"deviceIdList isEmpty"});
            callback.onResult(-1, "Error", "");
            return;
        }

        // Keeps only ids that have a row in the local device table, using the id stored in that
        // row. Unknown ids are dropped without error, so three ids with one unknown send two.
        ArrayList<String> deviceIdList = new ArrayList<>(10);
        Iterator<String> iterator = deviceIds.iterator();
        while (iterator.hasNext()) {
            String deviceId = iterator.next();
            DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(deviceId);
            if (deviceInfoTable != null) {
                deviceIdList.add(deviceInfoTable.getDeviceId());
            }
        }

        // Only user rooms are looked up here, not initial rooms.
        RoomInfoTable roomInfoTable = RoomUtil.findUserRoomInHome(homeId, roomName);
        if (roomInfoTable == null) {
            return;
        }
        // The numeric room id becomes a string by being appended to an empty builder. The home id
        // comes from the room row rather than from the argument.
        CloudServiceControl.getInstance().addDevicesToRoom(roomInfoTable.getHomeId(),
            SharedHelpers.newBuilderFrom("").append(roomInfoTable.getRoomId()).toString(), deviceIdList,
            new BaseResultCallback() {
                /**
                 * 新增设备到房间回调
                 *
                 * @param errCode  错误码
                 * @param errorStr 错误描述
                 * @param extra    额外参数
                 */
                @Override
                public void onResult(int errCode, String errorStr, @Nullable Object extra) {
                    AppLogger.logWarn(true, "j24", new Object[]{"addDeviceToRoom errCode:", Integer.valueOf(errCode)});
                    // The add-to-room result is passed to the caller unchanged, after its code is
                    // logged.
                    callback.onResult(errCode, errorStr, extra);
                }
            });
    }
}
