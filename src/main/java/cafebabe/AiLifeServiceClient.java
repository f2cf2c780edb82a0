/*
 * Lazily creates one shared client and hands each numbered action, with its Bundle, to
 * IAiLifeOpenService.internalAction through ServiceHelper.callService, returning the Integer that
 * call yields.
 */
package cafebabe;

import android.os.Bundle;

import com.huawei.ailife.service.aidl.IAiLifeOpenService;

/**
 * AI 服务调用封装
 *
 */
public class AiLifeServiceClient {
    /**
     * AiLifeServiceClient instance
     */
    public static volatile AiLifeServiceClient instance;

    /**
     * 线程锁
     */
    public static final Object instanceLock = new Object();

    /**
     * 获取AiLifeServiceClient
     *
     * @return AiLifeServiceClient
     */
    public static AiLifeServiceClient getInstance() {
        // Double-checked locking: the volatile field lets this unsynchronized check see a fully
        // built object, and the second check under instanceLock stops two racing threads from each
        // creating an instance.
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new AiLifeServiceClient();
                }
            }
        }
        return instance;
    }

    /**
     * 调用bundle接口
     *
     * @param action 接口号
     * @param bundle 参数
     * @return 调用结果
     */
    public final int callInternalAction(int action, Bundle bundle) {
        Bundle startBundle = bundle;
        // A null bundle is replaced by an empty one, so internalAction never receives null.
        if (startBundle == null) {
            startBundle = new Bundle();
        }
        final Bundle finalBundle = startBundle;
        final int finalAction = action;
        // The lambda captures the final copies of action and bundle; -1 is handed to callService
        // together with the request.
        return ServiceHelper.callService((ServiceHelper.OnServiceRequest<IAiLifeOpenService, Integer>) service ->
            service.internalAction(finalAction, finalBundle), -1);
    }
}
