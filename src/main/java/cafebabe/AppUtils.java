/*
 * Holds module-wide static state for the earphone and glasses code: the application context set by
 * init, a preference file that callers assign afterwards, fields describing the connected device,
 * and the server hosts. Events are broadcast in-process through LocalBroadcastManager under one
 * action, so sendEvent reaches only receivers added through registerEventReceiver, and both do
 * nothing until init has set appContext. The preference helpers store typed values, with
 * per-device keys built from the last five characters of the MAC. Every preference call does
 * nothing, or returns its default, while appPrefs is null.
 */
package cafebabe;

import android.app.Application;
import android.content.Context;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Window;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.perrier.ota.base.event.Event;
import com.huawei.perrier.ota.spp.client.SppClientService;
import com.huawei.perrier.ota.spp.client.function.SPPClientManager;
import com.huawei.perrier.ota.spp.entity.BatteryInfo;

import java.io.Serializable;

/**
 * 耳机/眼镜模块使用的应用上下文、偏好设置与尺寸换算
 */
public class AppUtils {
    /**
     * 应用上下文，由init设置
     */
    public static Application appContext;

    /**
     * 模块的偏好设置文件，由调用方在init之后设置
     */
    public static SharedPreferences appPrefs;

    /**
     * 当前连接设备的信息，由ProtocolAPI.updateDeviceVersion填写
     */
    public static String hardwareVersion;

    public static String serialNumber;

    public static String modelName;

    public static String deviceName;

    public static String swVersion;

    public static int statusCode;

    public static String productId;

    /**
     * 服务地址，未配置时为null
     */
    public static String serverUrl;

    public static String partnerUrl;

    public static String surveyServerUrl;

    /**
     * SPP设备管理，服务启动后由ProtocolAPI.initClientManager设置
     */
    public static Object deviceManager;

    private static String cloudVersion;

    /**
     * 模块内事件广播的action，事件放在extra "KEY_EVENT"中
     */
    private static final String ACTION_EVENT = "com.huawei.perrier.ota.ACTION_EVENT";

    private static final String KEY_EVENT = "KEY_EVENT";

    private static final int MAC_SUFFIX_LENGTH = 5;

    private AppUtils() {
    }

