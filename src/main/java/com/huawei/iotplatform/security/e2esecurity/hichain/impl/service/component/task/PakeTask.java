/*
 * Runs a PIN-based PAKE in four messages to agree a session key and confirm that both sides hold
 * it. The initiator sends code 1 with version and operation code. The responder answers with code
 * 32769 carrying a random salt, its challenge and its public parameter. The initiator then derives
 * the shared key and sends code 2 with its challenge, its public parameter and an HMAC proof. The
 * responder checks that proof, returns the session key through the callback and answers with code
 * 32770 carrying its own proof, which the initiator checks. Both sides derive the base from the
 * PIN and the responder's salt, so setPin must be called before the parameters are built.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.KeyDerivationUtils;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.common.util.PakeType;
import com.huawei.iotplatform.security.common.util.PakeUtils;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk.OperationCode;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.CallbackMethods;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.TaskBase;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status.PakeTaskStatus;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.interfaces.TaskFeedback;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.ProcessedSessionInfo;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PakeTask class
 *
 */
public class PakeTask extends TaskBase {
    /**
     * JSON field names shared by both roles; values under them are hex strings, and sender and
     * receiver must use the same names.
     */
    public static final String FIELD_CHALLENGE = "challenge";

    public static final String FIELD_SALT = "salt";

    public static final String FIELD_ED_PUBLIC = "epk";

    public static final String FIELD_CONFIG_DATA = "kcfData";

    /**
     * HKDF info strings that keep apart the three derivations: from the PIN, from the shared
     * secret, and for the key returned to the caller.
     */
    public static final byte[] BASE_INFO = CommonUtil.stringToBytes("hichain_speke_base_info");

    public static final byte[] SESSION_INFO = CommonUtil.stringToBytes("hichain_speke_sessionkey_info");

    public static final byte[] RETURN_KEY_INFO = CommonUtil.stringToBytes("hichain_return_key");

    public String mPin;

    public byte[] mSalt;

    /**
     * Filled from the second part of the session HKDF output; it keys the proof HMACs in both
     * directions.
     */
    public byte[] mHmacKey = new byte[16];

    /**
     * Holds 16 random bytes per side; after the final confirmation it becomes this side's
     * challenge followed by the peer's.
     */
    public byte[] mSelfChallenge;

    public byte[] mPeerChallenge;

    public byte[] mSelfPrivateParam; // speke param (private)

    public byte[] mSelfPublicParam; // speke param (public)

    public byte[] mPeerPublicParam; // speke param (public)

    // 返回会话密钥的长度
    public int mReturnKeyLen;

    public OperationCode mRequestOperation;

    public PakeUtils mPakeUtils;

    /**
     * Constructor with five parameters
     *
     * @param sessionInfo session info (non-null)
     * @param callback callback object (non-null)
     * @param processor processor object (non-null)
     * @param initiating true if this is initiating
     * @param requestOperation operation code (non-null)
     */
    public PakeTask(@NonNull ProcessedSessionInfo sessionInfo, @NonNull CallbackMethods callback,
                    @NonNull TaskFeedback processor, boolean initiating, @NonNull OperationCode requestOperation) {
        super(sessionInfo, callback, processor);
        // Starts empty, so with a zero key length the callback receives an empty key.
        mReturnData = new byte[0];
        mReturnKeyLen = 0;
        mTaskStatus = new PakeTaskStatus(initiating);
        mRequestOperation = requestOperation;
        mPakeUtils = new PakeUtils();
    }

    /**
     * Derives the key handed to the caller with HKDF over the session key and salt, mReturnKeyLen
     * bytes long. With length zero, mReturnData is left as it is. A failure is only logged and
     * does not change mOperationResult.
     */
    private void generateOutputKey() {
        try {
            // generate return session key.
            if (mReturnKeyLen > 0) {
                mReturnData = KeyDerivationUtils.
                        hkdf(mSessionKey, mSalt, RETURN_KEY_INFO, mReturnKeyLen);
            }
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            LogUtil.error("TaskBase", "generate returned session key fail");
        }
    }

