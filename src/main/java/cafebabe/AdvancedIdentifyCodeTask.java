package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.CoapIdentifyAdvancedCodeBuilder;

/**
 * Writes the verify code to the device over DTLS on the port the device gave (session modes 2 and
 * 3). The pre-shared key derived from the session's random numbers and the path of the write are
 * not in the sources, so nothing can be sent: the listener hears no answer (null).
 */
public class AdvancedIdentifyCodeTask implements Runnable {
    private static final String TAG = "zj1";

    public final CoapIdentifyAdvancedCodeBuilder builder;

    public final int dtlsPort;

    public final CoapEncrypt coapEncrypt;

    public final EntityModelListener listener;

    public AdvancedIdentifyCodeTask(CoapIdentifyAdvancedCodeBuilder builder, int dtlsPort, CoapEncrypt coapEncrypt,
        EntityModelListener listener) {
        this.builder = builder;
        this.dtlsPort = dtlsPort;
        this.coapEncrypt = coapEncrypt;
        this.listener = listener;
    }

    @Override
    public void run() {
        Log.warn(true, TAG, "writeAdvancedIdentifyCode: dtls key unknown, not sent, port ", dtlsPort);
        if (listener != null) {
            listener.onEntityModelReceived(null);
        }
    }
}
