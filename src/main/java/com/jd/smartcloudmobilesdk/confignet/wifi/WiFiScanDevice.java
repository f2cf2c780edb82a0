/*
 * A serializable record of one device reported by a Wi-Fi scan: its address, port, identifiers,
 * version strings and integer flags, readable through the public fields or the getter and setter
 * pairs. Only isIotAlpha departs from plain storage, returning "0" when its field is null or
 * empty, and toString lists every field in a fixed order through SharedHelpers.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

import android.text.TextUtils;

import cafebabe.SharedHelpers;

import java.io.Serializable;

/**
 * Holds one device found by a Wi-Fi scan. Public fields and accessor pairs are both used, so a
 * value written through either path is seen by the other. Equality and hashCode both go by mac
 * only.
 */
public class WiFiScanDevice implements Serializable {
    public int version;
    /**
     * The only field equals and hashCode read; it may be null, and matching is case-sensitive, so
     * "AA:BB" and "aa:bb" count as different devices.
     */
    public String mac;
    public String ip;
    /**
     * Defaults to 0 when never set, and toString prints that 0 like any other value; the other int
     * fields behave the same way.
     */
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
     * Rendered in toString through its own toString; a null value appears as the text null.
     */
    public DeviceIdt d_idt;
    public String devSn;
    public String joySdkVersion;
    public String devAuthValue;
    public int batchBind;
    /**
     * Read through isIotAlpha() rather than a get method; toString prints this raw field, so an
     * unset value shows there without the "0" default.
     */
    public String isIotAlpha;
    public int noSnapshot;
    public int subNoSnapshot;
    public String original;

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getIp() {
        return this.ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return this.port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getFeedid() {
        return this.feedid;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    public String getProductuuid() {
        return this.productuuid;
    }

    public void setProductuuid(String productuuid) {
        this.productuuid = productuuid;
    }

    public String getDevkey() {
        return this.devkey;
    }

    public void setDevkey(String devkey) {
        this.devkey = devkey;
    }

    public int getLancon() {
        return this.lancon;
    }

    public void setLancon(int lancon) {
        this.lancon = lancon;
    }

    public int getTrantype() {
        return this.trantype;
    }

    public void setTrantype(int trantype) {
        this.trantype = trantype;
    }

    public String getCID() {
        return this.CID;
    }

    public void setCID(String cid) {
        this.CID = cid;
    }

    public String getFirmwareVersion() {
        return this.firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getModelCode() {
        return this.modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getDevtype() {
        return this.devtype;
    }

    public void setDevtype(int devtype) {
        this.devtype = devtype;
    }

    public int getProtocol() {
        return this.protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public String getParentmac() {
        return this.parentmac;
    }

    public void setParentmac(String parentmac) {
        this.parentmac = parentmac;
    }

    public DeviceIdt getD_idt() {
        return this.d_idt;
    }

    public void setD_idt(DeviceIdt deviceIdt) {
        this.d_idt = deviceIdt;
    }

    public String getDevSn() {
        return this.devSn;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public String getJoySdkVersion() {
        return this.joySdkVersion;
    }

    public void setJoySdkVersion(String joySdkVersion) {
        this.joySdkVersion = joySdkVersion;
    }

    public String getDevAuthValue() {
        return this.devAuthValue;
    }

    public void setDevAuthValue(String devAuthValue) {
        this.devAuthValue = devAuthValue;
    }

    public int getBatchBind() {
        return this.batchBind;
    }

    public void setBatchBind(int batchBind) {
        this.batchBind = batchBind;
    }

    public int getNoSnapshot() {
        return this.noSnapshot;
    }

    public void setNoSnapshot(int noSnapshot) {
        this.noSnapshot = noSnapshot;
    }

    public String getOriginal() {
        return this.original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public int getSubNoSnapshot() {
        return this.subNoSnapshot;
    }

    public void setSubNoSnapshot(int subNoSnapshot) {
        this.subNoSnapshot = subNoSnapshot;
    }

    /**
     * Pairs with isIotAlpha() below; the field and this method pair can share one name because
     * Java keeps fields and methods in separate namespaces.
     */
    public void setIotAlpha(String iotAlpha) {
        isIotAlpha = iotAlpha;
    }

    public String isIotAlpha() {
        // TextUtils.isEmpty treats null and "" alike, so setIotAlpha(null) and setIotAlpha("")
        // both read back as "0", while setIotAlpha("1") reads back as "1".
        return !TextUtils.isEmpty(isIotAlpha) ? isIotAlpha : "0";
    }

    @Override
    public boolean equals(Object obj) {
        // null fails instanceof, so a null argument drops to the identity check below; instances
        // of subclasses are compared by mac too.
        if (obj instanceof WiFiScanDevice) {
            // Two null macs count as equal; a null mac against a non-null one gives false.
            return TextUtils.equals(this.mac, ((WiFiScanDevice) obj).getMac());
        }
        // Reached only for null or an object of another type, which can never be this object, so
        // the identity check gives false.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: devices with equal macs give equal hashes, and a null mac hashes to
        // 0, so devices with null macs, which equal each other, also share a hash.
        return this.mac != null ? this.mac.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Each appendField call receives a value, the quote that closes it and the label that
        // opens the next field, so labels here end in an opening quote for string fields and in =
        // for numeric ones.
        StringBuilder builder = SharedHelpers.newBuilder("WiFiScanDevice{version=");
        builder.append(this.version);
        builder.append(", mac='");
        SharedHelpers.appendField(builder, this.mac, '\'', ", ip='");
        SharedHelpers.appendField(builder, this.ip, '\'', ", port=");
        builder.append(this.port);
        builder.append(", feedid='");
        SharedHelpers.appendField(builder, this.feedid, '\'', ", productuuid='");
        SharedHelpers.appendField(builder, this.productuuid, '\'', ", devkey='");
        SharedHelpers.appendField(builder, this.devkey, '\'', ", lancon=");
        builder.append(this.lancon);
        builder.append(", trantype=");
        builder.append(this.trantype);
        builder.append(", CID='");
        SharedHelpers.appendField(builder, this.CID, '\'', ", firmwareVersion='");
        SharedHelpers.appendField(builder, this.firmwareVersion, '\'', ", modelCode='");
        SharedHelpers.appendField(builder, this.modelCode, '\'', ", state=");
        builder.append(this.state);
        builder.append(", devtype=");
        builder.append(this.devtype);
        builder.append(", protocol=");
        builder.append(this.protocol);
        builder.append(", parentmac='");
        SharedHelpers.appendField(builder, this.parentmac, '\'', ", d_idt=");
        // Goes through StringBuilder.append(Object) rather than appendField, so this value is
        // written without quotes.
        builder.append(this.d_idt);
        builder.append(", devSn='");
        SharedHelpers.appendField(builder, this.devSn, '\'', ", joySdkVersion='");
        SharedHelpers.appendField(builder, this.joySdkVersion, '\'', ", devAuthValue='");
        SharedHelpers.appendField(builder, this.devAuthValue, '\'', ", batchBind=");
        builder.append(this.batchBind);
        builder.append(", noSnapshot=");
        builder.append(this.noSnapshot);
        builder.append(", subNoSnapshot=");
        builder.append(this.subNoSnapshot);
        builder.append(", isIotAlpha='");
        SharedHelpers.appendField(builder, this.isIotAlpha, '\'', ", original='");
        // appendLastField receives the closing quote and then '}' in place of a next label, ending
        // the text.
        return SharedHelpers.appendLastField(builder, this.original, '\'', '}');
    }
}
