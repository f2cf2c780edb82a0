/*
 * Builds the encrypted CoAP POST that reports a setup result to /localSetup/setupResult, and
 * checks and decrypts the reply. The constructor serialises the model to JSON once and creates a
 * CBC session manager. makeCoapRequest encrypts that JSON with a random IV, builds a byte image of
 * the header and options while adding the same options to the Request, and appends a MAC over
 * both. For replies, checkOptSeq bounds the device sequence, checkDataIntegrity rebuilds the
 * response bytes and compares MACs, and makeResponseEntity decrypts the data into a response
 * entity. The string-based and byte-array request overrides return null or empty.
 */
package com.huawei.iotplatform.appcommon.homebase.coap.builder;

import android.text.TextUtils;

import cafebabe.AppContextHolder;
import cafebabe.CoapResponseWrapper;
import cafebabe.HiCarCryptoUtils;
import cafebabe.ListUtil2;
import cafebabe.SharedHelpers;
import cafebabe.TlvEncoder;

import com.alibaba.fastjson.JSON;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.common.SecuritySessionManager;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapReportSetupResultModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapReportSetupResultResponseEntity;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapSessionEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.eclipse.californium.core.coap.Option;
import org.eclipse.californium.core.coap.OptionSet;
import org.eclipse.californium.core.coap.Request;

public class CoapReportSetupResultBuilder extends CoapBaseBuilder {
    public static final int BYTE_MASK = 255;

    public static final int COAP_SEQ_VERTIFY_RANGE = 30;

    public static final int DEFAULT_DEST_POSITION = 0;

    public static final int DEFAULT_SRC_POSITION = 0;

    public static final int DELTA_ONE = 1;

    public static final int DELTA_THREE = 3;

    public static final int DELTA_TWO = 2;

    public static final String DEVICE_ID = "00000000000000000000000000000";

    public static final String FILL_ZERO_FOR_ODD_LENGTH = "0";

    public static final int INCREASE_STEP = 1;

    /**
     * Payloads carry the ciphertext, then this 16-byte IV, then a MAC_LEN-byte MAC.
     * makeResponseEntity strips both trailers, while checkDataIntegrity and getResponseMessage use
     * the literal 32 for the MAC.
     */
    public static final int IV_LEN = 16;

    public static final int MAC_LEN = 32;

    public static final int MSG_ID_DEFAULT = 16;

    public static final int NUM_TWO = 2;

    public static final String OFFSET_PREFIX = "2";

    public static final int RANDOM_SIZE_THREE = 3;

    public static final int RANDOM_SIZE_TWO = 2;

    public static final int SHIFT_EIGHT = 8;

    public static final long WRITE_IDENTIFY_CODE_TIMEOUT = 10;

    public static final long serialVersionUID = 3853079689102043295L;
    public static final String TAG = CoapReportSetupResultBuilder.class.getSimpleName();

    /**
     * Copied verbatim as the first two bytes of the header image that makeCoapRequest feeds into
     * the MAC, so any change here changes the MAC.
     */
    public static final byte[] COAP_HEADER_VERSION = {67, 2};

    /**
     * Copied verbatim into the header image between the URI-path bytes and the session-id bytes.
     */
    public static final byte[] COAP_HEADER_CONTENT_FORMAT = {17, 42};

    /**
     * Supplies the session id and device sequence for outgoing options, and the local sequence
     * that checkOptSeq checks against. If it is null, makeCoapRequest returns a bare POST.
     */
    public CoapSessionEntity mCoapSessionEntity;

    /**
     * Holds the PSK and the security type used for both encryption and the MAC. The crypto
     * branches below read its securityType and pskKey directly.
     */
    public SecuritySessionManager mSecuritySessionManager;

    /**
     * JSON of the model, serialised once in the constructor. Each makeCoapRequest call encrypts
     * this same text under a new IV.
     */
    public String mRequestStream;

