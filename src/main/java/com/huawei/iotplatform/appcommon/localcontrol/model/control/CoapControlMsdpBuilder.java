/*
 * Builds and checks encrypted, HMAC-signed CoAP messages for the "/.sys/plugin" resource used in
 * local device control. The constructor derives a 16-byte key and a salt from the auth code and
 * two hex serial strings. makeRequestByte encrypts a JSON command, derives an HMAC key from that
 * key and salt, builds the CoAP frame by hand around the ciphertext, signs it, and stores a fresh
 * message ID and token. makeCoapRequest builds the payload first and then copies that ID and token
 * into the Californium request. A response is accepted after its HMAC matches a rebuilt copy of
 * the message under the stored key and its device sequence falls in a window; it is then decrypted
 * with the same key.
 */
package com.huawei.iotplatform.appcommon.localcontrol.model.control;

import android.text.TextUtils;

import cafebabe.CoapResponseWrapper;
import cafebabe.HiCarCryptoUtils;
import cafebabe.ListUtil2;
import cafebabe.SharedHelpers;
import cafebabe.TlvEncoder;

import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.builder.CoapBaseBuilder;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.localcontrol.openapi.entity.MsdpControResponse;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.californium.core.coap.Option;
import org.eclipse.californium.core.coap.Request;

/**
 * Holds one control request's identifiers and crypto material. Checking a response uses the HMAC
 * key set while the request bytes were built, so the same instance must build the request and then
 * check its response.
 */
public class CoapControlMsdpBuilder extends CoapBaseBuilder {
    public static final int BYTE_MASK = 255;
    /**
     * The option numbers 2048, 2050, 2051, 2053 (sequence) and 2056 (account) appear both in the
     * raw frame from getCoapFrame and in the options that makeCoapRequest adds.
     */
    public static final int COAP_OPTION_DEVICE_ID = 2051;
    public static final int COAP_OPTION_REQUEST_ID = 2050;
    public static final int COAP_OPTION_SESSION_ID = 2048;
    public static final int COAP_SECURITY_DERIVE_COUNT = 1;
    public static final int COAP_SECURITY_DERIVE_KEY = 32;
    /**
     * Width of the device sequence window used by checkOptSeq: with a local value of 100, device
     * values 100 through 129 pass.
     */
    public static final int COAP_SEQ_VERIFY_RANGE = 30;
    /**
     * The first two bytes of every hand-built frame, placed before the message ID.
     */
    public static final byte[] COAP_HEADER_VER = {67, 2};
    /**
     * Content-format option bytes, placed between the Uri-Path options and the session option.
     */
    public static final byte[] COAP_HEADER_FORMAT = {17, 50};
    public static final int COPY_END = 0;
    public static final int COPY_START = 0;
    public static final long DEFAULT_TIMEOUT = 3500L;
    public static final int DELTA_DEFAULT = 0;
    public static final int DELTA_ONE = 1;
    public static final int DELTA_THREE = 3;
    public static final int DELTA_TWO = 2;
    public static final int DIGEST_LEN = 32;
    public static final int DIVIDE_TWO = 2;
    public static final int INCREASE_STEP = 1;
    public static final int INIT_LENGTH = 0;
    public static final int INTEGER_EIGHT = 8;
    public static final int IV_LEN = 16;
    public static final int MAC_LEN = 32;
    public static final int MID_DEFAULT = 16;
    public static final String PLUGIN = "/.sys/plugin";
    public static final int RANDOM_SIZE_THREE = 3;
    public static final int RANDOM_SIZE_TWO = 2;
    public static final int SESSION_MAX_LEN = 16;
    public static final int SN_LEN = 16;
    public static final String TAG = SharedHelpers.builderOf("LocalControl-").append(CoapControlMsdpBuilder.class.getSimpleName()).toString();
    public static final long serialVersionUID = 7967385940897486810L;
    public String mAuthCode;
    public int mCommandType;
    public String mData;
    public String mDeviceId;
    /**
     * HMAC key derived in getRequestByte from mPskKey and mSalt; checkDataIntegrity reuses it, so
     * a response can only be checked once the request bytes exist.
     */
    public byte[] mHmacDigest = new byte[32];
    public boolean mIsDirectControl = false;
    /**
     * Two random bytes, replaced on each getCoapFrame call, which makeCoapRequest turns into the
     * CoAP message ID.
     */
    public byte[] mMsgId = null;
    /**
     * Device sequence that a response's sequence must fall near, as tested in checkOptSeq.
     */
    public int mOptionSequence;
    public String mPhoneAccountId;
    public String mPlugin;
    /**
     * Receives the first 16 bytes of the key derived from the auth code; encrypts requests and
     * decrypts responses.
     */
    public byte[] mPskKey = new byte[16];
    public String mRequestId;
    /**
     * sn1 bytes followed by sn2 bytes; null when key derivation failed, which makes getRequestByte
     * return an empty payload.
     */
    public byte[] mSalt = null;
    /**
     * App sequence; the value sent is mSequence + 1, both in the signed frame and in option 2053.
     */
    public int mSequence;
    public String mSessionId = "";
    /**
     * Three random bytes, replaced on each getCoapFrame call and sent as the request token.
     */
    public byte[] mToken = null;

