package cafebabe;

import com.huawei.perrier.ota.spp.entity.LogData;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;

import java.util.Arrays;

/**
 * Frames of the earphone's log service that come without the 0x5A link packet: service id, command
 * id, then the payload, as ProtocolAPI writes its log content request (0x89, 0x01, offset, size).
 * A 0x89 frame answers that request; a 0x8A frame carries a chunk of the log.
 */
public final class RawDataHandler {
    private static final String TAG = "RawDataHandler";

    private static final byte LOG_REQUEST_SERVICE = (byte) 0x89;

    private RawDataHandler() {
    }

    /**
     * Hands the frame to ProtocolAPI: the answer ends the pending request of the same service and
     * command; a log chunk goes to its log handling as LogData.
     */
    public static void handle(byte[] data) {
        if (data == null || data.length < 2) {
            OtaLogger.w(TAG, "raw frame too short");
            return;
        }
        OtaDeviceData state = new OtaDeviceData();
        state.mode = data[0];
        state.type = data[1];
        state.success = true;
        if (data[0] == LOG_REQUEST_SERVICE) {
            state.response = Arrays.copyOfRange(data, 2, data.length);
            ProtocolAPI.getInstance().receiveResponse(state);
        } else {
            state.response = new LogData(Arrays.copyOfRange(data, 2, data.length));
            ProtocolAPI.getInstance().onDeviceData(state);
        }
    }
}
