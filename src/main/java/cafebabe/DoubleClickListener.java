package cafebabe;

import com.huawei.perrier.ota.spp.protocol.main.AppParseDataHandleHelper;

import java.util.List;

/**
 * The earphone's double-click setting reply (command 1/32): the first item is the left side's
 * function, the second the right side's, one signed byte each (255 comes as -1, "no function");
 * an item of type 127 carries the error code instead.
 */
public class DoubleClickListener implements ByteUtils2.TlvListener {
    public final AppParseDataHandleHelper helper;
    public final byte[] data;

    public DoubleClickListener(AppParseDataHandleHelper helper, byte[] data) {
        this.helper = helper;
        this.data = data;
    }

    @Override
    public void onResponse(List<TlvEntry> entries) {
        int[] actions = {-1, -1};
        int count = 0;
        for (TlvEntry entry : entries) {
            if (count < actions.length && entry.value.length > 0) {
                actions[count++] = entry.value[0];
            }
        }
        OtaRequestListener.receiveReply(data, entries, new DoubleClickAction(actions[0], actions[1]));
    }
}
