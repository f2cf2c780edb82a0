/*
 * Offers static entry points that drive Bluetooth LE network configuration of a speaker device.
 * connectDevice copies the request into the shared SpeakerConfigBleSession and its
 * BleConnectHelper, sets up the adapter, controller cache and timeouts, and then starts a GATT
 * connection through a cached or new oversea controller. The send methods wrap their payload in a
 * named BlePackage and queue it on the same session, with a CommandReplyCallback around the
 * caller's step callback. sendNormalMsg does not use the queue and writes Base64-decoded bytes
 * straight to the controller's write characteristic. disconnectDevice stops and unregisters that
 * controller and clears the session's queue, callbacks and cipher, so connectDevice must run
 * before any send.
 */
package com.huawei.iotplatform.appcommon.deviceadd.ble.api;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import cafebabe.BleConfigRequest;
import cafebabe.BleTimeoutConfig;
import cafebabe.BleGattConnector;
import cafebabe.BleGattControllerCache;
import cafebabe.BleConnectHelper;
import cafebabe.StringUtils2;
import cafebabe.SpeakerConfigBleSession;
import cafebabe.AppContextHolder;
import cafebabe.ConfigStepCallback;
import cafebabe.BleConfigSessionCallback;
import cafebabe.DeviceCommandResultCallback;
import cafebabe.CloudHttpManager;
import cafebabe.ConnectResultCallback;
import cafebabe.RegMessageManager;
import cafebabe.CommandReplyCallback;
import cafebabe.OverseaConnectCallback;
import cafebabe.BlePackage;
import cafebabe.RegisterDataCallback;
import cafebabe.SingletonHolder;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.deviceadd.ble.entity.BleConfigInfo;
import com.huawei.iotplatform.appcommon.deviceadd.ble.entity.ParamsCheckUtil;
import com.huawei.iotplatform.appcommon.deviceadd.entity.SpeakPinEntity;
import com.huawei.iotplatform.appcommon.homebase.ble.base.gatt.BleGattBaseController;
import com.huawei.iotplatform.appcommon.homebase.ble.base.gatt.BleOverseaDeviceController;

import java.util.LinkedHashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import cafebabe.AppLogger;

/**
 * 提供ble网络配置的对外能力接口类
 *
 */
public class BleSpekeConfigApi {