    /**
     * With a null model only the uri and timeout are set, so mSalt stays null and every later
     * payload comes out empty.
     */
    public CoapControlMsdpBuilder(CoapControlRequestModel coapControlRequestModel) {
        this.uri = PLUGIN;
        this.defaultTimeout = DEFAULT_TIMEOUT;
        if (coapControlRequestModel != null) {
            this.mDeviceId = coapControlRequestModel.getDeviceId();
            this.mRequestId = coapControlRequestModel.getReqId();
            this.mSessionId = coapControlRequestModel.getSessionId();
            this.mSequence = coapControlRequestModel.getAppSequenceNum();
            this.mOptionSequence = coapControlRequestModel.getDeviceSequenceNum();
            this.mAuthCode = coapControlRequestModel.getAuthCode();
            // mAuthCode must already be assigned here, because the key is derived from it inside
            // this call.
            getKeyByAuthCode(coapControlRequestModel.getSn1(), coapControlRequestModel.getSn2());
            this.mPhoneAccountId = coapControlRequestModel.getPhoneAccountId();
            this.mData = coapControlRequestModel.getData();
            this.mPlugin = coapControlRequestModel.getPlugin();
            this.mCommandType = coapControlRequestModel.getCommandType();
            this.uri = "/.sys/plugin";
        }
    }

