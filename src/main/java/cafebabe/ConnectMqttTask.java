/*
 * Runs as a background task that prepares and starts the MQTT connection. It selects a router,
 * logs in to the cloud for an MQTT topic when the stored MQTT info is not valid, then asks the
 * holder's channel to connect with that topic. doInBackground returns an ApiResult that
 * onPostExecute passes to the callback. The static lastConnectTime is shared by all instances: it
 * is set when background work starts and reset to zero when it finishes. isRecentlyConnected reads
 * it to tell whether an attempt began less than ten seconds ago.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.devicemanager.database.MqttInfoManager;
import com.huawei.iotplatform.appcommon.devicemanager.entity.LoginRequestEntity;
import com.huawei.iotplatform.appcommon.devicemanager.entity.LoginResponseEntity;

import java.lang.ref.WeakReference;

/**
 * 连接Mqtt异步任务
 */
public class ConnectMqttTask extends BaseTask {
    /**
     * Zero means no attempt is in progress; volatile so a value written on the worker thread is
     * seen by other threads calling isRecentlyConnected.
     */
    public static volatile long lastConnectTime = 0L;

    /**
     * Held weakly so the task does not keep the holder alive; if the holder has been collected by
     * connect time, the task fails with "inner error".
     */
    public WeakReference<MqttChannelHolder> appRouterRef;
    public BaseCallback<Object> callback;

    /**
     * 构造函数
     *
     * @param type     mqtt通道持有者
     * @param callback 异步回调
     */
    public ConnectMqttTask(MqttChannelHolder type, BaseCallback<Object> callback) {
        appRouterRef = new WeakReference<MqttChannelHolder>(type);
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        lastConnectTime = System.currentTimeMillis();
        Log.info(true, "ConnectMqttTask", new Object[] {"start select cloud"});
        boolean selectResult = DeviceSyncManager3.getInstance().selectAppRouter();
        // A failed router selection is only logged; login and connect still go ahead.
        if (!selectResult) {
            Log.warn(true, "ConnectMqttTask", new Object[] {"selectAppRouter fail"});
        }
        MqttInfoManager infoManager = MqttInfoManager.getInstance();
        if (!infoManager.isValid()) {
            Log.info(true, "ConnectMqttTask", new Object[] {"start login cloud"});
            LoginRequestEntity.DeviceInfo deviceInfo = new LoginRequestEntity.DeviceInfo();
            deviceInfo.setHwDeviceId(HiCarCryptoUtils.getDeviceId());
            deviceInfo.setDeviceType("0");
            deviceInfo.setDeviceAliasName("device_name");
            deviceInfo.setTerminalType("device");
            LoginRequestEntity param = new LoginRequestEntity();
            param.setPhoneos("android");
            param.setLanguage("ZH");
            param.setDeviceInfo(deviceInfo);
            Context context = AppContext2.appContext;
            if (context != null) {
                param.setAppId(context.getPackageName());
            }
            ApiResult<Object> apiResult = HttpClient2.request(Method.POST,
                    AppContext2.getBaseUrl() + "/message-center/v1/login", param);
            // A failed login passes the HTTP result's code and message through unchanged.
            if (!apiResult.isSuccess()) {
                return new ApiResult<Object>(apiResult.code, apiResult.msg);
            }
            LoginResponseEntity responseData = JsonUtil.parseObject(
                    (String) apiResult.data, LoginResponseEntity.class);
            if (responseData == null) {
                return new ApiResult<Object>(-1, "response data parse fail");
            }
            String topic = responseData.getMqttTopic();
            if (TextUtils.isEmpty(topic)) {
                return new ApiResult<Object>(-1, "topic is null");
            }
            infoManager.setTopic(topic);
        }
        Log.info(true, "ConnectMqttTask", new Object[] {"start connect mqtt"});
        MqttChannelHolder wrapper = appRouterRef.get();
        if (wrapper == null) {
            return new ApiResult<Object>(-1, "inner error");
        }

        // The topic is read back from the manager, so the fresh-login path and the already-valid
        // path both connect with the same stored value.
        String topic = infoManager.getTopic();
        boolean result;
        if (TextUtils.isEmpty(topic)) {
            Log.warn(true, "MqttControlChannel", new Object[] {"topic is null"});
            result = false;
        } else {
            result = wrapper.channel.connect(AppContext2.appContext, topic);
        }
        if (!result) {
            Log.info(true, "ConnectMqttTask", new Object[] {"complete mqtt initialization"});
            return new ApiResult<Object>(-1, "connect mqtt fail");
        }
        // Code 0 means the connect call was accepted, not that the session is already up.
        return new ApiResult<Object>(0, "start connect mqtt, wait");
    }

    @Override
    public void onPostExecute(Object obj) {
        ApiResult result = (ApiResult) obj;
        // Reset before the null checks so the ten-second window ends when the task finishes, even
        // when there is no callback.
        lastConnectTime = 0L;
        if (callback == null || result == null) {
            return;
        }
        callback.onResult(result.code, result.msg, result.data);
    }

    /**
     * isRecentlyConnected
     *
     * @return 距上次开始连接是否不足10秒
     */
    public static boolean isRecentlyConnected() {
        // Example: an attempt started at time t gives true until t + 9999 ms. After onPostExecute
        // resets the time to 0, the difference is the whole clock value, so it returns false.
        return System.currentTimeMillis() - lastConnectTime < 10000L;
    }
}
