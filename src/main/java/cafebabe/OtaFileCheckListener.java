package cafebabe;

import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;
import com.huawei.perrier.ota.spp.protocol.main.AppParseDataHandleHelper;

import java.util.List;

/**
 * The earphone's OTA file check result (command 9/6): item 1 holds the result byte (1 the file
 * passed, 0 it failed), which ProtocolAPI reads as the OTA result.
 */
public class OtaFileCheckListener implements ByteUtils2.TlvListener {
    public final AppParseDataHandleHelper helper;
    public final byte[] data;

    public OtaFileCheckListener(AppParseDataHandleHelper helper, byte[] data) {
        this.helper = helper;
        this.data = data;
    }

    @Override
    public void onResponse(List<TlvEntry> entries) {
        int result = -1;
        for (TlvEntry entry : entries) {
            if (entry.type == 1) {
                result = OtaRequestListener.toInt(entry.value);
            }
        }
        OtaDeviceData model = new OtaDeviceData();
        model.mode = data[0];
        model.type = data[1];
        model.success = result == 1;
        model.response = result;
        ProtocolAPI.getInstance().onDeviceData(model);
    }
}