    /**
     * Lays out the CoAP message so its HMAC can be computed: header bytes, message ID, token,
     * options in ascending number order, the payload marker and the payload. Each option's delta
     * is relative to the option before it, so the order of the copies below must not change.
     * Returns empty when the payload is null or the session option is empty.
     */
    private byte[] getCoapFrame(byte[] payload) {
        if (payload == null) {
            Log.error(true, TAG, "getCoapFrame input is wrong");
            return ListUtil2.emptyByteArray();
        }
        // The session option is built first because an empty one aborts the frame before any
        // random values are drawn.
        byte[] sessionOption = getSessionOption();
        if (sessionOption.length == 0) {
            Log.error(true, TAG, "getCoapFrame sessionOption is empty");
            return ListUtil2.emptyByteArray();
        }
        byte[] sequenceOption = getSequenceOption();
        // Uri-Path options ".sys" then "plugin"; the second has delta 0 because it repeats the
        // same option number.
        byte[] sysOption = getOptionByStr(".sys", 11);
        byte[] pluginOption = getOptionByStr("plugin", DELTA_DEFAULT);
        // From the session option 2048, deltas 2, 1, 2 (inside the sequence header) and 3 give the
        // option numbers 2050, 2051, 2053 and 2056.
        byte[] accountOption = getOptionByStr(this.mPhoneAccountId, DELTA_THREE);
        byte[] requestIdOption = getOptionByStr(this.mRequestId, DELTA_TWO);
        byte[] deviceIdOption = getOptionByStr(this.mDeviceId, INCREASE_STEP);
        // A new message ID and token on each call; makeCoapRequest reads them after the payload is
        // built, so both come from this call.
        this.mMsgId = CommonLibUtil.generateRandomNumber(RANDOM_SIZE_TWO);
        this.mToken = CommonLibUtil.generateRandomNumber(RANDOM_SIZE_THREE);
        // The INCREASE_STEP term reserves one byte for the payload marker.
        byte[] frame = new byte[(COAP_HEADER_VER.length + this.mMsgId.length + this.mToken.length + sysOption.length + pluginOption.length + COAP_HEADER_FORMAT.length + sessionOption.length + requestIdOption.length + deviceIdOption.length + sequenceOption.length + accountOption.length + INCREASE_STEP + payload.length)];
        int headerStart = DELTA_DEFAULT;
        System.arraycopy(COAP_HEADER_VER, INIT_LENGTH, frame, INIT_LENGTH, COAP_HEADER_VER.length);
        // COAP_HEADER_VER is two bytes, so the ID starts at offset 2; the token then starts at 4
        // and the ".sys" option at 7.
        int msgIdStart = headerStart + DELTA_TWO;
        System.arraycopy(this.mMsgId, INIT_LENGTH, frame, msgIdStart, this.mMsgId.length);
        int tokenStart = msgIdStart + this.mMsgId.length;
        System.arraycopy(this.mToken, INIT_LENGTH, frame, tokenStart, this.mToken.length);
        int sysStart = tokenStart + this.mToken.length;
        System.arraycopy(sysOption, INIT_LENGTH, frame, sysStart, sysOption.length);
        int pluginStart = sysStart + sysOption.length;
        System.arraycopy(pluginOption, INIT_LENGTH, frame, pluginStart, pluginOption.length);
        int formatStart = pluginStart + pluginOption.length;
        System.arraycopy(COAP_HEADER_FORMAT, INIT_LENGTH, frame, formatStart, COAP_HEADER_FORMAT.length);
        int sessionStart = formatStart + COAP_HEADER_FORMAT.length;
        System.arraycopy(sessionOption, INIT_LENGTH, frame, sessionStart, sessionOption.length);
        int requestIdStart = sessionStart + sessionOption.length;
        System.arraycopy(requestIdOption, INIT_LENGTH, frame, requestIdStart, requestIdOption.length);
        int deviceIdStart = requestIdStart + requestIdOption.length;
        System.arraycopy(deviceIdOption, INIT_LENGTH, frame, deviceIdStart, deviceIdOption.length);
        int sequenceStart = deviceIdStart + deviceIdOption.length;
        System.arraycopy(sequenceOption, INIT_LENGTH, frame, sequenceStart, sequenceOption.length);
        int accountStart = sequenceStart + sequenceOption.length;
        System.arraycopy(accountOption, INIT_LENGTH, frame, accountStart, accountOption.length);
        int markerIndex = accountStart + accountOption.length;
        // -1 is the 0xFF payload marker that separates the options from the payload.
        frame[markerIndex] = -1;
        System.arraycopy(payload, INIT_LENGTH, frame, markerIndex + INCREASE_STEP, payload.length);
        return frame;
    }

    /**
     * Encodes the session ID as option 2048. A null ID, or one over 16 UTF-8 bytes, returns empty
     * and stops getCoapFrame; an empty string still yields the three header bytes.
     */
    private byte[] getSessionOption() {
        if (this.mSessionId == null) {
            Log.error(true, TAG, "getSessionOption input is wrong");
            return ListUtil2.emptyByteArray();
        }
        int length = this.mSessionId.getBytes(Charset.forName("UTF-8")).length;
        if (length > 16) {
            Log.error(true, TAG, "sessionId length is wrong");
            return ListUtil2.emptyByteArray();
        }
        byte[] option;
        byte[] header;
        // Session option 2048 follows content format (12), encoded with a two-byte extended delta
        if (length >= 13) {
            header = new byte[4];
            option = new byte[length + 4];
            header[0] = -19;
            header[1] = 6;
            header[2] = -25;
            // For example, a 15-byte session ID gives a last header byte of 2 and an option of 19
            // bytes.
            header[3] = (byte) (length - 13);
        } else {
            header = new byte[RANDOM_SIZE_THREE];
            option = new byte[length + RANDOM_SIZE_THREE];
            // Lengths 0 to 12 go in the low nibble: a 10-byte ID gives a first byte of 0xEA and a
            // 13-byte option.
            header[0] = (byte) (length | 0xe0);
            header[1] = 6;
            header[2] = -25;
        }
        System.arraycopy(header, INIT_LENGTH, option, INIT_LENGTH, header.length);
        System.arraycopy(this.mSessionId.getBytes(Charset.forName("UTF-8")), INIT_LENGTH, option, header.length, length);
        return option;
    }