    @Override
    public byte[] makeRequestByte() {
        return ListUtil2.emptyByteArray();
    }

    @Override
    public BaseEntityModel makeResponseEntity(byte[] bytes) {
        // Needs room for at least the IV and the MAC. A 48-byte input gives zero data bytes and
        // reaches the empty-data branch below.
        if (bytes == null || bytes.length < IV_LEN + MAC_LEN) {
            Log.error(true, TAG, "makeResponseEntity parameter is not right!");
            return null;
        }
        if (this.mSecuritySessionManager == null) {
            Log.error(true, TAG, "makeResponseEntity mSecuritySessionManager is not right!");
            return null;
        }
        // layout: encrypted data, then IV, then MAC
        int dataLength = bytes.length - IV_LEN - MAC_LEN;
        byte[] data = new byte[dataLength];
        byte[] iv = new byte[IV_LEN];
        // Example: an 80-byte payload gives dataLength 32, with the IV at 32..47. The MAC at
        // 48..79 is ignored here and is checked in checkDataIntegrity.
        System.arraycopy(bytes, dataLength, iv, 0, IV_LEN);
        System.arraycopy(bytes, 0, data, 0, dataLength);
        SecuritySessionManager securitySessionManager = this.mSecuritySessionManager;
        // Stays empty when the type is not CBC, the key is missing or there is no data, and that
        // empty text is still passed to the JSON parser.
        String decryptData = "";
        if (securitySessionManager.securityType != SecuritySessionManager.SecurityType.TYPE_CBC) {
            Log.warn(true, "SecuritySessionManager", "decryptData fail, init security type is not cbc!");
        } else {
            byte[] pskKey = securitySessionManager.pskKey;
            if (pskKey == null || pskKey.length == 0) {
                Log.warn(true, "SecuritySessionManager", "decryptData mPskKey is null!");
            } else if (dataLength == 0) {
                Log.warn(true, "SecuritySessionManager", "decryptData data is null!");
            } else {
                // Decrypts with the session PSK and the IV taken from the payload, mirroring
                // makeCoapRequest, which appends the IV after the ciphertext.
                decryptData = HiCarCryptoUtils.decrypt(data, pskKey, iv);
            }
        }
        CoapReportSetupResultResponseEntity responseEntity = JsonUtil.parseObject(decryptData,
            CoapReportSetupResultResponseEntity.class);
        if (responseEntity == null) {
            Log.warn(true, TAG, "makeResponseEntity responseEntity is null");
        }
        return responseEntity;
    }

    public CoapReportSetupResultBuilder(CoapReportSetupResultModel model, CoapSessionEntity coapSessionEntity) {
        this.uri = "/localSetup/setupResult";
        // 10 multiplied by 1000 gives 10000.
        this.defaultTimeout = WRITE_IDENTIFY_CODE_TIMEOUT * 1000;
        this.mCoapSessionEntity = coapSessionEntity;
        // CBC is fixed here, and both the encrypt and decrypt branches give an empty result for
        // any other type.
        this.mSecuritySessionManager = new SecuritySessionManager(coapSessionEntity,
            SecuritySessionManager.SecurityType.TYPE_CBC);
        this.mRequestStream = JSON.toJSONString(model);
    }

    @Override
    public String makeRequestStream() {
        // Returns null, because the body is set as encrypted bytes in makeCoapRequest.
        return null;
    }

