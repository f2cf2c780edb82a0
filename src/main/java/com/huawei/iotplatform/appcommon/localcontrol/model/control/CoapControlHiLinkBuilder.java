/*
 * Builds encrypted, HMAC-signed CoAP control requests for a local device, and opens and checks the
 * device's responses. The constructor copies the request model and derives the keys once. Version
 * 3 or above on API level M or later takes them from the stored local-device record and uses
 * AES-GCM; any other case derives them from an auth code and two serial strings and uses CBC.
 * makeCoapRequest calls makeRequestByte, which encrypts the JSON payload, rebuilds the CoAP frame
 * byte by byte with a fresh message id and token, and appends an HMAC over that frame; the request
 * then reuses that message id and token. Responses go through checkDataIntegrity and checkOptSeq
 * and are decoded by makeResponseEntity, all using the key fields set in the constructor.
 */
package com.huawei.iotplatform.appcommon.localcontrol.model.control;

import android.os.Build;
import android.text.TextUtils;

import cafebabe.AesGcmCipher;
import cafebabe.CoapResponseWrapper;
import cafebabe.HiCarCryptoUtils;
import cafebabe.ListUtil2;
import cafebabe.LocalControlManager;
import cafebabe.SharedHelpers;
import cafebabe.TlvEncoder;

import com.alibaba.fastjson.JSON;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.CoapBaseBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.db.table.DeviceLocalControlTable;
import com.huawei.iotplatform.appcommon.localcontrol.openapi.entity.HiLinkControlResponse;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.californium.core.coap.Option;
import org.eclipse.californium.core.coap.Request;

/**
 * Holds per-request key material and ids, so one instance serves one control exchange: the keys
 * set in the constructor are shared by request encryption, response decryption and MAC checks.
 */
public class CoapControlHiLinkBuilder extends CoapBaseBuilder {
    public static final String TAG = "LocalControl-CoapControlHiLinkBuilder";

    public static final long serialVersionUID = 7967385940897486810L;

    /**
     * Assigned to the inherited defaultTimeout in the constructor.
     */
    public static final long DEFAULT_TIMEOUT = 800;

    /**
     * Length of the CBC IV and also of mPskKey, so only the first 16 bytes of any derived key are
     * used for encryption.
     */
    public static final int IV_LEN = 16;

    /**
     * GCM IV length; both request and response place the IV right after the ciphertext and before
     * the MAC.
     */
    public static final int GCM_IV_LEN = 12;

    /**
     * Every signed payload ends with a MAC of exactly this many bytes, which the response parsers
     * and checkDataIntegrity strip from the tail.
     */
    public static final int MAC_LEN = 32;

    public static final int DIGEST_LEN = 32;

    /**
     * Each serial string must be 16 hex characters, which parse to 8 bytes, so the legacy salt is
     * 16 bytes.
     */
    public static final int SN_LEN = 16;

    public static final int RANDOM_SIZE_TWO = 2;

    public static final int RANDOM_SIZE_THREE = 3;

    /**
     * Counter hex strings of odd length get this leading digit so they parse to whole bytes.
     */
    public static final String FILL_ZERO_FOR_ODD_LENGTH = "0";

    /**
     * High hex digit of the counter option's first byte; the low digit is the counter length in
     * bytes.
     */
    public static final String OFFSET_PREFIX = "2";

    public static final int SHIFT_EIGHT = 8;

    public static final int BYTE_MASK = 0xFF;

    /**
     * The three option numbers are also used as differences: 2050 - 2048 = 2 and 2051 - 2050 = 1
     * are the deltas passed to the option encoder in getCoapBytes.
     */
    public static final int COAP_OPTION_SESSION_ID = 2048;

    public static final int COAP_OPTION_DEVICE_ID = 2051;

    public static final int COAP_OPTION_REQUEST_ID = 2050;

    public static final int COAP_SECURITY_DERIVE_ITERATOR_COUNT = 1;

    public static final int COAP_SECURITY_DERIVE_KEY = 32;

    /**
     * Width of the accepted window for the device sequence in checkOptSeq.
     */
    public static final int COAP_SEQ_VERTIFY_RANGE = 30;

    public static final int MSG_ID_DEFAULT = 16;

    /**
     * Fixed first two header bytes of the frame that getCoapBytes rebuilds for the request MAC.
     */
    public static final byte[] COAP_HEADER_VERSION = { 0x43, 0x02 };

    public static final byte[] COAP_HEADER_CONTENT_FORMAT = { 0x11, 0x32 };

    public static final int DEFAULT_DEST_POSITION = 0;

    public static final int DEFAULT_SRC_POSITION = 0;

    public static final int NUM_TWO = 2;

    public static final String SLASH_LINE = "/";

    public static final String SWITCH = "/switch";

    /**
     * AES key for payload encryption; it stays 16 bytes because key derivation copies into it
     * instead of replacing it.
     */
    public byte[] mPskKey = new byte[IV_LEN];