    /**
     * 在进程内广播事件，接收方从extra "KEY_EVENT"读取
     *
     * @param event 事件
     */
    public static void sendEvent(Event event) {
        // Without an application context there is no LocalBroadcastManager to reach, so the event
        // is dropped instead of throwing.
        if (appContext == null || event == null) {
            return;
        }
        Intent intent = new Intent(ACTION_EVENT);
        // The cast requires every Event passed here to be Serializable; one that is not throws
        // ClassCastException at this line.
        intent.putExtra(KEY_EVENT, (Serializable) event);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

    public static void registerEventReceiver(BroadcastReceiver receiver) {
        if (appContext == null || receiver == null) {
            return;
        }
        // Registers for the single event action only, so each receiver gets every event and must
        // read the KEY_EVENT extra to tell them apart.
        LocalBroadcastManager.getInstance(appContext).registerReceiver(receiver, new IntentFilter(ACTION_EVENT));
    }

    public static void unregisterEventReceiver(BroadcastReceiver receiver) {
        if (appContext == null || receiver == null) {
            return;
        }
        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(receiver);
    }

    /**
     * 连接指定地址的SPP设备
     *
     * @param address 设备MAC地址
     */
    public static void sendMessage(String address) {
        if (address == null) {
            return;
        }
        // The connect request goes through the SPP client manager singleton, and no result is
        // returned to the caller here.
        SPPClientManager.getInstance().connectDevice(address);
    }

    /**
     * 断开当前SPP连接（服务未运行时不做任何事）
     */
    public static void disconnectDevice() {
        // The service is read once into a local, so the null check and the disconnect call use the
        // same reference.
        SppClientService service = SPPClientManager.sppClientService;
        if (service != null) {
            service.disconnect();
        }
    }

    /**
     * 收到耳机CCMP通道（首字节0x7F）的数据。CCMP认证报文的格式不在源码中，此处只记录长度；
     * 没有认证通过事件（code 7）时，CompGoerApi在2秒后按超时流程继续。
     *
     * @param data 设备数据
     */
    public static void onCcmpDataReceived(byte[] data) {
        // Only the length is logged, 0 for null data; the bytes themselves are not used.
        OtaLogger.i("AppUtils", "ccmp data received, length ", data == null ? 0 : data.length);
    }

    /**
     * SPP连接状态，取值同BluetoothProfile的连接状态，服务未运行时为-1
     */
    public static int getConnectionState() {
        return SPPClientManager.getInstance().getConnectState();
    }

    /**
     * The tree names no path under these hosts for the version check, the survey query or the
     * country info query, so the hosts themselves are returned: null until a host is set, which
     * callers treat as "not available".
     */
    public static String getUpdateServerUrl() {
        return serverUrl;
    }

    public static String getSurveyUrl() {
        return surveyServerUrl;
    }

    public static String getCountryInfoUrl() {
        return serverUrl;
    }

    public static Object getDeviceManager() {
        return deviceManager;
    }

    /**
     * 设备当前软件版本
     *
     * @return 版本，未读取时为null
     */
    public static String getSwVersion() {
        return swVersion;
    }

    /**
     * Reads the same field as getSwVersion, so the two always return the same value.
     */
    public static String getFirmware() {
        return swVersion;
    }

    /**
     * 云端查到的新版本
     *
     * @return 版本，未查到时为null
     */
    public static String getCloudVersion() {
        return cloudVersion;
    }

    public static void setCloudVersion(String version) {
        cloudVersion = version;
    }

    /**
     * 保存已绑定设备的MAC
     *
     * @param mac MAC地址
     */
    public static void setBondMac(String mac) {
        // Uses the fixed key "BOND_MAC" rather than a per-device key, so each call replaces the
        // one bonded MAC kept before.
        putPreference("BOND_MAC", mac);
    }

    /**
     * 按设备保存的键：MAC后5位加功能名，如"EE:FF"+"wear"
     */
    private static String macKey(String mac, String name) {
        // A null MAC or one shorter than five characters yields a null key, which makes
        // putPreference skip the write and getPreference return the default.
        if (mac == null || mac.length() < MAC_SUFFIX_LENGTH) {
            return null;
        }
        // For "AA:BB:CC:DD:EE:FF" the length is 17 and substring(12) is "EE:FF", so the wear key
        // is "EE:FFwear"; two MACs ending in the same five characters share all their keys.
        return mac.substring(mac.length() - MAC_SUFFIX_LENGTH) + name;
    }

    public static void setWearEnabled(String mac, boolean isEnabled) {
        putPreference(macKey(mac, "wear"), isEnabled);
    }

    public static void setVolumeEnabled(String mac, boolean isEnabled) {
        putPreference(macKey(mac, "volume"), isEnabled);
    }

    public static void setRecordEnabled(String mac, boolean isEnabled) {
        putPreference(macKey(mac, "record"), isEnabled);
    }

    public static void setGreetEnabled(String mac, boolean isEnabled) {
        putPreference(macKey(mac, "greet"), isEnabled);
    }

    public static boolean isGreetEnabled(String mac) {
        // Returns false for a MAC too short to key, a missing entry, or before appPrefs is set.
        return getPreference(macKey(mac, "greet"), Boolean.FALSE);
    }

    /**
     * 按设备保存智能问候的当前语言（语言列表中显示的内容，如设置页与主页按钮所示），缺省为空串
     *
     * @param mac MAC地址
     * @param language 语言内容
     */
    public static void setCurrentLanguage(String mac, String language) {
        // Not the "language" key: FijiMainActivity keeps its "language already set" flag under it.
        putPreference(macKey(mac, "current_language"), language);
    }

    public static String getCurrentLanguage(String mac) {
        return getPreference(macKey(mac, "current_language"), "");
    }

    /**
     * 缓存电量，loadCachedBattery读回，缺省为-1
     *
     * @param batteryInfo 电量
     * @param mac MAC地址
     */
    public static void saveBatteryInfo(BatteryInfo batteryInfo, String mac) {
        if (batteryInfo == null) {
            return;
        }
        // Left, right and box levels go under three separate keys, each written with the put
        // method that matches its runtime type in putPreference.
        putPreference(macKey(mac, "device_power_l"), batteryInfo.getLeft_battery());
        putPreference(macKey(mac, "device_power_r"), batteryInfo.getRight_battery());
        putPreference(macKey(mac, "device_power_box"), batteryInfo.getBox_battery());
    }

    /**
     * 初始化应用上下文
     *
     * @param context 任意上下文
     * @param isDebug 调试开关（调用方未读取）
     */
    public static void init(Context context, boolean isDebug) {
        if (context == null) {
            return;
        }
        // The context's application context is preferred, and the context itself is used only if
        // it is an Application; otherwise appContext keeps its earlier value.
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            appContext = (Application) app;
        } else if (context instanceof Application) {
            appContext = (Application) context;
        }
    }

