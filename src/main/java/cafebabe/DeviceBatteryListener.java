package cafebabe;

import com.huawei.perrier.ota.spp.entity.BatteryInfo;
import com.huawei.perrier.ota.spp.protocol.main.AppParseDataHandleHelper;

import java.util.List;

/**
 * The earphone's battery reply (command 1/8): the left earbud's, the right earbud's and the
 * case's level, one item each in that order (as the device info battery reply 41/1 reads them);
 * an item of type 127 carries the error code instead.
 */
public class DeviceBatteryListener implements ByteUtils2.TlvListener {
    public final AppParseDataHandleHelper helper;
    public final byte[] data;

    public DeviceBatteryListener(AppParseDataHandleHelper helper, byte[] data) {
        this.helper = helper;
        this.data = data;
    }

    @Override
    public void onResponse(List<TlvEntry> entries) {
        int[] levels = {-1, -1, -1};
        int count = 0;
        for (TlvEntry entry : entries) {
            if (count < levels.length) {
                levels[count++] = OtaRequestListener.toInt(entry.value);
            }
        }
        OtaRequestListener.receiveReply(data, entries, new BatteryInfo(levels[0], levels[1], levels[2]));
    }
}
