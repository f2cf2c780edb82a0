/*
 * Serializable result of device activation. It holds a feed id, an access key, a server time kept
 * as a string, three lists of server addresses, a CloudIdt signature wrapper and a ServersInfo
 * object. Fields are public with plain getters and setters and no checks. Nested objects and lists
 * are stored and returned by reference, so changes made through a getter show up here.
 */
package com.jd.smartcloudmobilesdk.activate;

import java.io.Serializable;
import java.util.List;

/**
 * 激活结果
 */
public class ActiveResult implements Serializable {
    public String feed_id;
    public String access_key;
    /**
     * Kept as text, so any parsing into a number or a time is left to the caller.
     */
    public String server_time;
    public List<String> server_ip;
    public List<String> aes_server_ip;
    public List<String> joylink_server;
    /**
     * Nested CloudIdt, whose toJSONObject writes its device_random_sig under the key cloud_sig.
     */
    public CloudIdt c_idt;
    public ServersInfo servers_info;

    public String getAccess_key() {
        return access_key;
    }

    public List<String> getAes_server_ip() {
        return aes_server_ip;
    }

    public CloudIdt getC_idt() {
        return c_idt;
    }

    public String getFeed_id() {
        return feed_id;
    }

    public List<String> getJoylink_server() {
        return joylink_server;
    }

    public List<String> getServer_ip() {
        return server_ip;
    }

    public String getServer_time() {
        return server_time;
    }

    public ServersInfo getServers_info() {
        return servers_info;
    }

    public void setAccess_key(String access_key) {
        this.access_key = access_key;
    }

    public void setAes_server_ip(List<String> aes_server_ip) {
        this.aes_server_ip = aes_server_ip;
    }

    public void setC_idt(CloudIdt c_idt) {
        this.c_idt = c_idt;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public void setJoylink_server(List<String> joylink_server) {
        this.joylink_server = joylink_server;
    }

    public void setServer_ip(List<String> server_ip) {
        this.server_ip = server_ip;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }

    public void setServers_info(ServersInfo servers_info) {
        this.servers_info = servers_info;
    }

    @Override
    public String toString() {
        // Nested CloudIdt and ServersInfo values are rendered by their own toString and print as
        // null when unset. String fields are quoted, so an unset one shows as 'null'.
        return "ActiveResult{" +
                "feed_id='" + feed_id + '\'' +
                ", access_key='" + access_key + '\'' +
                ", server_time='" + server_time + '\'' +
                ", server_ip=" + server_ip +
                ", aes_server_ip=" + aes_server_ip +
                ", joylink_server=" + joylink_server +
                ", c_idt=" + c_idt +
                ", servers_info=" + servers_info +
                '}';
    }
}
