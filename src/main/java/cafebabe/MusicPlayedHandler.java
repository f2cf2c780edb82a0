package cafebabe;

import android.net.Uri;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.host.AsyncCall;

/**
 * A plugin tells the app host that music started on a speaker ("deviceId"): that speaker becomes
 * the current speaker of the app's speaker pages (whose play control follows it); answered
 * through the call's reply.
 */
public class MusicPlayedHandler implements AsyncUriHandler {
    private final PluginHandler pluginHandler;

    public MusicPlayedHandler(PluginHandler pluginHandler) {
        this.pluginHandler = pluginHandler;
    }

    @Override
    public void handle(Uri uri, Bundle extras) {
        AsyncCall call = new AsyncCall(extras) {
            @Override
            public void accept(JSONObject params) {
                setResult(pluginHandler.swichSpeakerDevice(uri, null, extras));
            }
        };
        call.accept(call.params);
    }
}
