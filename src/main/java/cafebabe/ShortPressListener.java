package cafebabe;

import com.huawei.perrier.ota.spp.protocol.main.AppParseDataHandleHelper;

/**
 * The earphone's short-press setting reply (command 1/33): the same layout as the long-press reply.
 */
public class ShortPressListener extends LongPressListener {
    public ShortPressListener(AppParseDataHandleHelper helper, byte[] data) {
        super(helper, data);
    }
}