    /**
     * 读取偏好值，类型由默认值决定（String、Boolean、Integer、Long、Float）
     *
     * @param key 键
     * @param defValue 默认值
     * @return 保存的值，没有时为默认值
     */
    @SuppressWarnings("unchecked")
    public static <T> T getPreference(String key, T defValue) {
        SharedPreferences prefs = appPrefs;
        // Checking contains first means a missing key returns defValue instead of reading the
        // whole map.
        if (prefs == null || key == null || !prefs.contains(key)) {
            return defValue;
        }
        // Reading the value from getAll lets its stored type be compared with the default's class,
        // where a typed getter such as getBoolean would throw ClassCastException on a mismatch.
        Object value = prefs.getAll().get(key);
        // A key saved as an Integer and read with the default Boolean.FALSE fails isInstance, so
        // FALSE comes back. With a null default no type check is made, and any stored value is
        // returned cast to T.
        if (value == null || (defValue != null && !defValue.getClass().isInstance(value))) {
            return defValue;
        }
        return (T) value;
    }

    /**
     * 保存偏好值，按值的类型写入
     *
     * @param key 键
     * @param value 值
     */
    public static void putPreference(String key, Object value) {
        SharedPreferences prefs = appPrefs;
        if (prefs == null || key == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        // A null value removes the key, so a later getPreference returns its default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Every other type, String included, is stored as its toString text and reads back
            // only with a String default.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // reads right after see the new value.
        editor.apply();
    }

    public static boolean getBooleanPreference(String key, boolean defValue) {
        // The boxed default is never null, so getPreference checks for a Boolean and the result it
        // returns is never null when unboxed.
        return getPreference(key, Boolean.valueOf(defValue));
    }

    public static void putBooleanPreference(String key, boolean value) {
        putPreference(key, Boolean.valueOf(value));
    }

    public static int getIntPreference(String key, int defValue) {
        // The default is boxed to Integer, so a value saved with putLong or putFloat under this
        // key fails the type check and the default is returned.
        return getPreference(key, Integer.valueOf(defValue));
    }

    public static int dpToPx(float dp) {
        // Converts with the application context that init set.
        return WindowUtils.dpToPxWithContext(appContext, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return WindowUtils.dpToPxWithContext(context, dp);
    }

    public static int dpToPx2(float dp) {
        return dpToPx(dp);
    }

    public static int pxToDp(int px) {
        return WindowUtils.pxToDp(appContext, px);
    }

    /**
     * 窗口宽度（dp），未知时为0
     *
     * @param window 窗口
     * @return 宽度dp
     */
    public static int getWindowWidthDp(Window window) {
        DisplayMetrics metrics = WindowUtils.getWindowDisplayMetrics(window);
        // A density of zero or below would divide by zero or give a negative width, so 0 is
        // returned.
        if (metrics.density <= 0) {
            return 0;
        }
        // Adding 0.5 before truncating rounds to the nearest dp: 1080 px at density 2.75 gives
        // 392.7, plus 0.5 is 393.2, so 393.
        return (int) ((metrics.widthPixels / metrics.density) + 0.5f);
    }

    /**
     * 按屏幕宽度设置对话框窗口的宽度与位置，与应用其他对话框一致
     *
     * @param window 对话框窗口
     * @param context 上下文
     */
    public static void setDialogWindowSize(Window window, Context context) {
        WindowUtils.setWindowLayout(window, context, 2);
    }
}
