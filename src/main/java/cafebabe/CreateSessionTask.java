/*
 * Runs one local-control session handshake with a device over CoAP and records the resulting
 * session in the device's local-control table. createSession reads the device IP from the table
 * and builds a request with a random sequence number, plus a random hex salt in mode 2. It sends
 * the request together with the peer data and passes any security data in the reply to
 * AccountAuthManager for the account handle. Every failure path goes through handleSessionFailure,
 * which reruns createSession while retries remain. After that it marks the handshake as failed and
 * reports -1. retryCount is kept on the instance, so one task object holds the retry budget for
 * its whole run.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hichain.openapi.auth.AccountAuthManager;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.localcontrol.model.session.CoapHichainSessionBuilder;
import com.huawei.iotplatform.appcommon.localcontrol.model.session.CoapSessionRequestModel;
import com.huawei.iotplatform.appcommon.localcontrol.model.session.CoapSessionResponseModel;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import com.huawei.iotplatform.appcommon.homebase.db.store.DeviceLocalControlDbManager;

/**
 * 建立本地控制会话，并进行密钥协商
 */
public class CreateSessionTask extends BaseTask<String> {
    public String deviceId;

    public byte[] peerData;

    public BaseCallback<String> callback;

    /**
     * Hex salt of the last mode-2 request; it stays empty in other modes and is written to the
     * table on success.
     */
    public String slat = "";

    public long accountHandle;

    /**
     * Sequence number of the last request sent, stored as the session's device request number on
     * success.
     */
    public int sequenceNo;

    public int sessionMode = 0;

    /**
     * Retries already made; handleSessionFailure stops at 2, so createSession runs at most three
     * times per task (initial run, then retries with counts 1 and 2).
     */
    public int retryCount;

    /**
     * CreateSessionTask
     *
     * @param deviceId    deviceId
     * @param peerData    peerData
     * @param accountHandle accountHandle
     * @param mode        sessionMode
     * @param callback    callback
     */
    public CreateSessionTask(String deviceId, byte[] peerData, long accountHandle, int mode, BaseCallback<String> callback) {
        this.deviceId = deviceId;
        this.callback = callback;
        this.accountHandle = accountHandle;
        this.sessionMode = mode;
        // A null peerData leaves the field null; otherwise the array is copied so later changes to
        // the caller's array do not reach the request.
        if (peerData == null) {
            return;
        }
        int peerDataLength = peerData.length;
        this.peerData = new byte[peerDataLength];
        System.arraycopy(peerData, 0, this.peerData, 0, peerDataLength);
    }

    public final void createSession() {
        Log.info(true, "LocalControl-CreateSessionTask", "begin create session ");
        com.huawei.iotplatform.appcommon.homebase.db.table.DeviceLocalControlTable table =
                DeviceLocalControlDbManager.getDeviceLocalControlTable(deviceId);
        if (table == null) {
            handleSessionFailure();
            return;
        }
        String deviceIp = table.getDeviceIp();
        // nextInt's bound is exclusive, so the sequence lies between 0 and 32766.
        int seq = new SecureRandom().nextInt(32767);
        CoapSessionRequestModel model = new CoapSessionRequestModel();
        model.setType(1);
        model.setModeSupport(3);
        // 会话模式为2时需要携带盐值
        if (sessionMode == 2) {
            model.setSlat(CommonLibUtil.parseByte2HexStr(RandomBytesGenerator.generateRandomBytes()));
        }
        model.setSequence(seq);
        model.setUuid(NetworkStatusManager.getLocalId());
        if (sessionMode == 2) {
            // The salt is read back from the model, so the value stored on success is the one set
            // on the request.
            slat = model.getSlat();
        }
        sequenceNo = model.getSequence();
        CoapHichainSessionBuilder builder = new CoapHichainSessionBuilder(model, peerData, sessionMode);
        BaseEntityModel response = new CoapMessageSender()
                .sendMessage(deviceIp, builder);
        boolean isSuccess = false;
        // instanceof is false both for a null response and for any other model type, so both cases
        // are treated as failure.
        boolean isResponseExists = response instanceof CoapSessionResponseModel;
        if (isResponseExists) {
            CoapSessionResponseModel sessionResponse = (CoapSessionResponseModel) response;
            int errorCode = sessionResponse.getErrorcode();
            if (errorCode == 0) {
                isSuccess = true;
            } else {
                Log.warn(true, "LocalControl-CreateSessionTask", "errorcode :", errorCode);
            }
        } else {
            Log.warn(true, "LocalControl-CreateSessionTask", "response is null ");
        }

        if (isSuccess) {
            if (isResponseExists) {
                CoapSessionResponseModel responseModel = (CoapSessionResponseModel) response;
                String securityData = responseModel.getSecurityData();
                if (!TextUtils.isEmpty(securityData)) {
                    // The security data goes over as its UTF-8 bytes; when it is empty this step
                    // is skipped, but the reply still counts as success.
                    byte[] reciveData = securityData.getBytes(Charset.forName("UTF-8"));
                    AccountAuthManager.getInstance().receivePeerData(accountHandle, reciveData);
                }

                // Only mode 2 stores the session and reports success; in other modes a successful
                // reply ends without a callback and without a table update.
                if (sessionMode == 2) {
                    long seqeNo = responseModel.getSeq();

                    com.huawei.iotplatform.appcommon.homebase.db.table.DeviceLocalControlTable localControlTable =
                            DeviceLocalControlDbManager.getDeviceLocalControlTable(deviceId);
                    if (localControlTable == null) {
                        handleSessionFailure();
                        return;
                    }
                    // The device's reply sequence is narrowed from long to int before it is
                    // stored.
                    localControlTable.setSessionAppReqNo((int) seqeNo);
                    localControlTable.setSessionDeviceReqNo(sequenceNo);
                    String sessionId = responseModel.getSessionId();
                    localControlTable.setSessionId(sessionId);
                    localControlTable.setSalt(slat);
                    localControlTable.setFormatSessionTimestamp(System.currentTimeMillis());
                    // Flag 1 marks a completed handshake; handleSessionFailure sets -1 once
                    // retries run out.
                    localControlTable.setHandShakeFlag(1);
                    DeviceLocalControlDbManager.updateLocalControlInfo(localControlTable);
                    Log.info(true, "LocalControl-CreateSessionTask", "localSession success", Log.fuzzy(sessionId));
                    if (callback != null) {
                        callback.onResult(0, "OK", deviceId);
                    }
                }
            }
        } else {
            handleSessionFailure();
        }
    }


    /**
     * Retries are recursive on the same thread: each one calls createSession again, which can come
     * back here with the incremented count.
     */
    public final void handleSessionFailure() {
        if (retryCount < 2) {
            Log.info(true, "LocalControl-CreateSessionTask", "retry create session ", "  retrycount", ++retryCount);
            createSession();
        } else {
            com.huawei.iotplatform.appcommon.homebase.db.table.DeviceLocalControlTable localControlTable =
                    DeviceLocalControlDbManager.getDeviceLocalControlTable(deviceId);
            if (localControlTable != null) {
                localControlTable.setHandShakeFlag(-1);
                DeviceLocalControlDbManager.updateLocalControlInfo(localControlTable);
            }
            Log.info(true, "LocalControl-CreateSessionTask", "create session failed", Log.fuzzy(deviceId));
            if (callback != null) {
                callback.onResult(-1, "Error", deviceId);
            }
        }
    }

    @Override
    public ApiResult<String> doInBackground() {
        // The task result is code 0 with an empty string whatever happens; the handshake outcome
        // reaches callers only through the callback.
        createSession();
        return new ApiResult<>(0, "");
    }
}