    /**
     * HMAC key for outgoing and incoming MACs; the GCM path fills it in the constructor, while the
     * CBC path re-derives it on each getRequestByte call.
     */
    public byte[] mHmacDigest = new byte[MAC_LEN];

    /**
     * Stays null when key derivation fails, and request building then returns empty bytes.
     */
    public byte[] mSalt = null;

    /**
     * Message id and token are set by getCoapBytes each time a request payload is built, and read
     * afterwards by makeCoapRequest.
     */
    public byte[] mMsgId = null;

    public byte[] mToken = null;

    public String mRequestId;

    public String mDeviceId;

    public String mServiceId;

    /**
     * App sequence number; requests carry it plus one, both in the sequence option and in the MAC
     * frame counter.
     */
    public int mSequence;

    /**
     * Lower bound of the window that the device sequence in a response must fall into.
     */
    public int mOptionSequence;

    /**
     * When false, makeCoapRequest adds the session, request id, sequence and account options.
     */
    public boolean mIsDirectControl = false;

    /**
     * Default -1 selects the legacy CBC path in every version check.
     */
    public int mVersion = -1;

    public String mAuthCode;

    /**
     * session id
     */
    public String mSessionId = "";

    public String mPhoneAccountId;

    /**
     * payload map
     */
    public Map<String, ?> mPayloadMap;

    public static final int COPY_START = 0;

    public static final int INCREASE_STEP = 1;

    public static final int DELTA_ONE = 1;

    public static final int DELTA_TWO = 2;

    public static final int DELTA_THREE = 3;

    /**
     * constructor
     *
     * @param model model
     */
    public CoapControlHiLinkBuilder(CoapControlRequestModel model) {
        // The timeout and uri are set before the null check, so a null model still leaves a
        // builder with uri "/switch" and no keys.
        defaultTimeout = DEFAULT_TIMEOUT;
        uri = SWITCH;
        if (model == null) {
            return;
        }
        this.mPayloadMap = model.getPayloadMap();
        this.mDeviceId = model.getDeviceId();
        this.mServiceId = model.getServiceId();
        this.mRequestId = model.getReqId();
        this.mSessionId = model.getSessionId();
        this.mSequence = model.getAppSequenceNum();
        this.mOptionSequence = model.getDeviceSequenceNum();
        this.mAuthCode = model.getAuthCode();
        this.mVersion = model.getVersion();
        // This same condition is repeated in makeRequestByte and makeResponseEntity, so keys,
        // request encryption and response decryption always agree on GCM or CBC.
        if (this.mVersion >= 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // hichain 链路
            getKeyByHiChain();
        } else {
            // 旧链路
            getKeyByAuthCode(model.getSn1(), model.getSn2());
        }

        this.mPhoneAccountId = model.getPhoneAccountId();
        // Replaces "/switch" with "/" + serviceId; a null service id would give "/null".
        uri = SLASH_LINE + mServiceId;
    }

    /**
     * makeCoapRequest
     *
     * @param request request
     * @param contentFormatValue contentFormatValue
     * @return Request
     */
    @Override
    public Request makeCoapRequest(Request request, int contentFormatValue) {
        // makeCoapRequest passes a null request through unchanged.
        if (request == null) {
            return request;
        }
        // Must run before the token and message id are read: building the payload creates mMsgId
        // and mToken and bakes them into the MAC, so the sent request has to carry the same values
        // for the device to verify it.
        request.setPayload(makeRequestByte());
        request.getOptions().setContentFormat(contentFormatValue);
        request.setToken(getToken());
        // The two random message id bytes are read as one hex number, e.g. {0x1A, 0x2B} gives
        // "1A2B" and then 6699.
        if (getMsgId() != null) {
            String msgId = CommonLibUtil.parseByte2HexStr(getMsgId());
            if (!TextUtils.isEmpty(msgId)) {
                try {
                    request.setMID(Integer.valueOf(msgId, MSG_ID_DEFAULT));
                } catch (NumberFormatException exception) {
                    Log.error(true, TAG, "number format exception");
                }
            }
        }

        // deviceId
        Option deviceIdOption = new Option();
        // The device id option is added on every request, including direct control.
        deviceIdOption.setNumber(COAP_OPTION_DEVICE_ID);
        deviceIdOption.setStringValue(getDeviceId());
        request.getOptions().addOption(deviceIdOption);

        if (!isDirectControl()) {
            // sessionId
            Option sessionIdOption = new Option();
            sessionIdOption.setNumber(COAP_OPTION_SESSION_ID);
            sessionIdOption.setStringValue(getSessionId());
            request.getOptions().addOption(sessionIdOption);

            // requestId
            Option requestIdOption = new Option();
            requestIdOption.setNumber(COAP_OPTION_REQUEST_ID);
            requestIdOption.setStringValue(getRequestId());
            request.getOptions().addOption(requestIdOption);

            // sequence
            Option sequenceOption = new Option();
            sequenceOption.setNumber(2053);
            // Sends mSequence + 1, the same counter value getCoapFrame puts in the MAC frame, e.g.
            // 41 when mSequence is 41 - 1.
            sequenceOption.setLongValue(getSequence() + INCREASE_STEP);
            request.getOptions().addOption(sequenceOption);

            // phoneAccountId
            Option phoneAccountIdOption = new Option();
            phoneAccountIdOption.setNumber(2056);
            phoneAccountIdOption.setStringValue(getPhoneAccountId());
            request.getOptions().addOption(phoneAccountIdOption);
        }
        return request;
    }