    /**
     * Encodes mSequence + 1 as the shortest big-endian byte string, after a header whose high
     * nibble 2 is the delta and whose low nibble is the byte count. For example, 254 gives 255,
     * hex "ff", option {0x21, 0xFF}; 255 gives 256, padded to "0100", option {0x22, 0x01, 0x00}.
     */
    private byte[] getSequenceOption() {
        String hexSequence = Long.toHexString((long) (this.mSequence + INCREASE_STEP));
        // Pads to an even number of digits so the hex parses into whole bytes.
        if (hexSequence.length() % DELTA_TWO != 0) {
            hexSequence = SharedHelpers.concat("0", hexSequence);
        }
        int length = hexSequence.length() / DELTA_TWO;
        byte[] option = new byte[(length + INCREASE_STEP)];
        byte[] headerBytes = CommonLibUtil.parseHexStr2Byte(SharedHelpers.builderOf("2").append(String.valueOf(length)).toString());
        byte[] sequenceBytes = CommonLibUtil.parseHexStr2Byte(hexSequence);
        // If either parse yields nothing, the option keeps its zero bytes rather than being
        // dropped.
        if (headerBytes.length != 0 && sequenceBytes.length != 0) {
            System.arraycopy(headerBytes, INIT_LENGTH, option, INIT_LENGTH, headerBytes.length);
            System.arraycopy(sequenceBytes, INIT_LENGTH, option, headerBytes.length, length);
        }
        return option;
    }

    /**
     * Encodes one option with the given delta in the high nibble. Lengths of 13 or more use the
     * one-byte extended length form (nibble 13, then length - 13); lengths of 269 or more do not
     * fit this form. An empty or null string yields no bytes, so that option is left out of the
     * frame.
     */
    private byte[] getOptionByStr(String value, int delta) {
        if (TextUtils.isEmpty(value)) {
            return ListUtil2.emptyByteArray();
        }
        int length = value.getBytes(Charset.forName("UTF-8")).length;
        byte[] option;
        byte[] header;
        if (length >= 13) {
            header = new byte[RANDOM_SIZE_TWO];
            option = new byte[length + RANDOM_SIZE_TWO];
            // With delta 2 and a 20-byte value, the header is {0x2D, 7}.
            header[0] = (byte) (delta * 16 | 0xd);
            header[1] = (byte) (length - 13);
        } else {
            header = new byte[INCREASE_STEP];
            option = new byte[length + INCREASE_STEP];
            // With delta 1 and an 8-byte value, the header is 0x18.
            header[0] = (byte) (delta * 16 | length);
        }
        System.arraycopy(header, INIT_LENGTH, option, INIT_LENGTH, header.length);
        System.arraycopy(value.getBytes(Charset.forName("UTF-8")), INIT_LENGTH, option, header.length, length);
        return option;
    }

