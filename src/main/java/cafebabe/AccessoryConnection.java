/*
 * Handles reconnect scheduling, bond-state follow-up, and battery and device-info reporting for an
 * accessory link. The static instance is built when the class loads, and its constructor registers
 * tryConnCallback in the shared holder. Events with code 2 or 3 queue delayed retry messages on
 * ConnectHandler, which runs on the main looper, until the shared retryCount passes its cap; after
 * that, message 4 is posted. queryDeviceInfo sends a query and arms a 3-second timeout (1007) that
 * calls it again; onDeviceEvent with code 888 cancels that timeout and passes the info to the
 * stored callback.
 */
package cafebabe;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.accessory.lite.event.Event;
import com.huawei.accessory.lite.protocol.mbb.BatteryPercent;

public class AccessoryConnection implements DeviceResultListener {
    /**
     * Callback registry keyed by fixed strings; the battery, device-info and try-connect callbacks
     * used here are all looked up in it.
     */
    public static AccessoryRequestHolder sharedCache = AccessoryRequestHolder.Holder.INSTANCE;
    public ConnectHandler handler;
    /**
     * Static, so every instance shares it. The code 2 and code 3 paths both increment it, so both
     * draw on one retry budget.
     */
    public static volatile int retryCount = 0;
    /**
     * Counts device-info timeouts. TimeoutHandler increments it; it is reset to 0 on a successful
     * reply, when giving up, or when no callback is registered.
     */
    public static volatile int deviceInfoTryCount = 0;
    /**
     * Base delay in milliseconds for a full reconnect; retryCount * 500 is added to it.
     */
    public int retryDelay;
    public ActionHolder sppConnector;
    public AccessoryInfoCallback queryCallback;
    public String queryMac;
    public TimeoutHandler timeoutHandler;
    /**
     * Gate for bondStateReceiver: broadcasts are forwarded only while this is true. BOND_NONE and
     * BOND_BONDED clear it; BOND_BONDING leaves it set.
     */
    public boolean bonding;
    /**
     * Address matched against bond broadcasts, and attached as msg.obj to every message sent to
     * the handler.
     */
    public String deviceAddress;
    /**
     * 最大重连次数
     */
    public static volatile int maxRetryCount = 2;

    public static AccessoryConnection instance = new AccessoryConnection();


    public AccessoryConnection() {
        this.retryDelay = 1000;
        // Runs on the main looper, so retry and bond messages are handled on the UI thread.
        this.handler = new ConnectHandler(this, Looper.getMainLooper());
        this.queryCallback = null;
        this.bonding = false;
        this.timeoutHandler = new TimeoutHandler();
        this.sppConnector = new ActionHolder();
        // Makes this object the listener for results from sppConnector.
        this.sppConnector.callback = this;
        // Instance field initializers run before the constructor body, so tryConnCallback is
        // already non-null here even though it is declared below.
        sharedCache.eventCallbacks.put("KEY_DEVICE_TRYCONN", this.tryConnCallback);
    }

    public AccessoryEventCallback tryConnCallback = new AccessoryEventCallback() {
        @Override
        public void onEvent(Event event) {
            // Code 2 asks for a full reconnect (what 1). The check runs before the increment, so
            // counts 0, 1 and 2 pass, giving three tries with delays of 1500, 2000 and 2500 ms.
            // After that, message 4 is sent at once.
            if (event != null && event.getCode() == 2) {
                if (retryCount <= maxRetryCount) {
                    LogUtils.logVerbose("nh", "准备重连！！！！！！！");
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = deviceAddress;
                    retryCount++;
                    int delayTime = (retryCount * 500) + retryDelay;
                    LogUtils.logVerbose("nh", "重连 time == " + delayTime);
                    // Caps the delay at 5000 ms; this only takes effect if retryDelay or
                    // maxRetryCount is raised.
                    handler.sendMessageDelayed(msg, delayTime > 5000 ? 5000 : delayTime);
                    return;
                }
                Message msg = new Message();
                msg.what = 4;
                msg.obj = deviceAddress;
                handler.sendMessage(msg);
            } else if (event != null && event.getCode() == 4) {
                if (handler != null) {
                    handler.removeMessages(1);
                }
            } else if (event != null && event.getCode() == 3) {
                // The SPP-only path allows one more pass than code 2 (counts 0 to 3), at a fixed
                // 2000 ms each, on the same shared counter.
                if (retryCount <= maxRetryCount + 1) {
                    LogUtils.logVerbose("nh", "准备重连仅SPP！！！！！！！");
                    Message msg = new Message();
                    msg.what = 5;
                    msg.obj = deviceAddress;
                    retryCount++;
                    LogUtils.logVerbose("nh", "重连仅SPP tryCount == " + retryCount);
                    handler.sendMessageDelayed(msg, 2000);
                    return;
                }
                Message msg = new Message();
                msg.what = 4;
                msg.obj = deviceAddress;
                handler.sendMessage(msg);
            }
        }
    };