    @Override
    public String makeRequestStream() {
        return "";
    }

    /**
     * make request byte[]
     *
     * @return byte[]
     */
    @Override
    public byte[] makeRequestByte() {
        // Falls back to CBC on older API levels even for version 3 devices, matching the key path
        // chosen in the constructor.
        if (this.mVersion >= 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getRequestByteByGcm();
        } else {
            // 旧链路
            return getRequestByte();
        }
    }

    /**
     * Legacy CBC request body: ciphertext, then the 16-byte IV, then a 32-byte HMAC over the
     * rebuilt CoAP frame whose payload is ciphertext plus IV. Any failure yields empty bytes
     * instead of an exception.
     */
    public byte[] getRequestByte() {
        // mSalt is null whenever getKeyByAuthCode failed or the constructor got a null model, so
        // this check stands in for "no key".
        if (mPskKey == null || mSalt == null) {
            return ListUtil2.getEmptyBytes();
        }
        // payload
        String payload = JSON.toJSONString(mPayloadMap);

        // cipher text:iv + payload
        byte[] iv = CommonLibUtil.generateRandomNumber(IV_LEN);
        byte[] encryptResult;
        try {
            encryptResult = HiCarCryptoUtils.encryptCbc(payload, mPskKey, iv);
            if (encryptResult == null) {
                Log.error(true, TAG, "encryptResult is null!");
                return ListUtil2.getEmptyBytes();
            }

            // append iv
            byte[] cipherText = new byte[encryptResult.length + IV_LEN];
            System.arraycopy(encryptResult, COPY_START, cipherText, COPY_START, encryptResult.length);
            System.arraycopy(iv, COPY_START, cipherText, encryptResult.length, IV_LEN);

            // derive mac key
            mHmacDigest = HiCarCryptoUtils.deriveKey(mPskKey, mSalt, COAP_SECURITY_DERIVE_ITERATOR_COUNT,
                    COAP_SECURITY_DERIVE_KEY);
            if (mHmacDigest.length == 0) {
                Log.error(true, TAG, "digest1 is null!");
                return ListUtil2.getEmptyBytes();
            }

            // derive Tmac = H+PPS+max(连续动态令牌+1)
            byte[] macCant = getCoapFrame(cipherText);
            if (macCant == null || macCant.length == 0) {
                Log.error(true, TAG, "macCant is null!");
                return ListUtil2.getEmptyBytes();
            }
            byte[] mac = HiCarCryptoUtils.calculateHmac(mHmacDigest, macCant);
            if (mac == null) {
                Log.error(true, TAG, "mac is null!");
                return ListUtil2.getEmptyBytes();
            }

            // combine cipher text and mac
            byte[] result = new byte[cipherText.length + mac.length]; // cipher text + mac
            System.arraycopy(cipherText, COPY_START, result, COPY_START, cipherText.length);
            System.arraycopy(mac, COPY_START, result, cipherText.length, mac.length);
            return result;
        } catch (NoSuchAlgorithmException exception) {
            Log.error(true, TAG, "makeRequestStream no such algorithm exception");
        } catch (InvalidKeyException exception) {
            Log.error(true, TAG, "makeRequestStream invalid key exception");
        }
        return ListUtil2.getEmptyBytes();
    }

    /**
     * GCM request body with the same [ciphertext][IV][MAC] layout as getRequestByte, but with a
     * 12-byte IV and a MAC key already set by getKeyByHiChain.
     */
    public byte[] getRequestByteByGcm() {
        if ((mPskKey == null) || (mSalt == null)) {
            return ListUtil2.getEmptyBytes();
        }
        // payload
        String payload = JSON.toJSONString(mPayloadMap);
        // cipher text:GCM_IV_LEN + payload
        byte[] iv = CommonLibUtil.generateRandomNumber(GCM_IV_LEN);
        // The AAD argument is null, so only the payload bytes are encrypted.
        byte[] encryptResult = AesGcmCipher.encrypt(CommonLibUtil.getBytes(payload, "UTF-8"), mPskKey, iv, null);
        if (encryptResult == null) {
            Log.error(true, TAG, "encryptResult is null!");
            return ListUtil2.getEmptyBytes();
        }
        // append iv
        byte[] cipherText = new byte[encryptResult.length + GCM_IV_LEN];
        System.arraycopy(encryptResult, COPY_START, cipherText, COPY_START, encryptResult.length);
        System.arraycopy(iv, COPY_START, cipherText, encryptResult.length, GCM_IV_LEN);

        // hi chain 流程已经提前导出mac key
        if (mHmacDigest.length == 0) {
            Log.error(true, TAG, "digest1 is null!");
            return ListUtil2.getEmptyBytes();
        }

        // devive Tmac = H+PPS+max(连续动态令牌+1)
        byte[] macCant = getCoapFrame(cipherText);
        if (macCant == null || macCant.length == 0) {
            Log.error(true, TAG, "macCant is null!");
            return ListUtil2.getEmptyBytes();
        }
        byte[] mac = HiCarCryptoUtils.calculateHmac(mHmacDigest, macCant);
        if (mac == null) {
            Log.error(true, TAG, "mac is null!");
            return ListUtil2.getEmptyBytes();
        }
        // combine cipher text and mac
        byte[] result = new byte[cipherText.length + mac.length]; // cipher text + mac
        System.arraycopy(cipherText, COPY_START, result, COPY_START, cipherText.length);
        System.arraycopy(mac, COPY_START, result, cipherText.length, mac.length);
        return result;
    }