    @Override
    public Request makeCoapRequest(Request request, int i) {
        // A fresh POST is built on every call. Each failure below returns it without a payload
        // rather than returning null.
        Request newPost = Request.newPost();
        if (this.mCoapSessionEntity == null) {
            Log.warn(true, TAG, "makeCoapRequest mCoapSessionEntity is null");
            return newPost;
        } else if (this.mSecuritySessionManager == null) {
            Log.warn(true, TAG, "makeCoapRequest mSecuritySessionManager is null");
            return newPost;
        } else {
            SecuritySessionManager securitySessionManager = this.mSecuritySessionManager;
            byte[] encryptData;
            if (securitySessionManager.securityType != SecuritySessionManager.SecurityType.TYPE_CBC) {
                Log.warn(true, "SecuritySessionManager", "encryptData fail, init security type is not cbc!");
                encryptData = ListUtil2.emptyByteArray();
            } else if (securitySessionManager.pskKey == null || securitySessionManager.pskKey.length == 0) {
                Log.warn(true, "SecuritySessionManager", "encryptData mPskKey is null!");
                encryptData = ListUtil2.emptyByteArray();
            } else {
                // Draws a new 16-byte random IV on each call, so repeated requests with the same
                // JSON give different ciphertext.
                byte[] iv = CommonLibUtil.generateRandomNumber(IV_LEN);
                byte[] encryptResult = HiCarCryptoUtils.encrypt(this.mRequestStream, securitySessionManager.pskKey, iv);
                if (encryptResult == null) {
                    Log.warn(true, "SecuritySessionManager", "encryptResult is null!");
                    encryptData = ListUtil2.emptyByteArray();
                } else {
                    // encrypted data followed by the IV
                    encryptData = new byte[encryptResult.length + IV_LEN];
                    System.arraycopy(encryptResult, 0, encryptData, 0, encryptResult.length);
                    System.arraycopy(iv, 0, encryptData, encryptResult.length, IV_LEN);
                }
            }
            // Catches all three failure branches above, since each of them leaves an empty array.
            if (encryptData.length == 0) {
                Log.warn(true, TAG, "makeCoapRequest data is invalid");
                return newPost;
            }
            // Must run before the MAC. It sets the MID, token and options on newPost and returns
            // the matching byte image, so the MAC covers what was placed on the request.
            byte[] optionsAndGetCoapHeaderBytes = setOptionsAndGetCoapHeaderBytes(newPost);
            if (optionsAndGetCoapHeaderBytes == null || optionsAndGetCoapHeaderBytes.length == 0) {
                Log.warn(true, TAG, "makeCoapRequest coapHeaderBytes is invalid");
                return newPost;
            }
            // The MAC covers the header image, which ends in the 0xFF marker, followed by the
            // ciphertext and the IV.
            byte[] calculateMac = this.mSecuritySessionManager.calculateMac(joinBytes(optionsAndGetCoapHeaderBytes, encryptData));
            if (calculateMac == null || calculateMac.length == 0) {
                Log.warn(true, TAG, "makeCoapRequest mac is invalid");
                return newPost;
            }
            // Final payload layout is ciphertext, 16-byte IV, then MAC, the same layout
            // makeResponseEntity and checkDataIntegrity read from replies.
            newPost.setPayload(joinBytes(encryptData, calculateMac));
            return newPost;
        }
    }

    @Override
    public BaseEntityModel makeResponseEntity(String str) {
        // Returns null, because replies are handled as bytes by the byte[] overload.
        return null;
    }

    @Override
    public boolean checkDataIntegrity(CoapResponseWrapper coapResponseWrapper) {
        if (coapResponseWrapper == null) {
            return false;
        }
        if (this.mSecuritySessionManager == null) {
            Log.warn(true, TAG, "checkDataIntegrity mSecuritySessionManager is null!");
            return false;
        }
        byte[] payload = coapResponseWrapper.getPayload();
        // The last 32 bytes are taken as the MAC, so a shorter payload cannot be checked.
        if (payload == null || payload.length < 32) {
            Log.warn(true, TAG, "payload is null!");
            return false;
        }
        byte[] receivedMac = new byte[32];
        System.arraycopy(payload, payload.length - 32, receivedMac, 0, 32);
        long currentTimeMillis = System.currentTimeMillis();
        // Recomputes the MAC over the response rebuilt from its header fields, token, options and
        // the payload without its MAC. The rebuilt bytes must match, byte for byte, what the
        // sender fed into its MAC.
        byte[] calculateMac = this.mSecuritySessionManager.calculateMac(getResponseMessage(coapResponseWrapper, getCoapResponseMessage(coapResponseWrapper.getOptions())));
        if (calculateMac == null) {
            Log.warn(true, TAG, "checkDataIntegrity mac is null!");
            return false;
        } else if (!Arrays.equals(receivedMac, calculateMac)) {
            Log.warn(true, TAG, "checkDataIntegrity hmac not equal");
            return false;
        } else {
            Log.info(true, TAG, "checkDataIntegrity hmac take time:", SharedHelpers.millisSince(currentTimeMillis));
            return true;
        }
    }