    /**
     * 连接蓝牙设备
     *
     * @param deviceDetail 传入蓝牙设备的配置信息
     * @param manager 回调参数
     */
    public static void connectDevice(BleConfigRequest deviceDetail, BleConfigSessionCallback manager) {
        // Both inputs are required; on a null input the method only logs and returns, so the
        // caller's callback is never called on this path.
        if (deviceDetail == null || manager == null) {
            AppLogger.error("BleSpekeConfigApi", "connect device error, inputs is null.");
            return;
        }
        AppLogger.info("BleSpekeConfigApi", "connect device.");
        // The callback is stored on the shared SingletonHolder, and the ConnectResultCallback
        // wraps that same holder, so a later connect replaces the callback of an earlier one.
        SingletonHolder instance = SingletonHolder.getInstance();
        // Only these seven fields are copied into a fresh request, and every later step reads the
        // device from this copy rather than from deviceDetail.
        BleConfigRequest bleUnionIdDevice = new BleConfigRequest();
        bleUnionIdDevice.mac = deviceDetail.mac;
        bleUnionIdDevice.deviceName = deviceDetail.deviceName;
        bleUnionIdDevice.deviceId = deviceDetail.deviceId;
        bleUnionIdDevice.subProductId = deviceDetail.subProductId;
        bleUnionIdDevice.productId = deviceDetail.productId;
        bleUnionIdDevice.spekeMode = deviceDetail.spekeMode;
        bleUnionIdDevice.sn = deviceDetail.sn;
        instance.manager = manager;
        boolean isAutoSpeke;
        // Only spekeMode 1 selects automatic speke; 0, negative or any other value gives false.
        if (deviceDetail.spekeMode == 1) {
            isAutoSpeke = true;
        } else {
            isAutoSpeke = false;
        }
        Log.info(true, "b",
            "connectDevice isAutoSpeke ", isAutoSpeke);
        // The session is one shared instance; its device, connect callback, auto flag and sn are
        // overwritten on every connect.
        SpeakerConfigBleSession sessionManager = SpeakerConfigBleSession.sInstance;
        ConnectResultCallback connectResultCallback = new ConnectResultCallback(instance);
        sessionManager.device = bleUnionIdDevice;
        sessionManager.connectCallback = connectResultCallback;
        sessionManager.isAutoSpeke = isAutoSpeke;
        sessionManager.sn = bleUnionIdDevice.sn;
        Log.info(true, "hj1", "start connectOverseaSpeakerDevice ", CommonLibUtil.fuzzyHalfData(sessionManager.sn));
        BleConnectHelper connectHelper = sessionManager.connectHelper;
        BleConfigRequest sessionDevice = sessionManager.device;
        SpeakerConfigBleSession.ConnectCallback gattCallback = sessionManager.gattCallback;
        Log.info(true, "ej1", "connectOverseaSpeakerDevice in");
        if (sessionDevice == null) {
            Log.error(true, "ej1", "connectOverseaSpeakerDevice, input is null.");
            return;
        }

        // 复制设备信息，mac地址统一转为大写
        connectHelper.device = new BleConfigRequest();
        String mac = sessionDevice.mac;
        if (!TextUtils.isEmpty(mac)) {
            connectHelper.device.mac = mac.toUpperCase(Locale.ENGLISH);
        }
        BleConfigRequest helperDevice = connectHelper.device;
        helperDevice.deviceId = sessionDevice.deviceId;
        helperDevice.deviceName = sessionDevice.deviceName;
        helperDevice.subProductId = sessionDevice.subProductId;
        helperDevice.productId = sessionDevice.productId;
        helperDevice.connectMode = sessionDevice.connectMode;
        helperDevice.modelId = sessionDevice.modelId;
        helperDevice.deviceType = sessionDevice.deviceType;

        // 初始化蓝牙适配器、控制器缓存及超时参数
        Context context = AppContextHolder.context;
        if (context == null) {
            Log.error(true, "ej1", "context is null");
        } else {
            Context applicationContext = context.getApplicationContext();
            boolean isSupportBle = false;
            if (applicationContext != null) {
                PackageManager packageManager = applicationContext.getPackageManager();
                if (packageManager != null) {
                    // This string is the value of PackageManager.FEATURE_BLUETOOTH_LE.
                    isSupportBle = packageManager.hasSystemFeature("android.hardware.bluetooth_le");
                }
            }
            if (isSupportBle) {
                // "bluetooth" is Context.BLUETOOTH_SERVICE; the instanceof test also turns a null
                // service into a null manager.
                Object systemService = context.getSystemService("bluetooth");
                BluetoothManager bluetoothManager;
                if (systemService instanceof BluetoothManager) {
                    bluetoothManager = (BluetoothManager) systemService;
                } else {
                    bluetoothManager = null;
                }
                if (bluetoothManager == null) {
                    Log.error(true, "ej1", "bluetoothManager is null");
                } else {
                    connectHelper.bluetoothAdapter = bluetoothManager.getAdapter();
                    if (connectHelper.bluetoothAdapter == null) {
                        Log.error(true, "ej1", "mBluetoothAdapter is null");
                    } else {
                        // The cache and the timeout config are created only once per helper and
                        // kept across connects. The 10000 ms connect timeout and 1000 ms retry
                        // interval are applied only when no config exists yet.
                        if (connectHelper.controllerCache == null) {
                            connectHelper.controllerCache = new BleGattControllerCache(7);
                        }
                        Log.info(true, "ej1", "initNetConfig");
                        if (connectHelper.timeoutConfig == null) {
                            BleTimeoutConfig timeoutConfig = new BleTimeoutConfig();
                            connectHelper.timeoutConfig = timeoutConfig;
                            timeoutConfig.connectTimeout = 10000;
                            timeoutConfig.retryInterval = 1000;
                        }
                    }
                }
            } else {
                Log.warn(true, "ej1", "not Support Ble");
            }
        }

        BleConfigRequest targetDevice = connectHelper.device;
        BleGattControllerCache controllerCache = connectHelper.controllerCache;
        // A cache left over from an earlier successful setup lets this call go on even when the
        // setup above failed this time.
        if (controllerCache == null) {
            Log.error(true, "ej1", "ble gatt is empty");
            return;
        }
        if (targetDevice == null) {
            Log.error(true, "ej1", "ble device is null");
            return;
        }
        connectHelper.device = targetDevice;
        // On a miss, a new oversea controller is made and registered under mac plus deviceId, the
        // key disconnectDevice removes. String concatenation turns a null mac into "null", e.g.
        // deviceId "d1" gives "nulld1". If the key is already present, the existing map entry is
        // kept and the new controller serves only this session.
        BleGattBaseController controller = controllerCache.getController(targetDevice);
        BleOverseaDeviceController overseaController;
        if (controller instanceof BleOverseaDeviceController) {
            Log.info("dj1", "get the controller existed.");
            overseaController = (BleOverseaDeviceController) controller;
        } else {
            overseaController = new BleOverseaDeviceController(AppContextHolder.context);
            Log.debug("dj1", "addBleGattController");
            String controllerKey = targetDevice.mac + targetDevice.deviceId;
            LinkedHashMap<String, BleGattBaseController> controllers = controllerCache.controllers;
            if (controllers != null && !controllers.containsKey(controllerKey)) {
                controllerCache.controllers.put(controllerKey, overseaController);
            }
            Log.info("dj1", "addBleGattController[", CommonLibUtil.fuzzyHalfData(targetDevice.mac), "][",
                CommonLibUtil.fuzzyHalfData(targetDevice.deviceId), "]");
        }
        // The helper keeps the controller for this session; sendNormalMsg and disconnect reach the
        // device through this field.
        connectHelper.gattController = overseaController;
        if (overseaController instanceof BleOverseaDeviceController) {
            BleTimeoutConfig timeoutConfig = connectHelper.timeoutConfig;
            if (timeoutConfig == null) {
                Log.error("BleGattBaseController", "param is null");
            } else {
                // The controller takes the helper's timeout config and the upper-cased request, so
                // the mac used for connect below is the normalized one.
                overseaController.timeoutConfig = timeoutConfig;
                overseaController.configRequest = targetDevice;
                overseaController.isConnected = false;
                // Connection state is reset on every call, so a cached controller reused from an
                // earlier session starts as handling events with no characteristics found.
                overseaController.isHandling = true;
                // The two found-flags start false, so the controller has no characteristic marked
                // as found until they are set again.
                overseaController.isWriteCharacteristicFound = false;
                overseaController.isNotifyCharacteristicFound = false;
                // The connector is created lazily once and then reused by later connects on the
                // same controller.
                if (overseaController.gattConnector == null) {
                    overseaController.gattConnector =
                        new BleGattConnector(overseaController.context, overseaController.gattCallback);
                }
                // Any earlier GATT link of a reused controller is disconnected and closed before
                // the new attempt starts.
                overseaController.gattConnector.disconnect();
                overseaController.gattConnector.close();
                // Message 1002 is posted before connect, so its delay, 10000 ms with the default
                // config, counts from the start of the attempt.
                overseaController.handler.sendEmptyMessageDelayed(1002, timeoutConfig.connectTimeout);
                overseaController.gattConnector.connect(targetDevice.mac, targetDevice.connectMode);
            }
            // The session's callback is attached only when it is an OverseaConnectCallback;
            // otherwise the controller keeps whatever connectCallback it already had.
            if (gattCallback instanceof OverseaConnectCallback) {
                overseaController.connectCallback = (OverseaConnectCallback) gattCallback;
            }
        } else {
            Log.error(true, "connectOverseaDevice controller is not oversea");
        }
    }