    /**
     * Legacy key setup: the salt is sn1 bytes followed by sn2 bytes, and the PSK is the first 16
     * bytes of a 32-byte key derived from the hex auth code with that salt. On any failure mSalt
     * is left or reset to null.
     */
    private void getKeyByAuthCode(String sn1, String sn2) {
        // 验证数据合法性
        boolean errorParaFlag = (TextUtils.isEmpty(sn1) || TextUtils.isEmpty(sn2));
        errorParaFlag = TextUtils.isEmpty(mAuthCode) || errorParaFlag;
        // Lengths are only checked when none of the strings is empty, which avoids calling
        // length() on a null serial.
        boolean snLengthError = !errorParaFlag && ((sn1.length() != SN_LEN) || (sn2.length() != SN_LEN));
        errorParaFlag = errorParaFlag || snLengthError;
        if (errorParaFlag) {
            Log.error(true, TAG, "authCode or sn1 or sn2 is not right!");
            return;
        }
        byte[] bytesSn1 = CommonLibUtil.parseHexStr2Byte(sn1);
        byte[] bytesSn2 = CommonLibUtil.parseHexStr2Byte(sn2);
        if (bytesSn1.length == 0 || bytesSn2.length == 0) {
            Log.error(true, TAG, "bytesSn1 or bytesSn2 is null! ");
            return;
        }
        // 获取salt
        mSalt = new byte[bytesSn1.length + bytesSn2.length];
        System.arraycopy(bytesSn1, COPY_START, mSalt, COPY_START, bytesSn1.length);
        System.arraycopy(bytesSn2, COPY_START, mSalt, bytesSn1.length, bytesSn2.length);

        // 获取psk
        byte[] digest = new byte[0];
        try {
            // authCode
            byte[] secret = CommonLibUtil.parseHexStr2Byte(mAuthCode);
            digest = HiCarCryptoUtils.deriveKey(secret, mSalt, COAP_SECURITY_DERIVE_ITERATOR_COUNT,
                    COAP_SECURITY_DERIVE_KEY);
        } catch (NoSuchAlgorithmException e) {
            Log.debug(true, TAG, "NoSuchAlgorithmException");
        } catch (InvalidKeyException e) {
            Log.debug(true, TAG, "InvalidKeyException");
        }

        // The digest stays empty when derivation threw, so this one check covers both exceptions
        // and a wrong output size.
        if (digest.length != DIGEST_LEN) {
            Log.error(true, TAG, "get digest error! ");
            mSalt = null;
            return;
        }
        Log.error(TAG, "digest len:", digest.length);
        // Copies only the first 16 of the 32 digest bytes, into the existing 16-byte mPskKey.
        System.arraycopy(digest, COPY_START, mPskKey, COPY_START, mPskKey.length);
    }

    /**
     * Version 3 key setup from the stored local-device record: the salt comes from the record, and
     * the decoded 32-byte secret is split in half. The first half becomes the AES key; the second
     * half, run through key derivation with the salt, becomes the 32-byte HMAC key.
     */
    private void getKeyByHiChain() {
        Log.info(true, TAG, "hichain key process");
        DeviceLocalControlTable localDevice = LocalControlManager.getInstance().getLocalDevice(mDeviceId);
        if (localDevice == null) {
            Log.warn(true, TAG, "localDevice is null");
            return;
        }
        // 获取salt
        byte[] bytesSalt = CommonLibUtil.parseHexStr2Byte(localDevice.getSalt());
        // The array is sized before the emptiness check and then reset to null on failure, so an
        // empty salt still means "no key".
        mSalt = new byte[bytesSalt.length];
        if (bytesSalt.length == 0) {
            Log.warn(true, TAG, "bytesSalt is null! ");
            mSalt = null;
            return;
        }
        System.arraycopy(bytesSalt, COPY_START, mSalt, COPY_START, bytesSalt.length);

        // 获取hichain导出的secret
        byte[] secret = HiCarCryptoUtils.decodeSecret(localDevice.getHichainSecret());
        // Requires exactly 32 bytes so each half is 16 bytes.
        if (secret.length != DIGEST_LEN) {
            Log.warn(true, TAG, "secret is invalid!");
            mSalt = null;
            return;
        }

        // 获取hichain psk
        byte[] psk = Arrays.copyOf(secret, secret.length / NUM_TWO);
        System.arraycopy(psk, COPY_START, mPskKey, COPY_START, mPskKey.length);

        // Bytes 16 to 31 are never used directly; they are only the input to derive the MAC key.
        byte[] secondHalf = Arrays.copyOfRange(secret, secret.length / NUM_TWO, secret.length);
        byte[] ak = new byte[0];
        try {
            ak = HiCarCryptoUtils.deriveKey(secondHalf, mSalt, COAP_SECURITY_DERIVE_ITERATOR_COUNT, DIGEST_LEN);
        } catch (NoSuchAlgorithmException e) {
            Log.error(true, TAG, "NoSuchAlgorithmException");
        } catch (InvalidKeyException e) {
            Log.error(true, TAG, "InvalidKeyException");
        }

        if (ak.length != DIGEST_LEN) {
            Log.warn(true, TAG, "ak is invalid!");
            mSalt = null;
            return;
        }

        // Fills the existing 32-byte MAC key array; because the GCM request path does not
        // re-derive it, this is the only place it is set on that path.
        System.arraycopy(ak, COPY_START, mHmacDigest, COPY_START, mHmacDigest.length);
    }

