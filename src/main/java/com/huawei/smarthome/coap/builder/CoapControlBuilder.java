/*
 * Builds encrypted, HMAC-signed CoAP local-control requests and checks and decrypts the replies.
 * The constructor copies the control parameters and derives a 16-byte AES key and a salt from the
 * auth code and two serial strings. makeCoapRequest calls makeRequestByte first: it encrypts the
 * JSON payload with a fresh IV, derives an HMAC key from the AES key and salt, and hand-encodes a
 * CoAP frame that also draws the random message ID and token. It then signs that frame, after
 * which the Californium request gets the same token, MID and options. On reply,
 * isValidDataIntegrity rebuilds the response bytes and compares the trailing MAC, and
 * makeResponseEntity decrypts a payload laid out as ciphertext, IV, MAC.
 */
package com.huawei.smarthome.coap.builder;

import android.text.TextUtils;

import cafebabe.CoapPayloadResponse;
import cafebabe.ConfigUtils;
import cafebabe.HiCarCryptoUtils;
import cafebabe.HmacUtils;
import cafebabe.JsonUtil3;
import cafebabe.ListUtils;
import cafebabe.Logger;
import cafebabe.SecurityHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.coap.model.CoapLocalControlEntityModel;
import com.huawei.smarthome.coap.utils.CoapControlResponse;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.californium.core.coap.Option;
import org.eclipse.californium.core.coap.Request;
import org.eclipse.californium.elements.util.Bytes;

/**
 * coap请求构建类
 *
 */
public class CoapControlBuilder extends CoapBaseBuilder {
    /**
     * Copied into the inherited mDefaultTimeout by the constructor.
     */
    public static final long DEFAULT_TIMEOUT = 3500L;

    public static final String TAG = CoapControlBuilder.class.getSimpleName();

    /**
     * First two header bytes of the hand-built frame: 0x43 is version 1, type 0 (confirmable),
     * token length 3, matching the 3 random token bytes; 0x02 is request code 0.02 (POST).
     */
    public static final byte[] COAP_HEADER_VERSION = new byte[] {0x43, 0x02};

    /**
     * One option byte with delta 1 and length 1, following Uri-Path (11) to give Content-Format
     * (12), with value 0x32 = 50, application/json.
     */
    public static final byte[] COAP_HEADER_CONTENT_FORMAT = new byte[] {0x11, 0x32};

    /**
     * getSessionOption encodes this number as an extended delta from Content-Format 12, so
     * changing it also means changing those hard-coded bytes.
     */
    public static final int COAP_OPTION_SESSION_ID = 2048;

    /**
     * getCoapFrame reaches 2050 as delta 2 after the session option and 2051 as delta 1 after
     * that, so these numbers and the deltas passed to getOptionByStr must stay in step.
     */
    public static final int COAP_OPTION_REQUEST_ID = 2050;

    public static final int COAP_OPTION_DEVICE_ID = 2051;

    // 时序选项
    public static final int COAP_OPTION_SEQUENCE_NUM_ID = 2053;

    /**
     * Default URI, kept only when the constructor receives a null model; otherwise it becomes "/"
     * plus the service ID.
     */
    public static final String SWITCH = "/switch";

    public static final String SLASH_LINE = "/";

    /**
     * Longest session ID in UTF-8 bytes that getSessionOption accepts; a longer one makes frame
     * building, and so the whole payload, fail.
     */
    public static final int SESSION_MAX_LEN = 16;

    /**
     * Two random bytes give the 16-bit CoAP message ID; three give the token, whose length is
     * fixed in COAP_HEADER_VERSION.
     */
    public static final int RANDOM_SIZE_TWO = 2;

    public static final int RANDOM_SIZE_THREE = 3;

    /**
     * Used as the radix when the hex form of the message ID is parsed back to an int.
     */
    public static final int MSG_ID_DEFAULT = 16;

    public static final int COPY_START = 0;

    public static final int DEVIDE_TWO = 2;

    public static final int DELTA_TWO = 2;

    public static final int DELTA_ONE = 1;

    // 条码
    public static final int SN_LEN = 16;

    /**
     * Also sizes mPskKey, so the AES key is the first 16 bytes of the 32-byte derived digest.
     */
    public static final int IV_LEN = 16;

    // mac长度
    public static final int MAC_LEN = 32;

    // 时序回环
    public static final int COAP_SEQ_VERTIFY_RANGE = 30;

    // 派生密钥长度
    public static final int COAP_SECURITY_DERIVE_KEY = 32;

    // 摘要长度
    public static final int DIGEST_LEN = 32;

    // 密钥派生迭代次数
    public static final int COAP_SECURITY_DERIVE_ITERATOR_COUNT = 1;

    public static final int DELTA_THREE = 3;

