/*
 * Builds the bind request body off the main thread, then posts it from the main thread.
 * doInBackground parses the first argument as a JSON object and adds the Gson-serialized
 * sub-device under sub_device and the information map under device_info. onPostExecute posts that
 * text to the bind path, with the bind state's callback wrapped in BindResponseCallback.
 */
package sdk.internal.core.gateway;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.jd.smartcloudmobilesdk.gateway.GatewayDevice;
import com.jd.smartcloudmobilesdk.net.NetManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a sub-device known by its information (not by a scan): the start request, the sub-device
 * and its information go to the cloud in one bind request.
 */
public class AddSubDeviceAsyncTask extends AsyncTask<String, Void, String> {
    public final SubDeviceBindState bindState;

    public final String appRand;

    public final GatewayDevice subDevice;

    public final Map<String, String> deviceInfo;

    public AddSubDeviceAsyncTask(SubDeviceBindState bindState, String appRand, GatewayDevice subDevice,
        Map<String, String> deviceInfo) {
        this.bindState = bindState;
        this.appRand = appRand;
        this.subDevice = subDevice;
        this.deviceInfo = deviceInfo;
    }

    @Override
    protected String doInBackground(String... startRequests) {
        try {
            // Only the first string is used. If it is not a JSON object, null is returned and
            // onPostExecute reports the failure instead of posting.
            JSONObject body = new JSONObject(startRequests[0]);
            body.put("sub_device", new JSONObject(new Gson().toJson(subDevice)));
            body.put("device_info", new JSONObject(deviceInfo));
            return body.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String body) {
        if (body == null) {
            if (bindState.callback != null) {
                bindState.callback.onFailure("invalid sub-device information");
            }
            return;
        }
        NetManager.post(GatewayApi.BIND_SUB_DEVICE, body, new BindResponseCallback(bindState.callback));
    }
}
