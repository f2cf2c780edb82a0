package cafebabe;

import com.huawei.perrier.ota.spp.entity.OTASize;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;
import com.huawei.perrier.ota.spp.protocol.main.AppParseDataHandleHelper;

import java.util.List;

/**
 * The earphone's OTA progress notice (command 9/5): item 1 is the size the device has received,
 * item 2 the valid size of the package, each a 4-byte big-endian number as in the data request
 * notice (9/3). The sizes go to ProtocolAPI as an OTASize, which turns them into the progress event.
 */
public class OtaRequestListener implements ByteUtils2.TlvListener {
    public final AppParseDataHandleHelper helper;
    public final byte[] data;

    public OtaRequestListener(AppParseDataHandleHelper helper, byte[] data) {
        this.helper = helper;
        this.data = data;
    }

    @Override
    public void onResponse(List<TlvEntry> entries) {
        OTASize size = new OTASize();
        for (TlvEntry entry : entries) {
            if (entry.type == 1) {
                size.setReceivedFileSize(toInt(entry.value));
            } else if (entry.type == 2) {
                size.setPackageValidSize(toInt(entry.value));
            }
        }
        OtaDeviceData model = new OtaDeviceData();
        model.mode = data[0];
        model.type = data[1];
        model.success = true;
        model.response = size;
        ProtocolAPI.getInstance().onDeviceData(model);
    }

    static int toInt(byte[] value) {
        int result = 0;
        for (byte item : value) {
            result = (result << 8) | (item & 0xFF);
        }
        return result;
    }

    /**
     * Hands a reply of the earphone (mode and type in the frame's first two bytes) to the protocol:
     * a failure with the error code of an item of type 127, else a success with the given response.
     */
    static void receiveReply(byte[] data, List<TlvEntry> entries, Object response) {
        OtaDeviceData model = new OtaDeviceData();
        model.mode = data[0];
        model.type = data[1];
        model.success = true;
        model.response = response;
        for (TlvEntry entry : entries) {
            if (entry.type == 127) {
                model.success = false;
                model.response = toInt(entry.value);
                break;
            }
        }
        ProtocolAPI.getInstance().receiveResponse(model);
    }
}