    public BroadcastReceiver bondStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This is the value of BluetoothDevice.ACTION_BOND_STATE_CHANGED, and the extra read
            // below is EXTRA_DEVICE.
            if ("android.bluetooth.device.action.BOND_STATE_CHANGED".equals(intent.getAction())) {
                BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                if (device != null && device.getAddress().equals(deviceAddress)) {
                    if (!bonding) {
                        return;
                    }
                    Message msg = new Message();
                    msg.obj = deviceAddress;
                    // 10, 11 and 12 are BOND_NONE, BOND_BONDING and BOND_BONDED. They map to
                    // messages 0, 2 and 1, so a finished bond sends the same what code as a
                    // scheduled reconnect.
                    switch (device.getBondState()) {
                        case 10:
                            bonding = false;
                            LogUtils.logVerbose("nh", "BOND_NONE");
                            msg.what = 0;
                            handler.sendMessage(msg);
                            break;
                        case 11:
                            LogUtils.logVerbose("nh", "BOND_BONDING");
                            msg.what = 2;
                            handler.sendMessage(msg);
                            break;
                        case 12:
                            bonding = false;
                            LogUtils.logVerbose("nh", "BOND_BONDED");
                            msg.what = 1;
                            handler.sendMessage(msg);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    };


    /**
     * Dispatches on the result code: 889 carries battery JSON and 888 carries device-info JSON.
     * Other codes are ignored.
     */
    public void onDeviceEvent(DeviceResult deviceResult) {
        if (deviceResult != null) {
            if (deviceResult.code == 889) {
                BatteryCallback callbackObj = AccessoryRequestHolder.Holder.INSTANCE.batteryCallbacks.get("battaryCallbak");
                if (callbackObj == null) {
                    return;
                }
                Gson gson = new Gson();
                BatteryPercent batteryPercent = gson.fromJson(deviceResult.result, BatteryPercent.class);
                batteryPercent.setTimestamp(System.currentTimeMillis());
                int[] tempArray = batteryPercent.getArrayBattery();
                // A missing or empty array is forwarded as parsed, with only the timestamp added.
                if (tempArray == null || tempArray.length <= 0) {
                    callbackObj.onBatteryChanged(batteryPercent);
                    return;
                }
                int minBattery = batteryPercent.getMinBattery();
                // An empty batteryStr means the device reported no positive minimum, so the
                // minimum is derived from the array below.
                String batteryStr = minBattery <= 0 ? "" : minBattery + "";
                if (TextUtils.isEmpty(batteryStr)) {
                    if (tempArray.length >= 3) {
                        minBattery = 100;
                        for (int i = 0; i < tempArray.length - 1; i++) {
                            if (minBattery > tempArray[i]) {
                                minBattery = tempArray[i];
                            }
                        }
                    } else {
                        minBattery = 100;
                    }
                }
                // Example: a single entry of 70 with a reported minimum of 0 gives
                // setMinBattery(70). If the reported minimum is 55, 55 is kept.
                if (tempArray.length == 1) {
                    batteryPercent.setMinBattery(TextUtils.isEmpty(batteryStr) ? tempArray[0] : minBattery);
                    callbackObj.onBatteryChanged(batteryPercent);
                    return;
                } else if (tempArray.length == 2) {
                    if (TextUtils.isEmpty(batteryStr)) {
                        // Example: entries 80 and 60 with no reported minimum give 60.
                        minBattery = tempArray[0] < tempArray[1] ? tempArray[0] : tempArray[1];
                    }
                    batteryPercent.setMinBattery(minBattery);
                    callbackObj.onBatteryChanged(batteryPercent);
                    return;
                } else if (tempArray.length >= 3) {
                    // Three or more entries are forwarded without calling setMinBattery.
                    callbackObj.onBatteryChanged(batteryPercent);
                    return;
                }
            }
            if (deviceResult.code == 888) {
                AccessoryInfoCallback callback = AccessoryRequestHolder.Holder.INSTANCE.deviceInfoCallbacks.get("queryCallback");
                if (callback == null) {
                    deviceInfoTryCount = 0;
                    return;
                }
                Gson gson2 = new Gson();
                // If result is null, fromJson returns null and no callback is made.
                BtInfo info = gson2.fromJson(deviceResult.result, BtInfo.class);
                if (info != null) {
                    String modelId = info.model;
                    String hiCarCode = ConfigHolder.Holder.INSTANCE.hiCarCode;
                    // Delivers the info once both model and hiCarCode are non-empty. Appending to
                    // a StringBuilder turns a null field into the text "null".
                    if (modelId != null && !"".equals(modelId) && !TextUtils.isEmpty(hiCarCode)) {
                        if (timeoutHandler != null) {
                            timeoutHandler.removeMessages(1007);
                        }
                        deviceInfoTryCount = 0;
                        StringBuilder b = new StringBuilder();
                        b.append(info.bdAddress).append("");
                        StringBuilder c = new StringBuilder();
                        c.append(info.macAddress).append("");
                        StringBuilder i = new StringBuilder();
                        i.append(info.model).append("");
                        StringBuilder carCode = new StringBuilder();
                        carCode.append(ConfigHolder.Holder.INSTANCE.hiCarCode).append("");
                        callback.onDeviceInfo(b.toString(), c.toString(), i.toString(), carCode.toString());
                    } else if (deviceInfoTryCount >= 2) {
                        if (timeoutHandler != null) {
                            timeoutHandler.removeMessages(1007);
                        }
                        deviceInfoTryCount = 0;
                        StringBuilder bd = new StringBuilder();
                        bd.append(info.bdAddress).append("");
                        StringBuilder mac = new StringBuilder();
                        mac.append(info.macAddress).append("");
                        StringBuilder im = new StringBuilder();
                        im.append(info.model).append("");
                        callback.onDeviceInfo(bd.toString(), mac.toString(), im.toString(), "");
                    }
                }
            }
        }
    }

    public void queryDeviceInfo(String mac, AccessoryInfoCallback callback) {
        this.queryCallback = callback;
        this.queryMac = mac;
        AccessoryRequestHolder.Holder.INSTANCE.deviceInfoCallbacks.put("queryCallback", callback);
        // Only the number of colon-separated parts is checked, e.g. "AA:BB:CC:DD:EE:FF" has six;
        // the characters themselves are not validated.
        boolean isMacCorrect = !TextUtils.isEmpty(mac) && mac.split(":").length == 6;
        if (isMacCorrect) {
            LogUtils.logVerbose("nh", "SDK查询设备信息 deviceInfoTryCount = " + deviceInfoTryCount);
            ActionHolder connector = sppConnector;
            int tryCount = deviceInfoTryCount;
            // From the third try onward (count 2 or more) the channel query is not resent, but
            // QueryRunnable is still posted.
            if (tryCount < 2) {
                ChannelManager channelManager = ChannelManager.getInstance();
                // Assumes a channel is registered under activeKey.
                channelManager.channelMap.get(channelManager.activeKey).sendQuery("");
            }
            new Handler(Looper.getMainLooper()).postDelayed(new QueryRunnable(connector), 200L);
            // Tries at counts 0, 1 and 2 each arm a new 3000 ms timeout. At count 3, all four
            // fields are delivered as empty strings and the counter is reset.
            if (deviceInfoTryCount < 3) {
                if (timeoutHandler != null) {
                    timeoutHandler.sendEmptyMessageDelayed(1007, 3000);
                    return;
                }
                return;
            }
            AccessoryInfoCallback accessoryCallback = AccessoryRequestHolder.Holder.INSTANCE.deviceInfoCallbacks.get("queryCallback");
            deviceInfoTryCount = 0;
            if (accessoryCallback == null) {
                LogUtils.logWarn("nh", "queryCallback is null");
                return;
            }
            LogUtils.logVerbose("nh", "DeviceInfo is Null To SmartHome");
            accessoryCallback.onDeviceInfo("", "", "", "");
            return;
        }
        LogUtils.logWarn("AudioDeviceManager", "mac is incorrect");
        // A malformed address is reported through the 888 path with a null result. That parses to
        // null, so nothing reaches the callback.
        DeviceResult deviceResult = new DeviceResult();
        deviceResult.code = 888;
        deviceResult.result = null;
        onDeviceEvent(deviceResult);
    }

    /**
     * Uses the no-argument Handler constructor, so it binds to the looper of the thread that
     * constructs AccessoryConnection.
     */
    public class TimeoutHandler extends Handler {
        public TimeoutHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            LogUtils.logVerbose("nh", "获取设备信息超时！！！！");
            // Only the device-info timeout retries; it raises the count and repeats the query with
            // the stored address and callback.
            if (message.what == 1007) {
                LogUtils.logVerbose("nh", "设备信息回复异常，准备重发");
                deviceInfoTryCount++;
                queryDeviceInfo(queryMac, queryCallback);
            }
        }
    }

    /**
     * Holds its AccessoryConnection through WeakReferenceHandler; message handling lives in that
     * base type or elsewhere.
     */
    public static class ConnectHandler extends WeakReferenceHandler<AccessoryConnection> {
        public IndexListener listener;

        public ConnectHandler(AccessoryConnection reference, Looper looper) {
            super(reference, looper);
        }
    }

}