    public static final int BYTE_MASK = 0xff;

    public static final long serialVersionUID = 7967385940897486810L;

    // Token标识， 用户请求和响应数据匹配；
    public byte[] mToken = null;

    /**
     * Serves both as the request URI path and as the Uri-Path option value inside the signed
     * frame.
     */
    public String mServiceId;

    /**
     * Serialized to JSON and encrypted as the request body.
     */
    public Map<String, ?> mPayloadMap;

    /**
     * Must be non-null and at most SESSION_MAX_LEN bytes, or no payload can be built.
     */
    public String mSessionId = "";

    public String mRequestId;

    public String mDeviceId;

    public String mPhoneAccountId;

    /**
     * Sent as this value plus one, both in the signed frame and in the request's sequence option.
     */
    public int mSequence;

    // 设备侧时序号
    public int mOptionSequence;

    /**
     * Two random bytes set by each getCoapFrame call; null until the first frame is built.
     */
    public byte[] mMsgId = null;

    /**
     * 认证码
     */
    public String mAuthCode;

    /**
     * Concatenation of the decoded sn1 and sn2 bytes; left null whenever key derivation fails,
     * which makeRequestByte treats as "cannot encrypt".
     */
    public byte[] mSalt = null;

    // 密钥摘要
    public byte[] mHmacDigest = new byte[0];

    // 加密key
    public byte[] mPskKey = new byte[IV_LEN];

    /**
     * 是否为强控,默认为false
     */
    public boolean mIsDirectControl = false;

    /**
     * 初始化CoapControlBuilder
     *
     * @param builder 本地控制参数
     */
    public CoapControlBuilder(CoapLocalControlEntityModel builder) {
        // With a null model only the timeout and URI are set; mSalt stays null, so makeRequestByte
        // later returns an empty payload.
        mDefaultTimeout = DEFAULT_TIMEOUT;
        mUri = SWITCH;
        if (builder == null) {
            return;
        }

        mPayloadMap = builder.getPayloadMap();
        mDeviceId = builder.getDeviceId();
        mServiceId = builder.getServiceId();
        mRequestId = builder.getReqId();
        mSessionId = builder.getSessId();
        mSequence = builder.getAppSeqNo();
        mOptionSequence = builder.getDeviceSeqNo();
        mAuthCode = builder.getAuthCode();
        // Must come after mAuthCode is assigned, since getKeyByAuthCode reads that field rather
        // than a parameter.
        getKeyByAuthCode(builder.getSn1(), builder.getSn2());

        mPhoneAccountId = builder.getPhoneAccountId();
        mUri = SLASH_LINE + mServiceId;
    }

    /**
     * 校验数据完整性
     *
     * @param wrapper 响应封装类
     * @return boolean
     */
    @Override
    public boolean isValidDataIntegrity(CoapPayloadResponse wrapper) {
        if (wrapper == null) {
            return false;
        }

        byte[] buff = wrapper.getPayload();
        if (buff == null || buff.length < MAC_LEN) {
            Logger.error(true, TAG, new Object[] {"payload error!"});
            return false;
        }

        // The last MAC_LEN bytes of the reply payload are the HMAC the sender appended.
        byte[] hmac = new byte[MAC_LEN];
        System.arraycopy(buff, buff.length - MAC_LEN, hmac, 0, MAC_LEN);

        // mHmacDigest is emptied after a successful check and stays empty until a request is
        // built, so this test rejects any check without a freshly derived key.
        if (mHmacDigest.length == 0) {
            Logger.error(true, TAG, new Object[] {"digest is empty!"});
            return false;
        }
        // The HMAC covers the reply's header, token, options and encrypted body, so those bytes
        // are rebuilt from the parsed response before hashing.
        byte[] coapMessage = getRspCoapMessage(wrapper);
        if (coapMessage.length == 0) {
            Logger.error(true, TAG, new Object[] {"coapMessage is empty!"});
            return false;
        }
        byte[] hmacAgain = HmacUtils.hmacSha256(mHmacDigest, coapMessage);
        if (hmacAgain == null) {
            Logger.error(true, TAG, new Object[] {"hmac is null!"});
            return false;
        }
        if (!Arrays.equals(hmac, hmacAgain)) {
            Logger.error(true, TAG, new Object[] {"hmac not equal"});
            return false;
        }
        // The key is wiped and dropped only on success; after a failed comparison it stays set and
        // a later check can still use it.
        Arrays.fill(mHmacDigest, (byte) 0);
        mHmacDigest = new byte[0];
        return true;
    }

    @Override
    public String makeRequestStream() {
        return "";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String input) {
        return null;
    }

