package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class NetReconfigureResponseListener implements DeviceCommandResultCallback {
    public final ConfigStepCallback listener;

    /**
     * The singleton argument is not kept.
     */
    public NetReconfigureResponseListener(SingletonHolder singleton2, ConfigStepCallback hiLinkCloudConfigCallback) {
        this.listener = hiLinkCloudConfigCallback;
    }

    @Override
    public void onResult(int i, String message, String body) {
        // An empty body returns before the listener is called, so the caller gets no result
        // for this response.
        if (TextUtils.isEmpty(body)) {
            Log.warn(true, "b", "sendNetReconfigureData response data is empty[", Integer.valueOf(i), "]");
            return;
        }
        Log.info("b", "sendNetReconfigureData response code[", Integer.valueOf(i), "][", message, "]");
        try {
            // The errcode is only logged; a body that fails to parse still reaches the listener
            // below.
            Log.info("b", "sendNetReconfigureData response errorCode ", Integer.valueOf(new JSONObject(body).getInt("errcode")));
        } catch (JSONException e) {
            Log.error("b", "sendNetReconfigureData exception");
        }
        // The callback always gets an empty message and the transport code i, not errcode.
        this.listener.onResult("", i);
    }
}
