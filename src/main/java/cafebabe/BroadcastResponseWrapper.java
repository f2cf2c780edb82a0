package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapSessionResponseEntityModel;

/**
 * Passes the answer to a broadcast session request to the listener: only an answer naming this
 * phone's IP counts, anything else reaches it as no answer (null); answers after the client was
 * cancelled are dropped.
 */
public class BroadcastResponseWrapper implements EntityModelListener {
    private static final String TAG = "zj1";

    public final CoapClient2 client;

    public final String appIp;

    public final EntityModelListener listener;

    public BroadcastResponseWrapper(CoapClient2 client, String appIp, EntityModelListener listener) {
        this.client = client;
        this.appIp = appIp;
        this.listener = listener;
    }

    @Override
    public void onEntityModelReceived(BaseEntityModel baseEntityModel) {
        if (listener == null || (client != null && client.isCancelled())) {
            return;
        }
        if (baseEntityModel instanceof CoapSessionResponseEntityModel
            && TextUtils.equals(((CoapSessionResponseEntityModel) baseEntityModel).getAppIp(), appIp)) {
            listener.onEntityModelReceived(baseEntityModel);
            return;
        }
        Log.info(true, TAG, "broadcast answer not for this phone");
        listener.onEntityModelReceived(null);
    }
}