    /**
     * Derives this side's PAKE parameters. The PIN and salt go through HKDF into a 32-byte seed,
     * which becomes the shared base. A random private parameter, sized for the current PAKE type,
     * then gives the public parameter. Both sides reach the same base only with the same PIN and
     * salt, and the seed is cleared in finally whatever the outcome.
     */
    private void generatePakeParams() {
        if (TextUtils.isEmpty(mPin)) {
            LogUtil.error("TaskBase", "lack PIN");
            mOperationResult = 1;
            return;
        }

        byte[] baseSeed = null;
        try {
            baseSeed = KeyDerivationUtils.hkdf(CommonUtil.stringToBytes(mPin), mSalt,
                BASE_INFO, 32);
            byte[] sharedBase = mPakeUtils.computeSharedBase(baseSeed);
            mSelfPrivateParam = CommonUtil.getRandomBytes(mPakeUtils.getPrivateParamLen());
            mSelfPublicParam = mPakeUtils.computePublicParameter(sharedBase, mSelfPrivateParam);
            mOperationResult = 0;
        } catch (NoSuchAlgorithmException e) {
            LogUtil.error("TaskBase", "PAKE is not supported");
            mOperationResult = -268435444;
        } catch (InvalidKeyException e) {
            LogUtil.error("TaskBase", "PAKE error : invalid key");
            mOperationResult = 1;
        } finally {
            CommonUtil.clearBytes(baseSeed);
        }
    }

    /**
     * Proof for the peer: an HMAC over this side's challenge followed by the peer's. An empty
     * array signals failure, with mOperationResult set, and callers check the length.
     */
    private byte[] generateProof() {
        byte[] kcfData = new byte[0];
        try {
            // hashInput = own challenge + peer's challenge
            byte[] hashInput = CommonUtil.concatenateAll(mSelfChallenge, mPeerChallenge);
            kcfData = KeyDerivationUtils.hmac(mHmacKey, hashInput);
        } catch (NoSuchAlgorithmException e) {
            LogUtil.error("TaskBase", "no support for KCF");
            mOperationResult = -268435444;
        } catch (InvalidKeyException e) {
            LogUtil.error("TaskBase", "KCF error : invalid key");
            mOperationResult = 1;
        }
        return kcfData;
    }

    /**
     * Combines this side's private parameter with the peer's public one and expands the shared
     * secret to 32 bytes with HKDF. The first mSessionKey.length bytes fill the session key and
     * the following bytes fill the 16-byte HMAC key. For example, with a 16-byte session key
     * buffer, bytes 0–15 go to the session key and 16–31 to the HMAC key. The secret and the
     * buffer are cleared afterwards.
     */
    private void generateSessionKey() {
        byte[] sharedSecret = mPakeUtils.computeSharedKey(mSelfPrivateParam, mPeerPublicParam);
        byte[] sessionKeyBuffer = null;
        try {
            sessionKeyBuffer = KeyDerivationUtils.hkdf(sharedSecret, mSalt, SESSION_INFO,
                    32);
            CommonUtil.copyByteArray(sessionKeyBuffer, 0, mSessionKey, 0, mSessionKey.length);
            CommonUtil.copyByteArray(sessionKeyBuffer, mSessionKey.length, mHmacKey, 0,
                    mHmacKey.length);
            mOperationResult = 0;
        } catch (NoSuchAlgorithmException e) {
            LogUtil.error("TaskBase", "no support for HKDF");
            mOperationResult = -268435444;
        } catch (InvalidKeyException e) {
            LogUtil.error("TaskBase", "HKDF error : invalid key");
            mOperationResult = 1;
        } finally {
            CommonUtil.clearBytes(sharedSecret);
            CommonUtil.clearBytes(sessionKeyBuffer);
        }
    }

