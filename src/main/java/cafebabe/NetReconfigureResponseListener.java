package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class NetReconfigureResponseListener implements CommandCallback2 {
    public final ConfigCallback2 listener;

    /**
     * The singleton argument is not kept.
     */
    public NetReconfigureResponseListener(SingletonHolder singleton2, ConfigCallback2 hiLinkCloudConfigCallback) {
        this.listener = hiLinkCloudConfigCallback;
    }

    @Override
    public void onResult(int i, String str, String str2) {
        // An empty body returns before the listener is called, so the caller gets no result
        // for this response.
        if (TextUtils.isEmpty(str2)) {
            Log.warn(true, "b", "sendNetReconfigureData response data is empty[", Integer.valueOf(i), "]");
            return;
        }
        Log.info("b", "sendNetReconfigureData response code[", Integer.valueOf(i), "][", str, "]");
        try {
            // The errcode is only logged; a body that fails to parse still reaches the listener
            // below.
            Log.info("b", "sendNetReconfigureData response errorCode ", Integer.valueOf(new JSONObject(str2).getInt("errcode")));
        } catch (JSONException e) {
            Log.error("b", "sendNetReconfigureData exception");
        }
        // The callback always gets an empty message and the transport code i, not errcode.
        this.listener.onResult("", i);
    }
}