    /**
     * make response entity
     *
     * @param rsp response
     * @return response entity
     */
    @Override
    public BaseEntityModel makeResponseEntity(String rsp) {
        return null;
    }

    /**
     * make response entity
     *
     * @param rsp response
     * @return response entity
     */
    @Override
    public BaseEntityModel makeResponseEntity(byte[] rsp) {
        // Uses the same version and API level test as the constructor so decryption uses the
        // matching cipher and IV size.
        if (mVersion >= 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return makeResponseEntityByGcm(rsp);
        } else {
            // 旧链路
            return makeResponseEntityByCbc(rsp);
        }
    }

    /**
     * make response entity
     *
     * @param coapResponse coapResponse
     * @return response entity
     */
    @Override
    public BaseEntityModel makeResponseEntityEx(CoapResponseWrapper coapResponse) {
        if (coapResponse == null) {
            return null;
        }
        // Decodes the payload first; the device sequence is only attached if decoding produced an
        // entity.
        BaseEntityModel baseEntityModel = makeResponseEntity(coapResponse.getPayload());
        if (baseEntityModel == null) {
            return null;
        }
        // Stores the response's device sequence as text, or "-1" if getDeviceSeq reports none.
        baseEntityModel.setResponseData(String.valueOf(getDeviceSeq(coapResponse)));
        return baseEntityModel;
    }

    /**
     * Expects [ciphertext][12-byte IV][32-byte MAC]; the MAC is ignored here because
     * checkDataIntegrity verifies it separately.
     */
    private BaseEntityModel makeResponseEntityByGcm(byte[] rsp) {
        if (rsp == null || rsp.length < (GCM_IV_LEN + MAC_LEN) || (mPskKey == null)) {
            Log.error(true, TAG, "makeResponseEntity parameter is not right!");
            return null;
        }

        // 获取密文（去除iv）
        int cipherTextLen = rsp.length - GCM_IV_LEN - MAC_LEN;
        byte[] cipherText = new byte[cipherTextLen];
        byte[] iv = new byte[GCM_IV_LEN];
        System.arraycopy(rsp, cipherTextLen, iv, COPY_START, GCM_IV_LEN);
        System.arraycopy(rsp, COPY_START, cipherText, COPY_START, cipherTextLen);
        // 对密文解密
        byte[] srcStream = AesGcmCipher.decrypt(cipherText, mPskKey, iv, null);
        String response = new String(srcStream, Charset.forName("utf-8"));

        HiLinkControlResponse coapControlHiLinkResponse = JsonUtil.parseObject(response, HiLinkControlResponse.class);
        if (coapControlHiLinkResponse == null) {
            Log.warn(true, TAG, "coapControlHiLinkResponse is null");
        }
        return coapControlHiLinkResponse;
    }

    /**
     * CBC counterpart of makeResponseEntityByGcm using a 16-byte IV.
     */
    private BaseEntityModel makeResponseEntityByCbc(byte[] rsp) {
        if (rsp == null || rsp.length < (IV_LEN + MAC_LEN) || (mPskKey == null)) {
            Log.error(true, TAG, "makeResponseEntity parameter is not right!");
            return null;
        }

        // 获取密文（去除iv）
        int cipherTextLen = rsp.length - IV_LEN - MAC_LEN;
        byte[] cipherText = new byte[cipherTextLen];
        byte[] iv = new byte[IV_LEN];
        System.arraycopy(rsp, cipherTextLen, iv, COPY_START, IV_LEN);
        System.arraycopy(rsp, COPY_START, cipherText, COPY_START, cipherTextLen);
        // 对密文解密
        String response = HiCarCryptoUtils.decryptCbc(cipherText, mPskKey, iv); // pskKey or mAuthKey

        HiLinkControlResponse coapControlHiLinkResponse = JsonUtil.parseObject(response, HiLinkControlResponse.class);
        if (coapControlHiLinkResponse == null) {
            Log.warn(true, TAG, "coapControlHiLinkResponse is null");
        }
        return coapControlHiLinkResponse;
    }