    @Override
    public boolean checkOptSeq(CoapResponseWrapper coapResponseWrapper) {
        // getDeviceSeq returns -1 to signal an invalid value.
        int deviceSeq = getDeviceSeq(coapResponseWrapper);
        if (deviceSeq == -1) {
            Log.warn(true, TAG, "checkOptSeq deviceSeqNo is invalid");
            return false;
        } else if (this.mCoapSessionEntity == null) {
            Log.warn(true, TAG, "checkOptSeq mCoapSessionEntity is null");
            return false;
        } else {
            long sequence = this.mCoapSessionEntity.getSequence();
            Log.info(true, TAG, "checkOptSeq receive seq = ", Integer.valueOf(deviceSeq), "local seq = ",
                Long.valueOf(sequence));
            // Accepts received values from the local sequence up to 29 above it. With sequence 100
            // the window is 100..129, so 129 passes and 130 fails.
            long upperBound = COAP_SEQ_VERTIFY_RANGE + sequence;
            long receivedSeq = deviceSeq;
            // Holds only when adding 30 overflows the long, that is, when sequence is within 30 of
            // Long.MAX_VALUE, which makes upperBound negative.
            if (sequence > upperBound) {
                // the accepted range wraps around
                return sequence <= receivedSeq || receivedSeq < upperBound;
            }
            return sequence <= receivedSeq && receivedSeq < upperBound;
        }
    }

    /**
     * Rebuilds the response as bytes for the MAC check: four header bytes, the token, the encoded
     * options, then the 0xFF marker and the payload minus its trailing 32-byte MAC. Returns an
     * empty array when the wrapper, its response code or optionBytes is null.
     */
    private byte[] getResponseMessage(CoapResponseWrapper coapResponseWrapper, byte[] optionBytes) {
        byte[] payloadWithoutMac = null;
        int payloadPartLength = 0;
        if (coapResponseWrapper == null || coapResponseWrapper.getResponseCode() == null) {
            return ListUtil2.emptyByteArray();
        }
        if (optionBytes == null) {
            return ListUtil2.emptyByteArray();
        }
        byte[] payload = coapResponseWrapper.getPayload();
        // A payload of 32 bytes or fewer is treated as MAC only, so no marker or payload is added.
        // Otherwise one extra byte is reserved for the marker.
        if (payload != null && payload.length > 32) {
            int length = payload.length - 32;
            payloadWithoutMac = new byte[length];
            System.arraycopy(payload, 0, payloadWithoutMac, 0, length);
            payloadPartLength = length + 1;
        }
        byte[] token = coapResponseWrapper.getToken();
        int tokenLength = token == null ? 0 : token.length;
        byte[] message = new byte[SharedHelpers.sumFour(tokenLength, 4, optionBytes.length, payloadPartLength)];
        message[0] = TlvEncoder.packHeaderByte(1, 2, tokenLength);
        message[1] = (byte) coapResponseWrapper.getResponseCode().value;
        // Writes the message id big-endian, so 0x1A2B becomes 0x1A then 0x2B.
        message[2] = (byte) ((coapResponseWrapper.getMessageId() >>> 8) & 255);
        message[3] = (byte) (coapResponseWrapper.getMessageId() & 255);
        int offset = 4;
        if (token != null) {
            System.arraycopy(token, 0, message, 4, tokenLength);
            offset = 4 + tokenLength;
        }
        System.arraycopy(optionBytes, 0, message, offset, optionBytes.length);
        int payloadOffset = offset + optionBytes.length;
        if (payloadWithoutMac != null) {
            // -1 is 0xFF, the CoAP payload marker, and it is written only when payload data
            // follows.
            message[payloadOffset] = -1;
            System.arraycopy(payloadWithoutMac, 0, message, payloadOffset + 1, payloadWithoutMac.length);
        }
        return message;
    }

