package cafebabe;

import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;

import java.io.IOException;

/**
 * Answer to the request for the next chunk of the earphone's log: the chunk itself arrives through
 * ProtocolAPI.onDeviceData (0x8A), so a sent request needs nothing more; a failed one ends the
 * logging and hands the reason to the log's caller.
 */
public class LogContentCallback implements RequestCallback2 {
    public final ProtocolAPI api;

    public LogContentCallback(ProtocolAPI api) {
        this.api = api;
    }

    @Override
    public void onSuccess(Object data) {
        OtaLogger.d("ProtocolAPI", "log content request sent");
    }

    @Override
    public void onFailed(int reason) {
        api.logging = false;
        if (api.logStream != null) {
            try {
                api.logStream.close();
            } catch (IOException e) {
                OtaLogger.e("ProtocolAPI", "error: IOException");
            }
            api.logStream = null;
        }
        if (api.callback != null) {
            api.callback.onFailed(reason);
            api.callback = null;
        }
    }
}