    /**
     * 构建响应实例
     *
     * @param input 响应内容
     * @return 响应实例
     */
    @Override
    public BaseEntityModel makeResponseEntity(byte[] input) {
        // Expected layout is ciphertext, then a 16-byte IV, then a 32-byte MAC; for an 80-byte
        // input, bytes 0 to 31 are ciphertext, 32 to 47 the IV and 48 to 79 the MAC, which is
        // skipped here.
        if (input != null && input.length >= MAC_LEN + IV_LEN && mPskKey != null) {
            byte[] encryptResult = new byte[input.length - IV_LEN - MAC_LEN];
            byte[] decryptIV = new byte[IV_LEN];
            System.arraycopy(input, encryptResult.length, decryptIV, 0, IV_LEN);
            System.arraycopy(input, 0, encryptResult, 0, encryptResult.length);
            // Integrity is checked separately in isValidDataIntegrity; this method only decrypts
            // with the key derived in the constructor.
            String encryptResponse = HiCarCryptoUtils.decryptStringAes(encryptResult, mPskKey, decryptIV);
            CoapControlResponse coapControlResponse = null;
            try {
                coapControlResponse = JsonUtil3.parseObject(encryptResponse, CoapControlResponse.class);
                if (coapControlResponse == null) {
                    Logger.warn(true, TAG, new Object[] {"coapControlResponse null"});
                }
            } catch (JSONException e) {
                Logger.error(true, TAG, new Object[] {"makeResponseEntity json exception"});
            }
            // Null when the JSON cannot be parsed or parses to nothing.
            return coapControlResponse;
        }
        Logger.error(true, TAG, new Object[] {"makeResponseEntity parameter is not right!"});
        return null;
    }

    @Override
    public BaseEntityModel makeResponseEntityExpand(CoapPayloadResponse wrapper) {
        if (wrapper == null) {
            return null;
        }

        byte[] payLoad = wrapper.getPayload();
        BaseEntityModel result = makeResponseEntity(payLoad);
        return result;
    }

    @Override
    public byte[] makeRequestByte() {
        // mSalt stays null when the auth code or SN check or the key derivation in the constructor
        // fails. In that case no payload is produced and the request is sent without one.
        if (mPskKey == null || mSalt == null) {
            return ListUtils.getEmptyBytes();
        }
        // A fresh random IV per call means the same payload map encrypts to different bytes each
        // time.
        String jsonString = JSON.toJSONString(mPayloadMap);

        byte[] iv = SecurityHelper.randomBytes(IV_LEN);
        try {
            // 加密明文
            byte[] encryptResult = HiCarCryptoUtils.encryptStringAes(jsonString, mPskKey, iv);
            if (encryptResult == null) {
                Logger.error(true, TAG, new Object[] {"encryptResult is null!"});
                return ListUtils.getEmptyBytes();
            }
            // The body so far is ciphertext followed by the IV, the layout makeResponseEntity also
            // expects on replies.
            int fastMsgRequestLen = encryptResult.length + IV_LEN;
            byte[] fastMsgRequest = new byte[fastMsgRequestLen];

            System.arraycopy(encryptResult, 0, fastMsgRequest, 0, encryptResult.length);
            System.arraycopy(iv, 0, fastMsgRequest, encryptResult.length, IV_LEN);

            // 由加密key与盐值派生hmac密钥
            mHmacDigest = HmacUtils.pbkdf2(mPskKey, mSalt, COAP_SECURITY_DERIVE_ITERATOR_COUNT,
                COAP_SECURITY_DERIVE_KEY);

            // The derived key is kept in the field so isValidDataIntegrity can verify the reply
            // with the same key.
            if (mHmacDigest.length == 0) {
                Logger.error(true, TAG, new Object[] {"digest1 is null!"});
                return ListUtils.getEmptyBytes();
            }
            // 组coap报文
            byte[] coapFrame = getCoapFrame(fastMsgRequest);
            // getCoapFrame also regenerates mMsgId and mToken, which makeCoapRequest reads right
            // after this method returns.
            if (coapFrame.length == 0) {
                Logger.error(true, TAG, new Object[] {"coapFrame is empty!"});
                return ListUtils.getEmptyBytes();
            }
            // Signs the whole frame, not just the body, so header, token and options are covered
            // as well.
            byte[] hmac = HmacUtils.hmacSha256(mHmacDigest, coapFrame);
            if (hmac == null) {
                Logger.error(true, TAG, new Object[] {"hmac is null!"});
                return ListUtils.getEmptyBytes();
            }
            // Final payload is ciphertext, IV, HMAC; a 48-byte ciphertext gives 48 + 16 + 32 = 96
            // bytes.
            byte[] result = new byte[fastMsgRequestLen + hmac.length];
            System.arraycopy(fastMsgRequest, 0, result, 0, fastMsgRequestLen);
            System.arraycopy(hmac, 0, result, fastMsgRequestLen, hmac.length);
            return result;
        } catch (NoSuchAlgorithmException e) {
            Logger.error(true, TAG, new Object[] {"makeRequestStream no such algorithm exception"});
        } catch (InvalidKeyException e) {
            Logger.error(true, TAG, new Object[] {"makeRequestStream invalid key exception"});
        }
        return ListUtils.getEmptyBytes();
    }