    /**
     * Encodes the options in ascending number order, each with a type equal to the gap from the
     * previously encoded option: options 11 and 2048 encode with types 11 and 2037. Returns empty
     * for a null set, and null when no option produces bytes, which getResponseMessage then turns
     * into an empty array.
     */
    public byte[] getCoapResponseMessage(OptionSet optionSet) {
        if (optionSet == null) {
            return ListUtil2.emptyByteArray();
        }
        List<Option> asSortedList = optionSet.asSortedList();
        ArrayList arrayList = new ArrayList(16);
        int size = asSortedList.size();
        int totalLength = 0;
        int lastNumber = 0;
        for (int index = 0; index < size; index++) {
            Option option = asSortedList.get(index);
            byte[] encodeBytesWithType = TlvEncoder.encodeBytesWithType(option.getValue(), option.getNumber() - lastNumber);
            if (encodeBytesWithType != null) {
                totalLength += encodeBytesWithType.length;
                arrayList.add(encodeBytesWithType);
                // Advanced only for options that encoded, so a skipped option does not shift the
                // next gap.
                lastNumber = option.getNumber();
            }
        }
        Log.info(true, TAG, "getCoapResponseMessage optionList size:", Integer.valueOf(asSortedList.size()));
        byte[] message = null;
        if (totalLength != 0) {
            message = new byte[totalLength];
        }
        int size2 = arrayList.size();
        int offset = 0;
        // The second pass copies the pieces back to back into one array sized by the first pass.
        for (int index = 0; index < size2 && message != null; index++) {
            byte[] encoded = (byte[]) arrayList.get(index);
            System.arraycopy(encoded, 0, message, offset, encoded.length);
            offset += encoded.length;
        }
        return message;
    }

