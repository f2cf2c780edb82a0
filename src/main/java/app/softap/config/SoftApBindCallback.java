/*
 * Handles the reply to a bind query for the shared JDSoftApConfig: a successful reply with an
 * accepted bind status marks the config bound, passes it the feed and device ids and records an A4
 * event, and onFinish uses the bound flag to re-post or cancel message 3.
 */
package app.softap.config;

import com.jd.smartcloudmobilesdk.confignet.wifi.JDSoftApConfig;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.core.config.EventTracker;

public class SoftApBindCallback extends ResponseCallback {
    public final JDSoftApConfig config;

    @Override
    public void onFinish() {
        // Until bound, each finished request re-posts message 3 on the config's handler after 2000
        // ms; once bound, a pending one is removed.
        if (config.bound) {
            config.handler.removeMessages(3);
        } else {
            config.sendDelayed(3, 2000L);
        }
    }

    @Override
    public void onFailure(String failureMessage) {
    }

    @Override
    public void onSuccess(String response) {
        boolean isSuccess = false;
        try {
            JSONObject json = new JSONObject(response);
            String status = json.optString("status");
            isSuccess = "0".equals(status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isSuccess) {
            try {
                JSONObject json = new JSONObject(response);
                JSONObject result = json.optJSONObject("result");
                
                int bindStatus = -2;
                if (result != null) {
                    bindStatus = result.optInt("bindStatus");
                }

                // Only -1, 1 and 2 are accepted; anything else, including the -2 used when result
                // is missing, leaves bound false.
                if (bindStatus != -1 && bindStatus != 1 && bindStatus != 2) {
                    return;
                }

                // Set before onBindResult, so an exception thrown after this point is only logged
                // and the config stays bound.
                config.bound = true;
                String feedid = result.optString("feedId");
                String gatewayId = result.optString("deviceId");

                config.onBindResult(feedid, gatewayId, bindStatus);
                
                JDSoftApConfig jDSoftApConfig = config;
                // The event value is 1 only for bindStatus 1; -1 and 2 both record 0.
                String str = bindStatus == 1 ? "1" : "0";
                if (jDSoftApConfig == null) {
                    throw null;
                }
                EventTracker.getInstance().addEvent("A4", str, feedid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public SoftApBindCallback(JDSoftApConfig config) {
        this.config = config;
    }
}
