/*
 * Forwards BLE requests from the app to a remote core service over Binder and turns the replies
 * into callbacks. Each request method follows the same order: optional argument checks through
 * StringUtil, fetching the service binder from AiLifeProxyServiceManager, a support check with
 * isServiceSupport (6 for the plain methods, 22 for the Ex methods), then the remote call. A
 * RemoteException becomes false, a log line or an error callback, depending on the method. Replies
 * arrive on ICommCallback stubs. Subscription events are decoded by handleBleCallback, which picks
 * the BleBaseCallback method from errCode. The only state kept is the single shared instance.
 */
package com.huawei.hilink.framework.kit.inner;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.aidl.IAiLifeCoreService;
import com.huawei.hilink.framework.aidl.ICommCallback;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.callback.BleBaseCallback;
import com.huawei.hilink.framework.kit.callback.RequestCallback;
import com.huawei.hilink.framework.kit.constants.ApiConstants;
import com.huawei.hilink.framework.kit.log.Log;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.hilink.framework.kit.utils.StringUtil;

/**
 * AiLifeProxy BLE 对外接口处理入口
 */
public class AiLifeProxyBleManager {
    public static final String TAG = "AiLifeProxy";

    /**
     * Single shared instance, built once by the static initializer when the class loads;
     * getInstance hands out this object and nothing in this class reassigns it.
     */
    public static AiLifeProxyBleManager sBleManager;

    static {
        sBleManager = new AiLifeProxyBleManager();
    }

    /**
     * 返回BLE管理类唯一接口
     *
     * @return AiLifeProxyBleManager 返回AiLifeProxy BLE请求接口
     */
    public static AiLifeProxyBleManager getInstance() {
        return sBleManager;
    }

