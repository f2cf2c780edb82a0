/*
 * Serializable wrapper for a single device_random_sig string that can be exported as JSON.
 */
package com.jd.smartcloudmobilesdk.activate;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudIdt implements Serializable {
    public String device_random_sig;

    public String getDevice_random_sig() {
        return device_random_sig;
    }

    public void setDevice_random_sig(String device_random_sig) {
        this.device_random_sig = device_random_sig;
    }

    /**
     * Builds a new JSONObject on each call and stores the field under cloud_sig rather than under
     * its own name. If put throws, the stack trace is printed and the object is still returned,
     * possibly empty.
     */
    public JSONObject toJSONObject(){
        JSONObject cIdtJson = new JSONObject();
        try {
            cIdtJson.put("cloud_sig", device_random_sig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cIdtJson;
    }

    @Override
    public String toString() {
        return "CloudIdt{" +
                "device_random_sig='" + device_random_sig + '\'' +
                '}';
    }
}