    /**
     * Builds the sender-side image of the request head in a fixed order: version bytes, MID,
     * token, URI path, content format, session id, request id, device id, sequence, phone account,
     * then 0xFF. Meanwhile the make* helpers put the matching MID, token and options on the
     * request. The MAC is computed over this image, so the byte order and the type arguments must
     * stay in step with the option numbers.
     */
    private byte[] setOptionsAndGetCoapHeaderBytes(Request request) {
        if (request == null) {
            return ListUtil2.emptyByteArray();
        }
        byte[] makeRequestMid = makeRequestMid(request);
        byte[] makeRequestToken = makeRequestToken(request);
        byte[] makeUriPathOption = makeUriPathOption();
        request.getOptions().setContentFormat(42);
        // Reads mCoapSessionEntity without a null check, relying on makeCoapRequest having tested
        // it before calling here.
        byte[] makeSessionIdOption = makeSessionIdOption(request, this.mCoapSessionEntity.getSessionId());
        byte[] makeRequestIdOption = makeRequestIdOption(request, UUID.randomUUID().toString());
        byte[] makeDeviceIdOption = makeDeviceIdOption(request);
        // The outgoing sequence is the device sequence plus one, for example 41 when the session
        // holds 40.
        byte[] makeSequenceNumOption = makeSequenceNumOption(request, this.mCoapSessionEntity.getDeviceSequence() + 1);
        byte[] makePhoneAccountOption = makePhoneAccountOption(request, AppContextHolder.phoneAccountId);
        // Any null piece gives an empty array, which makeCoapRequest treats as an invalid header.
        if (makePhoneAccountOption == null || makeUriPathOption == null || makeRequestIdOption == null || makeDeviceIdOption == null) {
            return ListUtil2.emptyByteArray();
        }
        if (makeSessionIdOption == null || makeRequestMid == null || makeRequestToken == null) {
            return ListUtil2.emptyByteArray();
        }
        // The extra byte holds the 0xFF marker written at the end.
        byte[] header = new byte[(COAP_HEADER_VERSION.length + makeRequestMid.length + makeRequestToken.length + makeUriPathOption.length + COAP_HEADER_CONTENT_FORMAT.length + makeSessionIdOption.length + makeRequestIdOption.length + makeDeviceIdOption.length + makeSequenceNumOption.length + makePhoneAccountOption.length + 1)];
        System.arraycopy(COAP_HEADER_VERSION, 0, header, 0, COAP_HEADER_VERSION.length);
        int length = COAP_HEADER_VERSION.length + 0;
        System.arraycopy(makeRequestMid, 0, header, length, makeRequestMid.length);
        int length2 = length + makeRequestMid.length;
        System.arraycopy(makeRequestToken, 0, header, length2, makeRequestToken.length);
        int length3 = length2 + makeRequestToken.length;
        System.arraycopy(makeUriPathOption, 0, header, length3, makeUriPathOption.length);
        int length4 = length3 + makeUriPathOption.length;
        System.arraycopy(COAP_HEADER_CONTENT_FORMAT, 0, header, length4, COAP_HEADER_CONTENT_FORMAT.length);
        int length5 = length4 + COAP_HEADER_CONTENT_FORMAT.length;
        System.arraycopy(makeSessionIdOption, 0, header, length5, makeSessionIdOption.length);
        int length6 = length5 + makeSessionIdOption.length;
        System.arraycopy(makeRequestIdOption, 0, header, length6, makeRequestIdOption.length);
        int length7 = length6 + makeRequestIdOption.length;
        System.arraycopy(makeDeviceIdOption, 0, header, length7, makeDeviceIdOption.length);
        int length8 = length7 + makeDeviceIdOption.length;
        System.arraycopy(makeSequenceNumOption, 0, header, length8, makeSequenceNumOption.length);
        int length9 = length8 + makeSequenceNumOption.length;
        System.arraycopy(makePhoneAccountOption, 0, header, length9, makePhoneAccountOption.length);
        header[length9 + makePhoneAccountOption.length] = -1;
        return header;
    }

    /**
     * Turns two random bytes into the MID through their hex text, for example 0x12 0x34 gives
     * "1234" and then 4660, and the same two bytes go into the header image. A
     * NumberFormatException returns an empty array, and a null random result returns null and
     * leaves the MID unset.
     */
    private byte[] makeRequestMid(Request request) {
        byte[] generateRandomNumber = CommonLibUtil.generateRandomNumber(2);
        if (generateRandomNumber != null) {
            String parseByte2HexStr = CommonLibUtil.parseByte2HexStr(generateRandomNumber);
            if (!TextUtils.isEmpty(parseByte2HexStr)) {
                try {
                    request.setMID(Integer.valueOf(parseByte2HexStr, 16).intValue());
                } catch (NumberFormatException e) {
                    Log.error(true, TAG, "number format exception");
                    return ListUtil2.emptyByteArray();
                }
            }
        }
        return generateRandomNumber;
    }

    /**
     * Three random bytes serve both as the Request token and as the token bytes in the header
     * image.
     */
    private byte[] makeRequestToken(Request request) {
        byte[] generateRandomNumber = CommonLibUtil.generateRandomNumber(3);
        request.setToken(generateRandomNumber);
        return generateRandomNumber;
    }

