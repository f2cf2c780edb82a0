package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapSpekeEntityModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The SPEKE key negotiation with a device being added: it keeps the parameters it was started
 * with and hears the outcome through its callback. Over BLE the negotiation messages travel on the
 * advanced BLE channel, whose frames are not in the sources, so that negotiation ends as failed;
 * with a device reached over Wi-Fi they go to the device over CoAP.
 */
public class ConnectionTask {
    private static final String TAG = "ConnectionTask";

    /**
     * The standard unsecured CoAP port the device answers SPEKE messages on.
     */
    private static final int COAP_PORT = 5683;

    private final CoapClient2 coapClient = new CoapClient2();

    public SpekeParams params;

    public SpekeCallback callback;

    private int negotiateType;

    private String negotiateHandle;

    private Object sessionKey;

    /**
     * Starts the negotiation with the device the parameters name.
     */
    public void startNegotiate(SpekeParams spekeParams, SpekeCallback spekeCallback) {
        this.params = spekeParams;
        this.callback = spekeCallback;
        if (spekeCallback == null) {
            Log.warn(true, TAG, "startNegotiate callback is null");
            return;
        }
        if (spekeParams == null) {
            spekeCallback.onFailure(-4);
            return;
        }
        Log.info(true, TAG, "startNegotiate ", CommonLibUtil.fuzzyHalfData(spekeParams.macAddress), " type ",
            spekeParams.spekeType);
        // The SPEKE messages' BLE frames are not in the sources, so the exchange cannot run.
        spekeCallback.onFailure(-1);
    }

    /**
     * Runs the negotiation with a device reached over Wi-Fi at the request's address: the
     * messages go to the device over CoAP and its replies back into the negotiation, which the
     * request id names. The callback hears the agreed key (status 0) or the failure code.
     */
    public void startSpeke(SpekeRequest request, SpekeCallback spekeCallback) {
        this.callback = spekeCallback;
        if (spekeCallback == null) {
            Log.warn(true, TAG, "startSpeke callback is null");
            return;
        }
        if (request == null || TextUtils.isEmpty(request.ipAddress) || TextUtils.isEmpty(request.requestId)) {
            spekeCallback.onFailure(-4);
            return;
        }
        final int spekeType = request.type;
        final String requestId = request.requestId;
        final String ipAddress = request.ipAddress;
        Log.info(true, TAG, "startSpeke ", CommonLibUtil.fuzzyData(ipAddress), " type ", spekeType);
        negotiateType = spekeType;
        negotiateHandle = CryptoUtil3.negotiateSpeke(spekeType, request.pin, requestId, new SpekeCallback3() {
            @Override
            public void toPeerData(JSONObject message) {
                if (message == null) {
                    Log.warn(true, TAG, "toPeerData input is null");
                    return;
                }
                coapClient.sendSpekeRequest(ipAddress, message.toString(), COAP_PORT, response -> {
                    if (!(response instanceof CoapSpekeEntityModel)) {
                        Log.warn(true, TAG, "speke response is invalid");
                        return;
                    }
                    String body = ((CoapSpekeEntityModel) response).getResponseBody();
                    if (TextUtils.isEmpty(body)) {
                        Log.warn(true, TAG, "speke response is empty");
                        return;
                    }
                    try {
                        CryptoUtil3.processPeerData(spekeType, requestId, new JSONObject(body));
                    } catch (JSONException e) {
                        Log.error(true, TAG, "speke response json exception");
                    }
                });
            }

            @Override
            public void onSuccess(Object result) {
                spekeCallback.onSuccess(0, result);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                Log.warn(true, TAG, "startSpeke fail ", errorCode);
                spekeCallback.onFailure(errorCode);
            }
        });
    }

    /**
     * Runs the negotiation that a client of the core service relays to its own device: the
     * messages go out through the transfer channel and the device's answers come back through it.
     * The callback hears the request id (status 0) once a key is agreed, or the failure code.
     */
    public void requestNegotiation(DevicePinConfig requestInfo, SpekeCallback spekeCallback) {
        this.callback = spekeCallback;
        if (spekeCallback == null) {
            Log.warn(true, TAG, "requestNegotiation callback is null");
            return;
        }
        if (requestInfo == null) {
            spekeCallback.onFailure(-4);
            return;
        }
        final int spekeType = requestInfo.protocolType;
        final String requestId = TextUtils.isEmpty(requestInfo.targetDeviceId)
            ? UUID.randomUUID().toString() : requestInfo.targetDeviceId;
        negotiateType = spekeType;
        SpekeTransferManager.getInstance().receiveCallback = message -> {
            try {
                CryptoUtil3.processPeerData(spekeType, requestId, new JSONObject(message));
            } catch (JSONException e) {
                Log.error(true, TAG, "peer message json exception");
            }
        };
        negotiateHandle = CryptoUtil3.negotiateSpeke(spekeType, requestInfo.devicePin, requestId,
            new SpekeCallback3() {
                @Override
                public void toPeerData(JSONObject message) {
                    if (message != null) {
                        SpekeTransferManager.getInstance().sendToPeer(message.toString());
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    sessionKey = result;
                    spekeCallback.onSuccess(0, requestId);
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    Log.warn(true, TAG, "requestNegotiation fail ", errorCode);
                    spekeCallback.onFailure(errorCode);
                }
            });
    }

    /**
     * Encrypts with the key that requestNegotiation agreed; empty when no key was agreed.
     */
    public byte[] encrypt(byte[] data) {
        Object key = sessionKey;
        if (key == null || data == null) {
            return new byte[0];
        }
        return CryptoUtil3.encrypt(key, data);
    }

    /**
     * Cancels a running negotiation and forgets the agreed key.
     */
    public void release() {
        if (negotiateHandle != null) {
            CryptoUtil3.cancelNegotiateSpeke(negotiateType, negotiateHandle);
            negotiateHandle = null;
        }
        if (sessionKey != null) {
            CryptoUtil3.releaseSessionKey(sessionKey);
            sessionKey = null;
        }
    }
}