    /**
     * Parse payload and get challenge, salt param, and pake public parameter of peer device.
     *
     * @param payload parameters of peer device
     * @return true, if payload is valid; otherwise false.
     */
    private boolean parsePayload(JSONObject payload) {
        try {
            // 对端的challenge
            mPeerChallenge = CommonUtil.toBytesFromHex(payload.getString(FIELD_CHALLENGE));

            // 对端的salt
            mSalt = CommonUtil.toBytesFromHex(payload.getString(FIELD_SALT));

            // 对端的公开参数, 判断类型为PAKE_256或PAKE_384
            mPeerPublicParam = CommonUtil.toBytesFromHex(payload.getString(FIELD_ED_PUBLIC));
            // The PAKE type is chosen from the decoded length of the peer's public parameter. 256
            // bytes or fewer selects PAKE_256, 257 to 384 selects PAKE_384, and anything longer is
            // rejected. For example, a 384-byte value selects PAKE_384.
            if (mPeerPublicParam.length <= 256) {
                LogUtil.info("TaskBase", "PakeType is PAKE_256");
                mPakeUtils.setPakeType(PakeType.PAKE_256);
            } else if (mPeerPublicParam.length <= 384) {
                LogUtil.info("TaskBase", "PakeType is PAKE_384");
                mPakeUtils.setPakeType(PakeType.PAKE_384);
            } else {
                LogUtil.error("TaskBase", "peer public param invalid");
                mOperationResult = -268435445;
                return false;
            }
            return true;
        } catch (JSONException jex) {
            LogUtil.error("TaskBase", "send client confirm bad payload in passThrough data");
            mOperationResult = -268435445;
            return false;
        }
    }

    /**
     * Hands mReturnData to the callback, then passes it to clearBytes and replaces it with an
     * empty array, so the task keeps no reference to the key.
     */
    private void returnSessionKey() {
        LogUtil.info("TaskBase", "invoke callback onSessionKeyReturned");
        mCallbackHandler.onSessionKeyReturned(mSessionId, mReturnData);
        CommonUtil.clearBytes(mReturnData);
        mReturnData = new byte[0];
    }

    // Initiator
    private void sendClientConfirm(JSONObject payload) {
        // 解析数据. peerChallenge, peerSalt
        if (!parsePayload(payload)) {
            informPeerAndCancel();
            return;
        }

        // 判断对方的版本信息
        if (!determineVersion(payload)) {
            informPeerAndCancel();
            return;
        }
        // The parameters below use the salt and PAKE type that parsePayload just set, so this
        // order must stay: parse first, then derive.
        mSelfChallenge = CommonUtil.getRandomBytes(16);
        // 根据PIN和salt生成公私参
        generatePakeParams();
        if (mOperationResult != 0) {
            informPeerAndCancel();
            return;
        }

        // 生成共享秘密
        generateSessionKey();
        if (mOperationResult != 0) {
            informPeerAndCancel();
            return;
        }
        // 根据双方挑战生成验证信息
        byte[] kcfData = generateProof();
        // empty kcfData means generation failed
        if (kcfData.length == 0) {
            informPeerAndCancel();
            return;
        }
        // No salt is sent back, because the responder already holds the salt it chose.
        JSONObject data = new JSONObject();
        try {
            // self_challenge, 回复对方
            data.put(FIELD_CHALLENGE, CommonUtil.toHexString(mSelfChallenge));

            // self_public_param, PAKE公开参数, 回复对方
            data.put(FIELD_ED_PUBLIC, CommonUtil.toHexString(mSelfPublicParam));

            // key confirmation data, 回复对方
            data.put(FIELD_CONFIG_DATA, CommonUtil.toHexString(kcfData));
            sendPassThroughData(2, data);
        } catch (JSONException e) {
            LogUtil.error("TaskBase", "cannot generate client confirmation data");
            mOperationResult = 1; // unexpected!
            informPeerAndCancel();
        }
    }

