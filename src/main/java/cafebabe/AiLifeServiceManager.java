/*
 * Holds process-wide static references for the AiLife service: a service provider, a device
 * provider, a plugin download callback, a plugin info provider and the DeviceManager.
 * connectAiLife connects the helper with the application context. On success it requests the
 * "device_manager" service with two cloud scopes and keeps the result only if it is a
 * DeviceManager.
 */
package cafebabe;

import android.content.Context;

import com.huawei.ailife.service.kit.AiLifeServiceHelper;
import com.huawei.ailife.service.kit.manager.DeviceManager;
import com.huawei.ailife.service.kit.model.AiLifeServiceParamBuilder;

/**
 * AiLife Service管理类
 *
 */
public class AiLifeServiceManager {
    /**
     * Stays null until a connect succeeds and the returned service is a DeviceManager.
     */
    public static DeviceManager deviceManager = null;

    public static DeviceServiceHelper deviceServiceHelper;

    /**
     * The service and device providers the Mine page registers.
     */
    public static AiLifeServiceProviderImpl serviceProvider;

    public static AiLifeDeviceProviderImpl deviceProvider;

    public static AppPluginManager.PluginDownloadCallback pluginDownloadCallback;

    /**
     * The installed plugins' details, read from the plugin table.
     */
    public static PluginInfoProvider pluginInfoProvider = new PluginInfoProviderImpl();

    /**
     * 初始化OpenApi并获取服务对象
     *
     * @param context 上下文
     */
    public static void connectAiLife(Context context) {
        int errorCode = AiLifeServiceHelper.connect(context.getApplicationContext(), true);
        Logger2.info(true, "ij4", SharedHelpers.concatWithInt("initAiLifeOpenApi errorCode=", errorCode));

        // Error code 0 counts as success; once a manager is held, later connects keep it and do
        // not request it again.
        if (errorCode == 0 && deviceManager == null) {
            AiLifeServiceParamBuilder deviceManagerParamBuilder = new AiLifeServiceParamBuilder();
            deviceManagerParamBuilder.addScope("com.huawei.ailife.RequestCloud")
                    .addScope("com.huawei.ailife.CloudControl");

            Object deviceManagerService = AiLifeServiceHelper.getService("device_manager",
                    deviceManagerParamBuilder.createParameters());
            // Any other result leaves deviceManager null, so the next successful connect tries
            // again.
            if (deviceManagerService instanceof DeviceManager) {
                deviceManager = (DeviceManager) deviceManagerService;
            }

        }
    }
}
