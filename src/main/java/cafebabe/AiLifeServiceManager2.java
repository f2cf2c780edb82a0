/*
 * Keeps one process-wide manager that connects to the AiLife service kit and hands out device
 * services. connect checks the context first, then runs the helper connect on a pool thread and
 * reports the signed result through the callback. getDeviceService fetches a DeviceManager on
 * first use, with two cloud scopes, and caches it in the shared deviceManager field.
 * getDeviceService does not wait for connect itself, and it returns null whenever no manager could
 * be obtained.
 */
package cafebabe;

import android.content.Context;

import com.huawei.ailife.service.kit.AiLifeServiceHelper;
import com.huawei.ailife.service.kit.manager.DeviceManager;
import com.huawei.ailife.service.kit.model.AiLifeServiceParamBuilder;
import com.huawei.ailife.service.kit.service.DeviceService;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.security.common.util.LogUtil;

/**
 * 获取AiLifeService, 完成后回调返回
 */
public class AiLifeServiceManager2 {

    /**
     * 单例对象的持有者
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first touched, which the class loader does once and
         * thread-safely, so getInstance needs no locking.
         */
        public static final AiLifeServiceManager2 INSTANCE = new AiLifeServiceManager2();
    }

    /**
     * 获取唯一实例对象
     *
     * @return 唯一实例
     */
    public static AiLifeServiceManager2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Cached after the first lookup in getDeviceService that returns a DeviceManager; while it
     * stays null, each call queries again.
     */
    public DeviceManager deviceManager;

    private AiLifeServiceManager2() {
    }

    /**
     * Ailife Service Connect
     *
     * @param context  上下文
     * @param callBack 连接结果
     */
    public void connect(Context context, BaseCallback<Object> callBack) {
        // A null context is reported at once, on the calling thread, with code -1 and no pool
        // work.
        if (context == null) {
            if (callBack != null) {
                callBack.onResult(-1, "param invalid", new Object());
            }
            return;
        }
        // The helper connect runs off the calling thread, so the callback fires on a pool thread,
        // not the caller's.
        ThreadPoolUtil.execute(() -> {
            int result = AiLifeServiceHelper.connect(context.getApplicationContext(), true);
            LogUtil.info("z92", "connect result:" + result);
            if (callBack == null) {
                return;
            }
            // Any negative helper result counts as failure; zero and positive results are reported
            // as success with that same code.
            if (result < 0) {
                callBack.onResult(result, "connect failed", new Object());
            } else {
                callBack.onResult(result, "success", new Object());
            }
        });
    }

    /**
     * 获取service
     *
     * @param service 服务编码
     * @return DeviceService
     */
    public DeviceService getDeviceService(String service) {
        // This lazy lookup is not synchronized, so two threads racing here may both query, and the
        // last DeviceManager assigned wins.
        if (deviceManager == null) {
            AiLifeServiceParamBuilder builder = new AiLifeServiceParamBuilder();
            builder.addScope("com.huawei.ailife.RequestCloud")
                    .addScope("com.huawei.ailife.CloudControl");
            Object object = AiLifeServiceHelper
                .getService("device_manager", builder.createParameters());
            // The instanceof check also rejects null, so a failed lookup leaves the cache empty
            // and the method returns null.
            if (object instanceof DeviceManager) {
                deviceManager = (DeviceManager) object;
            }
        }
        if (deviceManager != null) {
            return deviceManager.getDeviceService(service);
        }
        return null;
    }
}
