package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * Reply to the speaker's network reconfigure request (new SSID and password). As for the config
 * data the handler sends, the reply itself is only checked and logged: the speaker tells the
 * outcome through its config state ("500": it took the data), which the handler handles.
 */
public class ReconfigureCallback implements ConfigStepCallback {
    public final SpeakerConfigHandler handler;

    public ReconfigureCallback(SpeakerConfigHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(String response, int code) {
        if (TextUtils.isEmpty(response)) {
            Log.warn(true, "f", "send reconfigure data, response is null, code ", code);
        }
    }
}
