package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.CoapIdentifyCodeBuilder;

/**
 * Writes the verify code to the device in session mode 1. The key derived from the session's
 * random numbers and the path of the write are not in the sources, so nothing can be sent: the
 * listener hears no answer (null), which the caller retries and then reports as a write failure.
 */
public class IdentifyCodeTask implements Runnable {
    private static final String TAG = "zj1";

    public final CoapIdentifyCodeBuilder builder;

    public final EntityModelListener listener;

    public IdentifyCodeTask(CoapIdentifyCodeBuilder builder, EntityModelListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void run() {
        Log.warn(true, TAG, "writeIdentifyCode: session encryption unknown, not sent");
        if (listener != null) {
            listener.onEntityModelReceived(null);
        }
    }
}
