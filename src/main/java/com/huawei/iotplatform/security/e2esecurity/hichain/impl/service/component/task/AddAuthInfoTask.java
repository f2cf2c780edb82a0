/*
 * Carries one auth-info record from a client to a server and returns the server's result code,
 * with both messages AES-GCM encrypted under mSessionKey. The client, built with an add type and
 * id, looks up the record's public info through KeyManagerImpl, encrypts the serialized AddInfo
 * and sends it as command 35. The server decrypts it, asks KeyManagerImpl to add the record, and
 * sends the encrypted result back as command 32803, which the client decrypts into
 * mOperationResult. Failures to build or read a message set an error result and call
 * informPeerAndCancel.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.CallbackMethods;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.KeyManagerImpl;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.TaskBase;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status.AddTaskStatus;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.interfaces.TaskFeedback;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.AddInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.AddRequestData;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.AddResponseData;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.CallerInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.KeyStruct;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.ProcessedSessionInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils.BlockCipherUtils;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils.Deserializer;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is definition of add auth info task.
 *
 */
public class AddAuthInfoTask extends TaskBase {

    /**
     * add auth info request aad string
     */
    public static final byte[] REQUEST_AAD = CommonUtil.stringToBytes("hichain_add_info_request");

    /**
     * add auth info response aad string
     */
    public static final byte[] RESPONSE_AAD = CommonUtil.stringToBytes("hichain_add_info_response");

    /**
     * Null on a server-side task until a request is decrypted; set from the constructor arguments
     * on a client-side task.
     */
    public AddInfo mAddInfo;

    /**
     * Server-side constructor: no AddInfo is supplied, and the status starts at
     * ADD_AUTH_INFO_WAIT_CMD.
     */
    public AddAuthInfoTask(@NonNull ProcessedSessionInfo sessionInfo, @NonNull CallbackMethods callbackMethods,
                           @NonNull TaskFeedback feedback) {
        super(sessionInfo, callbackMethods, feedback);
        mTaskStatus = new AddTaskStatus(false);
        mSessionKey = new byte[16];
    }

    /**
     * Client-side constructor: addType and addId name the record whose public info is looked up
     * and sent in doStart.
     */
    public AddAuthInfoTask(@NonNull ProcessedSessionInfo sessionInfo, @NonNull CallbackMethods callbackMethods,
                           @NonNull TaskFeedback feedback, int addType, @NonNull byte[] addId) {
        super(sessionInfo, callbackMethods, feedback);
        mAddInfo = new AddInfo();
        mAddInfo.setAddId(addId);
        mAddInfo.setAddType(addType);
        mTaskStatus = new AddTaskStatus(true);
        mSessionKey = new byte[16];
    }

    @Override
    public void doStart() {
        sendAddInfoRequest();
    }

