package sdk.internal.core.gateway;

import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;

import java.util.TimerTask;

/**
 * One round of a sub-device scan: sends the scan request and hands the answer to the handler.
 */
public class ScanRequestTask extends TimerTask {
    public final ScanSession session;

    public final String request;

    public final String appRand;

    public final ScanResultHandler handler;

    public ScanRequestTask(ScanSession session, String request, String appRand, ScanResultHandler handler) {
        this.session = session;
        this.request = request;
        this.appRand = appRand;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (session.stopped) {
            cancel();
            return;
        }
        NetManager.post(GatewayApi.SCAN_SUB_DEVICE, request, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                handler.handle(response);
            }

            @Override
            public void onFailure(String failureMessage) {
                // A failed round is retried by the next one.
            }
        });
    }
}