    @Override
    public void setMaintanceData() {
        // Records the current request ID through ConfigUtils.
        ConfigUtils.recordRequestId(mRequestId);
    }

    @Override
    public boolean isValidOptionSequence(CoapPayloadResponse response) {
        if (response == null) {
            return false;
        }

        // binarySearch needs the list sorted by option number; the probe Option carries only the
        // sequence option number.
        List<Option> added = response.response.getOptions().asSortedList();
        int index = Collections.binarySearch(added, new Option(COAP_OPTION_SEQUENCE_NUM_ID));
        if (index < 0) {
            return false;
        }

        Option opt = added.get(index);
        // num is the device's sequence value taken from the reply.
        int num = opt.getIntegerValue();

        boolean seqValid = false;
        // True only when adding 30 overflows int, i.e. mOptionSequence > Integer.MAX_VALUE - 30.
        // Normal case: mOptionSequence 100 accepts 100 to 129. Wrapped case: MAX_VALUE - 10
        // accepts values from MAX_VALUE - 10 upward, or below MIN_VALUE + 19.
        if (mOptionSequence > mOptionSequence + COAP_SEQ_VERTIFY_RANGE) {
            // 序号上限溢出回环时，接受不小于mOptionSequence或小于回环后上限的值
            seqValid = (num >= mOptionSequence || num < mOptionSequence + COAP_SEQ_VERTIFY_RANGE);
        } else {
            seqValid = (num >= mOptionSequence && num < mOptionSequence + COAP_SEQ_VERTIFY_RANGE);
        }
        return seqValid;
    }

    /**
     * Reconstructs the wire image of a reply from its parsed fields, without the trailing MAC, to
     * feed the HMAC check.
     */
    public byte[] getRspCoapMessage(CoapPayloadResponse wrapper) {
        if (wrapper == null) {
            return ListUtils.getEmptyBytes();
        }

        // Options are re-encoded in ascending number order with relative deltas, as they appear on
        // the wire.
        byte[] optContent = getOptionContent(wrapper.response.getOptions().asSortedList());
        int optionLen = 0;
        if (optContent.length != 0) {
            optionLen = optContent.length;
        }

        int payloadLen = 0;
        byte[] payLoad = wrapper.getPayload();
        byte[] encryptResult = null;
        // A payload of exactly MAC_LEN bytes carries no body, so no payload marker is written.
        if (payLoad != null && payLoad.length > MAC_LEN) {
            payloadLen = payLoad.length - MAC_LEN;
            encryptResult = new byte[payloadLen];
            System.arraycopy(payLoad, COPY_START, encryptResult, COPY_START, payloadLen);
            // The extra byte holds the 0xFF payload marker.
            payloadLen += 1;
        }

        Bytes token = wrapper.response.getToken();
        byte[] tokenByte = new byte[0];
        if (token != null) {
            tokenByte = token.getBytes();
        }
        int tokenLen = 0;
        if (tokenByte != null) {
            tokenLen = tokenByte.length;
        }
        // 报文固定头4字节：版本/类型/token长度、code、两字节消息ID
        byte[] rspCoapMessage = new byte[4 + tokenLen + optionLen + payloadLen];
        // Type is fixed at 2 (acknowledgement) rather than read from the response.
        rspCoapMessage[0] = getCoapHead(1, 2, tokenLen);
        rspCoapMessage[1] = (byte) wrapper.response.getCode().value;
        // Message ID is written big-endian, high byte first.
        rspCoapMessage[DELTA_TWO] = (byte) (wrapper.response.getMID() >>> 8 & BYTE_MASK);
        rspCoapMessage[DELTA_THREE] = (byte) (wrapper.response.getMID() & BYTE_MASK);
        if (tokenByte != null) {
            System.arraycopy(tokenByte, COPY_START, rspCoapMessage, 4, tokenLen);
        }
        int startIndex = 4 + tokenLen;
        if (optContent.length != 0) {
            System.arraycopy(optContent, 0, rspCoapMessage, startIndex, optContent.length);
            startIndex += optContent.length;
        }
        if (encryptResult != null) {
            // 0xFF marks the start of the payload.
            rspCoapMessage[startIndex] = (byte) BYTE_MASK;
            System.arraycopy(encryptResult, COPY_START, rspCoapMessage, startIndex + DELTA_ONE,
                encryptResult.length);
        }
        return rspCoapMessage;
    }

