/*
 * Exposes static entry points for configuring a device over Bluetooth LE, working on state shared
 * through the BleConfigState singleton. init must run first to store the Bluetooth adapter, the
 * GATT controller manager and default connection timings. setBleDeviceConfigInfo stores validated
 * config info, which startBleDeviceConfig needs before it connects. startBleDeviceConfig finds or
 * creates a controller keyed by the request's deviceId, connects to the request's MAC and starts
 * fetching a registration message; sendNormalMsg writes to that controller's characteristic, and
 * stopBleDeviceConfig closes and unregisters it. The remaining methods hand location reports and
 * the speaker device id lookup to other shared helpers.
 */
package com.huawei.iotplatform.appcommon.deviceadd.ble.api;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cafebabe.AppContext2;
import cafebabe.BleConfigSessionCallback;
import cafebabe.BleConfigInfoCallback;
import cafebabe.BleConfigRequest;
import cafebabe.BleConfigState;
import cafebabe.BleConnector;
import cafebabe.BleGattControllerManager;
import cafebabe.CloudHttpManager;
import cafebabe.ConfigStepCallback;
import cafebabe.DeviceIdReportTask;
import cafebabe.FuzzyLocationCallback;
import cafebabe.FuzzyLocationReportTask;
import cafebabe.LocationReporter;
import cafebabe.RegMessageCallback;
import cafebabe.RegMessageFetcher;
import cafebabe.RegMessageManager;
import cafebabe.SpeakerDeviceIdCallback;
import cafebabe.SpeakerCloudIdStore;
import cafebabe.SpeakerDeviceIdTask;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.deviceadd.ble.entity.BleConfigInfo;
import com.huawei.iotplatform.appcommon.deviceadd.ble.entity.BleNetConfig;
import com.huawei.iotplatform.appcommon.deviceadd.ble.entity.ParamsCheckUtil;
import com.huawei.iotplatform.appcommon.deviceadd.connect.gatt.BleController;
import com.huawei.iotplatform.appcommon.deviceadd.connect.gatt.BleDeviceController;

import java.util.LinkedHashMap;
import cafebabe.AppLogger;

public class BleConfigApi {
    public static void getSpeakerDeviceId(String iotDeviceId, SpeakerDeviceIdCallback speakerDeviceIdCallback) {
        // Submits the lookup as a task on the shared thread pool and returns without waiting for
        // it; the callback is passed to that task.
        SpeakerCloudIdStore instance = SpeakerCloudIdStore.SpeakerIdHolder.instance;
        ThreadPoolUtil.execute(new SpeakerDeviceIdTask(instance, iotDeviceId, speakerDeviceIdCallback));
    }

    public static void init(Context context) {
        BleConfigState instance = BleConfigState.getInstance();
        if (instance == null) {
            throw null;
        }
        // A null context only logs, and the shared state stays as it was.
        if (context == null) {
            Log.info(true, "a", new Object[]{"context is null"});
        } else if (instance.bluetoothAdapter == null || instance.gattControllerManager == null) {
            boolean isBleSupported = false;
            Context applicationContext = context.getApplicationContext();
            if (!(applicationContext == null || applicationContext.getPackageManager() == null)) {
                isBleSupported = applicationContext.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le");
            }
            // Missing BLE support is only logged, and setup continues.
            if (!isBleSupported) {
                Log.warn(true, "a", new Object[]{"not support BLE"});
            }
            Log.info(true, "a", new Object[]{"init"});
            Object systemService = context.getSystemService("bluetooth");
            BluetoothManager bluetoothManager = null;
            if (systemService instanceof BluetoothManager) {
                bluetoothManager = (BluetoothManager) systemService;
            }
            // Without a BluetoothManager the method returns before it touches the shared state, so
            // a later init call can still complete setup.
            if (bluetoothManager == null) {
                Log.warn(true, "a", new Object[]{"bluetoothManager is null"});
                return;
            }
            instance.bluetoothAdapter = bluetoothManager.getAdapter();
            instance.gattControllerManager = new BleGattControllerManager(7);
            AppLogger.debug("a", "initNetConfig");
            // default connection timing, only set once
            if (instance.netConfig == null) {
                // With these defaults, startBleDeviceConfig posts its connect-overtime message
                // 10000 ms after it calls connect.
                instance.netConfig = new BleNetConfig();
                instance.netConfig.setConnectOvertime(10000);
                instance.netConfig.setReconnectInterval(2000);
            }
        } else {
            Log.warn(true, "a", new Object[]{"already init."});
        }
    }

