package cafebabe;

import com.huawei.perrier.ota.spp.protocol.main.LinkDataHandleHelper;

import java.util.ArrayList;

/**
 * Outer framing of the accessory link's packets, as MbbPacketHandler reads them (start flag at
 * index 0, the payload's two header bytes at indexes 4 and 5): the start flag 0x5A, the length
 * (2 bytes, high first) of what follows up to the check value, a frame flag (0: a whole frame),
 * the payload, and the CRC-16/CCITT (high first) of every byte before it.
 */
public class FrameCodec {
    private static final byte START_FLAG = (byte) 0x5A;

    // start flag, two length bytes and the frame flag
    private static final int HEAD_LENGTH = 4;

    private static final int CRC_LENGTH = 2;

    private static final int ERROR_CRC = -1;

    private static final int ERROR_SIZE = -2;

    private static final int ERROR_FRAMES = -3;

    private static final int ERROR_START = -4;

    private FrameCodec() {
    }

    /**
     * Appends the frame that carries the payload to out.
     */
    public static void encodeFrame(ArrayList<Byte> out, ArrayList<Byte> payload) {
        int length = payload.size() + 1;
        byte[] frame = new byte[HEAD_LENGTH + payload.size() + CRC_LENGTH];
        frame[0] = START_FLAG;
        frame[1] = (byte) (length >> 8);
        frame[2] = (byte) length;
        frame[3] = 0;
        for (int i = 0; i < payload.size(); i++) {
            frame[HEAD_LENGTH + i] = payload.get(i);
        }
        int crc = LinkDataHandleHelper.crc16(frame, HEAD_LENGTH + payload.size());
        frame[frame.length - 2] = (byte) (crc >> 8);
        frame[frame.length - 1] = (byte) crc;
        for (byte value : frame) {
            out.add(value);
        }
    }

    /**
     * Puts the payload of the frame into out and answers 0; -4 when the frame does not start with
     * the start flag, -3 when it is one part of a split frame, -2 when its length does not match,
     * -1 when its check value is wrong.
     */
    public static int decodeFrame(ArrayList<Byte> out, byte[] frame) {
        if (frame == null || frame.length == 0 || frame[0] != START_FLAG) {
            return ERROR_START;
        }
        if (frame.length < HEAD_LENGTH + CRC_LENGTH) {
            return ERROR_SIZE;
        }
        if (frame[3] != 0) {
            return ERROR_FRAMES;
        }
        int length = ((frame[1] & 0xFF) << 8) | (frame[2] & 0xFF);
        if (length + HEAD_LENGTH - 1 + CRC_LENGTH != frame.length) {
            return ERROR_SIZE;
        }
        int crcEnd = frame.length - CRC_LENGTH;
        int crc = LinkDataHandleHelper.crc16(frame, crcEnd);
        if ((byte) (crc >> 8) != frame[crcEnd] || (byte) crc != frame[crcEnd + 1]) {
            return ERROR_CRC;
        }
        for (int i = HEAD_LENGTH; i < crcEnd; i++) {
            out.add(frame[i]);
        }
        return 0;
    }
}