    // Responder
    private void sendPakeResponse(JSONObject payload) {
        // Responder: checks the request and version, then picks its own 16-byte salt and
        // challenge. The salt sent here is the one both sides feed into the PIN and session key
        // derivations.
        if (!parseAndCheckVersion(payload)) {
            informPeerAndCancel();
            return;
        }

        // self_salt / self_challenge, PAKE随机数, 回复对方
        mSalt = CommonUtil.getRandomBytes(16);
        mSelfChallenge = CommonUtil.getRandomBytes(16);

        // 根据PIN和salt生成公私参
        generatePakeParams();
        if (mOperationResult != 0) {
            informPeerAndCancel();
            return;
        }

        // 返回自己的challenge、salt及公开参数
        JSONObject data = new JSONObject();
        try {
            // self_challenge, 回复对方
            data.put(FIELD_CHALLENGE, CommonUtil.toHexString(mSelfChallenge));

            // self salt, 回复对方
            data.put(FIELD_SALT, CommonUtil.toHexString(mSalt));

            // self_public_param, PAKE公开参数, 回复对方
            data.put(FIELD_ED_PUBLIC, CommonUtil.toHexString(mSelfPublicParam));

            // The version goes out so the initiator's determineVersion can check it in
            // sendClientConfirm.
            data.put("version", getVersionInfo());
            sendPassThroughData(32769, data);
        } catch (JSONException e) {
            LogUtil.error("TaskBase", "cannot generate pake response data");
            mOperationResult = 1; // unexpected!
            informPeerAndCancel();
        }
    }

    // Initiator
    private void sendPakeStartRequest() {
        // 告知版本、操作码及是否支持256
        JSONObject data = new JSONObject();
        try {
            // First message, sent with code 1. A JSON failure here halts the task rather than
            // informing the peer.
            data.put("version", getVersionInfo());
            data.put("operationCode", mRequestOperation.toInt());

            data.put("support256mod", true);
            sendPassThroughData(1, data);
        } catch (JSONException e) {
            LogUtil.error("TaskBase", "cannot generate PAKE request data");
            mOperationResult = 1; // unexpected!
            halt();
        }
    }

    // Responder
    private void sendServerConfirm(JSONObject payload) {
        // Responder: reads the initiator's challenge, proof and public parameter and derives the
        // same session key. Only after the proof matches does it return the key to the caller and
        // send its own proof with code 32770.
        byte[] peerKcfData;
        try {
            // 对端的challenge
            mPeerChallenge = CommonUtil.toBytesFromHex(payload.getString(FIELD_CHALLENGE));
            // 对端的验证消息
            peerKcfData = CommonUtil.toBytesFromHex(payload.getString(FIELD_CONFIG_DATA));
            // 对端的公开参数
            mPeerPublicParam = CommonUtil.toBytesFromHex(payload.getString(FIELD_ED_PUBLIC));
        } catch (JSONException e) {
            LogUtil.error("TaskBase", "send server confirm bad payload in passThrough data");
            mOperationResult = -268435445;
            informPeerAndCancel();
            return;
        }
        // 生成秘密的会话密钥
        generateSessionKey();
        if (mOperationResult != 0) {
            informPeerAndCancel();
            return;
        }
        // 验证对方的认证消息
        verifyProof(peerKcfData);
        if (mOperationResult != 0) {
            informPeerAndCancel();
            return;
        }
        LogUtil.info("TaskBase", "proof match");
        // The caller receives the key before this side's proof is sent, so a later send failure
        // still leaves the key delivered.
        generateOutputKey();
        returnSessionKey();
        // 获取自己的认证消息
        byte[] selfKcfData = generateProof();
        if (selfKcfData.length == 0) {
            informPeerAndCancel();
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put(FIELD_CONFIG_DATA, CommonUtil.toHexString(selfKcfData));
            sendPassThroughData(32770, data);
            // Joined after sending, so the proof above used the bare challenge. The stored value
            // becomes this side's challenge followed by the peer's, 32 bytes in total.
            mSelfChallenge = CommonUtil.concatenateAll(mSelfChallenge, mPeerChallenge);
        } catch (JSONException e) {
            LogUtil.error("TaskBase", "cannot generate server confirmation data");
            mOperationResult = 1; // unexpected!
            informPeerAndCancel();
        }
    }

