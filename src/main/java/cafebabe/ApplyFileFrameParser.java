/*
 * Builds and parses tag-length-value payloads that FrameCodec wraps into frames. The build methods
 * fill a payload with two header bytes and a run of empty fields, then let FrameCodec.encodeFrame
 * write the framed bytes into the caller's list. The parse methods unwrap a received frame with
 * FrameCodec.decodeFrame and turn its results -4 to -1 into an error code on the result. On any
 * other result they walk the payload from index 2, checking each expected tag in order. Values
 * land in the returned BtInfo or BatteryPercent, except the apply-file response, which goes to the
 * shared ConfigHolder.ApiRequest instance.
 */
package cafebabe;

import com.huawei.accessory.lite.protocol.mbb.BatteryPercent;

import java.util.ArrayList;

public class ApplyFileFrameParser {
    /**
     * Appends the encoded start frame to the given list and returns its size afterwards; if encoding
     * throws, only a verbose line is logged and the size reflects whatever was appended.
     */
    public static int buildStartFrame(ArrayList<Byte> frame) {
        try {
            ArrayList<Byte> payload = new ArrayList<>();
            // Two fixed header bytes come first, so field tags start at index 2, which is where
            // every parser below begins reading.
            payload.add((byte) 43);
            payload.add((byte) 10);
            Byte tag = (byte) 1;
            // Adds tags 1 to 5, each with a zero length byte and no value, so the payload is 2 + 5
            // * 2 = 12 bytes.
            while (tag.byteValue() < 6) {
                payload.add(tag);
                payload.add(Byte.valueOf((byte) 0));
                tag = Byte.valueOf((byte) (tag.byteValue() + 1));
            }
            FrameCodec.encodeFrame(frame, payload);
        } catch (Exception unused) {
            LogUtils.logVerbose("mi", "ERROR");
        }
        return frame.size();
    }

    /**
     * Same layout as the start frame but with a different header pair and tags 1 to 14, giving 2 +
     * 14 * 2 = 30 payload bytes; it also returns frame.size() when encoding throws.
     */
    public static int buildStopFrame(ArrayList<Byte> frame) {
        try {
            ArrayList<Byte> payload = new ArrayList<>();
            payload.add((byte) 1);
            payload.add((byte) 7);
            Byte tag = (byte) 1;
            while (tag.byteValue() < 15) {
                payload.add(tag);
                payload.add(Byte.valueOf((byte) 0));
                tag = Byte.valueOf((byte) (tag.byteValue() + 1));
            }
            FrameCodec.encodeFrame(frame, payload);
        } catch (Exception unused) {
            LogUtils.logVerbose("mi", "ERROR");
        }
        return frame.size();
    }

