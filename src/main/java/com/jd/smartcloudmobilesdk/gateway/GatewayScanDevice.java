/*
 * Holds one device reported by a gateway scan as a serializable bean with public fields and plain
 * accessors. Identity goes by MAC address alone: equals and hashCode read only mac, so two scan
 * reports of the same MAC with different ip, state or other fields count as one device in a
 * HashSet or as HashMap keys.
 */
package com.jd.smartcloudmobilesdk.gateway;

import java.io.Serializable;

public class GatewayScanDevice implements Serializable {
    /**
     * Numeric fields are primitives, so an unset value reads 0 rather than null.
     */
    public int version;
    public String mac;
    public String ip;
    public int port;
    public String feedid;
    public String productuuid;
    public String devkey;
    public int lancon;
    public int trantype;
    public String CID;
    public String firmwareVersion;
    public String modelCode;
    public int state;
    public int devtype;
    public int protocol;
    public String parentmac;
    /**
     * Nested identity data as a GatewayDeviceIdt, which can itself be turned into a JSONObject.
     */
    public GatewayDeviceIdt d_idt;
    public String devAuthValue;
    public String original;

    @Override
    public boolean equals(Object o) {
        if (o instanceof GatewayScanDevice) {
            return mac == null ? ((GatewayScanDevice) o).mac == null : mac.equals(((GatewayScanDevice) o).mac);
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return mac == null ? 0 : mac.hashCode();
    }

    public String getCID() {
        return CID;
    }

    public GatewayDeviceIdt getD_idt() {
        return d_idt;
    }

    public String getDevAuthValue() {
        return devAuthValue;
    }

    public String getDevkey() {
        return devkey;
    }

    public int getDevtype() {
        return devtype;
    }

    public String getFeedid() {
        return feedid;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getIp() {
        return ip;
    }

    public int getLancon() {
        return lancon;
    }

    public String getMac() {
        return mac;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getOriginal() {
        return original;
    }

    public String getParentmac() {
        return parentmac;
    }

    public int getPort() {
        return port;
    }

    public String getProductuuid() {
        return productuuid;
    }

    public int getProtocol() {
        return protocol;
    }

    public int getState() {
        return state;
    }

    public int getTrantype() {
        return trantype;
    }

    public int getVersion() {
        return version;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }

    public void setD_idt(GatewayDeviceIdt d_idt) {
        this.d_idt = d_idt;
    }

    public void setDevAuthValue(String devAuthValue) {
        this.devAuthValue = devAuthValue;
    }

    public void setDevkey(String devkey) {
        this.devkey = devkey;
    }

    public void setDevtype(int devtype) {
        this.devtype = devtype;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLancon(int lancon) {
        this.lancon = lancon;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setParentmac(String parentmac) {
        this.parentmac = parentmac;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setProductuuid(String productuuid) {
        this.productuuid = productuuid;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTrantype(int trantype) {
        this.trantype = trantype;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints every field, including d_idt through its own toString, and wraps String fields in
        // quotes, so a null String shows as 'null'.
        return "GatewayScanDevice{" +
                "version=" + version +
                ", mac='" + mac + '\'' +
                ", ip='" + ip + '\'' +
                ", port=" + port +
                ", feedid='" + feedid + '\'' +
                ", productuuid='" + productuuid + '\'' +
                ", devkey='" + devkey + '\'' +
                ", lancon=" + lancon +
                ", trantype=" + trantype +
                ", CID='" + CID + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", modelCode='" + modelCode + '\'' +
                ", state=" + state +
                ", devtype=" + devtype +
                ", protocol=" + protocol +
                ", parentmac='" + parentmac + '\'' +
                ", d_idt=" + d_idt +
                ", devAuthValue='" + devAuthValue + '\'' +
                ", original='" + original + '\'' +
                '}';
    }
}
