/*
 * Parses one reply to a discovery request and keeps the sender's address plus the fields read from
 * its JSON payload. parseResponse runs the inherited header parse, then the option walk here, then
 * the payload parse, stopping at the first failure and returning a code for that stage. The stages
 * share the inherited mParseLength as read position and mBodyLength as end, so each one starts
 * where the previous stopped. Instances compare and hash by device id alone, so replies from the
 * same device collapse into one entry in a set.
 */
package com.huawei.iotplatform.appcommon.localcontrol.model.scan;

import cafebabe.CoapResponseParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public class CoapScanResponseModel extends CoapResponseParser {
    public static final String TAG = "CoapScanResponseModel";

    public static final String KEY_DEVICE_ID = "devId";

    public static final String AUTH_CODE_ID = "authCodeId";

    public static final String KEY_SESSION_ID = "sessId";

    public static final String KEY_DATA = "data";

    public static final String PROTOCOL = "protocol";

    public static final String BRIDGE_VERSION = "bridgeVersion";

    public static final String HICHAIN_VERSION = "hcv";

    public static final int DEFAULT_ZERO = 0;

    public static final String SUPPORT_DATA_FIELD = "SupportReport";

    public static final int SUPPORT_DATA_REPORT = 1;

    public static final String DIVIDING_LINE = "/";

    public static final int HIGH_BIT_MASK = 240;

    public static final int LOW_BIT_MASK = 15;

    public static final int MOVE_BIT = 4;

    public boolean mIsSupportDataReport = false;

    public InetAddress mResponseAddress;

    public String mDeviceId;

    public String mAuthCodeId;

    public String mSessionId;

    public String mData;

    public int mProtocol;

    public int mBridgeVersion;

    /**
     * Stays -1 unless the payload holds an integer hcv, so -1 means the reply gave no version.
     */
    public int mVersion = -1;

    public CoapScanResponseModel(InetAddress responseAddress) {
        this.mResponseAddress = responseAddress;
    }

    public InetAddress getResponseAddress() {
        return this.mResponseAddress;
    }

    public String getDeviceId() {
        return this.mDeviceId;
    }

    public String getAuthCodeId() {
        return this.mAuthCodeId;
    }

    public String getSessionId() {
        return this.mSessionId;
    }

    public String getData() {
        return this.mData;
    }

    public int getProtocol() {
        return this.mProtocol;
    }

    public int getBridgeVersion() {
        return this.mBridgeVersion;
    }

    public int getVersion() {
        return this.mVersion;
    }

    public boolean isSupportDataReport() {
        return this.mIsSupportDataReport;
    }

    public String getDeviceIp() {
        if (this.mResponseAddress == null) {
            return "";
        }
        return this.mResponseAddress.toString().replaceAll("/", "");
    }

    /**
     * Hashes the device id that equals compares.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.mDeviceId);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof CoapScanResponseModel)) {
            return false;
        }
        // Two replies whose device ids are both null, as before parsing, compare equal.
        return Objects.equals(this.mDeviceId, ((CoapScanResponseModel) obj).getDeviceId());
    }

    @Override
    public int parseResponse(byte[] buffer, int receviceLength) {
        // Return codes by stage: 4 for no input, 1 header, 2 options, 3 payload, 0 when all three
        // succeed.
        if (buffer == null || receviceLength == 0) {
            return 4;
        }
        // Set before parsing because the option and payload steps stop at this length, not at the
        // buffer size.
        this.mBodyLength = receviceLength;
        if (!parseHeader(buffer)) {
            Log.error(true, TAG, new Object[]{"parseHeader fail"});
            return 1;
        } else if (!parseOption(buffer)) {
            Log.error(true, TAG, new Object[]{"parseOption fail"});
            return 2;
        } else if (parsePayload(buffer)) {
            return 0;
        } else {
            Log.error(true, TAG, new Object[]{"parsePayloads fail"});
            return 3;
        }
    }

    @Override
    public boolean parseOption(byte[] buffer) {
        if (!super.parseOption(buffer)) {
            return false;
        }
        int bufferSize = buffer.length;
        while (true) {
            int parseLength = this.mParseLength;
            // Stops at the end of the received data, the end of the array, or a byte of -1, the
            // same value the MSDP builder writes as its end flag.
            if (parseLength >= this.mBodyLength || parseLength >= bufferSize || buffer[parseLength] == -1) {
                break;
            }
            byte currentByte = buffer[parseLength];
            // Splits the option byte into nibbles: 0x4B gives low 11 and high 4; the high nibble
            // is passed first and its result only checked for zero, while the low nibble's result
            // is the length skipped.
            int lowDeltaValue = currentByte & 15;
            int highLenValue = (currentByte & 240) >> 4;
            this.mParseLength++;
            // A zero from getOptionTypeOrLen is treated as a malformed option and fails the whole
            // parse.
            if (getOptionTypeOrLen(buffer, highLenValue) == 0) {
                return false;
            }
            int optionLen = getOptionTypeOrLen(buffer, lowDeltaValue);
            if (optionLen == 0) {
                return false;
            }
            this.mParseLength += optionLen;
        }
        // Steps past the byte that stopped the loop; if the position already reached mBodyLength,
        // no payload remains and parsing fails.
        if (this.mParseLength < this.mBodyLength) {
            this.mParseLength++;
            return true;
        }
        return false;
    }

    @Override
    public boolean parsePayload(byte[] buffer) {
        if (!super.parsePayload(buffer)) {
            return false;
        }
        JSONObject jsonObject = null;
        try {
            Object object = JSON.parse(buffer, this.mParseLength, this.mBodyLength - this.mParseLength, StandardCharsets.UTF_8.newDecoder(), JSON.DEFAULT_PARSER_FEATURE);
            if (object instanceof JSONObject) {
                jsonObject = (JSONObject) object;
            }
        } catch (JSONException e) {
            Log.error(true, TAG, new Object[]{"parsePayload exception"});
        }
        // A parse error, or JSON that is not an object, such as an array, ends here with false.
        if (jsonObject == null) {
            return false;
        }
        // Both errcode and devId must be present, but for errcode only its presence is checked.
        if (!jsonObject.containsKey("errcode") || !jsonObject.containsKey(KEY_DEVICE_ID)) {
            return false;
        }
        // Each key is copied only when its value has the expected type; a devId given as a number
        // leaves mDeviceId null, yet the method still returns true.
        if (jsonObject.get(KEY_DEVICE_ID) instanceof String) {
            this.mDeviceId = (String) jsonObject.get(KEY_DEVICE_ID);
        }
        if (jsonObject.get(AUTH_CODE_ID) instanceof String) {
            this.mAuthCodeId = (String) jsonObject.get(AUTH_CODE_ID);
        }
        if (jsonObject.get(KEY_SESSION_ID) instanceof String) {
            this.mSessionId = (String) jsonObject.get(KEY_SESSION_ID);
        }
        if (jsonObject.get(KEY_DATA) instanceof JSONObject) {
            // The nested data object is stored as a JSON string, not as an object.
            this.mData = JsonUtil.parseObjectToString((JSONObject) jsonObject.get(KEY_DATA));
        }
        if (jsonObject.get(PROTOCOL) instanceof Integer) {
            this.mProtocol = ((Integer) jsonObject.get(PROTOCOL)).intValue();
        }
        if (jsonObject.get(BRIDGE_VERSION) instanceof Integer) {
            Log.info(true, TAG, new Object[]{"bridge report"});
            this.mBridgeVersion = ((Integer) jsonObject.get(BRIDGE_VERSION)).intValue();
        }
        if (jsonObject.get(SUPPORT_DATA_FIELD) instanceof Integer) {
            Log.info(true, TAG, new Object[]{"support report"});
            // Only the value 1 turns support on; 0 or 2 leave it false.
            this.mIsSupportDataReport = ((Integer) jsonObject.get(SUPPORT_DATA_FIELD)).intValue() == SUPPORT_DATA_REPORT;
        }
        if (jsonObject.get(HICHAIN_VERSION) instanceof Integer) {
            this.mVersion = ((Integer) jsonObject.get(HICHAIN_VERSION)).intValue();
        }
        return true;
    }
}