    public static void reportFuzzyLocationToCloud(String deviceId, FuzzyLocationCallback fuzzyLocationCallback) {
        LocationReporter instance = LocationReporter.getInstance();
        if (instance == null) {
            throw null;
        }
        // A null callback makes the call do nothing at all, not even the device id check.
        if (fuzzyLocationCallback != null) {
            if (TextUtils.isEmpty(deviceId)) {
                Log.warn(true, "e", new Object[]{"send fail for device id is null"});
                return;
            }
            // These assignments replace the reporter's device id, callback and task on every call,
            // and report() runs only after all three are set.
            instance.deviceId = deviceId;
            instance.callback = fuzzyLocationCallback;
            instance.reportTask = new FuzzyLocationReportTask(instance);
            instance.report();
        }
    }

    public static void reportLocationInfoToCloud(FuzzyLocationCallback fuzzyLocationCallback) {
        LocationReporter instance = LocationReporter.getInstance();
        if (instance == null) {
            throw null;
        } else if (fuzzyLocationCallback != null) {
            // The device id comes from the speaker id store instead of a parameter. It is copied
            // onto the reporter before the empty check, so a failed call still leaves the empty id
            // there.
            instance.deviceId = SpeakerCloudIdStore.SpeakerIdHolder.instance.deviceId;
            if (TextUtils.isEmpty(instance.deviceId)) {
                AppLogger.warn("e", "send fail, device id is null.");
                return;
            }
            instance.callback = fuzzyLocationCallback;
            // This method uses a DeviceIdReportTask, while reportFuzzyLocationToCloud uses a
            // FuzzyLocationReportTask, both on the same shared reporter.
            instance.reportTask = new DeviceIdReportTask(instance);
            instance.report();
        }
    }

    public static void sendNormalMsg(BleConfigRequest bleConfigRequest, String message, ConfigStepCallback configCallback2) {
        BluetoothGattCharacteristic bluetoothGattCharacteristic;
        BleConfigState instance = BleConfigState.getInstance();
        if (instance == null) {
            throw null;
        }
        Log.info(true, "a", new Object[]{"sendMsg"});
        // With no callback there is no way to report failure, so the method returns after logging.
        if (configCallback2 == null) {
            Log.warn(true, "a", new Object[]{"sendMsg fail for callback is null"});
            return;
        }
        // Starts with the message for a missing controller manager. It is replaced when the
        // manager exists but holds no controller for this request, and both cases end in onResult
        // with -1.
        String errorMessage = "gatt controller is null";
        BleGattControllerManager bleGattControllerManager = instance.gattControllerManager;
        if (bleGattControllerManager != null) {
            BleController controller = bleGattControllerManager.getController(bleConfigRequest);
            if (controller != null) {
                // The controller is cast without a type check, so it must be a
                // BleDeviceController, which is the type startBleDeviceConfig registers.
                BleDeviceController bleDeviceController = (BleDeviceController) controller;
                if (TextUtils.isEmpty(message)) {
                    Log.warn(true, "b", new Object[]{"send msg fail for msg is null."});
                    configCallback2.onResult("msg is null", -1);
                    return;
                }
                // The callback is stored on the controller before the write and replaces any
                // callback from an earlier message. An empty message returns before this point and
                // leaves the previous callback in place.
                bleDeviceController.msgCallback = configCallback2;
                bluetoothGattCharacteristic = bleDeviceController.characteristic;
                // If the characteristic or the connector is missing, or the GATT object below is
                // null, the method only logs and never calls the callback.
                if (!(bluetoothGattCharacteristic == null || bleDeviceController.connector == null)) {
                    bluetoothGattCharacteristic.setWriteType(1);
                    // The message must be Base64 text; it is decoded into the characteristic's
                    // value, and the write is then issued through the connector's GATT object.
                    bleDeviceController.characteristic.setValue(Base64.decode(message, 0));
                    BluetoothGatt gatt = bleDeviceController.connector.getGatt();
                    if (gatt == null) {
                        Log.warn(true, "b", new Object[]{"get bluetoothGatt null"});
                        return;
                    } else {
                        gatt.writeCharacteristic(bleDeviceController.characteristic);
                        Log.info(true, "b", new Object[]{"send msg finish."});
                        return;
                    }
                }
                Log.warn(true, "b", new Object[]{"characteristic or gatt operation is null, send msg fail."});
                return;
            }
            Log.warn(true, "a", new Object[]{"get controller is null."});
            errorMessage = "get controller is null";
        }
        configCallback2.onResult(errorMessage, -1);
    }

