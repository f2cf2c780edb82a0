/*
 * Builds the byte array of a discovery request that carries a device id and an optional text
 * payload. It follows the same layout as the other scan builder but with a different third fixed
 * block, and after the encoded id it writes a one-byte end flag followed by the UTF-8 bytes of the
 * payload. The length is summed before allocation so that every copy lands inside the array.
 */
package com.huawei.iotplatform.appcommon.localcontrol.model.scan;

import android.text.TextUtils;

import cafebabe.TlvEncoder;

import java.nio.charset.Charset;
import cafebabe.SecureRandomUtil2;

public class CoapScanMsdpRequestBuilder {
    public static final byte[] DISCOVER_URL_WELL_KNOWN = new byte[]{(byte) 187, (byte) 46, (byte) 119, (byte) 101, (byte) 108, (byte) 108, (byte) 45, (byte) 107, (byte) 110, (byte) 111, (byte) 119, (byte) 110};

    public static final byte[] DISCOVER_URL_CORE = new byte[]{(byte) 4, (byte) 99, (byte) 111, (byte) 114, (byte) 101};

    public static final byte[] DISCOVER_URL_PLUGIN_MSDP = new byte[]{(byte) 73, (byte) 115, (byte) 116, (byte) 61, (byte) 112, (byte) 108, (byte) 117, (byte) 103, (byte) 105, (byte) 110};

    /**
     * Written after the options in every request, even when neither the id nor the payload is
     * present.
     */
    public static final byte[] DISCOVER_OPTION_END_FLAG = new byte[]{(byte) -1};

    public static final int COAP_MESSAGE_ID_LEN = 2;

    public static final int COAP_TOKEN_LEN = 4;

    public static final int COAP_CODE_LEN = 1;

    public static final int DISCOVER_COAP_HEAD_LEN = 1;

    public static final byte DISCOVER_COAP_HEAD = 84;

    public static final byte COAP_CODE_GET = 1;

    public static byte[] getDiscoverRequest(String deviceId, String payload) {
        // Fixed part: 12 + 1 + 1 + 2 + 4 + 5 + 10 = 35 bytes; with the end flag, a request with no
        // id and no payload is 36 bytes.
        int discoverRequestLen = ((((DISCOVER_URL_WELL_KNOWN.length + DISCOVER_COAP_HEAD_LEN + COAP_CODE_LEN) + COAP_MESSAGE_ID_LEN) + COAP_TOKEN_LEN) + DISCOVER_URL_CORE.length) + DISCOVER_URL_PLUGIN_MSDP.length;
        String str = deviceId;
        byte[] encodedDeviceId = TlvEncoder.encodeStringWithType(str, 2041);
        if (encodedDeviceId != null) {
            discoverRequestLen += encodedDeviceId.length;
        }
        discoverRequestLen += DISCOVER_OPTION_END_FLAG.length;
        byte[] encodedPayload = null;
        // A null or empty payload adds no bytes, so the request ends at the end flag; a payload of
        // "ab" would add 2 bytes.
        if (!TextUtils.isEmpty(payload)) {
            encodedPayload = payload.getBytes(Charset.forName("UTF-8"));
            discoverRequestLen += encodedPayload.length;
        }
        byte[] discoverRequest = new byte[discoverRequestLen];
        discoverRequest[0] = DISCOVER_COAP_HEAD;
        discoverRequest[1] = COAP_CODE_GET;
        System.arraycopy(SecureRandomUtil2.generateBytes(2), 0, discoverRequest, 2, 2);
        System.arraycopy(SecureRandomUtil2.generateBytes(COAP_TOKEN_LEN), 0, discoverRequest, 4, COAP_TOKEN_LEN);
        int index = 0 + 8;
        System.arraycopy(DISCOVER_URL_WELL_KNOWN, 0, discoverRequest, index, DISCOVER_URL_WELL_KNOWN.length);
        index += DISCOVER_URL_WELL_KNOWN.length;
        System.arraycopy(DISCOVER_URL_CORE, 0, discoverRequest, index, DISCOVER_URL_CORE.length);
        index += DISCOVER_URL_CORE.length;
        System.arraycopy(DISCOVER_URL_PLUGIN_MSDP, 0, discoverRequest, index, DISCOVER_URL_PLUGIN_MSDP.length);
        index += DISCOVER_URL_PLUGIN_MSDP.length;
        if (!(encodedDeviceId == null || index == -1)) {
            System.arraycopy(encodedDeviceId, 0, discoverRequest, index, encodedDeviceId.length);
            // Advance past the id so the end flag follows it directly; when the id is null the
            // flag goes right after the fixed blocks.
            index += encodedDeviceId.length;
        }
        System.arraycopy(DISCOVER_OPTION_END_FLAG, 0, discoverRequest, index, DISCOVER_OPTION_END_FLAG.length);
        index += DISCOVER_OPTION_END_FLAG.length;
        if (!(encodedPayload == null || index == -1)) {
            System.arraycopy(encodedPayload, 0, discoverRequest, index, encodedPayload.length);
        }
        return discoverRequest;
    }
}
