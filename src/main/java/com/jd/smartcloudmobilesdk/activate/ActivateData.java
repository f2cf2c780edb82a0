/*
 * Serializable holder for device activation data. It carries an int lancon, string identifiers and
 * keys (mac, opt, feedid, accesskey, localkey, productuuid), six lists of server strings, and a
 * token set made of token_type, refresh_token, access_token and a long expire_in. Every field is
 * public and also has a plain getter and setter, so callers may use either. No method validates
 * fields, copies them or links one field to another.
 */
package com.jd.smartcloudmobilesdk.activate;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes that value, and instances serialized before the change will then
 * fail to deserialize.
 */
public class ActivateData implements Serializable {
    /**
     * Primitive fields such as lancon and expire_in default to 0 until they are set, while every
     * String and List field starts as null.
     */
    public int lancon;
    public String mac;
    public String opt;
    public String feedid;
    public String accesskey;
    public String localkey;
    public String productuuid;
    /**
     * Each list field holds the reference given to its setter, and its getter hands back that same
     * list. A caller who changes the list through either path therefore changes this object's
     * state.
     */
    public List<String> server;
    public List<String> tcpaes;
    public List<String> joylink_server;
    public List<String> javs_server;
    public List<String> opengw_server;
    public List<String> router_server;
    public String token_type;
    public String refresh_token;
    public String access_token;
    /**
     * Stored as a bare long, with no unit or base time recorded here, and nothing in this class
     * compares it with a clock.
     */
    public long expire_in;

    public String getAccess_token() {
        return access_token;
    }

    public String getAccesskey() {
        return accesskey;
    }

    public long getExpire_in() {
        return expire_in;
    }

    public String getFeedid() {
        return feedid;
    }

    public List<String> getJavs_server() {
        return javs_server;
    }

    public List<String> getJoylink_server() {
        return joylink_server;
    }

    public int getLancon() {
        return lancon;
    }

    public String getLocalkey() {
        return localkey;
    }

    public String getMac() {
        return mac;
    }

    public List<String> getOpengw_server() {
        return opengw_server;
    }

    public String getOpt() {
        return opt;
    }

    public String getProductuuid() {
        return productuuid;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public List<String> getRouter_server() {
        return router_server;
    }

    public List<String> getServer() {
        return server;
    }

    public List<String> getTcpaes() {
        return tcpaes;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAccesskey(String accesskey) {
        this.accesskey = accesskey;
    }

    public void setExpire_in(long expire_in) {
        this.expire_in = expire_in;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    public void setJavs_server(List<String> javs_server) {
        this.javs_server = javs_server;
    }

    public void setJoylink_server(List<String> joylink_server) {
        this.joylink_server = joylink_server;
    }

    public void setLancon(int lancon) {
        this.lancon = lancon;
    }

    public void setLocalkey(String localkey) {
        this.localkey = localkey;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOpengw_server(List<String> opengw_server) {
        this.opengw_server = opengw_server;
    }

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public void setProductuuid(String productuuid) {
        this.productuuid = productuuid;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setRouter_server(List<String> router_server) {
        this.router_server = router_server;
    }

    public void setServer(List<String> server) {
        this.server = server;
    }

    public void setTcpaes(List<String> tcpaes) {
        this.tcpaes = tcpaes;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    @Override
    public String toString() {
        // Builds one line with every field in declaration order. String fields are wrapped in
        // single quotes, so an unset one prints as 'null'. Lists print through their own toString,
        // for example [a, b], or as a bare null.
        return "ActivateData{" +
                "lancon=" + lancon +
                ", mac='" + mac + '\'' +
                ", opt='" + opt + '\'' +
                ", feedid='" + feedid + '\'' +
                ", accesskey='" + accesskey + '\'' +
                ", localkey='" + localkey + '\'' +
                ", productuuid='" + productuuid + '\'' +
                ", server=" + server +
                ", tcpaes=" + tcpaes +
                ", joylink_server=" + joylink_server +
                ", javs_server=" + javs_server +
                ", opengw_server=" + opengw_server +
                ", router_server=" + router_server +
                ", token_type='" + token_type + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                ", access_token='" + access_token + '\'' +
                ", expire_in=" + expire_in +
                '}';
    }
}