    @Override
    public Request makeCoapRequest(Request request, int transActionId) {
        if (request == null) {
            return request;
        }

        // Must run first: it creates the token and message ID used below. If it fails early, the
        // request goes out without a payload and with whatever token and ID an earlier call left,
        // or empty ones.
        byte[] payload = makeRequestByte();
        if (payload.length != 0) {
            request.setPayload(payload);
        }
        // The content-format option is set to the caller's transActionId.
        request.getOptions().setContentFormat(transActionId);
        request.setToken(getToken());

        // The two random bytes go to hex and back to an int in 0 to 65535, giving the same MID
        // that the signed frame carries.
        byte[] mdbId = getMsgId();
        if (mdbId.length != 0) {
            String mdbIdStr = SecurityHelper.toUpperHex(mdbId);
            if (!TextUtils.isEmpty(mdbIdStr)) {
                try {
                    request.setMID(Integer.valueOf(mdbIdStr, MSG_ID_DEFAULT));
                } catch (NumberFormatException numberFormatException) {
                    Logger.error(true, TAG, new Object[] {"number format exception"});
                }
            }
        }
        // The device ID option is added in every mode.
        Option optDeviceId = new Option();
        optDeviceId.setNumber(COAP_OPTION_DEVICE_ID);
        optDeviceId.setStringValue(getDeviceId());
        request.getOptions().addOption(optDeviceId);

        // In direct-control mode only the device ID option is attached.
        if (!isDirectControl()) {
            Option optSessionId = new Option();
            optSessionId.setNumber(COAP_OPTION_SESSION_ID);
            optSessionId.setStringValue(getSessionId());
            request.getOptions().addOption(optSessionId);
            Option optRequestId = new Option();
            optRequestId.setNumber(COAP_OPTION_REQUEST_ID);
            optRequestId.setStringValue(getRequestId());
            request.getOptions().addOption(optRequestId);
            Option optNum = new Option();
            optNum.setNumber(COAP_OPTION_SEQUENCE_NUM_ID);
            // Matches getSequenceOption, which also sends mSequence + 1.
            optNum.setLongValue(getSequence() + DELTA_ONE);
            request.getOptions().addOption(optNum);
            Option optPhoneAccountId = new Option();
            // 2056 is the phone account option, reached in the frame as delta 3 after the sequence
            // option 2053.
            optPhoneAccountId.setNumber(2056);
            optPhoneAccountId.setStringValue(getPhoneAccountId());
            request.getOptions().addOption(optPhoneAccountId);
        }
        return request;
    }

    public byte[] getToken() {
        // Returns a copy so callers cannot alter the stored token; empty before any frame is
        // built.
        return mToken == null ? ListUtils.getEmptyBytes() : mToken.clone();
    }

    public byte[] getMsgId() {
        return mMsgId == null ? ListUtils.getEmptyBytes() : mMsgId.clone();
    }