    @Override
    public void processReceived(int cmdType, @NonNull JSONObject peerData) {
        // Command codes match the AddTaskStatus constants: 35 is the request a server handles and
        // 32803 the response a client handles; any other code is ignored.
        switch (cmdType) {
            // receive request and send response
            case 35: {
                sendAddInfoResponse(peerData);
                if (mTaskStatus.isFinished()) {
                    doStop();
                }
                break;
            }
            // receive response
            case 32803: {
                parseAddResult(peerData);
                if (mTaskStatus.isFinished()) {
                    doStop();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    private void parseAddResult(JSONObject jsonp) {
        try {
            AddResponseData data = AddResponseData.extractAddResponseData(jsonp);
            // The decrypted payload is read back as an int, the inverse of the intToBytes call in
            // sendAddInfoResponse.
            mOperationResult = CommonUtil.bytesToInt(
                    BlockCipherUtils.decryptAesGcm(data.getEncAddResult(), mSessionKey, RESPONSE_AAD));
        } catch (JSONException e) {
            LogUtil.error("TaskBase", "parse add result bad payload in pass through data");
            // 1 is the failure result this task uses whenever a message cannot be built or read.
            mOperationResult = 1;
        }
        // The status advances on success and on a parse failure alike, so the client moves past
        // waiting for the result either way.
        mTaskStatus.nextStatus();
    }

    private void sendAddInfoRequest() {
        LogUtil.info("TaskBase", "sendAddInfoRequest");
        // A task built by the server-side constructor has no AddInfo, so starting it cancels
        // instead of sending.
        if (mAddInfo == null) {
            LogUtil.error("TaskBase", "mAddInfo is null");
            informPeerAndCancel();
            return;
        }
        CallerInfo callerInfo = new CallerInfo(mServiceId, mCallerPkgName);
        KeyStruct.OperationResult addPublicInfoResult = KeyManagerImpl.getInstance()
                .getAuthInfo(callerInfo, mAddInfo.getAddType(), mAddInfo.getAddId());
        // Any nonzero result from the lookup is treated as a failure.
        if (addPublicInfoResult.getResult() != 0) {
            LogUtil.error("TaskBase", "invalid add ID");
            mOperationResult = 1;
            informPeerAndCancel();
            return;
        }
        // The lookup's additional info becomes the public key carried in the request.
        mAddInfo.setAddPublicKey(addPublicInfoResult.getAdditionalInfo());
        AddRequestData addRequestData = new AddRequestData();
        try {
            // The whole AddInfo, including the public key set above, is encrypted with
            // REQUEST_AAD, so a ciphertext bound to RESPONSE_AAD does not decrypt as a request.
            byte[] addInfoCipher = BlockCipherUtils.encryptAesGcm(Serializer.serializeToBytes(mAddInfo), mSessionKey,
                    REQUEST_AAD);
            addRequestData.setAddInfo(addInfoCipher);
            // send add info request
            sendPassThroughData(35, addRequestData.getAddRequestJsonObj());
        } catch (JSONException e) {
            LogUtil.error("TaskBase", "cannot generate addInfo request data");
            mOperationResult = 1;
            informPeerAndCancel();
        }
    }

    private void sendAddInfoResponse(JSONObject peerData) {
        LogUtil.info("TaskBase", "sendAddInfoResponse");
        try {
            AddRequestData data = AddRequestData.extractAddRequestData(peerData);
            byte[] cipher = BlockCipherUtils.decryptAesGcm(data.getAddInfo(), mSessionKey, REQUEST_AAD);
            // The bytes returned by decryptAesGcm are deserialized into the AddInfo that the add
            // below uses.
            mAddInfo = Deserializer.deserializeAddInfo(cipher);
        } catch (JSONException e) {
            LogUtil.error("TaskBase", "send add info response bad payload in pass through data");
            // A malformed request sets -268435445 rather than 1, and no response is sent.
            mOperationResult = -268435445;
            informPeerAndCancel();
            return;
        }
        AddResponseData addResponseData = new AddResponseData();
        CallerInfo callerInfo = new CallerInfo(mServiceId, mCallerPkgName);
        KeyStruct.OperationResult result = KeyManagerImpl.getInstance()
                .addAuthInfo(callerInfo, mAddInfo.getAddType(), mAddInfo.getAddId(), mAddInfo.getAddPublicKey());
        // The add result and its additional info are kept as this task's outcome before being
        // reported to the peer.
        mReturnData = result.getAdditionalInfo();
        mOperationResult = result.getResult();
        // The result is encrypted and sent even when nonzero, so the client receives failure codes
        // too.
        byte[] cipherResult = BlockCipherUtils.encryptAesGcm(CommonUtil.intToBytes(mOperationResult), mSessionKey,
                RESPONSE_AAD);
        addResponseData.setEncAddResult(cipherResult);
        try {
            // send result
            sendPassThroughData(32803, addResponseData.getAddResponseJsonObj());
        } catch (JSONException e) {
            LogUtil.error("TaskBase", "cannot generate addInfo response data");
            mOperationResult = 1;
            informPeerAndCancel();
        }
    }
}