    /**
     * 断开蓝牙设备
     */
    public static void disconnectDevice() {
        // Tears down the link set up by connectDevice and resets the per-session command state; it
        // can be called when nothing is connected.
        AppLogger.info("BleSpekeConfigApi", "disconnect device.");
        SingletonHolder instance = SingletonHolder.getInstance();
        if (instance == null) {
            throw null;
        }
        AppLogger.info("b", "stop");
        SpeakerConfigBleSession sessionManager = SpeakerConfigBleSession.sInstance;
        Log.info(true, "hj1", "disConnectBleDevice");
        BleConnectHelper connectHelper = sessionManager.connectHelper;
        // Uses the same mac plus deviceId key that connectDevice registered. The helper's device
        // and cache stay set, so a later connect reuses the cache and its timeout config.
        if (connectHelper.controllerCache != null && connectHelper.device != null) {
            Log.info(true, "ej1", "stop connect");
            BleGattControllerCache controllerCache = connectHelper.controllerCache;
            BleConfigRequest device = connectHelper.device;
            LinkedHashMap<String, BleGattBaseController> controllers = controllerCache.controllers;
            if (controllers != null && !controllers.isEmpty()) {
                Log.debug("dj1", "removeBleGattController");
                String controllerKey = device.mac + device.deviceId;
                BleGattBaseController controller = controllerCache.controllers.get(controllerKey);
                if (controller != null) {
                    controller.stop();
                }
                // The entry is removed even when it maps to null, so after this call the cache has
                // no controller for that key.
                controllerCache.controllers.remove(controllerKey);
            } else {
                Log.error("dj1", "removeBleGattController device is null");
            }
        } else {
            Log.info(true, "controller or device is null");
        }
        // This runs whether or not a controller was found. Queued commands and their callbacks are
        // dropped, and the cipher set by sendConfigData has to be supplied again.
        sessionManager.commandQueue.clear();
        sessionManager.callbackMap.clear();
        sessionManager.netConfigCipher = null;
        sessionManager.connectCallback = null;
    }