    /**
     * Verifies the trailing 32-byte MAC by rebuilding the response frame (header, token, options
     * and payload without MAC) and computing an HMAC over it with mHmacDigest.
     */
    @Override
    public boolean checkDataIntegrity(CoapResponseWrapper response) {
        if (response == null) {
            return false;
        }
        byte[] payload = response.getPayload();
        if (payload == null) {
            Log.error(true, TAG, "payload is null!");
            return false;
        }
        if (payload.length < MAC_LEN) {
            Log.error(true, TAG, "payload is too short!");
            return false;
        }

        // 接收hmac
        byte[] receiveMac = new byte[MAC_LEN];
        System.arraycopy(payload, payload.length - MAC_LEN, receiveMac, 0, MAC_LEN);

        if (mHmacDigest.length == 0) {
            Log.error(true, TAG, "digest1 is null!");
            return false;
        }

        // 计算hmac
        long startTime = System.currentTimeMillis();
        // The rebuilt frame leaves out those last 32 bytes, matching how the sender computed the
        // MAC.
        byte[] macCant = getCoapResponseMessage(response);
        byte[] mac = HiCarCryptoUtils.calculateHmac(mHmacDigest, macCant);
        if (mac == null) {
            Log.error(true, TAG, "mac is null!");
            return false;
        }

        // MessageDigest.isEqual compares the two MACs byte for byte, and a length difference also
        // returns false.
        if (!MessageDigest.isEqual(receiveMac, mac)) {
            Log.error(true, TAG, "hmac not equal");
            return false;
        }
        Log.debug(true, TAG, "hmac take time:", SharedHelpers.elapsedSince(startTime));
        return true;
    }

    @Override
    public boolean checkOptSeq(CoapResponseWrapper response) {
        // -1 from getDeviceSeq means no usable sequence, and the response is rejected.
        int deviceSeq = getDeviceSeq(response);
        if (deviceSeq == -1) {
            return false;
        }
        Log.info(true, TAG, "checkOptSeq receive seq = ", Integer.valueOf(deviceSeq), "local seq = ",
                Integer.valueOf(mOptionSequence));
        // True unless adding 30 overflows int; then local = 100 accepts device sequences 100 to
        // 129.
        if (mOptionSequence <= mOptionSequence + COAP_SEQ_VERTIFY_RANGE) {
            return mOptionSequence <= deviceSeq && deviceSeq < mOptionSequence + COAP_SEQ_VERTIFY_RANGE;
        }
        // Overflow case: the window wraps, e.g. local = Integer.MAX_VALUE - 10 gives a negative
        // upper bound, so values from local up to MAX_VALUE or below the wrapped bound are
        // accepted.
        return mOptionSequence <= deviceSeq || deviceSeq < mOptionSequence + COAP_SEQ_VERTIFY_RANGE;
    }

    /**
     * get coap byte
     *
     * @param rspStream rspStream
     * @return byte[]
     */
    public byte[] getCoapResponseMessage(CoapResponseWrapper rspStream) {
        if ((rspStream == null) || (rspStream.getOptions() == null)) {
            return ListUtil2.getEmptyBytes();
        }
        byte[] rspCoapMessageEx = null;
        // Options are walked in ascending number order because each one is encoded as a delta from
        // the previous number.
        List<Option> optionList = rspStream.getOptions().asSortedList();
        List<byte[]> listByte = new ArrayList<byte[]>(MSG_ID_DEFAULT);
        int coapMessageLen = 0;
        int number = 0;
        int optionListSize = optionList.size();
        for (int i = 0; i < optionListSize; i++) {
            Option option = optionList.get(i);
            // The delta is taken from the last successfully encoded option, e.g. options 12 and
            // 2051 are encoded with deltas 12 and 2039.
            byte[] randomEx = TlvEncoder.encodeByteOption(option.getValue(), option.getNumber() - number);
            if (randomEx != null) {
                coapMessageLen += randomEx.length;
                listByte.add(randomEx);
                number = option.getNumber();
            }
        }
        Log.info(true, TAG, "getRspCoapMessageEx:", Integer.valueOf(optionList.size()));
        // With no encodable options the buffer stays null, and getCoapMessage then copies no
        // option bytes.
        if (coapMessageLen != COPY_START) {
            rspCoapMessageEx = new byte[coapMessageLen];
        }

        int dstPos = DEFAULT_DEST_POSITION;
        int listByteSize = listByte.size();
        for (int i = 0; i < listByteSize && rspCoapMessageEx != null; i++) {
            byte[] tempRandom = listByte.get(i);
            System.arraycopy(tempRandom, DEFAULT_SRC_POSITION, rspCoapMessageEx, dstPos, tempRandom.length);
            dstPos += tempRandom.length;
        }
        return getCoapMessage(rspStream, coapMessageLen, rspCoapMessageEx);
    }

