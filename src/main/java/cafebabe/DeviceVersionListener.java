package cafebabe;

import com.huawei.perrier.ota.spp.entity.DeviceVersion;
import com.huawei.perrier.ota.spp.protocol.main.AppParseDataHandleHelper;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The earphone's version reply (command 1/7): items 1 to 12 are the fields of DeviceVersion in
 * its order (Bluetooth version, device type as a number, then text: device version, phone number,
 * Bluetooth MAC, IMEI, software version, open source version, serial number, model, eMMC id,
 * name); an item of type 127 carries the error code instead.
 */
public class DeviceVersionListener implements ByteUtils2.TlvListener {
    private static final int FIELD_COUNT = 12;

    public final AppParseDataHandleHelper helper;
    public final byte[] data;

    public DeviceVersionListener(AppParseDataHandleHelper helper, byte[] data) {
        this.helper = helper;
        this.data = data;
    }

    @Override
    public void onResponse(List<TlvEntry> entries) {
        String[] texts = new String[FIELD_COUNT + 1];
        int deviceType = 0;
        for (TlvEntry entry : entries) {
            if (entry.type == 2) {
                deviceType = OtaRequestListener.toInt(entry.value);
            } else if (entry.type >= 1 && entry.type <= FIELD_COUNT) {
                texts[entry.type] = new String(entry.value, StandardCharsets.UTF_8);
            }
        }
        OtaRequestListener.receiveReply(data, entries, new DeviceVersion(texts[1], deviceType, texts[3], texts[4],
            texts[5], texts[6], texts[7], texts[8], texts[9], texts[10], texts[11], texts[12]));
    }
}
