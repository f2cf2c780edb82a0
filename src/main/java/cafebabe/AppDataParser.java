/*
 * Parses a BLE advertising app-data block and attaches an AdvServiceInfo and the payload bytes to
 * a caller-supplied BleCommandBase. A BitStreamReader reads the block in a fixed order: two 4-bit
 * nibbles, an 8-bit name length, the UTF-8 name, a two-byte little-endian payload length, then the
 * payload.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

public class AppDataParser {
    /**
     * 字段解析
     *
     * @param appData   数据
     * @param advRecord adv payload数据
     * @return BleCommandBase
     */
    public BleCommandBase parseAppData(byte[] appData, BleCommandBase advRecord) {
        // Null input or any failed length check returns null, and advRecord is changed only once
        // every read has passed.
        if (appData == null) {
            Log.warn(true, "ni1", "parserAppData appData is null");
            return null;
        }
        if (advRecord == null) {
            Log.warn(true, "ni1", "parserAppData message is null");
            return null;
        }
        BitStreamReader reader = new BitStreamReader(new ByteArrayInputStream(appData));
        if (!reader.hasRemaining(6 - 2)) {
            Log.warn(true, "ni1", "reader bit length", Integer.valueOf(reader.getBitLength()));
            return null;
        }

        int firstNibble = reader.readBits(4);

        AdvServiceInfo advServiceInfo = new AdvServiceInfo();
        advServiceInfo.firstNibble = (byte) firstNibble;
        advServiceInfo.secondNibble = (byte) reader.readBits(4);

        // The length is one byte, so names span 0 to 255 bytes.
        int nameLength = reader.readBits(8);
        if (!reader.hasRemaining(nameLength)) {
            Log.warn(true, "ni1", "reader serviceNameLength", Integer.valueOf(nameLength), " reader bit length ", Integer.valueOf(reader.getBitLength()));
            return null;
        }
        String serviceName = "";
        byte[] nameBytes = reader.readBytes(nameLength);
        try {
            // If UTF-8 were unsupported the name stays empty while serviceNameLength still records
            // the byte count.
            serviceName = new String(nameBytes, "UTF-8");
        } catch (UnsupportedEncodingException unused) {
            Log.error(true, "ni1", "getString exception");
        }

        advServiceInfo.serviceName = serviceName;
        advServiceInfo.serviceNameLength = nameLength;

        // 两字节小端序的负载长度
        if (!reader.hasRemaining(8 - 6)) {
            Log.warn(true, "ni1", "reader bit length", Integer.valueOf(reader.getBitLength()));
            return null;
        }
        byte[] lengthBytes = reader.readBytes(8 - 6);
        int payloadLength = 0;
        // Little-endian assembly: bytes 0x34, 0x12 give 0x34 | (0x12 << 8) = 0x1234, that is 4660.
        for (int index = 0; index < 2; index++) {
            payloadLength |= (lengthBytes[index] & 255) << (index * 8);
        }
        // payloadLength is used only for this availability check and is not stored in the record.
        if (!reader.hasRemaining(payloadLength)) {
            Log.warn(true, "ni1", "reader payloadLength", Integer.valueOf(payloadLength), " reader bit length ", Integer.valueOf(reader.getBitLength()));
            return null;
        }
        byte[] payload = reader.readBytes(-1);

        advRecord.serviceInfo = advServiceInfo;
        advRecord.payload = payload;
        return advRecord;
    }
}