    /**
     * Rebuilds the response as raw bytes: a 4-byte header, the token, the encoded options, then a
     * 0xFF marker and the payload minus its trailing MAC.
     */
    private byte[] getCoapMessage(CoapResponseWrapper rspStream, int optionLen, byte[] optionMessage) {
        if ((rspStream == null) || (rspStream.getResponseCode() == null)) {
            return ListUtil2.getEmptyBytes();
        }

        byte[] payload = rspStream.getPayload();
        byte[] payloadByte = null;
        int payloadLen = COPY_START;
        // The marker and payload are only added when the payload holds more than the MAC; a
        // payload of exactly 32 bytes leaves the frame without a payload section.
        if (payload != null && payload.length > MAC_LEN) {
            payloadByte = new byte[payload.length - MAC_LEN];
            System.arraycopy(payload, COPY_START, payloadByte, COPY_START, payload.length - MAC_LEN);
            payloadLen += payloadByte.length + INCREASE_STEP; // payload len + payload marker
        }

        byte[] tokenOrgin = rspStream.getToken();
        int tokenLen = (tokenOrgin == null) ? COPY_START : tokenOrgin.length;
        // Frame size = 4 header bytes + token + options + payload part, e.g. 4 + 3 + 20 + (80 - 32
        // + 1) = 76.
        int nHeaderLen = DELTA_ONE + DELTA_THREE + tokenLen; // Header
        nHeaderLen += optionLen; // option
        nHeaderLen += payloadLen; // payload

        byte[] temp = new byte[nHeaderLen];
        // The first header byte is built by the encoder from the constants 1 and 2 and the actual
        // token length.
        temp[COPY_START] = TlvEncoder.buildHeaderByte(INCREASE_STEP, DELTA_TWO, tokenLen);
        temp[INCREASE_STEP] = (byte) rspStream.getResponseCode().value;

        // The message id is written big-endian, e.g. 0x1234 becomes 0x12 then 0x34.
        temp[DELTA_TWO] = (byte) ((rspStream.getMessageId() >>> SHIFT_EIGHT) & BYTE_MASK);
        temp[DELTA_THREE] = (byte) (rspStream.getMessageId() & BYTE_MASK);

        int copyStart = DELTA_ONE + DELTA_THREE;
        if (tokenOrgin != null) {
            System.arraycopy(tokenOrgin, COPY_START, temp, copyStart, tokenLen);
            copyStart = copyStart + tokenLen;
        }
        if (optionMessage != null) {
            System.arraycopy(optionMessage, COPY_START, temp, copyStart, optionMessage.length);
            copyStart = copyStart + optionMessage.length;
        }
        if (payloadByte != null) {
            temp[copyStart] = (byte) BYTE_MASK;
            System.arraycopy(payloadByte, COPY_START, temp, copyStart + INCREASE_STEP, payloadByte.length);
        }
        return temp;
    }

    /**
     * Builds the sequence counter option (counter = mSequence + 1 as big-endian bytes, led by a
     * byte "2n" where n is the byte count) and hands it to getCoapBytes to assemble the frame.
     */
    private byte[] getCoapFrame(byte[] payload) {
        if (payload == null || mSessionId == null) {
            Log.warn(true, TAG, "getCoapFrame para is wrong!");
            return ListUtil2.getEmptyBytes();
        }

        // Must match the value makeCoapRequest sends in option 2053.
        int counterNum = mSequence + INCREASE_STEP;
        String counterStr = Long.toHexString(counterNum);
        // e.g. mSequence 255 gives 256, then "100", then "0100", which is 2 bytes.
        if (counterStr.length() % NUM_TWO != COPY_START) {
            counterStr = FILL_ZERO_FOR_ODD_LENGTH + counterStr;
        }

        byte[] coapOption = new byte[counterStr.length() / NUM_TWO + INCREASE_STEP];
        // For "0100" this is "22", one byte: delta 2 from option 2051 to option 2053, and 2 value
        // bytes, so the option is {0x22, 0x01, 0x00}.
        String offSetOption = OFFSET_PREFIX + String.valueOf(counterStr.length() / NUM_TWO);
        byte[] offset = CommonLibUtil.parseHexStr2Byte(offSetOption);
        byte[] counter = CommonLibUtil.parseHexStr2Byte(counterStr);
        if ((offset.length != COPY_START) && (counter.length != COPY_START)) {
            System.arraycopy(offset, COPY_START, coapOption, COPY_START, offset.length);
            System.arraycopy(counter, COPY_START, coapOption, offset.length, counterStr.length() / NUM_TWO);
        }

        return getCoapBytes(payload, coapOption);
    }

