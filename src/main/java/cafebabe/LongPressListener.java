package cafebabe;

import com.huawei.perrier.ota.spp.protocol.main.AppParseDataHandleHelper;

import java.util.List;

/**
 * The earphone's long-press setting reply (command 1/23), and the base of the short-press and
 * slide replies, which carry the same layout: the first item's byte is the action (signed, so 255
 * comes as -1, "no action"), handed on as a LongPressInfo; an item of type 127 carries the error
 * code instead.
 */
public class LongPressListener implements ByteUtils2.TlvListener {
    public final AppParseDataHandleHelper helper;
    public final byte[] data;

    public LongPressListener(AppParseDataHandleHelper helper, byte[] data) {
        this.helper = helper;
        this.data = data;
    }

    @Override
    public void onResponse(List<TlvEntry> entries) {
        LongPressInfo info = new LongPressInfo();
        info.action = -1;
        for (TlvEntry entry : entries) {
            if (entry.value.length > 0) {
                info.action = entry.value[0];
                break;
            }
        }
        OtaRequestListener.receiveReply(data, entries, info);
    }
}
