package cafebabe;

import com.huawei.accessory.lite.protocol.mbb.BatteryPercent;

import java.util.ArrayList;

/**
 * Builds and parses the framed tag, length, value payloads exchanged with the device; FrameCodec
 * does the outer framing and the checks whose failures come back as codes -1 to -4.
 */
public class ApplyFileFrameParser {
    /**
     * Appends the encoded start frame to arrayList and returns its size afterwards; if encoding
     * throws, only a verbose line is logged and the size reflects whatever was appended.
     */
    public static int buildStartFrame(ArrayList<Byte> arrayList) {
        try {
            ArrayList<Byte> arrayList2 = new ArrayList<>();
            arrayList2.add((byte) 43);
            arrayList2.add((byte) 10);
            Byte byr7 = (byte) 1;
            // Adds the pairs (1,0) through (5,0), so the payload is 2 + 5*2 = 12 bytes.
            while (byr7.byteValue() < 6) {
                arrayList2.add(byr7);
                arrayList2.add(Byte.valueOf((byte) 0));
                byr7 = Byte.valueOf((byte) (byr7.byteValue() + 1));
            }
            FrameCodec.encodeFrame(arrayList, arrayList2);
        } catch (Exception unused) {
            LogUtils.logVerbose("mi", "ERROR");
        }
        return arrayList.size();
    }

    /**
     * Same shape as the start frame, with a different two-byte header and more entries.
     */
    public static int buildStopFrame(ArrayList<Byte> arrayList) {
        try {
            ArrayList<Byte> arrayList2 = new ArrayList<>();
            arrayList2.add((byte) 1);
            arrayList2.add((byte) 7);
            Byte byr7 = (byte) 1;
            // Adds the pairs (1,0) through (14,0), so the payload is 2 + 14*2 = 30 bytes.
            while (byr7.byteValue() < 15) {
                arrayList2.add(byr7);
                arrayList2.add(Byte.valueOf((byte) 0));
                byr7 = Byte.valueOf((byte) (byr7.byteValue() + 1));
            }
            FrameCodec.encodeFrame(arrayList, arrayList2);
        } catch (Exception unused) {
            LogUtils.logVerbose("mi", "ERROR");
        }
        return arrayList.size();
    }