    public int getSequence() {
        return mSequence;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public String getPhoneAccountId() {
        return mPhoneAccountId;
    }

    public boolean isDirectControl() {
        return mIsDirectControl;
    }

    private void getKeyByAuthCode(String sn1, String sn2) {
        // The auth code and both serial strings must be present, and each serial must be exactly
        // SN_LEN characters.
        boolean isAuthInfoWrong = TextUtils.isEmpty(mAuthCode) ||
            TextUtils.isEmpty(sn1) || TextUtils.isEmpty(sn2);
        boolean isSnInfoWrong = isAuthInfoWrong || sn1.length() != SN_LEN || sn2.length() != SN_LEN;
        if (isAuthInfoWrong || isSnInfoWrong) {
            Logger.error(true, TAG, new Object[] {"authCode or sn1 or sn2 is not right!"});
            return;
        }
        byte[] bytesSn1 = SecurityHelper.hexStringToBytes(sn1);
        byte[] bytesSn2 = SecurityHelper.hexStringToBytes(sn2);
        if (bytesSn1.length == 0 || bytesSn2.length == 0) {
            Logger.error(true, TAG, new Object[] {"bytesSn1 or bytesSn2 is null! "});
            return;
        }
        // Salt is sn1 bytes followed by sn2 bytes; it is reused later to derive the HMAC key.
        mSalt = new byte[bytesSn1.length + bytesSn2.length];
        System.arraycopy(bytesSn1, 0, mSalt, 0, bytesSn1.length);
        System.arraycopy(bytesSn2, 0, mSalt, bytesSn1.length, bytesSn2.length);
        byte[] digest = null;
        try {
            // PBKDF2 with one iteration and a 32-byte output, keyed by the decoded auth code.
            digest = HmacUtils.pbkdf2(SecurityHelper.hexStringToBytes(mAuthCode), mSalt,
                COAP_SECURITY_DERIVE_ITERATOR_COUNT, COAP_SECURITY_DERIVE_KEY);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(true, TAG, new Object[] {"getKeyByAuthCode NoSuchAlgorithmException"});
        } catch (InvalidKeyException e) {
            Logger.error(true, TAG, new Object[] {"getKeyByAuthCode InvalidKeyException"});
        }
        // 派生32字节摘要，取前16字节作为加密key
        if (digest == null || digest.length != COAP_SECURITY_DERIVE_KEY) {
            Logger.error(true, TAG, new Object[] {"get digest error! "});
            // Resetting the salt to null is how a failed derivation is signalled to
            // makeRequestByte.
            mSalt = null;
            return;
        }
        Logger.info(true, TAG, new Object[] {"digest len:", digest.length});
        // Only the first 16 of the 32 bytes become the AES key; the digest is then zeroed.
        System.arraycopy(digest, 0, mPskKey, 0, mPskKey.length);
        Arrays.fill(digest, (byte) 0);
    }

    private byte[] getCoapFrame(byte[] input) {
        // Options are written in ascending number order, each as a delta from the previous one:
        // Uri-Path 11, Content-Format 12, session 2048, request ID 2050, device ID 2051, sequence
        // 2053, phone account 2056.
        if (input == null) {
            Logger.error(true, TAG, new Object[] {"getCoapFrame input is wrong"});
            return ListUtils.getEmptyBytes();
        }
        // The session option is required; without it there is no frame and so no signed payload.
        byte[] sessionIdByte = getSessionOption();
        if (sessionIdByte.length == 0) {
            Logger.error(true, TAG, new Object[] {"getCoapFrame sessionOption is empty"});
            return ListUtils.getEmptyBytes();
        }
        byte[] sequenceOption = getSequenceOption();
        // 第二个参数为相对前一个选项的编号差值
        byte[] phoneAccountOption = getOptionByStr(mPhoneAccountId, 3);
        byte[] uriPathOption = getOptionByStr(mServiceId, 11);
        byte[] reqIdOption = getOptionByStr(mRequestId, 2);
        byte[] deviceIdOption = getOptionByStr(mDeviceId, 1);
        // A new random MID and token are drawn for each frame, and makeCoapRequest copies them
        // onto the request.
        mMsgId = SecurityHelper.randomBytes(RANDOM_SIZE_TWO);
        mToken = SecurityHelper.randomBytes(RANDOM_SIZE_THREE);
        // Total length is every header and option piece plus one byte for the 0xFF payload marker
        // plus the encrypted body.
        byte[] coapFrame = new byte[COAP_HEADER_VERSION.length + mMsgId.length + mToken.length
            + uriPathOption.length + COAP_HEADER_CONTENT_FORMAT.length + sessionIdByte.length
            + reqIdOption.length + deviceIdOption.length + sequenceOption.length
            + phoneAccountOption.length + DELTA_ONE + input.length];
        int index = 0;
        System.arraycopy(COAP_HEADER_VERSION, 0, coapFrame, index, COAP_HEADER_VERSION.length);
        index += COAP_HEADER_VERSION.length;
        System.arraycopy(mMsgId, 0, coapFrame, index, mMsgId.length);
        index += mMsgId.length;
        System.arraycopy(mToken, 0, coapFrame, index, mToken.length);
        index += mToken.length;
        System.arraycopy(uriPathOption, 0, coapFrame, index, uriPathOption.length);
        index += uriPathOption.length;
        System.arraycopy(COAP_HEADER_CONTENT_FORMAT, 0, coapFrame, index,
            COAP_HEADER_CONTENT_FORMAT.length);
        index += COAP_HEADER_CONTENT_FORMAT.length;
        System.arraycopy(sessionIdByte, 0, coapFrame, index, sessionIdByte.length);
        index += sessionIdByte.length;
        System.arraycopy(reqIdOption, 0, coapFrame, index, reqIdOption.length);
        index += reqIdOption.length;
        System.arraycopy(deviceIdOption, 0, coapFrame, index, deviceIdOption.length);
        index += deviceIdOption.length;
        System.arraycopy(sequenceOption, 0, coapFrame, index, sequenceOption.length);
        index += sequenceOption.length;
        System.arraycopy(phoneAccountOption, 0, coapFrame, index, phoneAccountOption.length);
        index += phoneAccountOption.length;
        // Payload marker between options and the encrypted body.
        coapFrame[index] = (byte) BYTE_MASK;
        index += DELTA_ONE;
        System.arraycopy(input, 0, coapFrame, index, input.length);
        return coapFrame;
    }

    /**
     * 获取COAP报文头
     *
     * @param version 报文版本 必须是01
     * @param type 报文类别
     * @param tokenLength token长度
     * @return 报文头字节
     */
    private byte getCoapHead(int version, int type, int tokenLength) {
        // Version goes in the top two bits, type in the next two, token length in the low four;
        // (1, 2, 3) gives 0x40 | 0x20 | 0x03 = 0x63.
        byte head = 0;
        head |= (byte) ((version << 6) & 0xc0);
        head |= (byte) ((type << 4) & 0x30);
        head |= (byte) (tokenLength & 0xf);
        return head;
    }

    /**
     * Encodes one option whose delta fits in a single nibble (the type argument); only the length
     * may use the one-byte extension.
     */
    private byte[] getOptionByStr(String input, int type) {
        if (TextUtils.isEmpty(input)) {
            return ListUtils.getEmptyBytes();
        }
        byte[] options;
        byte[] tempInput = input.getBytes(Charset.forName("UTF-8"));
        int length = tempInput.length;
        // Lengths of 13 or more use nibble 13 plus an extra byte: a 20-byte value with delta 2
        // gives 0x2D, 0x07.
        if (length >= 13) {
            options = new byte[2];
            options[0] = (byte) (0xd | (type << 4));
            options[DELTA_ONE] = (byte) (length - 13);
        } else {
            options = new byte[1];
            options[0] = (byte) (length | (type << 4));
        }
        byte[] option = new byte[options.length + length];
        System.arraycopy(options, 0, option, 0, options.length);
        System.arraycopy(input.getBytes(Charset.forName("UTF-8")), 0, option, options.length,
            length);
        return option;
    }

    /**
     * Builds the session option with a two-byte extended delta that lifts the option number from
     * 12 to 2048.
     */
    private byte[] getSessionOption() {
        if (mSessionId == null) {
            Logger.error(true, TAG, new Object[] {"getSessionOption input is wrong"});
            return ListUtils.getEmptyBytes();
        }
        byte[] option;
        byte[] tempInput = mSessionId.getBytes(Charset.forName("UTF-8"));
        int length = tempInput.length;
        if (length > SESSION_MAX_LEN) {
            Logger.error(true, TAG, new Object[] {"sessionId length is wrong"});
            return ListUtils.getEmptyBytes();
        }
        // 扩展delta为0x06E7+269，与前一个内容格式选项(12)相加即会话选项2048
        byte[] optionHead;
        // A 16-byte session ID gives header ED 06 E7 03: delta nibble 14 (two-byte extension),
        // length nibble 13 plus 3.
        if (length >= 13) {
            optionHead = new byte[4];
            optionHead[0] = (byte) 0xED;
            optionHead[DELTA_ONE] = 0x06;
            optionHead[DELTA_TWO] = (byte) 0xE7;
            optionHead[DELTA_THREE] = (byte) (length - 13);
        } else {
            optionHead = new byte[3];
            // Shorter IDs keep the length in the low nibble: 8 bytes give E8 06 E7.
            optionHead[0] = (byte) (length | 0xE0);
            optionHead[DELTA_ONE] = 0x06;
            optionHead[DELTA_TWO] = (byte) 0xE7;
        }
        option = new byte[optionHead.length + length];
        System.arraycopy(optionHead, 0, option, 0, optionHead.length);
        System.arraycopy(mSessionId.getBytes(Charset.forName("UTF-8")), 0, option,
            optionHead.length, length);
        return option;
    }

    /**
     * Encodes each option as a delta from the last emitted option number plus its length, using
     * the same nibble and extension rules as CoAP.
     */
    private byte[] getOptionContent(List<Option> list) {
        if (list != null && !list.isEmpty()) {
            int pos = 0, optionLen = 0;
            List<byte[]> optionContentList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Option optionData = list.get(i);
                if (optionData == null) {
                    continue;
                }
                byte[] option;
                byte[] value = optionData.getValue();
                int optionNum = optionData.getNumber();
                // pos starts at 0, so the first option's delta is its own number.
                int delta = optionNum - pos;
                if (value == null) {
                    option = ListUtils.getEmptyBytes();
                } else {
                    int valueLen = value.length;
                    // 按CoAP选项格式编码delta与长度，13及以上使用1字节扩展，269及以上使用2字节扩展
                    byte[] head;
                    // Example: option 2048 after option 12 with a 16-byte value has delta 2036, so
                    // the header is ED, 06, E7, 03.
                    if (delta >= 269) {
                        if (valueLen >= 269) {
                            head = new byte[5];
                            head[0] = (byte) 0xEE;
                            head[DELTA_ONE] = (byte) ((delta - 269) >> 8);
                            head[DELTA_TWO] = (byte) ((delta - 269) & BYTE_MASK);
                            head[DELTA_THREE] = (byte) ((valueLen - 269) >> 8);
                            head[4] = (byte) ((valueLen - 269) & BYTE_MASK);
                        } else if (valueLen >= 13) {
                            head = new byte[4];
                            head[0] = (byte) 0xED;
                            head[DELTA_ONE] = (byte) ((delta - 269) >> 8);
                            head[DELTA_TWO] = (byte) ((delta - 269) & BYTE_MASK);
                            head[DELTA_THREE] = (byte) (((valueLen - 13)
                                & BYTE_MASK));
                        } else {
                            head = new byte[3];
                            head[0] = (byte) (valueLen | 0xE0);
                            head[DELTA_ONE] = (byte) ((delta - 269) >> 8);
                            head[DELTA_TWO] = (byte) ((delta - 269) & BYTE_MASK);
                        }
                    } else if (delta >= 13) {
                        if (valueLen >= 269) {
                            head = new byte[4];
                            head[0] = (byte) 0xDE;
                            head[DELTA_ONE] = (byte) (delta - 13);
                            head[DELTA_TWO] = (byte) ((valueLen - 269) >> 8);
                            head[DELTA_THREE] = (byte) ((valueLen - 269) & BYTE_MASK);
                        } else if (valueLen >= 13) {
                            head = new byte[3];
                            head[0] = (byte) 0xDD;
                            head[DELTA_ONE] = (byte) (delta - 13);
                            head[DELTA_TWO] = (byte) (valueLen - 13);
                        } else {
                            head = new byte[2];
                            head[0] = (byte) (valueLen | 0xD0);
                            head[DELTA_ONE] = (byte) (delta - 13);
                        }
                    } else {
                        if (valueLen >= 269) {
                            head = new byte[3];
                            head[0] = (byte) ((delta << 4) | 0x0E);
                            head[DELTA_ONE] = (byte) ((valueLen - 269) >> 8);
                            head[DELTA_TWO] = (byte) ((valueLen - 269) & BYTE_MASK);
                        } else if (valueLen >= 13) {
                            head = new byte[2];
                            head[0] = (byte) ((delta << 4) | 0x0D);
                            head[DELTA_ONE] = (byte) (valueLen - 13);
                        } else {
                            head = new byte[1];
                            head[0] = (byte) (valueLen | (delta << 4));
                        }
                    }
                    option = new byte[head.length + value.length];
                    System.arraycopy(head, 0, option, 0, head.length);
                    System.arraycopy(value, 0, option, head.length, value.length);
                }
                // Options with a null value are skipped and do not move pos, so the next delta is
                // measured from the last option written.
                if (option.length != 0) {
                    optionLen += option.length;
                    optionContentList.add(option);
                    pos = optionNum;
                }
            }
            Logger.info(true, TAG, new Object[] {"getOptionContent:", list.size()});
            // Reached when every option had a null value.
            if (optionLen == 0) {
                Logger.warn(true, TAG, new Object[] {"getOptionContent optionLen 0"});
                return new byte[0];
            }
            byte[] optionContent = new byte[optionLen];
            int optionPos = 0;
            for (int index = 0; index < optionContentList.size(); index++) {
                byte[] option = optionContentList.get(index);
                System.arraycopy(option, 0, optionContent, optionPos, option.length);
                optionPos += option.length;
            }
            return optionContent;
        }
        return ListUtils.getEmptyBytes();
    }