    /**
     * Encodes the two path segments. The first uses type 11 and the second uses 0, a zero gap
     * because it repeats the same option, matching the gap scheme in getCoapResponseMessage.
     */
    private byte[] makeUriPathOption() {
        byte[] encodeStringWithType = TlvEncoder.encodeStringWithType("localSetup", 11);
        byte[] encodeStringWithType2 = TlvEncoder.encodeStringWithType("setupResult", 0);
        if (encodeStringWithType == null || encodeStringWithType.length == 0 || encodeStringWithType2 == null || encodeStringWithType2.length == 0) {
            return ListUtil2.emptyByteArray();
        }
        return joinBytes(encodeStringWithType, encodeStringWithType2);
    }

    /**
     * Concatenates two arrays, and both must be non-null.
     */
    private byte[] joinBytes(byte[] first, byte[] second) {
        byte[] joined = new byte[(first.length + second.length)];
        System.arraycopy(first, 0, joined, 0, first.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        return joined;
    }

    /**
     * Adds option 2048 holding the session id and returns its bytes from encodeUtf8Token. An empty
     * id returns an empty array and adds no option.
     */
    private byte[] makeSessionIdOption(Request request, String str) {
        if (TextUtils.isEmpty(str)) {
            return ListUtil2.emptyByteArray();
        }
        Option option = new Option();
        option.setNumber(2048);
        option.setStringValue(str);
        request.getOptions().addOption(option);
        return TlvEncoder.encodeUtf8Token(str);
    }

    /**
     * Type 2 here, 1 for the device id, the sequence prefix 2 and 3 for the phone account equal
     * the gaps between option numbers 2048, 2050, 2051, 2053 and 2056.
     */
    private byte[] makeRequestIdOption(Request request, String str) {
        Option option = new Option();
        option.setNumber(2050);
        option.setStringValue(str);
        request.getOptions().addOption(option);
        return TlvEncoder.encodeStringWithType(str, 2);
    }

    private byte[] makeDeviceIdOption(Request request) {
        Option option = new Option();
        option.setNumber(2051);
        option.setStringValue(DEVICE_ID);
        request.getOptions().addOption(option);
        return TlvEncoder.encodeStringWithType(DEVICE_ID, 1);
    }

    private byte[] makeSequenceNumOption(Request request, long sequence) {
        Option option = new Option();
        option.setNumber(2053);
        option.setLongValue(sequence);
        request.getOptions().addOption(option);
        return getSequenceOption(sequence);
    }

    private byte[] makePhoneAccountOption(Request request, String str) {
        Option option = new Option();
        option.setNumber(2056);
        option.setStringValue(str);
        request.getOptions().addOption(option);
        return TlvEncoder.encodeStringWithType(str, 3);
    }

    /**
     * Hex-encodes the sequence, padded to whole bytes, behind a byte whose high nibble is 2 and
     * whose low nibble is the value's byte count. For example, 300 gives "12c", then "012c",
     * length 2 and prefix 0x22, for a result of 0x22 0x01 0x2C. A long has at most 8 bytes, so the
     * count stays one hex digit, and if either parse yields no bytes the result stays zero-filled.
     */
    private byte[] getSequenceOption(long sequence) {
        String hexString = Long.toHexString(sequence);
        if (hexString.length() % 2 != 0) {
            hexString = SharedHelpers.concatPair("0", hexString);
        }
        int length = hexString.length() / 2;
        byte[] sequenceOption = new byte[(length + 1)];
        byte[] parseHexStr2Byte = CommonLibUtil.parseHexStr2Byte(SharedHelpers.newBuilderFrom("2").append(String.valueOf(length)).toString());
        byte[] parseHexStr2Byte2 = CommonLibUtil.parseHexStr2Byte(hexString);
        if (!(parseHexStr2Byte.length == 0 || parseHexStr2Byte2.length == 0)) {
            System.arraycopy(parseHexStr2Byte, 0, sequenceOption, 0, parseHexStr2Byte.length);
            System.arraycopy(parseHexStr2Byte2, 0, sequenceOption, parseHexStr2Byte.length, length);
        }
        return sequenceOption;
    }
}