    /**
     * Returns a BtInfo that carries only errorCode; the decoded tag 2 string is written to the
     * shared ConfigHolder.ApiRequest instance instead.
     */
    public static BtInfo parseApplyFileRsq(byte[] frame) {
        int i = 0;
        BtInfo btInfo = new BtInfo();
        btInfo.errorCode = 0;
        ArrayList<Byte> payload = new ArrayList<>();
        // decodeFrame fills payload. Only -4, -3, -2 and -1 are treated as failures, and any other
        // value, positive ones included, is parsed as success.
        int decodeResult = FrameCodec.decodeFrame(payload, frame);
        if (decodeResult == -4) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: not start Frame");
            btInfo.errorCode = -4;
        } else if (decodeResult == -3) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: frames");
            btInfo.errorCode = -3;
        } else if (decodeResult == -2) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: linkData size error");
            btInfo.errorCode = -2;
        } else if (decodeResult == -1) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: CRC Error");
            btInfo.errorCode = -1;
        } else {
            try {
                int offset = 2;
                // An optional tag 1 is skipped: offset becomes 2 header bytes + tag and length
                // bytes + value length, so a 6-byte value moves offset to 10.
                if (payload.get(2).byteValue() == 1) {
                    offset = (payload.get(3).byteValue() & 255) + 2 + 2;
                }
                // If tag 2 is missing, applyFileResponse keeps whatever value it held before.
                if (offset < payload.size() && payload.get(offset).byteValue() == 2) {
                    int length = payload.get(offset + 1).byteValue() & 255;
                    byte[] valueBytes = new byte[length];
                    // A length byte that runs past the payload throws IndexOutOfBoundsException,
                    // which the catch below logs; the response is then left unchanged and
                    // errorCode stays 0.
                    while (i < length) {
                        valueBytes[i] = payload.get(i + offset + 2).byteValue();
                        i++;
                    }
                    // new String(byte[]) decodes with the platform default charset.
                    ConfigHolder.ApiRequest.instance.applyFileResponse = new String(valueBytes);
                }
            } catch (Exception unused) {
                LogUtils.logVerbose("mi", "ERROR");
            }
        }
        return btInfo;
    }

    /**
     * Reads tags 1 to 15 in ascending order. A missing tag gets a default (null, -1 or the empty
     * string) and leaves offset where it is, so the next tag is tried at the same position.
     */
    public static BtInfo parseApplyFileInfo(byte[] frame) {
        int i = 0;
        BtInfo btInfo = new BtInfo();
        btInfo.errorCode = 0;
        ArrayList<Byte> payload = new ArrayList<>();
        int decodeResult = FrameCodec.decodeFrame(payload, frame);
        if (decodeResult == -4) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: not start Frame");
            btInfo.errorCode = -4;
        } else if (decodeResult == -3) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: frames");
            btInfo.errorCode = -3;
        } else if (decodeResult == -2) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: linkData size error");
            btInfo.errorCode = -2;
        } else if (decodeResult == -1) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: CRC Error");
            btInfo.errorCode = -1;
        } else {
            try {
                // Fields follow as tag, length, value entries in ascending tag order.
                int offset = 2;
                // A payload shorter than 3 entries throws here; the catch then returns a BtInfo
                // with errorCode 0 and no fields assigned.
                if (payload.get(2).byteValue() == 1) {
                    int length = payload.get(3).byteValue() & 255;
                    byte[] valueBytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        valueBytes[index] = payload.get(index + 2 + 2).byteValue();
                    }
                    btInfo.deviceName = new String(valueBytes);
                    // Skips the tag byte, the length byte and the value: a 6-byte name at index 2
                    // puts the next tag at 2 + 2 + 6 = 10.
                    offset = length + 2 + 2;
                } else {
                    btInfo.deviceName = null;
                }
                if (offset < payload.size() && payload.get(offset).byteValue() == 2) {
                    // deviceType is big-endian and 1 to 4 bytes wide. Any other length leaves
                    // deviceType unassigned and offset on the tag 2 byte, so every later tag check
                    // fails and gets its default.
                    byte typeLength = payload.get(offset + 1).byteValue();
                    if (typeLength == 1) {
                        btInfo.deviceType = payload.get(offset + 2).byteValue() & 255;
                        offset += 3;
                    } else if (typeLength == 2) {
                        // Java sign-extends each byte when it is shifted, so the masks keep only
                        // the intended 8 bits. For example, 0x01 0x2C gives 256 + 44 = 300.
                        btInfo.deviceType = ((payload.get(offset + 2).byteValue() << 8) & 65280) + (payload.get(offset + 3).byteValue() & 255);
                        offset += 4;
                    } else if (typeLength == 3) {
                        // For the 3-byte and 4-byte widths, a payload that is too short makes the
                        // method return null instead of a BtInfo, so callers must handle null.
                        if (payload.size() < offset + 5) {
                            return null;
                        }
                        btInfo.deviceType = ((payload.get(offset + 2).byteValue() << 16) & 16711680) + ((payload.get(offset + 3).byteValue() << 8) & 65280) + (payload.get(offset + 4).byteValue() & 255);
                        offset += 5;
                    } else if (typeLength == 4) {
                        if (payload.size() < offset + 6) {
                            return null;
                        }
                        // The top mask is 0xFF000000, so a first byte of 0x80 or more gives a
                        // negative deviceType.
                        btInfo.deviceType = ((payload.get(offset + 2).byteValue() << 24) & -16777216) + ((payload.get(offset + 3).byteValue() << 16) & 16711680) + ((payload.get(offset + 4).byteValue() << 8) & 65280) + (payload.get(offset + 5).byteValue() & 255);
                        offset += 6;
                    }
                } else {
                    btInfo.deviceType = -1;
                }
                if (offset < payload.size() && payload.get(offset).byteValue() == 3) {
                    int length = payload.get(offset + 1).byteValue() & 255;
                    byte[] valueBytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        valueBytes[index] = payload.get(index + offset + 2).byteValue();
                    }
                    btInfo.deviceId = new String(valueBytes);
                    offset = offset + length + 2;
                } else {
                    btInfo.deviceId = null;
                }
                if (offset < payload.size() && payload.get(offset).byteValue() == 4) {
                    int length = payload.get(offset + 1).byteValue() & 255;
                    byte[] valueBytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        valueBytes[index] = payload.get(index + offset + 2).byteValue();
                    }
                    btInfo.macAddress = new String(valueBytes);
                    offset = offset + length + 2;
                } else {
                    btInfo.macAddress = null;
                }
                if (offset < payload.size() && payload.get(offset).byteValue() == 5) {
                    int length = payload.get(offset + 1).byteValue() & 255;
                    byte[] valueBytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        valueBytes[index] = payload.get(index + offset + 2).byteValue();
                    }
                    btInfo.model = new String(valueBytes);
                    offset = offset + length + 2;
                } else {
                    btInfo.model = null;
                }
                if (offset < payload.size() && payload.get(offset).byteValue() == 6) {
                    int length = payload.get(offset + 1).byteValue() & 255;
                    byte[] valueBytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        valueBytes[index] = payload.get(index + offset + 2).byteValue();
                    }
                    btInfo.version = new String(valueBytes);
                    offset = offset + length + 2;
                } else {
                    btInfo.version = null;
                }
                if (offset < payload.size() && payload.get(offset).byteValue() == 7) {
                    int length = payload.get(offset + 1).byteValue() & 255;
                    byte[] valueBytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        valueBytes[index] = payload.get(index + offset + 2).byteValue();
                    }
                    // Only the serial number is trimmed, which strips leading and trailing
                    // characters at or below a space.
                    btInfo.serialNumber = new String(valueBytes).trim();
                    offset = offset + length + 2;
                } else {
                    btInfo.serialNumber = null;
                }
                if (offset < payload.size() && payload.get(offset).byteValue() == 8) {
                    int length = payload.get(offset + 1).byteValue() & 255;
                    byte[] valueBytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        valueBytes[index] = payload.get(index + offset + 2).byteValue();
                    }
                    btInfo.firmware = new String(valueBytes);
                    offset = offset + length + 2;
                } else {
                    btInfo.firmware = null;
                }
                if (offset < payload.size() && payload.get(offset).byteValue() == 9) {
                    int length = payload.get(offset + 1).byteValue() & 255;
                    byte[] valueBytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        valueBytes[index] = payload.get(index + offset + 2).byteValue();
                    }
                    btInfo.hardware = new String(valueBytes);
                    offset = offset + length + 2;
                } else {
                    btInfo.hardware = null;
                }
                if (offset < payload.size() && payload.get(offset).byteValue() == 10) {
                    int length = payload.get(offset + 1).byteValue() & 255;
                    byte[] valueBytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        valueBytes[index] = payload.get(index + offset + 2).byteValue();
                    }
                    btInfo.vendor = new String(valueBytes);
                    offset = offset + length + 2;
                } else {
                    btInfo.vendor = null;
                }
                if (offset < payload.size() && payload.get(offset).byteValue() == 11) {
                    int length = payload.get(offset + 1).byteValue() & 255;
                    byte[] valueBytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        valueBytes[index] = payload.get(index + offset + 2).byteValue();
                    }
                    btInfo.region = new String(valueBytes);
                    offset = offset + length + 2;
                } else {
                    btInfo.region = null;
                }
                if (offset < payload.size() && payload.get(offset).byteValue() == 12) {
                    int length = payload.get(offset + 1).byteValue() & 255;
                    byte[] valueBytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        valueBytes[index] = payload.get(index + offset + 2).byteValue();
                    }
                    btInfo.productId = new String(valueBytes);
                    offset = offset + length + 2;
                } else {
                    btInfo.productId = null;
                }
                if (offset < payload.size() && payload.get(offset).byteValue() == 13) {
                    // Tags 13 and 14 each hold a single value byte at offset + 2; their length
                    // byte is not read, and offset always moves by 3.
                    btInfo.flagA = payload.get(offset + 2).byteValue() & 255;
                    offset += 3;
                } else {
                    btInfo.flagA = -1;
                }
                if (offset < payload.size() && payload.get(offset).byteValue() == 14) {
                    btInfo.flagB = payload.get(offset + 2).byteValue() & 255;
                    offset += 3;
                } else {
                    btInfo.flagB = -1;
                }
                // A missing tag 15 gives an empty description rather than null.
                if (offset >= payload.size() || payload.get(offset).byteValue() != 15) {
                    btInfo.description = "";
                } else {
                    int length = payload.get(offset + 1).byteValue() & 255;
                    byte[] valueBytes = new byte[length];
                    while (i < length) {
                        valueBytes[i] = payload.get(i + offset + 2).byteValue();
                        i++;
                    }
                    btInfo.description = new String(valueBytes);
                }
            } catch (Exception unused) {
                // Any out-of-range read stops parsing here. Fields set so far are kept, later
                // fields are not assigned, and errorCode stays 0.
                LogUtils.logVerbose("mi", "ERROR");
            }
        }
        return btInfo;
    }

    /**
     * The timestamp is the parse time and is set even when decoding fails.
     */
    public static BatteryPercent parseBatteryPercent(byte[] frame) {
        int i = 0;
        BatteryPercent batteryPercent = new BatteryPercent();
        batteryPercent.setErrorCode(0);
        batteryPercent.setTimestamp(System.currentTimeMillis());
        ArrayList<Byte> payload = new ArrayList<>();
        int decodeResult = FrameCodec.decodeFrame(payload, frame);
        if (decodeResult == -4) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: not start Frame");
            batteryPercent.setErrorCode(-4);
        } else if (decodeResult == -3) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: frames");
            batteryPercent.setErrorCode(-3);
        } else if (decodeResult == -2) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: linkData size error");
            batteryPercent.setErrorCode(-2);
        } else if (decodeResult == -1) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: CRC Error");
            batteryPercent.setErrorCode(-1);
        } else {
            try {
                int offset = 2;
                // Tag 1 is a single value byte at index 4, its length byte is not read, and tag 2
                // is then expected at index 5; a missing tag 1 gives -1.
                if (payload.get(2).byteValue() == 1) {
                    batteryPercent.setMinBattery(payload.get(4).byteValue() & 255);
                    offset = 5;
                } else {
                    batteryPercent.setMinBattery(-1);
                }
                if (offset < payload.size() && payload.get(offset).byteValue() == 2) {
                    int length = payload.get(offset + 1).byteValue() & 255;
                    int[] levels = new int[length];
                    for (int index = 0; index < length; index++) {
                        // Levels are stored as signed bytes without masking, so a byte above 127
                        // comes out negative.
                        levels[index] = payload.get(index + offset + 2).byteValue();
                    }
                    batteryPercent.setArrayBattery(levels);
                    offset = offset + length + 2;
                }
                // Charging states use the same signed copy. A missing tag 2 or tag 3 leaves that
                // array unset on the result.
                if (offset < payload.size() && payload.get(offset).byteValue() == 3) {
                    int length = payload.get(offset + 1).byteValue() & 255;
                    int[] states = new int[length];
                    while (i < length) {
                        states[i] = payload.get(i + offset + 2).byteValue();
                        i++;
                    }
                    batteryPercent.setChargingState(states);
                }
            } catch (Exception unused) {
                LogUtils.logVerbose("mi", "ERROR");
            }
        }
        return batteryPercent;
    }
}