    /**
     * Produces the request payload: ciphertext, then the 16-byte IV, then a 32-byte HMAC over the
     * whole CoAP frame that carries the ciphertext and IV. Any failure yields an empty array.
     */
    private byte[] getRequestByte() {
        if (this.mPskKey == null || this.mSalt == null) {
            return ListUtil2.emptyByteArray();
        }
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("plugin", (Object) this.mPlugin);
        jSONObject.put("cmdType", (Object) Integer.valueOf(this.mCommandType));
        jSONObject.put("data", (Object) this.mData);
        String parseObjectToString = JsonUtil.parseObjectToString(jSONObject);
        // A fresh random IV for each request, sent unencrypted after the ciphertext.
        byte[] generateRandomNumber = CommonLibUtil.generateRandomNumber(16);
        try {
            byte[] encryptResult = HiCarCryptoUtils.encrypt(parseObjectToString, this.mPskKey, generateRandomNumber);
            if (encryptResult == null) {
                Log.error(true, TAG, "encryptResult is null!");
                return ListUtil2.emptyByteArray();
            }
            // Body layout is ciphertext followed by IV, the same layout makeResponseEntity expects
            // from the device.
            byte[] body = new byte[(encryptResult.length + 16)];
            System.arraycopy(encryptResult, INIT_LENGTH, body, INIT_LENGTH, encryptResult.length);
            System.arraycopy(generateRandomNumber, INIT_LENGTH, body, encryptResult.length, 16);
            // Derives a 32-byte HMAC key from mPskKey and mSalt with count 1. It is stored before
            // the length check, so an empty result also makes checkDataIntegrity reject responses.
            byte[] digest = HiCarCryptoUtils.deriveKey(this.mPskKey, this.mSalt, INCREASE_STEP, 32);
            this.mHmacDigest = digest;
            if (digest.length == 0) {
                Log.error(true, TAG, "digest1 is null!");
                return ListUtil2.emptyByteArray();
            }
            // The frame wraps only ciphertext and IV, so the MAC does not cover itself.
            byte[] coapFrame = getCoapFrame(body);
            if (coapFrame == null || coapFrame.length == 0) {
                Log.error(true, TAG, "macCant is null!");
                return ListUtil2.emptyByteArray();
            }
            // The MAC covers the header, ID, token and options as well as the body, so a change to
            // any of those bytes changes it.
            byte[] mac = HiCarCryptoUtils.hmac(this.mHmacDigest, coapFrame);
            if (mac == null) {
                Log.error(true, TAG, "mac is null!");
                return ListUtil2.emptyByteArray();
            }
            byte[] request = new byte[(body.length + mac.length)];
            System.arraycopy(body, INIT_LENGTH, request, INIT_LENGTH, body.length);
            System.arraycopy(mac, INIT_LENGTH, request, body.length, mac.length);
            return request;
        } catch (NoSuchAlgorithmException e) {
            Log.error(true, TAG, "getRequestByte NoSuchAlgorithmException");
            return ListUtil2.emptyByteArray();
        } catch (InvalidKeyException e) {
            Log.error(true, TAG, "getRequestByte InvalidKeyException");
            return ListUtil2.emptyByteArray();
        }
    }

    /**
     * Accepts a response only when the device sequence lies in [mOptionSequence, mOptionSequence +
     * 30); a value of -1 from getDeviceSeq means no usable sequence and is rejected.
     */
    @Override
    public boolean checkOptSeq(CoapResponseWrapper coapResponseWrapper) {
        int deviceSeq = getDeviceSeq(coapResponseWrapper);
        if (deviceSeq == -1) {
            return false;
        }
        Log.info(true, TAG, "checkOptSeq receive seq = ", Integer.valueOf(deviceSeq), "local seq = ", Integer.valueOf(this.mOptionSequence));
        int localSeq = this.mOptionSequence;
        // The accepted window wraps around when localSeq + range overflows
        if (localSeq > localSeq + COAP_SEQ_VERIFY_RANGE) {
            return localSeq <= deviceSeq || deviceSeq < localSeq + COAP_SEQ_VERIFY_RANGE;
        }
        return localSeq <= deviceSeq && deviceSeq < localSeq + COAP_SEQ_VERIFY_RANGE;
    }

    public String getDeviceId() {
        return this.mDeviceId;
    }

    /**
     * Returns a copy so callers cannot change the stored ID; empty until a frame has been built.
     */
    public byte[] getMsgId() {
        byte[] msgId = this.mMsgId;
        return msgId == null ? ListUtil2.emptyByteArray() : msgId.clone();
    }

    public String getPhoneAccountId() {
        return this.mPhoneAccountId;
    }

    public String getRequestId() {
        return this.mRequestId;
    }

    public int getSeq() {
        return this.mSequence;
    }

    public String getSessionId() {
        return this.mSessionId;
    }

    /**
     * Returns a copy of the token, or empty until a frame has been built.
     */
    public byte[] getTk() {
        byte[] token = this.mToken;
        return token == null ? ListUtil2.emptyByteArray() : token.clone();
    }

    public boolean isDirectControl() {
        return this.mIsDirectControl;
    }