    /**
     * 向设备发送配网数据
     *
     * @param deviceNetInfo 设备配网信息
     * @param speakInfo 配网服务加密信息
     * @param callback 发送配网数据的回调
     */
    public static void sendConfigData(String deviceNetInfo, Object speakInfo,
        ConfigStepCallback callback) {
        // An empty payload, null cipher or null callback only logs; the callback is not called.
        if (TextUtils.isEmpty(deviceNetInfo) || speakInfo == null || callback == null) {
            AppLogger.error("BleSpekeConfigApi", "send config data error, inputs is null.");
            return;
        }
        AppLogger.info("BleSpekeConfigApi", "send config data to device.");
        SingletonHolder instance = SingletonHolder.getInstance();
        if (instance == null) {
            throw null;
        }
        if (deviceNetInfo == null) {
            AppLogger.error("b", "send config data error, inputs is null.");
        } else {
            // The payload goes out as a "netCfg" package. Its last byte argument is 1, while the
            // speke and speakPin packages pass 0 there.
            BlePackage bleCommand = new BlePackage("netCfg", deviceNetInfo, (byte) 0, (byte) 1);
            SpeakerConfigBleSession sessionManager = SpeakerConfigBleSession.sInstance;
            Log.info(true, "hj1", "setNetConfigServiceCipher");
            // The cipher is stored on the session before the command is queued and stays there
            // until disconnectDevice clears it.
            sessionManager.netConfigCipher = speakInfo;
            sessionManager.sendCommand(bleCommand, new CommandReplyCallback(callback));
        }
    }

    /**
     * 向设备发送speke数据
     *
     * @param speke speke数据
     * @param callback 发送配网数据的回调
     */
    public static void sendSpekeData(String speke,
        ConfigStepCallback callback) {
        // An empty speke string or a null callback only logs; nothing is sent and no result is
        // reported.
        if (TextUtils.isEmpty(speke) || callback == null) {
            AppLogger.error("BleSpekeConfigApi", "send data error, inputs is null.");
            return;
        }
        AppLogger.info("BleSpekeConfigApi", "send speke data to device.");
        SingletonHolder instance = SingletonHolder.getInstance();
        if (instance == null) {
            throw null;
        }
        if (speke == null) {
            AppLogger.error("b", "send speke data error, inputs is null.");
        } else {
            // The speke string is sent unchanged as a "speke" package through the shared session
            // queue.
            BlePackage bleCommand = new BlePackage("speke", speke, (byte) 0, (byte) 0);
            SpeakerConfigBleSession.sInstance.sendCommand(bleCommand, new CommandReplyCallback(callback));
        }
    }

    /**
     * 向设备说pin码数据
     *
     * @param entity 说pin码数据
     * @param callback 发送说pin码的回调
     */
    public static void sendSpeakPin(SpeakPinEntity entity,
        ConfigStepCallback callback) {
        AppLogger.info("BleSpekeConfigApi", "send speak pin to device.");
        // Only a missing callback is dropped silently; every other failure below reports -4 with
        // empty data through the callback.
        if (callback == null) {
            AppLogger.error("BleSpekeConfigApi", "callback is null.");
            return;
        }

        if (entity == null) {
            Log.warn(true, "BleSpekeConfigApi", "entity is null");
            callback.onResult("", -4);
            return;
        }
        SingletonHolder instance = SingletonHolder.getInstance();
        if (instance == null) {
            throw null;
        }
        String inputSpeakPin = entity.getLanguage();
        String inputLocale = entity.getLocale();
        String speakPinMsg = "";
        // Both language and locale must be non-empty, or speakPinMsg stays "" and the check below
        // reports -4.
        if (TextUtils.isEmpty(inputSpeakPin) || TextUtils.isEmpty(inputLocale)) {
            Log.warn(true, "b", "create speak pin fail, info is null");
        } else {
            // Example: language "en" and locale "en_US" give {"language":"en","locale":"en_US"},
            // which is then sent as a "speakPin" package.
            JSONObject speakPinJson = new JSONObject();
            try {
                speakPinJson.put("language", inputSpeakPin);
                speakPinJson.put("locale", inputLocale);
                speakPinMsg = speakPinJson.toString();
            } catch (JSONException e) {
                // After a JSON failure speakPinMsg keeps "", so the caller still gets -4 instead
                // of an exception.
                Log.error(true, "b", "create speak pin cmd exception.");
            }
        }
        if (TextUtils.isEmpty(speakPinMsg)) {
            callback.onResult("", -4);
            return;
        }
        Log.info(true, "b", StringUtils2.concatPair("send speak:", speakPinMsg));
        BlePackage bleCommand = new BlePackage("speakPin", speakPinMsg, (byte) 0, (byte) 0);
        SpeakerConfigBleSession.sInstance.sendCommand(bleCommand,
            new CommandReplyCallback(callback));
    }