    // 通过自身和对方的挑战生成验证消息并检查
    private void verifyProof(byte[] peerKcfData) {
        byte[] proof;
        try {
            // The expected proof is an HMAC over the peer's challenge then this side's, the mirror
            // of generateProof on the other side, so both roles agree when their keys match.
            byte[] m = CommonUtil.concatenateAll(mPeerChallenge, mSelfChallenge);
            proof = KeyDerivationUtils.hmac(mHmacKey, m);
        } catch (NoSuchAlgorithmException e) {
            LogUtil.error("TaskBase", "no support for KCF");
            mOperationResult = -268435444;
            return;
        } catch (InvalidKeyException e) {
            LogUtil.error("TaskBase", "KCF error : invalid key");
            mOperationResult = 1;
            return;
        }

        // Arrays.equals compares whole arrays, so a peer proof of a different length fails the
        // check.
        if (Arrays.equals(proof, peerKcfData)) {
            mOperationResult = 0;
        } else {
            LogUtil.error("TaskBase", "proof mismatch");
            mOperationResult = 1;
        }
    }

    // Initiator
    private void verifyServerConfirm(JSONObject payload) {
        // Initiator's last step: checks the responder's proof and derives the output key only on a
        // match. returnSessionKey runs either way, handing over whatever mReturnData holds, which
        // starts empty. nextStatus runs on every path, after which processReceived stops the task.
        try {
            byte[] peerKcfData = CommonUtil.toBytesFromHex(payload.getString(FIELD_CONFIG_DATA));
            verifyProof(peerKcfData);
            if (mOperationResult == 0) {
                // generate return session key.
                generateOutputKey();
            }
            returnSessionKey();
            // Now holds this side's challenge followed by the peer's; the responder holds the same
            // two values in the opposite order.
            mSelfChallenge = CommonUtil.concatenateAll(mSelfChallenge, mPeerChallenge);
        } catch (JSONException jex) {
            LogUtil.error("TaskBase", "verify server confirm bad payload in passThrough data");
            mOperationResult = -268435445;
        }
        mTaskStatus.nextStatus();
    }

    /**
     * clear data
     */
    @Override
    public void clear() {
        // The base clear runs first; then the HMAC key and private parameter declared in this
        // class are wiped.
        super.clear();
        CommonUtil.clearBytes(mHmacKey);
        CommonUtil.clearBytes(mSelfPrivateParam);
    }

    /**
     * doStart for PakeTask
     */
    @Override
    public void doStart() {
        sendPakeStartRequest();
    }

    /**
     * Returns a copy, or an empty array before any challenge exists; after confirmation the result
     * is 32 bytes made of this side's challenge and the peer's.
     */
    public byte[] getChallenge() {
        if (mSelfChallenge != null) {
            return mSelfChallenge.clone();
        } else {
            return new byte[0];
        }
    }

    @Override
    public void processReceived(int msgCode, @NonNull JSONObject payload) {
        // Codes 1 and 2 are handled by the responder, 32769 and 32770 by the initiator. Only the
        // two confirmation cases check the status and stop the task.
        switch (msgCode) {
            case 1:
                // receive req from initiator
                sendPakeResponse(payload);
                break;
            case 32769:
                // parse payload from responder
                sendClientConfirm(payload);
                break;
            case 2:
                // parse payload from initiator
                sendServerConfirm(payload);
                if (mTaskStatus.isFinished()) {
                    doStop();
                }
                break;
            case 32770:
                // parse payload from responder
                verifyServerConfirm(payload);
                if (mTaskStatus.isFinished()) {
                    doStop();
                }
                break;
            default:
                // no action
                break;
        }
    }

    /**
     * Clamps to the range 0 to 1024: -5 becomes 0, 2000 becomes 1024, and 48 stays 48. Zero means
     * generateOutputKey derives nothing.
     */
    public void setKeyLen(int keyLen) {
        if (keyLen < 0) {
            mReturnKeyLen = 0;
        } else if (keyLen > 1024) {
            mReturnKeyLen = 1024;
        } else {
            mReturnKeyLen = keyLen;
        }
    }

    /**
     * setter of pin
     *
     * @param pin pin code (non-null)
     */
    public void setPin(String pin) {
        // Stored as given; generatePakeParams fails with result 1 if the PIN is null or empty when
        // the parameters are derived.
        mPin = pin;
    }
}