    /**
     * Fills a Californium request and returns a null request unchanged. The payload is built first
     * because that call generates the token and message ID read right after it; in the reverse
     * order the request would carry values that differ from those under the MAC.
     */
    @Override
    public Request makeCoapRequest(Request request, int i) {
        if (request == null) {
            return request;
        }
        request.setPayload(makeRequestByte());
        request.getOptions().setContentFormat(i);
        request.setToken(getTk());
        byte[] msgId = getMsgId();
        if (msgId != null) {
            String hexMsgId = CommonLibUtil.parseByte2HexStr(msgId);
            if (!TextUtils.isEmpty(hexMsgId)) {
                try {
                    // The two random bytes read as hex give the ID: {0x12, 0x34} becomes "1234",
                    // which is 4660.
                    request.setMID(Integer.valueOf(hexMsgId, MID_DEFAULT));
                } catch (NumberFormatException e) {
                    Log.error(true, TAG, "makeCoapRequest NumberFormatException");
                }
            }
        }
        Option deviceIdOption = new Option();
        deviceIdOption.setNumber(COAP_OPTION_DEVICE_ID);
        deviceIdOption.setStringValue(getDeviceId());
        request.getOptions().addOption(deviceIdOption);
        // Direct control adds only the device ID option. Otherwise the session, request ID,
        // sequence and account options are added with the same values as in the signed frame.
        if (!isDirectControl()) {
            Option sessionOption = new Option();
            sessionOption.setNumber(COAP_OPTION_SESSION_ID);
            sessionOption.setStringValue(getSessionId());
            request.getOptions().addOption(sessionOption);
            Option requestIdOption = new Option();
            requestIdOption.setNumber(COAP_OPTION_REQUEST_ID);
            requestIdOption.setStringValue(getRequestId());
            request.getOptions().addOption(requestIdOption);
            Option sequenceOption = new Option();
            sequenceOption.setNumber(2053);
            sequenceOption.setLongValue((long) (getSeq() + INCREASE_STEP));
            request.getOptions().addOption(sequenceOption);
            Option accountOption = new Option();
            accountOption.setNumber(2056);
            accountOption.setStringValue(getPhoneAccountId());
            request.getOptions().addOption(accountOption);
        }
        return request;
    }

    /**
     * Treats the last 32 payload bytes as the MAC and compares them with an HMAC, under the key
     * from the last getRequestByte, of the response as rebuilt by getRspCoapMessage. A null
     * wrapper, a payload under 32 bytes, an empty key or an empty rebuild all fail.
     */
    @Override
    public boolean checkDataIntegrity(CoapResponseWrapper coapResponseWrapper) {
        if (coapResponseWrapper == null) {
            return false;
        }
        byte[] payload = coapResponseWrapper.getPayload();
        if (payload == null || payload.length < 32) {
            Log.error(true, TAG, "payload error!");
            return false;
        }
        byte[] receivedMac = new byte[32];
        System.arraycopy(payload, payload.length - 32, receivedMac, INIT_LENGTH, 32);
        if (this.mHmacDigest.length == 0) {
            Log.error(true, TAG, "digest is empty!");
            return false;
        }
        byte[] rspCoapMessage = getRspCoapMessage(coapResponseWrapper);
        if (rspCoapMessage.length == 0) {
            Log.error(true, TAG, "coapMessage is empty!");
            return false;
        }
        byte[] expectedMac = HiCarCryptoUtils.hmac(this.mHmacDigest, rspCoapMessage);
        if (expectedMac == null) {
            Log.error(true, TAG, "mac is null!");
            return false;
        } else if (Arrays.equals(receivedMac, expectedMac)) {
            return true;
        } else {
            Log.error(true, TAG, "hmac not equal");
            return false;
        }
    }

    @Override
    public byte[] makeRequestByte() {
        return getRequestByte();
    }

    /**
     * Requests are sent as bytes only, so the string form is empty.
     */
    @Override
    public String makeRequestStream() {
        return "";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String str) {
        return null;
    }