    /**
     * Returns a BtInfo whose errorCode is the FrameCodec failure code, or 0 when decoding
     * succeeded; the parsed text goes to the shared ApiRequest instance rather than into the
     * returned object.
     */
    public static BtInfo parseApplyFileRsq(byte[] bArr) {
        int i = 0;
        BtInfo btInfo = new BtInfo();
        btInfo.errorCode = 0;
        ArrayList<Byte> arrayList = new ArrayList<>();
        int decodeFrame = FrameCodec.decodeFrame(arrayList, bArr);
        if (decodeFrame == -4) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: not start Frame");
            btInfo.errorCode = -4;
        } else if (decodeFrame == -3) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: frames");
            btInfo.errorCode = -3;
        } else if (decodeFrame == -2) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: linkData size error");
            btInfo.errorCode = -2;
        } else if (decodeFrame == -1) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: CRC Error");
            btInfo.errorCode = -1;
        } else {
            try {
                // The payload's tag, length, value entries start at index 2, after two header
                // bytes.
                int i2 = 2;
                if (arrayList.get(2).byteValue() == 1) {
                    // Skips entry 1 when present: tag byte, length byte, then its value, so a
                    // length of 5 moves the cursor to 9.
                    i2 = (arrayList.get(3).byteValue() & 255) + 2 + 2;
                }
                if (i2 < arrayList.size() && arrayList.get(i2).byteValue() == 2) {
                    int byteValue = arrayList.get(i2 + 1).byteValue() & 255;
                    byte[] bArr2 = new byte[byteValue];
                    while (i < byteValue) {
                        bArr2[i] = arrayList.get(i + i2 + 2).byteValue();
                        i++;
                    }
                    String str = new String(bArr2);
                    ConfigHolder.ApiRequest.instance.applyFileResponse = str;
                }
            } catch (Exception unused) {
                LogUtils.logVerbose("mi", "ERROR");
            }
        }
        return btInfo;
    }

    /**
     * Every field is read only if its tag comes next in order; an absent tag leaves its field at
     * null, -1 or "" and the cursor where it was, so a tag that appears out of order is skipped
     * along with every later tag that depends on that position.
     */
    public static BtInfo parseApplyFileInfo(byte[] bArr) {
        int i = 0;
        BtInfo btInfo = new BtInfo();
        btInfo.errorCode = 0;
        ArrayList<Byte> arrayList = new ArrayList<>();
        int decodeFrame = FrameCodec.decodeFrame(arrayList, bArr);
        if (decodeFrame == -4) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: not start Frame");
            btInfo.errorCode = -4;
        } else if (decodeFrame == -3) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: frames");
            btInfo.errorCode = -3;
        } else if (decodeFrame == -2) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: linkData size error");
            btInfo.errorCode = -2;
        } else if (decodeFrame == -1) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: CRC Error");
            btInfo.errorCode = -1;
        } else {
            try {
                // Fields follow as tag, length, value entries in ascending tag order.
                int i2 = 2;
                if (arrayList.get(2).byteValue() == 1) {
                    int byteValue = arrayList.get(3).byteValue() & 255;
                    byte[] bArr2 = new byte[byteValue];
                    for (int i3 = 0; i3 < byteValue; i3++) {
                        bArr2[i3] = arrayList.get(i3 + 2 + 2).byteValue();
                    }
                    btInfo.deviceName = new String(bArr2);
                    i2 = byteValue + 2 + 2;
                } else {
                    btInfo.deviceName = null;
                }
                if (i2 < arrayList.size() && arrayList.get(i2).byteValue() == 2) {
                    byte byteValue3 = arrayList.get(i2 + 1).byteValue();
                    // The type value is big-endian in 1 to 4 bytes; for example a length of 2 with
                    // bytes 0x01 0x2C gives 300. Any other length leaves deviceType unset and the
                    // cursor on this entry.
                    if (byteValue3 == 1) {
                        btInfo.deviceType = arrayList.get(i2 + 2).byteValue() & 255;
                        i2 += 3;
                    } else if (byteValue3 == 2) {
                        btInfo.deviceType = ((arrayList.get(i2 + 2).byteValue() << 8) & 65280) + (arrayList.get(i2 + 3).byteValue() & 255);
                        i2 += 4;
                    } else if (byteValue3 == 3) {
                        // Only the 3- and 4-byte forms check the size first, and they return null
                        // instead of a BtInfo, which callers must handle.
                        if (arrayList.size() < i2 + 5) {
                            return null;
                        }
                        btInfo.deviceType = ((arrayList.get(i2 + 2).byteValue() << 16) & 16711680) + ((arrayList.get(i2 + 3).byteValue() << 8) & 65280) + (arrayList.get(i2 + 4).byteValue() & 255);
                        i2 += 5;
                    } else if (byteValue3 == 4) {
                        if (arrayList.size() < i2 + 6) {
                            return null;
                        }
                        // With 4 bytes the top byte sets the sign bit, so values from 0x80000000
                        // upward come out negative.
                        btInfo.deviceType = ((arrayList.get(i2 + 2).byteValue() << 24) & -16777216) + ((arrayList.get(i2 + 3).byteValue() << 16) & 16711680) + ((arrayList.get(i2 + 4).byteValue() << 8) & 65280) + (arrayList.get(i2 + 5).byteValue() & 255);
                        i2 += 6;
                    }
                } else {
                    btInfo.deviceType = -1;
                }
                if (i2 < arrayList.size() && arrayList.get(i2).byteValue() == 3) {
                    int byteValue4 = arrayList.get(i2 + 1).byteValue() & 255;
                    byte[] bArr3 = new byte[byteValue4];
                    for (int i4 = 0; i4 < byteValue4; i4++) {
                        bArr3[i4] = arrayList.get(i4 + i2 + 2).byteValue();
                    }
                    btInfo.deviceId = new String(bArr3);
                    i2 = i2 + byteValue4 + 2;
                } else {
                    btInfo.deviceId = null;
                }
                if (i2 < arrayList.size() && arrayList.get(i2).byteValue() == 4) {
                    int byteValue5 = arrayList.get(i2 + 1).byteValue() & 255;
                    byte[] bArr4 = new byte[byteValue5];
                    for (int i5 = 0; i5 < byteValue5; i5++) {
                        bArr4[i5] = arrayList.get(i5 + i2 + 2).byteValue();
                    }
                    btInfo.macAddress = new String(bArr4);
                    i2 = i2 + byteValue5 + 2;
                } else {
                    btInfo.macAddress = null;
                }
                if (i2 < arrayList.size() && arrayList.get(i2).byteValue() == 5) {
                    int byteValue6 = arrayList.get(i2 + 1).byteValue() & 255;
                    byte[] bArr5 = new byte[byteValue6];
                    for (int i6 = 0; i6 < byteValue6; i6++) {
                        bArr5[i6] = arrayList.get(i6 + i2 + 2).byteValue();
                    }
                    btInfo.model = new String(bArr5);
                    i2 = i2 + byteValue6 + 2;
                } else {
                    btInfo.model = null;
                }
                if (i2 < arrayList.size() && arrayList.get(i2).byteValue() == 6) {
                    int byteValue7 = arrayList.get(i2 + 1).byteValue() & 255;
                    byte[] bArr6 = new byte[byteValue7];
                    for (int i7 = 0; i7 < byteValue7; i7++) {
                        bArr6[i7] = arrayList.get(i7 + i2 + 2).byteValue();
                    }
                    btInfo.version = new String(bArr6);
                    i2 = i2 + byteValue7 + 2;
                } else {
                    btInfo.version = null;
                }
                if (i2 < arrayList.size() && arrayList.get(i2).byteValue() == 7) {
                    int byteValue8 = arrayList.get(i2 + 1).byteValue() & 255;
                    byte[] bArr7 = new byte[byteValue8];
                    for (int i8 = 0; i8 < byteValue8; i8++) {
                        bArr7[i8] = arrayList.get(i8 + i2 + 2).byteValue();
                    }
                    // Only the serial number is trimmed of surrounding whitespace.
                    btInfo.serialNumber = new String(bArr7).trim();
                    i2 = i2 + byteValue8 + 2;
                } else {
                    btInfo.serialNumber = null;
                }
                if (i2 < arrayList.size() && arrayList.get(i2).byteValue() == 8) {
                    int byteValue9 = arrayList.get(i2 + 1).byteValue() & 255;
                    byte[] bArr8 = new byte[byteValue9];
                    for (int i9 = 0; i9 < byteValue9; i9++) {
                        bArr8[i9] = arrayList.get(i9 + i2 + 2).byteValue();
                    }
                    btInfo.firmware = new String(bArr8);
                    i2 = i2 + byteValue9 + 2;
                } else {
                    btInfo.firmware = null;
                }
                if (i2 < arrayList.size() && arrayList.get(i2).byteValue() == 9) {
                    int byteValue10 = arrayList.get(i2 + 1).byteValue() & 255;
                    byte[] bArr9 = new byte[byteValue10];
                    for (int i10 = 0; i10 < byteValue10; i10++) {
                        bArr9[i10] = arrayList.get(i10 + i2 + 2).byteValue();
                    }
                    btInfo.hardware = new String(bArr9);
                    i2 = i2 + byteValue10 + 2;
                } else {
                    btInfo.hardware = null;
                }
                if (i2 < arrayList.size() && arrayList.get(i2).byteValue() == 10) {
                    int byteValue11 = arrayList.get(i2 + 1).byteValue() & 255;
                    byte[] bArr10 = new byte[byteValue11];
                    for (int i11 = 0; i11 < byteValue11; i11++) {
                        bArr10[i11] = arrayList.get(i11 + i2 + 2).byteValue();
                    }
                    btInfo.vendor = new String(bArr10);
                    i2 = i2 + byteValue11 + 2;
                } else {
                    btInfo.vendor = null;
                }
                if (i2 < arrayList.size() && arrayList.get(i2).byteValue() == 11) {
                    int byteValue12 = arrayList.get(i2 + 1).byteValue() & 255;
                    byte[] bArr11 = new byte[byteValue12];
                    for (int i12 = 0; i12 < byteValue12; i12++) {
                        bArr11[i12] = arrayList.get(i12 + i2 + 2).byteValue();
                    }
                    btInfo.region = new String(bArr11);
                    i2 = i2 + byteValue12 + 2;
                } else {
                    btInfo.region = null;
                }
                if (i2 < arrayList.size() && arrayList.get(i2).byteValue() == 12) {
                    int byteValue13 = arrayList.get(i2 + 1).byteValue() & 255;
                    byte[] bArr12 = new byte[byteValue13];
                    for (int i13 = 0; i13 < byteValue13; i13++) {
                        bArr12[i13] = arrayList.get(i13 + i2 + 2).byteValue();
                    }
                    btInfo.productId = new String(bArr12);
                    i2 = i2 + byteValue13 + 2;
                } else {
                    btInfo.productId = null;
                }
                // Tags 13 and 14 are assumed to carry a single value byte; their length byte is
                // not read, and the cursor always moves by 3.
                if (i2 < arrayList.size() && arrayList.get(i2).byteValue() == 13) {
                    btInfo.flagA = arrayList.get(i2 + 2).byteValue() & 255;
                    i2 += 3;
                } else {
                    btInfo.flagA = -1;
                }
                if (i2 < arrayList.size() && arrayList.get(i2).byteValue() == 14) {
                    btInfo.flagB = arrayList.get(i2 + 2).byteValue() & 255;
                    i2 += 3;
                } else {
                    btInfo.flagB = -1;
                }
                if (i2 >= arrayList.size() || arrayList.get(i2).byteValue() != 15) {
                    btInfo.description = "";
                } else {
                    int byteValue14 = arrayList.get(i2 + 1).byteValue() & 255;
                    byte[] bArr13 = new byte[byteValue14];
                    while (i < byteValue14) {
                        bArr13[i] = arrayList.get(i + i2 + 2).byteValue();
                        i++;
                    }
                    btInfo.description = new String(bArr13);
                }
            } catch (Exception unused) {
                LogUtils.logVerbose("mi", "ERROR");
            }
        }
        return btInfo;
    }

    /**
     * Same frame checks as the other parsers; the timestamp is taken at parse time, before
     * decoding.
     */
    public static BatteryPercent parseBatteryPercent(byte[] bArr) {
        int i = 0;
        BatteryPercent batteryPercent = new BatteryPercent();
        batteryPercent.setErrorCode(0);
        batteryPercent.setTimestamp(System.currentTimeMillis());
        ArrayList<Byte> arrayList = new ArrayList<>();
        int decodeFrame = FrameCodec.decodeFrame(arrayList, bArr);
        if (decodeFrame == -4) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: not start Frame");
            batteryPercent.setErrorCode(-4);
        } else if (decodeFrame == -3) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: frames");
            batteryPercent.setErrorCode(-3);
        } else if (decodeFrame == -2) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: linkData size error");
            batteryPercent.setErrorCode(-2);
        } else if (decodeFrame == -1) {
            LogUtils.logInfo("mi", "parseApplyFileRsqFromDevice: CRC Error");
            batteryPercent.setErrorCode(-1);
        } else {
            try {
                int i2 = 2;
                // Entry 1 is read as one unsigned byte at index 4, so the cursor jumps straight to
                // 5 whatever its length byte says.
                if (arrayList.get(2).byteValue() == 1) {
                    batteryPercent.setMinBattery(arrayList.get(4).byteValue() & 255);
                    i2 = 5;
                } else {
                    batteryPercent.setMinBattery(-1);
                }
                if (i2 < arrayList.size() && arrayList.get(i2).byteValue() == 2) {
                    int byteValue = arrayList.get(i2 + 1).byteValue() & 255;
                    int[] iArr = new int[byteValue];
                    for (int i3 = 0; i3 < byteValue; i3++) {
                        // Array entries are copied as signed bytes, so a value above 127 comes out
                        // negative, unlike the masked minimum value.
                        iArr[i3] = arrayList.get(i3 + i2 + 2).byteValue();
                    }
                    batteryPercent.setArrayBattery(iArr);
                    i2 = i2 + byteValue + 2;
                }
                if (i2 < arrayList.size() && arrayList.get(i2).byteValue() == 3) {
                    int byteValue2 = arrayList.get(i2 + 1).byteValue() & 255;
                    int[] iArr2 = new int[byteValue2];
                    while (i < byteValue2) {
                        iArr2[i] = arrayList.get(i + i2 + 2).byteValue();
                        i++;
                    }
                    batteryPercent.setChargingState(iArr2);
                }
            } catch (Exception unused) {
                LogUtils.logVerbose("mi", "ERROR");
            }
        }
        return batteryPercent;
    }
}
