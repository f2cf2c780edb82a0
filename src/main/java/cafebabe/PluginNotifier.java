/*
 * Forwards device data changes to the plugin that serves a product, and reads vendor device ids
 * from device entities. The singleton is built lazily with double-checked locking on LOCK.
 * notifyDeviceEvent fills the caller's JSON with the event fields, looks up the installed plugin
 * by product id, and binds that plugin's service with the JSON.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * 通知插件的机制扩展类
 *
 */
public class PluginNotifier {
    public static final Object LOCK = new Object();

    /**
     * volatile makes a thread that skips the lock see a fully built instance.
     */
    public static volatile PluginNotifier instance = null;

    /**
     * 获取单例对象
     *
     * @return 当前类单例对象
     */
    public static PluginNotifier getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new PluginNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * Changes the caller's JSON object by adding functionName, deviceId and deviceDataType. The
     * device id is mapped for the plugin and is omitted when empty. Nothing is sent when no
     * installed plugin serves the product.
     */
    public final void notifyDeviceEvent(JSONObject pluginParamObject, String deviceId, String productId, String type) {
        AppLogger.info(true, "ij5", new Object[]{"handleFunctionData deviceDataType:", type});
        pluginParamObject.put("functionName", "deviceDataChanged");
        if (!TextUtils.isEmpty(deviceId)) {
            // The device id is translated per product before it reaches the plugin, so the plugin
            // sees its own id rather than the app's.
            String pluginDeviceId = PluginServiceNotifier.getDeviceIdToPlugin(productId, deviceId);
            pluginParamObject.put("deviceId", pluginDeviceId);
        }
        pluginParamObject.put("deviceDataType", type);
        AppLogger.info(true, "ij5", new Object[]{"notifyPlugin getAppVirtualSamePluginInfoTable"});
        // The event fields are already in the JSON by now, whether or not an installed plugin is
        // found.
        PluginInfoTable installedPluginInfoTable = AppPluginManager.getInstalledAppVirtualPluginInfo(productId);
        if (installedPluginInfoTable == null) {
            AppLogger.warn(true, "ij5", new Object[]{"installedPluginInfoTable is null"});
        } else {
            PluginServiceNotifier.getInstance().bindPluginService(installedPluginInfoTable.getPackageName(),
                    installedPluginInfoTable.getBinderAction(),
                    pluginParamObject, null);
        }
    }

    /**
     * descriptor:获取访问插件的设备
     *
     * @param notifier 当前类实例
     * @param deviceEntity 设备实体
     * @return String
     */
    public static String getVendorDeviceId(PluginNotifier notifier, AiLifeDeviceEntity deviceEntity) {
        // Returns an empty string when the service property is missing or is not a String; the
        // notifier argument is not read.
        String devId = "";
        Object vendorDeviceId = PluginUtil.getVendorDeviceIdFromServiceProperty(deviceEntity);
        if (vendorDeviceId instanceof String) {
            devId = (String) vendorDeviceId;
        }
        return devId;
    }
}