    /**
     * Encodes mSequence + 1 as a big-endian option with delta 2, following request ID 2050 and
     * device ID 2051 to reach 2053.
     */
    private byte[] getSequenceOption() {
        String tempSequence = Long.toHexString(mSequence + DELTA_ONE);
        // Pads to an even number of hex digits so that every pair maps to one byte.
        if (tempSequence.length() % DEVIDE_TWO != 0) {
            tempSequence = "0" + tempSequence;
        }
        byte[] sequenceOption = new byte[tempSequence.length() / DEVIDE_TWO + DELTA_ONE];
        // The header is the hex string "2" followed by the byte count: delta 2 in the high nibble,
        // length in the low one. With mSequence 255, 256 becomes "0100", header "22", and the
        // option bytes are 22 01 00.
        StringBuilder tempStr = new StringBuilder("2");
        tempStr.append(String.valueOf(tempSequence.length() / DEVIDE_TWO));
        byte[] tempLen = SecurityHelper.hexStringToBytes(tempStr.toString());
        byte[] tempData = SecurityHelper.hexStringToBytes(tempSequence);
        // If decoding fails, a zero-filled array of the computed length is returned.
        if (tempLen.length == 0 || tempData.length == 0) {
            return sequenceOption;
        }
        System.arraycopy(tempLen, 0, sequenceOption, 0, tempLen.length);
        System.arraycopy(tempData, 0, sequenceOption, tempLen.length,
            tempSequence.length() / DEVIDE_TWO);
        return sequenceOption;
    }
}
