package cafebabe;

import com.huawei.perrier.ota.spp.protocol.main.AppParseDataHandleHelper;

/**
 * The earphone's slide setting reply (command 1/31): the same layout as the long-press reply.
 */
public class SlideListener extends LongPressListener {
    public SlideListener(AppParseDataHandleHelper helper, byte[] data) {
        super(helper, data);
    }
}
