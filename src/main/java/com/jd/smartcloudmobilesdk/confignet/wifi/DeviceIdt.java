/*
 * Holds one device identity record: an int field t and seven string fields, each with a plain
 * getter and setter. The record can be printed for logs or turned into an org.json JSONObject by
 * passing it through Gson.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdt implements Serializable{
    public int t;
    public String d_p;
    public String d_s;
    public String d_r;
    public String d_as;
    public String f_s;
    public String f_p;
    public String app_rand;

    public int getT() {
        return t;
    }

    public String getD_p() {
        return d_p;
    }

    public String getD_s() {
        return d_s;
    }

    public String getD_r() {
        return d_r;
    }

    public String getD_as() {
        return d_as;
    }

    public String getF_s() {
        return f_s;
    }

    public String getF_p() {
        return f_p;
    }

    public String getApp_rand() {
        return app_rand;
    }

    public void setT(int t) {
        this.t = t;
    }

    public void setD_p(String d_p) {
        this.d_p = d_p;
    }

    public void setD_s(String d_s) {
        this.d_s = d_s;
    }

    public void setD_r(String d_r) {
        this.d_r = d_r;
    }

    public void setD_as(String d_as) {
        this.d_as = d_as;
    }

    public void setF_s(String f_s) {
        this.f_s = f_s;
    }

    public void setF_p(String f_p) {
        this.f_p = f_p;
    }

    public void setApp_rand(String app_rand) {
        this.app_rand = app_rand;
    }

    @Override
    public String toString() {
        // Strings are printed inside single quotes, and a null field prints as the word null.
        return "DeviceIdt{" +
                "t=" + t +
                ", d_p='" + d_p + '\'' +
                ", d_s='" + d_s + '\'' +
                ", d_r='" + d_r + '\'' +
                ", d_as='" + d_as + '\'' +
                ", f_s='" + f_s + '\'' +
                ", f_p='" + f_p + '\'' +
                ", app_rand='" + app_rand + '\'' +
                '}';
    }

    /**
     * Gson writes the object to a JSON string whose keys are the field names (t, d_p, d_s and so
     * on), and that string is parsed back into a JSONObject. By default Gson leaves out null
     * fields, so a field that was never set is absent from the result rather than null. If parsing
     * throws a JSONException, the stack trace is printed and null is returned, so callers must
     * handle a null result.
     */
    public JSONObject toJSONObject() {
        try {
            Gson gson2 = new Gson();
            JSONObject jsonObject= new JSONObject(gson2.toJson(this));
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