    /**
     * 设置ble请求注册码接口
     *
     * @param input 输入参数
     * @param net 配网信息
     */
    public static void getBleRegisterData(BleConfigRequest input, BleConfigInfo net) {
        Log.info(true, "BleSpekeConfigApi", "get ble register date.");
        // Null inputs return silently, and no result reaches any callback.
        if (input == null || net == null) {
            return;
        }
        // On a failed check nothing is applied or fetched. Otherwise the config goes to
        // CloudHttpManager before the fetch starts, and results come back through a
        // RegisterDataCallback that wraps the same holder whose manager connectDevice set.
        if (ParamsCheckUtil.checkDeviceNetConfigInfo(net)) {
            CloudHttpManager.getInstance().applyConfig(net);
            SingletonHolder instance = SingletonHolder.getInstance();
            if (instance == null) {
                throw null;
            }
            RegMessageManager regMessageManager = RegMessageManager.RegMessageHolder.instance;
            RegisterDataCallback registerDataCallback = new RegisterDataCallback(instance);
            regMessageManager.fetcher.fetch(input, net, registerDataCallback);
        } else {
            Log.warn(true, "BleSpekeConfigApi", "get ble register fail, config info is error.");
        }

    }

    /**
     * 设置ble发送普通数据的接口
     *
     * @param input 输入蓝牙数据
     * @param callback 返回
     */
    public static void sendNormalMsg(String input, BaseCallback<String> callback) {
        Log.info(true, "BleSpekeConfigApi", "send msg");
        // Without a callback nothing is sent and nothing is reported.
        if (callback == null) {
            Log.warn(true, "BleSpekeConfigApi", "send msg fail for callback is null");
            return;
        }
        // An empty input is rejected with -1 and "msg is null" before the session is touched.
        if (TextUtils.isEmpty(input)) {
            callback.onResult(-1, "msg is null", "");
            return;
        }

        SpeakerConfigBleSession sessionManager = SpeakerConfigBleSession.sInstance;
        // The device result is collapsed: code 0 becomes success 0 and any other code becomes -1.
        // The device's msg and data are always dropped.
        DeviceCommandResultCallback commandCallback = new DeviceCommandResultCallback() {

            @Override
            public void onResult(int code, String msg, String data) {
                Log.info("BleSpekeConfigApi", "send msg response code:", code, " data: ", data);
                if (code == 0) {
                    callback.onResult(0, "", "");
                } else {
                    callback.onResult(-1, "", "");
                }
            }
        };
        // This path skips the command queue and writes directly through the controller from
        // connectDevice. With no controller or no characteristic, nothing is written and no result
        // is reported from this method.
        BleGattBaseController gattController = sessionManager.connectHelper.gattController;
        if (gattController != null && !TextUtils.isEmpty(input)) {
            // The callback is set before the write is issued and replaces any earlier result
            // callback on this controller.
            gattController.writeDataResultCallback = commandCallback;
            BluetoothGattCharacteristic characteristic = gattController.writeCharacteristic;
            if (characteristic != null && gattController.gattConnector != null) {
                // Write type 1 is BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE, and flag 0
                // is Base64.DEFAULT. The input must be valid Base64, e.g. "AQI=" gives bytes 0x01
                // 0x02; malformed input makes Base64.decode throw IllegalArgumentException.
                characteristic.setWriteType(1);
                gattController.writeCharacteristic.setValue(Base64.decode(input, 0));
                // The Gatt comes from the controller's connector. A null Gatt, e.g. before any
                // connection attempt, only logs, and the value set above is left unsent.
                BluetoothGatt gatt = gattController.gattConnector.getGatt();
                if (gatt == null) {
                    Log.warn(true, "BleGattBaseController", "get bluetoothGatt null");
                } else {
                    gatt.writeCharacteristic(gattController.writeCharacteristic);
                    Log.info(true, "BleGattBaseController", "send data finish.");
                }
            } else {
                Log.warn(true, "BleGattBaseController", "mWifiCharacteristic or gatt operation is null");
            }
        }
    }
}