    public static void setBleDeviceConfigInfo(BleConfigInfo bleConfigInfo, BleConfigInfoCallback bleConfigInfoCallback) {
        // Without a callback, the config info is neither checked nor stored.
        if (bleConfigInfoCallback == null) {
            return;
        }
        // Only info that passes the parameter check is applied to the cloud HTTP manager and kept
        // in the shared state. A failed check stores nothing and reports false.
        if (ParamsCheckUtil.checkDeviceNetConfigInfo(bleConfigInfo)) {
            CloudHttpManager.getInstance().applyConfig(bleConfigInfo);
            BleConfigState instance = BleConfigState.getInstance();
            if (instance == null) {
                throw null;
            }
            AppLogger.info("a", "setBleDeviceConfigInfo");
            if (bleConfigInfo != null) {
                // Replaces any earlier config info; startBleDeviceConfig reads this field when it
                // begins.
                instance.configInfo = bleConfigInfo;
            } else {
                AppLogger.info("a", "OnBleDeviceConfigInfoCallback is null");
            }
            bleConfigInfoCallback.onResult(true);
            return;
        }
        bleConfigInfoCallback.onResult(false);
    }

    public static void startBleDeviceConfig(BleConfigRequest bleConfigRequest, BleConfigSessionCallback bleConfigCallback3) {
        BleConfigState instance = BleConfigState.getInstance();
        if (instance == null) {
            throw null;
        }
        AppLogger.info("a", "startBleDeviceConfig");
        if (bleConfigRequest != null) {
            AppLogger.debug("a", "do nothing");
            // Config info is read once here, so info set after this point is not used by this
            // session.
            BleConfigInfo bleConfigInfo = instance.configInfo;
            AppLogger.info("a", "startBleNetConfig");
            BleGattControllerManager bleGattControllerManager = instance.gattControllerManager;
            // A null controller manager means init has not completed, and the call ends with only
            // an error log.
            if (bleGattControllerManager == null) {
                AppLogger.error("a", "ble gatt is empty");
                return;
            }
            AppLogger.debug("f", "buildConnectingBle");
            BleController controller = bleGattControllerManager.getController(bleConfigRequest);
            BleDeviceController deviceController = null;
            // An existing controller for this request is reused. Otherwise a new one is created
            // and registered under the request's deviceId unless that key is already taken;
            // sendNormalMsg and stopBleDeviceConfig look controllers up by that same key.
            if (controller instanceof BleDeviceController) {
                AppLogger.debug("f", "get the controller existed.");
                deviceController = (BleDeviceController) controller;
            } else {
                BleDeviceController bleDeviceController = new BleDeviceController(AppContext2.context);
                AppLogger.debug("f", "addBleGattController");
                String deviceId = bleConfigRequest.deviceId;
                LinkedHashMap<String, BleController> linkedHashMap = bleGattControllerManager.controllers;
                if (!(linkedHashMap == null || linkedHashMap.containsKey(deviceId))) {
                    bleGattControllerManager.controllers.put(deviceId, bleDeviceController);
                }
                deviceController = bleDeviceController;
            }
            if (deviceController != null) {
                BleNetConfig bleNetConfig = instance.netConfig;
                AppLogger.debug("b", " connect");
                // Both config info and net config must be present. Otherwise the call stops before
                // any connection attempt, after the controller may already have been registered.
                if (bleConfigInfo == null || bleNetConfig == null) {
                    AppLogger.error("b", "param is null");
                    return;
                }
                deviceController.netConfig = bleNetConfig;
                deviceController.configRequest = bleConfigRequest;
                // The flags are set before connecting, so the controller is marked as connecting,
                // not connected, from the start of this attempt.
                deviceController.connected = false;
                deviceController.connecting = true;
                // The connector is created once per controller and reused, and reset() runs on it
                // before each new connect to the request's MAC address.
                if (deviceController.connector == null) {
                    deviceController.connector = new BleConnector(deviceController.context, deviceController.connectCallback);
                }
                deviceController.connector.reset();
                deviceController.connector.connect(bleConfigRequest.mac);
                // The delay is the net config's connect overtime, for example 10000 ms with init's
                // defaults.
                deviceController.handler.sendEmptyMessageDelayed(1002, bleNetConfig.getConnectOvertime());
                deviceController.configInfo = bleConfigInfo;
                // The instanceof test also rejects null, so a null callback leaves the
                // controller's previous callback in place.
                if (bleConfigCallback3 instanceof BleConfigSessionCallback) {
                    deviceController.configCallback = bleConfigCallback3;
                }
                // The registration message fetch starts only while the controller's
                // regMessageStarted flag is false.
                if (!deviceController.regMessageStarted) {
                    AppLogger.warn("b", " startGetRegMessage");
                    RegMessageManager instance2 = RegMessageManager.RegMessageHolder.instance;
                    BleConfigRequest bleConfigRequest2 = deviceController.configRequest;
                    BleConfigInfo bleConfigInfo2 = deviceController.configInfo;
                    RegMessageCallback regMessageCallback = new RegMessageCallback(deviceController);
                    if (instance2 == null) {
                        throw null;
                    } else if (!(bleConfigRequest2 == null || bleConfigInfo2 == null)) {
                        RegMessageFetcher regMessageFetcher = instance2.fetcher;
                        // A fetch already in progress is cancelled, reset and cleared, in that
                        // order, before the new fetch starts with this controller's request and
                        // info.
                        if (regMessageFetcher.fetching) {
                            AppLogger.debug("b", "cancelGet");
                            regMessageFetcher.cancel();
                            regMessageFetcher.reset();
                            regMessageFetcher.clear();
                        }
                        // The fetch gets a RegMessageCallback that wraps this device controller.
                        instance2.fetcher.fetch(bleConfigRequest2, bleConfigInfo2, regMessageCallback);
                    }
                }
            }
        } else {
            AppLogger.error("a", "BleDevice is null");
        }
    }

    public static void stopBleDeviceConfig(BleConfigRequest bleConfigRequest) {
        BleConfigState instance = BleConfigState.getInstance();
        if (instance == null) {
            throw null;
        }
        AppLogger.info("a", "stopBleNetConfig");
        BleGattControllerManager bleGattControllerManager = instance.gattControllerManager;
        // A null request or a missing controller manager only logs a warning.
        if (bleConfigRequest == null || bleGattControllerManager == null) {
            AppLogger.warn("a", "BleDevice or MultipleBleGattController is null");
            return;
        }
        if (bleGattControllerManager.controllers == null || bleGattControllerManager.controllers.isEmpty()) {
            AppLogger.error("f", "removeBleGattController device is null");
            return;
        }
        AppLogger.debug("f", "removeBleGattController");
        String deviceId = bleConfigRequest.deviceId;
        BleController bleController = bleGattControllerManager.controllers.get(deviceId);
        // The controller is closed before it is removed. The remove call runs even when no
        // controller was found, and then the map stays unchanged.
        if (bleController != null) {
            bleController.close();
        }
        bleGattControllerManager.controllers.remove(deviceId);
    }
}
