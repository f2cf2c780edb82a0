/*
 * Builds the byte array of a discovery request for one device id. The array is sized first from
 * the fixed blocks and the encoded id, then filled in order: a header byte, a code byte, two
 * random message-id bytes, four random token bytes, the three fixed byte blocks, and last the
 * encoded id.
 */
package com.huawei.iotplatform.appcommon.localcontrol.model.scan;

import cafebabe.TlvEncoder;
import cafebabe.SecureRandomUtil2;

public class CoapScanHiLinkRequestBuilder {
    public static final byte[] DISCOVER_URL_WELL_KNOWN = new byte[]{(byte) 187, (byte) 46, (byte) 119, (byte) 101, (byte) 108, (byte) 108, (byte) 45, (byte) 107, (byte) 110, (byte) 111, (byte) 119, (byte) 110};

    public static final byte[] DISCOVER_URL_CORE = new byte[]{(byte) 4, (byte) 99, (byte) 111, (byte) 114, (byte) 101};

    public static final byte[] DISCOVER_URL_LOCAL_SETUP = new byte[]{(byte) 77, (byte) 2, (byte) 115, (byte) 116, (byte) 61, (byte) 108, (byte) 111, (byte) 99, (byte) 97, (byte) 108, (byte) 67, (byte) 111, (byte) 110, (byte) 116, (byte) 114, (byte) 111, (byte) 108};

    public static final int COAP_MESSAGE_ID_LEN = 2;

    public static final int COAP_TOKEN_LEN = 4;

    public static final int COAP_CODE_LEN = 1;

    public static final int DISCOVER_COAP_HEAD_LEN = 1;

    public static final byte DISCOVER_COAP_HEAD = 84;

    public static final byte COAP_CODE_GET = 1;

    public static byte[] getDiscoverRequest(String deviceId) {
        // The fixed part is 12 + 1 + 1 + 2 + 4 + 5 + 17 = 42 bytes; the encoded id, when present,
        // is added to that.
        int discoverRequestLen = ((((DISCOVER_URL_WELL_KNOWN.length + DISCOVER_COAP_HEAD_LEN + COAP_CODE_LEN) + COAP_MESSAGE_ID_LEN) + COAP_TOKEN_LEN) + DISCOVER_URL_CORE.length) + DISCOVER_URL_LOCAL_SETUP.length;
        String str = deviceId;
        // When the encoder returns null, no room is reserved and nothing is copied, so the request
        // ends with the last fixed block.
        byte[] encodedDeviceId = TlvEncoder.encodeStringWithType(str, 2041);
        if (encodedDeviceId != null) {
            discoverRequestLen += encodedDeviceId.length;
        }
        byte[] discoverRequest = new byte[discoverRequestLen];
        discoverRequest[0] = DISCOVER_COAP_HEAD;
        discoverRequest[1] = COAP_CODE_GET;
        // Fresh random bytes on each call, so two requests built for the same id still differ in
        // bytes 2 to 7.
        System.arraycopy(SecureRandomUtil2.generateBytes(2), 0, discoverRequest, 2, 2);
        System.arraycopy(SecureRandomUtil2.generateBytes(COAP_TOKEN_LEN), 0, discoverRequest, 4, COAP_TOKEN_LEN);
        // Header, code, message id and token fill bytes 0 to 7, so the fixed blocks start at 8.
        int index = 0 + 8;
        System.arraycopy(DISCOVER_URL_WELL_KNOWN, 0, discoverRequest, index, DISCOVER_URL_WELL_KNOWN.length);
        index += DISCOVER_URL_WELL_KNOWN.length;
        System.arraycopy(DISCOVER_URL_CORE, 0, discoverRequest, index, DISCOVER_URL_CORE.length);
        index += DISCOVER_URL_CORE.length;
        System.arraycopy(DISCOVER_URL_LOCAL_SETUP, 0, discoverRequest, index, DISCOVER_URL_LOCAL_SETUP.length);
        index += DISCOVER_URL_LOCAL_SETUP.length;
        if (!(encodedDeviceId == null || index == -1)) {
            System.arraycopy(encodedDeviceId, 0, discoverRequest, index, encodedDeviceId.length);
        }
        return discoverRequest;
    }
}