    /**
     * Expects ciphertext, a 16-byte IV and a 32-byte MAC, so at least 48 bytes; the MAC is not
     * checked here. In an 80-byte payload, bytes 0-31 are ciphertext, 32-47 the IV and 48-79 the
     * MAC.
     */
    @Override
    public BaseEntityModel makeResponseEntity(byte[] data) {
        if (data == null || data.length < 48 || this.mPskKey == null) {
            Log.error(true, TAG, "makeResponseEntity para is not right!");
            return null;
        }
        // The ciphertext length is the total minus IV and MAC, which is also the offset where the
        // IV starts.
        byte[] cipherText = new byte[((data.length - 16) - 32)];
        byte[] iv = new byte[16];
        System.arraycopy(data, cipherText.length, iv, INIT_LENGTH, 16);
        System.arraycopy(data, INIT_LENGTH, cipherText, INIT_LENGTH, cipherText.length);
        String plainText = HiCarCryptoUtils.decrypt(cipherText, this.mPskKey, iv);
        // A parse failure is only logged, and null is returned.
        MsdpControResponse msdpControResponse = JsonUtil.parseObject(plainText, MsdpControResponse.class);
        if (msdpControResponse == null) {
            Log.warn(true, TAG, "coapControlmsdpResponse parseObject is null");
        }
        return msdpControResponse;
    }

    /**
     * Decodes the payload and stores the device sequence as a string in the response data; it is
     * "-1" when getDeviceSeq returns -1.
     */
    @Override
    public BaseEntityModel makeResponseEntityEx(CoapResponseWrapper coapResponseWrapper) {
        if (coapResponseWrapper == null) {
            return null;
        }
        BaseEntityModel baseEntityModel = makeResponseEntity(coapResponseWrapper.getPayload());
        if (baseEntityModel != null) {
            baseEntityModel.setResponseData(String.valueOf(getDeviceSeq(coapResponseWrapper)));
        }
        return baseEntityModel;
    }

    @Override
    public void setMaintanceData() {
    }

    /**
     * The salt is sn1 followed by sn2, each 16 hex characters (8 bytes). The key derived from the
     * auth code is 32 bytes, and only its first 16 become mPskKey. On any failure, mPskKey keeps
     * its earlier value and mSalt is left null, and getRequestByte then stops when mSalt is null.
     */
    private void getKeyByAuthCode(String sn1, String sn2) {
        // Both serial strings must be present and exactly 16 characters long.
        boolean isSnPresent = !TextUtils.isEmpty(sn1) && !TextUtils.isEmpty(sn2);
        boolean isAuthValid = !TextUtils.isEmpty(this.mAuthCode) && isSnPresent;
        boolean isSnLengthWrong = sn1 == null || sn1.length() != 16 || sn2 == null || sn2.length() != 16;
        if (!isAuthValid || isSnLengthWrong) {
            Log.error(true, TAG, "authCode or sn1 or sn2 is not right!");
            return;
        }
        byte[] bytesSn1 = CommonLibUtil.parseHexStr2Byte(sn1);
        byte[] bytesSn2 = CommonLibUtil.parseHexStr2Byte(sn2);
        if (bytesSn1.length == 0 || bytesSn2.length == 0) {
            Log.error(true, TAG, "bytesSn1 or bytesSn2 is null! ");
            return;
        }
        this.mSalt = new byte[(bytesSn1.length + bytesSn2.length)];
        System.arraycopy(bytesSn1, 0, this.mSalt, 0, bytesSn1.length);
        System.arraycopy(bytesSn2, 0, this.mSalt, bytesSn1.length, bytesSn2.length);
        byte[] digest = null;
        try {
            // The auth code is parsed as hex to form the input key for the derivation.
            digest = HiCarCryptoUtils.deriveKey(CommonLibUtil.parseHexStr2Byte(this.mAuthCode), this.mSalt, 1, 32);
        } catch (NoSuchAlgorithmException e) {
            Log.error(true, TAG, "getKeyByAuthCode NoSuchAlgorithmException");
        } catch (InvalidKeyException e) {
            Log.error(true, TAG, "getKeyByAuthCode InvalidKeyException");
        }
        // Only a full 32-byte result is accepted; anything else falls through to clearing the
        // salt.
        if (digest != null && digest.length == 32) {
            Log.info(true, TAG, "digest len:", Integer.valueOf(digest.length));
            System.arraycopy(digest, 0, this.mPskKey, 0, this.mPskKey.length);
            return;
        }
        Log.error(true, TAG, "get digest error! ");
        this.mSalt = null;
    }

