package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * Runs off the main thread once the AiLife core service is bound (message 999 of
 * AiLifeCoreServiceAdapter's handler): the devices of the current home are loaded through the newly
 * bound service, as the first load after sign-in does, so the cards show what the service holds.
 * Nothing is loaded without a current home or once the adapter is gone.
 */
public class ProxyBindTask extends BaseTask2 {
    private static final String TAG = "AiLifeCoreServiceAdapter";

    public final AiLifeCoreServiceAdapter.ServiceMessageHandler handler;

    public ProxyBindTask(AiLifeCoreServiceAdapter.ServiceMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void doRun() {
        AiLifeCoreServiceAdapter adapter = handler == null || handler.ref == null ? null : handler.ref.get();
        if (adapter == null || adapter.proxy == null) {
            Log.warn(true, TAG, "proxy bind task: service no longer bound");
            return;
        }
        if (TextUtils.isEmpty(DataBaseApi.getCurrentHomeId())) {
            Log.info(true, TAG, "proxy bind task: no current home");
            return;
        }
        Log.info(true, TAG, "proxy bind task: load devices, flag = ", Integer.valueOf(adapter.serviceFlag));
        DeviceCacheApiImpl.INSTANCE.firstLoadDevices();
    }

    @Override
    public String getIdentify() {
        return "AiLifeCoreServiceAdapter_proxyBind";
    }
}