    /**
     * Lays out the request frame: header, message id, token, then options in order serviceId,
     * content format, sessionId, requestId, deviceId, counter, phoneAccountId, followed by 0xFF
     * and the payload. Each option's delta is its number minus the previous one, e.g. 2056 - 2053
     * = 3 for the account id.
     */
    private byte[] getCoapBytes(byte[] payload, byte[] coapOption) {
        if (payload == null || coapOption == null) {
            return ListUtil2.getEmptyBytes();
        }

        // encode phoneAccountId, serviceId, requestId and deviceId options
        byte[] codeType3 = TlvEncoder.encodeStringOption(this.mPhoneAccountId, 3);
        byte[] codeType11 = TlvEncoder.encodeStringOption(this.mServiceId, 11);
        byte[] codeType2 = TlvEncoder.encodeStringOption(this.mRequestId,
                COAP_OPTION_REQUEST_ID - COAP_OPTION_SESSION_ID);
        byte[] codeType1 = TlvEncoder.encodeStringOption(this.mDeviceId,
                COAP_OPTION_DEVICE_ID - COAP_OPTION_REQUEST_ID);

        // New random message id and token on every call; makeCoapRequest reads these afterwards,
        // so the request and its MAC agree.
        this.mMsgId = CommonLibUtil.generateRandomNumber(RANDOM_SIZE_TWO);
        this.mToken = CommonLibUtil.generateRandomNumber(RANDOM_SIZE_THREE);
        byte[] sessionEx = TlvEncoder.encodeSessionId(mSessionId);

        // Any failed encoding or empty session encoding gives empty bytes, which the callers treat
        // as a failure.
        boolean failFlag = (codeType3 == null) || (codeType11 == null) || (codeType2 == null) || (codeType1 == null)
                || (this.mMsgId == null);
        failFlag = failFlag || sessionEx == null || sessionEx.length == 0 || this.mToken == null;

        if (failFlag) {
            return ListUtil2.getEmptyBytes();
        }

        // Total size is the sum of every piece plus one byte for the payload marker, so the copies
        // below fill the array exactly.
        byte[] coapMessageAll = new byte[COAP_HEADER_VERSION.length + this.mMsgId.length + this.mToken.length
                + codeType11.length + COAP_HEADER_CONTENT_FORMAT.length + sessionEx.length + codeType2.length
                + codeType1.length + coapOption.length + codeType3.length + INCREASE_STEP + payload.length];
        int coapStartPosition = COPY_START;

        System.arraycopy(COAP_HEADER_VERSION, COPY_START, coapMessageAll, coapStartPosition,
                COAP_HEADER_VERSION.length);
        coapStartPosition += COAP_HEADER_VERSION.length;
        System.arraycopy(this.mMsgId, COPY_START, coapMessageAll, coapStartPosition, this.mMsgId.length);
        coapStartPosition += this.mMsgId.length;
        System.arraycopy(this.mToken, COPY_START, coapMessageAll, coapStartPosition, this.mToken.length);
        coapStartPosition += this.mToken.length;

        // serviceId and content format options
        System.arraycopy(codeType11, COPY_START, coapMessageAll, coapStartPosition, codeType11.length);
        coapStartPosition += codeType11.length;
        System.arraycopy(COAP_HEADER_CONTENT_FORMAT, COPY_START, coapMessageAll, coapStartPosition,
                COAP_HEADER_CONTENT_FORMAT.length);
        coapStartPosition += COAP_HEADER_CONTENT_FORMAT.length;

        // sessionId
        System.arraycopy(sessionEx, COPY_START, coapMessageAll, coapStartPosition, sessionEx.length);
        coapStartPosition += sessionEx.length;

        // requestId
        System.arraycopy(codeType2, COPY_START, coapMessageAll, coapStartPosition, codeType2.length);
        coapStartPosition += codeType2.length;

        // deviceId
        System.arraycopy(codeType1, COPY_START, coapMessageAll, coapStartPosition, codeType1.length);
        coapStartPosition += codeType1.length;

        // sequence counter option
        System.arraycopy(coapOption, COPY_START, coapMessageAll, coapStartPosition, coapOption.length);
        coapStartPosition += coapOption.length;

        // phoneAccountId
        System.arraycopy(codeType3, COPY_START, coapMessageAll, coapStartPosition, codeType3.length);
        coapStartPosition += codeType3.length;

        // The 0xFF payload marker sits right after the last option and before the payload.
        coapMessageAll[coapStartPosition] = (byte) BYTE_MASK;
        System.arraycopy(payload, COPY_START, coapMessageAll, coapStartPosition + INCREASE_STEP, payload.length);
        return coapMessageAll;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public int getSequence() {
        return mSequence;
    }

    public boolean isDirectControl() {
        return mIsDirectControl;
    }

    public String getSessionId() {
        return this.mSessionId;
    }

    /**
     * get msgid
     *
     * @return byte[]
     */
    public byte[] getMsgId() {
        // Returns a copy, or empty bytes before any payload has been built.
        return mMsgId == null ? ListUtil2.getEmptyBytes() : mMsgId.clone();
    }

    /**
     * get token
     *
     * @return byte[]
     */
    public byte[] getToken() {
        return mToken == null ? ListUtil2.getEmptyBytes() : mToken.clone();
    }

    public String getPhoneAccountId() {
        return mPhoneAccountId;
    }
}