    /**
     * Serializes options with TlvEncoder, each delta taken from the last encoded option number, so
     * the list must be in ascending number order. Null options and options that encode to nothing
     * are skipped without moving that base number. The first pass sums sizes and the second copies
     * bytes; the result is empty if nothing encodes.
     */
    private byte[] getOptionContent(List<Option> list) {
        if (list == null || list.isEmpty()) {
            return ListUtil2.emptyByteArray();
        }
        ArrayList<byte[]> optionBytesList = new ArrayList<>();
        int totalLength = DELTA_DEFAULT;
        int lastNumber = DELTA_DEFAULT;
        for (int index = DELTA_DEFAULT; index < list.size(); index += INCREASE_STEP) {
            Option option = list.get(index);
            if (option != null) {
                // Numbers 12 then 2048, for example, give deltas 12 and 2036.
                byte[] optionBytes = TlvEncoder.encodeOption(option.getValue(), option.getNumber() - lastNumber);
                if (optionBytes.length != 0) {
                    totalLength += optionBytes.length;
                    optionBytesList.add(optionBytes);
                    lastNumber = option.getNumber();
                }
            }
        }
        Log.info(true, TAG, "getOptionContent:", Integer.valueOf(list.size()));
        if (totalLength == 0) {
            Log.warn(true, TAG, "getOptionContent optionLen 0");
            return ListUtil2.emptyByteArray();
        }
        byte[] content = new byte[totalLength];
        int offset = DELTA_DEFAULT;
        for (int index = DELTA_DEFAULT; index < optionBytesList.size(); index += INCREASE_STEP) {
            byte[] optionBytes = optionBytesList.get(index);
            System.arraycopy(optionBytes, INIT_LENGTH, content, offset, optionBytes.length);
            offset += optionBytes.length;
        }
        return content;
    }

    // Rebuilds the response CoAP message without the trailing MAC, for HMAC verification
    private byte[] getRspCoapMessage(CoapResponseWrapper coapResponseWrapper) {
        if (coapResponseWrapper == null || coapResponseWrapper.getOptions() == null) {
            return ListUtil2.emptyByteArray();
        }
        byte[] optionContent = getOptionContent(coapResponseWrapper.getOptions().asSortedList());
        int length = optionContent.length != 0 ? optionContent.length : DELTA_DEFAULT;
        byte[] payload = coapResponseWrapper.getPayload();
        byte[] body;
        int bodyLength;
        // A payload of 32 bytes or less has no body, so no marker is written. Otherwise the
        // trailing 32 MAC bytes are dropped and one byte is counted for the marker.
        if (payload != null && payload.length > 32) {
            int cipherLength = payload.length - 32;
            body = new byte[cipherLength];
            System.arraycopy(payload, INIT_LENGTH, body, INIT_LENGTH, cipherLength);
            bodyLength = cipherLength + INCREASE_STEP;
        } else {
            body = null;
            bodyLength = DELTA_DEFAULT;
        }
        byte[] token = coapResponseWrapper.getToken();
        int tokenLength;
        if (token == null) {
            tokenLength = DELTA_DEFAULT;
        } else {
            tokenLength = token.length;
        }
        // Four header bytes plus token, options, and marker with body.
        byte[] message = new byte[SharedHelpers.sum(tokenLength, 4, length, bodyLength)];
        message[0] = TlvEncoder.encodeHeaderByte(1, 2, tokenLength);
        message[1] = (byte) coapResponseWrapper.getResponseCode().value;
        // The message ID goes in big-endian order: 4660 becomes 0x12, 0x34.
        message[2] = (byte) ((coapResponseWrapper.getMessageId() >>> 8) & 255);
        message[3] = (byte) (coapResponseWrapper.getMessageId() & 255);
        int offset = 4;
        if (token != null) {
            System.arraycopy(token, INIT_LENGTH, message, 4, tokenLength);
            offset = 4 + tokenLength;
        }
        System.arraycopy(optionContent, INIT_LENGTH, message, offset, optionContent.length);
        int markerIndex = offset + optionContent.length;
        if (body != null) {
            message[markerIndex] = -1;
            System.arraycopy(body, INIT_LENGTH, message, markerIndex + INCREASE_STEP, body.length);
        }
        return message;
    }
}
