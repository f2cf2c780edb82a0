package com.huawei.perrier.ota.spp.protocol.main;

import cafebabe.HexUtils;
import cafebabe.ShortNameLogger;
import cafebabe.ProtocolRequest;

import java.util.Arrays;

/**
 * Link layer of the earphone SPP protocol: wraps an app layer frame (service id, command id,
 * TLVs) into a 0x5A link packet and unwraps received link packets for {@link AppParseDataHandleHelper}.
 * Link packet: 0x5A, payload length (2 bytes, low first), payload, CRC-16 of the bytes before it,
 * so a packet is 5 bytes longer than its payload (as DataHandleHelper splits them).
 */
public class LinkDataHandleHelper {
    private static final String TAG = "LinkDataHandleHelper";

    private static final byte HEAD = (byte) 0x5A;

    public enum Singleton {
        SINGLETON;
        public LinkDataHandleHelper singleton = new LinkDataHandleHelper();

        public LinkDataHandleHelper getSingleTon() {
            return singleton;
        }
    }

    public static LinkDataHandleHelper getInstance() {
        return Singleton.SINGLETON.getSingleTon();
    }

    /**
     * Builds the request for an app layer frame; its mode and type are the frame's service and
     * command ids, which the reply is matched against.
     */
    public ProtocolRequest packLinkData(byte[] data) {
        ProtocolRequest request = new ProtocolRequest();
        if (data.length >= 2) {
            request.mode = data[0];
            request.type = data[1];
        }
        byte[] packet = new byte[data.length + 5];
        packet[0] = HEAD;
        packet[1] = (byte) data.length;
        packet[2] = (byte) (data.length >> 8);
        System.arraycopy(data, 0, packet, 3, data.length);
        int crc = crc16(packet, data.length + 3);
        packet[data.length + 3] = (byte) (crc >> 8);
        packet[data.length + 4] = (byte) crc;
        request.packets.add(packet);
        return request;
    }

    /**
     * Checks one whole link packet and passes its payload to the app layer parser.
     */
    public void handleData(byte[] packet) {
        if (packet == null || packet.length < 5 || packet[0] != HEAD) {
            ShortNameLogger.warn(TAG, "handleData invalid link packet");
            return;
        }
        int length = HexUtils.bytesToInt(packet[1], packet[2]);
        if (length + 5 != packet.length) {
            ShortNameLogger.warn(TAG, "handleData length error");
            return;
        }
        int crc = crc16(packet, length + 3);
        if ((byte) (crc >> 8) != packet[length + 3] || (byte) crc != packet[length + 4]) {
            ShortNameLogger.warn(TAG, "handleData crc error");
            return;
        }
        AppParseDataHandleHelper.getInstance().parseData(Arrays.copyOfRange(packet, 3, length + 3));
    }

    // CRC-16/CCITT (polynomial 0x1021, initial value 0) over the first count bytes.
    public static int crc16(byte[] bytes, int count) {
        int crc = 0;
        for (int i = 0; i < count; i++) {
            crc ^= (bytes[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }
}