    /**
     * 配网阶段，指定蓝牙mac地址连接蓝牙模组
     *
     * @param deviceId BLE设备ID，String类型，最大长度128字节
     * @param macAddress  BLE蓝牙mac，String类型，最大长度64字节，需要和正在配网的设备对应
     * @param isBond  是否绑定后再连接，false：不绑定直接连接，true：绑定后建立连接，布尔类型
     * @param callback  该接口为异步接口，指定回调函数，回调无返回数据，出现异常时通过callback返回对应错误码，其中错误码：
     *                  -1：AiLifeProxy未初始化，或者AiLife未启动
     *                  -4：调用方传入的参数非法
     *                  -5：版本不支持
     * @return 表示方法执行结果，布尔类型，true表示执行成功，false表示执行失败
     */
    public boolean connectBle(String deviceId, String macAddress, boolean isBond, final RequestCallback callback) {
        // The callback is checked first because every later early failure is reported through it;
        // with a null callback nothing is sent and only false comes back.
        if (callback == null) {
            Log.warn(true, TAG, new Object[]{"connectBle callback is null"});
            return false;
        }
        // Rejected arguments are reported twice, as -4 through the callback and as a false return.
        // deviceId is checked against a limit of 128 and macAddress against 64.
        if (!StringUtil.checkParamIsLegal(deviceId, 128)
            || !StringUtil.checkParamIsLegal(macAddress, 64)) {
            callback.onResult(-4, "params is invalid, pls check");
            return false;
        }
        // The binder is fetched on each call; a null binder maps to error -1 through the callback.
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, new Object[]{"connectBle aiLifeService is null"});
            callback.onResult(-1, "aiLifeService is null");
            return false;
        }
        // Without support level 6 the request is not sent and -5 is delivered through the
        // callback.
        if (!AiLifeProxyServiceManager.getInstance().isServiceSupport(6)) {
            Log.warn(true, TAG, new Object[]{"connectBle version not match", -5});
            callback.onResult(-5, "service version is not supported");
            return false;
        }
        try {
            // The boolean returned is the remote connectBle result, not the connection outcome;
            // that comes later through this stub, which forwards only errcode and errMsg and drops
            // action and data.
            return aiLifeService.connectBle(deviceId, macAddress, isBond, new ICommCallback.Stub() {
                @Override
                public void onResult(String action, int errcode, String errMsg, String data) {
                    callback.onResult(errcode, errMsg);
                }
            });
        } catch (RemoteException e) {
            // Unlike the earlier checks, a RemoteException returns false without calling the
            // callback.
            Log.error(true, TAG, new Object[]{"connectBle exception"});
            return false;
        }
    }

    /**
     * 配网阶段，指定蓝牙mac地址连接蓝牙模组
     *
     * @param deviceId BLE设备ID，String类型
     * @param macAddress BLE蓝牙mac，String类型，需要和正在配网的设备对应
     * @param serviceId BLE蓝牙serviceId，String类型，蓝牙配网时需要传入配网primaryService uuid
     * @param isBond  是否绑定后再连接，false：不绑定直接连接， true：绑定后建立连接， 布尔类型
     * @param callback 异步返回调用结果的错误码和描述
     * @return 接口调用结果，true表示执行成功，false表示执行失败
     */
    public boolean connectBleEx(String deviceId, String macAddress, String serviceId, boolean isBond,
        final RequestCallback callback) {
        // Unlike connectBle, every early failure here returns false without invoking the callback,
        // and the ids and serviceId are passed on unchecked.
        if (callback == null) {
            return false;
        }
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, new Object[]{"connectBleEx aiLifeService is null"});
            return false;
        }
        if (!AiLifeProxyServiceManager.getInstance().isServiceSupport(22)) {
            Log.warn(true, TAG, new Object[]{"connectBleEx version not match", -5});
            return false;
        }
        try {
            Bundle bundle = new Bundle();
            // isBond is carried in the Bundle under the key "isBond" rather than as its own
            // argument of the remote call.
            bundle.putBoolean("isBond", isBond);
            return aiLifeService.connectBleEx(deviceId, macAddress, serviceId, bundle, new ICommCallback.Stub() {
                @Override
                public void onResult(String action, int errcode, String errMsg, String data) {
                    callback.onResult(errcode, errMsg);
                }
            });
        } catch (RemoteException e) {
            Log.error(true, TAG, new Object[]{"connectBleEx exception"});
            return false;
        }
    }

    /**
     * 配网阶段,断开蓝牙mac地址,该接口使用阻塞方式
     *
     * @param deviceId  BLE设备ID，String类型，最大长度128字节
     * @param macAddress  BLE蓝牙mac， String类型，最大长度64字节，需要和正在配网的设备对应
     * @return 表示方法执行结果，布尔类型，true表示执行成功，false表示执行失败
     */
    public boolean disconnectBle(String deviceId, String macAddress) {
        // Blocking call with no callback: the remote disconnect result is returned directly, and
        // invalid ids, a missing binder, an unsupported version or a RemoteException all yield
        // false.
        if (!StringUtil.checkParamIsLegal(deviceId, 128) || !StringUtil
            .checkParamIsLegal(macAddress, 64)) {
            Log.warn(true, TAG, new Object[]{"disconnectBle params is invalid"});
            return false;
        }
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, new Object[]{"disconnectBle aiLifeService is null"});
            return false;
        }
        if (!AiLifeProxyServiceManager.getInstance().isServiceSupport(6)) {
            Log.warn(true, TAG, new Object[]{"disconnectBle version not match", -5});
            return false;
        }
        try {
            return aiLifeService.disconnectBle(deviceId, macAddress);
        } catch (RemoteException e) {
            Log.error(true, TAG, new Object[]{"disconnectBle exception"});
            return false;
        }
    }

    /**
     * 配网阶段,断开蓝牙mac地址,该接口使用阻塞方式
     *
     * @param deviceId   String 设备id
     * @param macAddress   String 蓝牙mac
     * @param serviceId    String ble配网的primaryService uuid
     * @return 接口调用是否成功，true表示成功，false表示失败
     */
    public boolean disconnectBleEx(String deviceId, String macAddress, String serviceId) {
        // No argument checks are made here; the ids go to the remote call as given, together with
        // an empty Bundle.
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, new Object[]{"disconnectBleEx aiLifeService is null"});
            return false;
        }
        if (!AiLifeProxyServiceManager.getInstance().isServiceSupport(22)) {
            Log.warn(true, TAG, new Object[]{"disconnectBleEx version not match", -5});
            return false;
        }
        try {
            return aiLifeService.disconnectBleEx(deviceId, macAddress, serviceId, new Bundle());
        } catch (RemoteException e) {
            Log.error(true, TAG, new Object[]{"disconnectBleEx exception"});
            return false;
        }
    }

    /**
     * modifyDeviceProperty带上serviceId终端专用接口
     *
     * @param deviceId String 设备id
     * @param bundle 携带待修改的设备属性
     * @param callback 返回错误码、描述和数据的回调
     */
    public void modifyDevicePropertyEx(String deviceId, Bundle bundle, BaseCallback<Object> callback) {
        // With a null callback the request is never sent. Binder and version failures only log, so
        // the callback is never invoked on those paths; a remote failure reports -1.
        if (callback == null) {
            return;
        }
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, new Object[]{"modifyDeviceProperityEx aiLifeService is null"});
            return;
        }
        if (!AiLifeProxyServiceManager.getInstance().isServiceSupport(22)) {
            Log.warn(true, TAG, new Object[]{"modifyDeviceProperityEx version not match",
                -5});
            return;
        }

        try {
            // Unlike the connect methods, this stub forwards data as well as errcode and errMsg.
            aiLifeService.modifyDevicePropertyEx(deviceId, bundle, new ICommCallback.Stub() {
                @Override
                public void onResult(String action, int errcode, String errMsg, String data) {
                    callback.onResult(errcode, errMsg, data);
                }
            });
        } catch (RemoteException e) {
            Log.error(true, TAG, new Object[]{"modifyDeviceProperityEx exception"});
            callback.onResult(-1, "aiLifeService remote exception", null);
        }
    }

    /**
     * 通知设备的特征值变化,该接口是非阻塞接口.
     *
     * @param deviceId   String 设备id
     * @param macAddress   String 蓝牙mac
     * @param notifyType   ApiConstants.NotifyType 通知方式，可以是NOTIFY或INDICATION
     * @return 接口调用是否成功，true表示成功，false表示失败
     */
    public boolean notifyBleCharacteristicValueChange(String deviceId, String macAddress, String characteristicId, ApiConstants.NotifyType notifyType) {
        // Limits used here are 64 for deviceId and 128 for macAddress and characteristicId. A null
        // notifyType is rejected here, before getNotifyType would be called on it.
        if (!StringUtil.checkParamIsLegal(deviceId, 64) || !StringUtil
            .checkParamIsLegal(macAddress, 128) || !StringUtil
            .checkParamIsLegal(characteristicId, 128) || notifyType == null) {
            Log.warn(true, TAG, new Object[]{"notifyBleCharacteristicValueChange params is invalid"});
            return false;
        }
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, new Object[]{"notifyBleCharacteristicValueChange aiLifeService is null"});
            return false;
        }
        if (!AiLifeProxyServiceManager.getInstance().isServiceSupport(6)) {
            Log.warn(true, TAG, new Object[]{"notifyBleCharacteristicValueChange version not match",
                -5});
            return false;
        }
        try {
            // The enum is converted with getNotifyType before the call, so the remote side
            // receives that value rather than the enum itself.
            return aiLifeService
                .notifyBleCharacteristicValueChange(deviceId, macAddress, characteristicId, notifyType.getNotifyType());
        } catch (RemoteException e) {
            Log.error(true, TAG, new Object[]{"notifyBleCharacteristicValueChange exception"});
            return false;
        }
    }

    /**
     * 读取特征值，该接口是非阻塞接口，读取到的特征值，会在subscribeBleEvent回调的onCharacteristicRead返回.
     *
     * @param deviceId   String 设备id
     * @param macAddress   String 蓝牙mac
     */
    public void readBleCharacteristicValue(String deviceId, String macAddress, String characteristicId) {
        // Same limits as notifyBleCharacteristicValueChange. The method returns nothing, so every
        // failure on this path is only logged.
        if (!StringUtil.checkParamIsLegal(deviceId, 64) || !StringUtil
            .checkParamIsLegal(macAddress, 128) || !StringUtil
            .checkParamIsLegal(characteristicId, 128)) {
            Log.warn(true, TAG, new Object[]{"readBleCharacteristicValue params is invalid"});
            return;
        }
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, new Object[]{"readBleCharacteristicValue aiLifeService is null"});
            return;
        }
        if (!AiLifeProxyServiceManager.getInstance().isServiceSupport(6)) {
            Log.warn(true, TAG, new Object[]{"readBleCharacteristicValue version not match",
                -5});
            return;
        }
        try {
            // The value read is not returned here. It reaches a subscribed BleBaseCallback as
            // event 648015, which handleBleCallback passes to onCharacteristicRead, so a
            // subscription through subscribeBleEvent must be in place for the result to be seen.
            aiLifeService.readBleCharacteristicValue(deviceId, macAddress, characteristicId);
        } catch (RemoteException e) {
            Log.error(true, TAG, new Object[]{"readBleCharacteristicValue exception"});
        }
    }

    /**
     * 订阅特征值变化，直接返回布尔值表明订阅是否成功。特征值的变化以事件的形式通过BleBaseCallback回调给应用.
     *
     * @param deviceId  BLE设备ID，String类型，最大长度128字节
     * @param macAddress  BLE蓝牙mac， String类型，最大长度64字节，需要和正在配网的设备对应
     * @param bleBaseCallback  接收BLE事件的回调
     * @return 表示方法执行结果，布尔类型，true表示执行成功，false表示执行失败
     */
    public boolean subscribeBleEvent(String deviceId, String macAddress, final BleBaseCallback bleBaseCallback) {
        if (!StringUtil.checkParamIsLegal(deviceId, 128) || !StringUtil
            .checkParamIsLegal(macAddress, 64)) {
            Log.warn(true, TAG, new Object[]{"subscribeBleEvent params is invalid"});
            return false;
        }
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, new Object[]{"subscribeBleEvent aiLifeService is null"});
            return false;
        }
        if (!AiLifeProxyServiceManager.getInstance().isServiceSupport(6)) {
            Log.warn(true, TAG, new Object[]{"subscribeBleEvent version not match",
                -5});
            return false;
        }
        // The callback is checked only after the binder and version checks, so with no service the
        // service failure is the one logged; either way false is returned.
        if (bleBaseCallback == null) {
            Log.warn(true, TAG, new Object[]{"subscribeBleEvent bleBaseCallback is null"});
            return false;
        }
        try {
            // The stub may be called once per event, and each call is decoded by
            // handleBleCallback. The returned boolean is the remote subscribeBleEvent result.
            // Incoming binder calls from another process run on a binder thread, so
            // BleBaseCallback methods may run off the main thread.
            return aiLifeService.subscribeBleEvent(deviceId, macAddress, new ICommCallback.Stub() {
                @Override
                public void onResult(String action, int errCode, String errMsg, String data) {
                    handleBleCallback(bleBaseCallback, errCode, errMsg, data);
                }
            });
        } catch (RemoteException e) {
            Log.error(true, TAG, new Object[]{"subscribeBleEvent exception"});
            return false;
        }
    }

    /**
     * 订阅特征值变化，直接返回布尔值表明订阅是否成功。特征值的变化以事件的形式通过BleBaseCallback回调给应用.
     *
     * @param deviceId   String 设备id
     * @param macAddress   String 蓝牙mac
     * @param serviceId    String ble配网的primaryService uuid
     * @param callback     接收BLE事件的回调，事件类型由errCode区分，事件数据在data中
     * @return 接口调用是否成功，true表示成功，false表示失败
     */
    public boolean subscribeBleEventEx(String deviceId, String macAddress, String serviceId, final BleBaseCallback callback) {
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, new Object[]{"subscribeBleEventEx aiLifeService is null"});
            return false;
        }
        if (!AiLifeProxyServiceManager.getInstance().isServiceSupport(22)) {
            Log.warn(true, TAG, new Object[]{"subscribeBleEventEx version not match",
                -5});
            return false;
        }
        try {
            // Events are decoded the same way as in subscribeBleEvent. No argument checks are made
            // before the call, and an empty Bundle is sent.
            return aiLifeService.subscribeBleEventEx(deviceId, macAddress, serviceId, new Bundle(),
                new ICommCallback.Stub() {
                @Override
                public void onResult(String action, int errCode, String errMsg, String data) {
                    handleBleCallback(callback, errCode, errMsg, data);
                }
            });
        } catch (RemoteException e) {
            Log.error(true, TAG, new Object[]{"subscribeBleEventEx exception"});
            return false;
        }
    }

    /**
     * 取消订阅特征值变化.
     *
     * @param deviceId   String 设备id
     * @param macAddress   String 蓝牙mac
     * @return 表示方法执行结果，布尔类型
     */
    public boolean unSubscribeBleEvent(String deviceId, String macAddress) {
        // Uses the same 128 and 64 limits as subscribeBleEvent; the remote unSubscribeBleEvent
        // result is returned directly.
        if (!StringUtil.checkParamIsLegal(deviceId, 128) || !StringUtil
            .checkParamIsLegal(macAddress, 64)) {
            Log.warn(true, TAG, new Object[]{"unSubscribeBleEvent params is invalid"});
            return false;
        }
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, new Object[]{"unSubscribeBleEvent aiLifeService is null"});
            return false;
        }
        if (!AiLifeProxyServiceManager.getInstance().isServiceSupport(6)) {
            Log.warn(true, TAG, new Object[]{"unSubscribeBleEvent version not match", -5});
            return false;
        }
        try {
            return aiLifeService.unSubscribeBleEvent(deviceId, macAddress);
        } catch (RemoteException e) {
            Log.error(true, TAG, new Object[]{"unSubscribeBleEvent exception"});
            return false;
        }
    }

    /**
     * 取消订阅特征值变化.
     *
     * @param deviceId   String 设备id
     * @param macAddress   String 蓝牙mac
     * @param serviceId    String ble配网的primaryService uuid
     * @return 接口调用是否成功，true表示成功，false表示失败
     */
    public boolean unSubscribeBleEventEx(String deviceId, String macAddress, String serviceId) {
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, new Object[]{"unSubscribeBleEventEx aiLifeService is null"});
            return false;
        }
        if (!AiLifeProxyServiceManager.getInstance().isServiceSupport(22)) {
            Log.warn(true, TAG, new Object[]{"unSubscribeBleEventEx version not match", -5});
            return false;
        }
        try {
            // No argument checks here; an empty Bundle accompanies the ids, and the remote result
            // is returned as is.
            return aiLifeService.unSubscribeBleEventEx(deviceId, macAddress, serviceId, new Bundle());
        } catch (RemoteException e) {
            Log.error(true, TAG, new Object[]{"unSubscribeBleEventEx exception"});
            return false;
        }
    }

    /**
     * 写特征值，该接口为非阻塞接口.
     *
     * @param deviceId   String 设备id
     * @param macAddress   String 蓝牙mac
     * @param characteristicId     String 特征ID
     * @param value      String  写入的特征值
     */
    public void writeBleCharacteristicValue(String deviceId, String macAddress, String characteristicId, String value) {
        // Only the three ids are checked, with the same limits as readBleCharacteristicValue;
        // value goes through as given.
        if (!StringUtil.checkParamIsLegal(deviceId, 64) || !StringUtil
            .checkParamIsLegal(macAddress, 128) || !StringUtil
            .checkParamIsLegal(characteristicId, 128)) {
            Log.warn(true, TAG, new Object[]{"notifyBleCharacteristicValueChange params is invalid"});
            return;
        }
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, new Object[]{"writeBleCharacteristicValue aiLifeService is null"});
            return;
        }
        if (!AiLifeProxyServiceManager.getInstance().isServiceSupport(6)) {
            Log.warn(true, TAG, new Object[]{"writeBleCharacteristicValue version not match",
                -5});
            return;
        }
        try {
            // Nothing comes back from this call. handleBleCallback maps event 648014 to
            // onCharacteristicWrite for a subscribed callback.
            aiLifeService.writeBleCharacteristicValue(deviceId, macAddress, characteristicId, value);
        } catch (RemoteException e) {
            Log.error(true, TAG, new Object[]{"writeBleCharacteristicValue exception"});
        }
    }

    /**
     * ble写特征值接口.
     *
     * @param deviceId       String 设备id
     * @param macAddress       String 蓝牙mac
     * @param serviceId        String 服务ID
     * @param characteristicId String 写特征ID
     * @param value  		   String  写入的特征值
     * @param callback         BaseCallback 返回写入结果的错误码、描述和数据
     */
    public void writeCharacteristic(String deviceId, String macAddress, String serviceId, String characteristicId, String value, final BaseCallback callback) {
        // Here serviceId is checked, and macAddress is not: deviceId up to 64, serviceId and
        // characteristicId up to 128. Early failures only log and never reach the callback.
        if (!StringUtil.checkParamIsLegal(deviceId, 64) || !StringUtil
            .checkParamIsLegal(serviceId, 128) || !StringUtil
            .checkParamIsLegal(characteristicId, 128)) {
            Log.warn(true, TAG, new Object[]{"notifyBleCharacteristicValueChange params is invalid"});
            return;
        }
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, new Object[]{"writeBleCharacteristicValue aiLifeService is null"});
            return;
        }
        if (!AiLifeProxyServiceManager.getInstance().isServiceSupport(6)) {
            Log.warn(true, TAG, new Object[]{"writeBleCharacteristicValue version not match",
                -5});
            return;
        }
        try {
            // The remote method takes serviceId before macAddress, the reverse of this method's
            // parameter order, so keep this argument order when editing. The stub forwards
            // errcode, errMsg and data to the callback.
            aiLifeService.writeCharacteristic(deviceId, serviceId, macAddress, characteristicId, value, new ICommCallback.Stub() {
                @Override
                public void onResult(String action, int errcode, String errMsg, String data) {
                    callback.onResult(errcode, errMsg, data);
                }
            });
        } catch (RemoteException e) {
            Log.error(true, TAG, new Object[]{"writeBleCharacteristicValue exception"});
            // This path checks the callback for null before reporting -1 with null data.
            if (callback != null) {
                callback.onResult(-1, "aiLifeService remote exception", null);
            }
        }
    }

    /**
     * Decodes one subscription event. errCode selects the event type rather than only signalling
     * failure: three codes carry data that is parsed first, three pass data through raw, and any
     * other code is only logged.
     */
    private void handleBleCallback(BleBaseCallback bleCallback, int errCode, String errMsg, String data) {
        Log.info(true, TAG, new Object[]{"errorCode : ", errCode, "msg : ", errMsg});
        switch (errCode) {
            case 648011:
                // Connection-state events carry JSON with keys mac, status and newStatus. Empty or
                // null data, or data for which JsonUtil.parseObject returns null, delivers
                // nothing. Example: {"mac":"m1","status":0,"newStatus":2} yields
                // onConnectionStateChange("m1", 0, 2); a missing numeric key reads as 0 through
                // fastjson's getIntValue.
                if (!TextUtils.isEmpty(data)) {
                    JSONObject state = JsonUtil.parseObject(data);
                    if (state == null) {
                        Log.error(true, TAG, new Object[]{"parse json fail"});
                    } else {
                        bleCallback.onConnectionStateChange(state.getString("mac"), state.getIntValue("status"), state.getIntValue("newStatus"));
                    }
                }
                break;
            case 648012:
                // MTU events carry JSON with keys mtu and status. Example: {"mtu":185,"status":0}
                // gives onMtuChanged(185, 0); empty or unparsed data delivers nothing.
                if (!TextUtils.isEmpty(data)) {
                    JSONObject state = JsonUtil.parseObject(data);
                    if (state == null) {
                        Log.error(true, TAG, new Object[]{"parse json fail"});
                    } else {
                        bleCallback.onMtuChanged(state.getIntValue("mtu"), state.getIntValue("status"));
                    }
                }
                break;
            case 648013:
                try {
                    // Service-discovery data is a decimal status string: "0" gives
                    // onServicesDiscovered(0). Null or non-numeric data such as "ok" throws
                    // NumberFormatException, which is logged, and the event is dropped.
                    int status = Integer.parseInt(data);
                    bleCallback.onServicesDiscovered(status);
                } catch (NumberFormatException e) {
                    Log.error(true, TAG, new Object[]{"onServicesDiscovered exception"});
                }
                break;
            case 648016:
                // The remaining three events pass data through unparsed, so these callback methods
                // receive whatever string arrived, including null or empty.
                bleCallback.onCharacteristicChanged(data);
                break;
            case 648015:
                bleCallback.onCharacteristicRead(data);
                break;
            case 648014:
                bleCallback.onCharacteristicWrite(data);
                break;
            // Codes not listed here are ignored after the log line at the top of the method.
            default:
                break;
        }
    }
}
