/*
 * Holds one WAN connection record as plain data that fastjson maps to and from JSON. Each public
 * field carries a @JSONField key, and its getter and setter carry the same key, so the field,
 * accessor and JSON names may differ (mIpv4Address, getIpv4Addr, "IPv4Addr") while the wire key
 * stays fixed. Nothing here validates, converts or links fields: each setter stores its argument
 * as given, and each getter returns the stored value. Only mDownBandwidth starts away from the
 * Java default, so a missing key can be told apart from a real zero. toString dumps the fields for
 * logging but leaves out the password and the integer list.
 */
package com.huawei.smarthome.common.entity.entity.model.home;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

import java.util.List;

/**
 * WAN 带宽实体类
 */
public class HiLinkDownBandModel extends BaseEntityModel {
    /**
     * 序列化版本号
     */
    public static final long serialVersionUID = 1162857062791512459L;

    /**
     * Read under the lower-camel key "downBandModelList", unlike the capitalised keys of the other
     * fields. When renaming, keep the key on this field, its getter and its setter in step.
     */
    @JSONField(name = "downBandModelList")
    public List<Integer> mDownBandModelList;

    /**
     * Kept as an opaque string; this class enforces no uniqueness or format, so two records may
     * carry the same ID.
     */
    @JSONField(name = "ID")
    public String mId;

    @JSONField(name = "Name")
    public String mName;

    @JSONField(name = "Enable")
    public boolean mIsEnable;

    @JSONField(name = "LowerLayer")
    public String mLowerLayer;

    @JSONField(name = "ConnectionStatus")
    public String mConnectionStatus;

    @JSONField(name = "WanType")
    public String mWanType;

    @JSONField(name = "AccessStatus")
    public String mAccessStatus;

    @JSONField(name = "IsConfigured")
    public boolean mIsConfigured;

    /**
     * Starts at -1, so an object parsed from JSON without a "DownBandwidth" key reports -1 rather
     * than 0. For example, parsing {"UpBandwidth":100} leaves mUpBandwidth at 100, mDownBandwidth
     * at -1 and mDownBandwidthMax at 0. Callers can test for -1 to spot an unreported down
     * bandwidth.
     */
    @JSONField(name = "DownBandwidth")
    public int mDownBandwidth = -1;

    @JSONField(name = "IsDefault")
    public boolean mIsDefault;

    /**
     * Unlike the down value, this and the other int fields fall back to 0 when their key is
     * absent, so 0 may mean either unset or a real zero.
     */
    @JSONField(name = "UpBandwidth")
    public int mUpBandwidth;

    @JSONField(name = "DownBandwidthMax")
    public int mDownBandwidthMax;

    /**
     * The time field and both history fields are kept as raw strings; nothing in this class parses
     * them or checks their format.
     */
    @JSONField(name = "BandwidthTime")
    public String mBandwidthTime;

    @JSONField(name = "DownBandwidthHistory")
    public String mDownBandwidthHistory;

    @JSONField(name = "UpBandwidthMax")
    public int mUpBandwidthMax;

    @JSONField(name = "UpBandwidthHistory")
    public String mUpBandwidthHistory;

    @JSONField(name = "Alias")
    public String mAlias;

    @JSONField(name = "AccessType")
    public String mAccessType;

    @JSONField(name = "IPv4AddrType")
    public String mIpv4AddressType;

    @JSONField(name = "IPv4Addr")
    public String mIpv4Address;

    @JSONField(name = "IPv4Mask")
    public String mIpv4Mask;

    @JSONField(name = "IPv4Gateway")
    public String mIpv4Gateway;

    /**
     * Several servers, if present, stay in one string; nothing here splits them.
     */
    @JSONField(name = "IPv4DnsServers")
    public String mIpv4DnsServers;

    @JSONField(name = "ConnectionType")
    public String mConnectionType;

    /**
     * The PPP, dial number, APN and DHCP option fields are all independent. Setting one neither
     * clears nor checks the others, whatever ConnectionType or AccessType holds.
     */
    @JSONField(name = "PPPDialIpMode")
    public String mPppDialIpMode;

    @JSONField(name = "PPPDialIpAddr")
    public String mPppDialIpAddress;

    @JSONField(name = "ServiceList")
    public String mServiceList;

    @JSONField(name = "IPv4Enable")
    public boolean mIsIpv4Enable;

    @JSONField(name = "Username")
    public String mUserName;

    /**
     * Stored as plain text and returned unchanged by getPassword; toString leaves it out.
     */
    @JSONField(name = "Password")
    public String mPassword;

    @JSONField(name = "PPPAuthMode")
    public String mPppAuthMode;

    /**
     * MRU, MTU and MSS are plain ints with no range check, so any value parsed or set, including a
     * negative one, is kept as is.
     */
    @JSONField(name = "MRU")
    public int mMru;

    @JSONField(name = "MTU")
    public int mMtu;

    @JSONField(name = "MSS")
    public int mMss;

    @JSONField(name = "PPPoEServiceName")
    public String mPppOeServiceName;

    /**
     * A numeric code kept as an int. An absent key therefore reads as 0, which cannot be told
     * apart from an explicit 0.
     */
    @JSONField(name = "NATType")
    public int mNatType;

    @JSONField(name = "PPPIdletime")
    public int mPppIdleTime;

    @JSONField(name = "PPPTrigger")
    public String mPppTrigger;

    @JSONField(name = "DialNum")
    public String mDialNum;

    @JSONField(name = "APN")
    public String mApn;

    /**
     * The keys "MACColoneEnable" and "MACColone" must be spelled exactly like this on the wire,
     * and the field and accessor names follow the same spelling.
     */
    @JSONField(name = "MACColoneEnable")
    public boolean mIsMacColoneEnable;

    @JSONField(name = "MACColone")
    public String mMacColone;

    @JSONField(name = "WANDHCPOption60")
    public String mWanDhcpOption60;

    @JSONField(name = "DNSOverrideAllowed")
    public boolean mIsDnsOverrideAllowed;

    /**
     * Each accessor repeats its field's JSON key, so the key is the same whether fastjson goes
     * through the field or the accessor. Edit the key in all three places together.
     */
    @JSONField(name = "downBandModelList")
    public List<Integer> getDownBandModelList() {
        return mDownBandModelList;
    }

    @JSONField(name = "ID")
    public String getId() {
        return mId;
    }


    @JSONField(name = "Name")
    public String getName() {
        return mName;
    }


    @JSONField(name = "Enable")
    public boolean isEnable() {
        return mIsEnable;
    }


    @JSONField(name = "LowerLayer")
    public String getLowerLayer() {
        return mLowerLayer;
    }


    @JSONField(name = "ConnectionStatus")
    public String getConnectionStatus() {
        return mConnectionStatus;
    }


    @JSONField(name = "WanType")
    public String getWanType() {
        return mWanType;
    }


    @JSONField(name = "AccessStatus")
    public String getAccessStatus() {
        return mAccessStatus;
    }

    /**
     * The boolean accessors mix the is and getIs prefixes (isEnable, getIsConfigured,
     * getIpv4Enable). The annotation pins the key, so the prefix does not change the JSON name.
     */
    @JSONField(name = "IsConfigured")
    public boolean getIsConfigured() {
        return mIsConfigured;

    }


    /**
     * Returns -1 when no down bandwidth was ever parsed or set, because the field initialiser is
     * the only default.
     */
    @JSONField(name = "DownBandwidth")
    public int getDownBandwidth() {
        return mDownBandwidth;
    }


    @JSONField(name = "IsDefault")
    public boolean getIsDefault() {
        return mIsDefault;
    }


    @JSONField(name = "UpBandwidth")
    public int getUpBandwidth() {
        return mUpBandwidth;
    }


    @JSONField(name = "DownBandwidthMax")
    public int getDownBandwidthMax() {
        return mDownBandwidthMax;
    }


    @JSONField(name = "BandwidthTime")
    public String getBandwidthTime() {
        return mBandwidthTime;
    }


    /**
     * Returns the history exactly as received; any splitting into samples is up to the caller.
     */
    @JSONField(name = "DownBandwidthHistory")
    public String getDownBandwidthHistory() {
        return mDownBandwidthHistory;
    }


    @JSONField(name = "UpBandwidthMax")
    public int getUpBandwidthMax() {
        return mUpBandwidthMax;
    }


    @JSONField(name = "UpBandwidthHistory")
    public String getUpBandwidthHistory() {
        return mUpBandwidthHistory;
    }


    @JSONField(name = "Alias")
    public String getAlias() {
        return mAlias;
    }


    @JSONField(name = "AccessType")
    public String getAccessType() {
        return mAccessType;
    }


    @JSONField(name = "IPv4AddrType")
    public String getIpv4AddressType() {
        return mIpv4AddressType;
    }


    /**
     * Named after the JSON key rather than the field, yet it reads mIpv4Address; the setter uses
     * the same pairing.
     */
    @JSONField(name = "IPv4Addr")
    public String getIpv4Addr() {
        return mIpv4Address;
    }


    @JSONField(name = "IPv4Mask")
    public String getIpv4Mask() {
        return mIpv4Mask;
    }


    @JSONField(name = "IPv4Gateway")
    public String getIpv4Gateway() {
        return mIpv4Gateway;
    }


    @JSONField(name = "IPv4DnsServers")
    public String getIpv4DnsServers() {
        return mIpv4DnsServers;
    }


    @JSONField(name = "ConnectionType")
    public String getConnectionType() {
        return mConnectionType;
    }


    @JSONField(name = "PPPDialIpMode")
    public String getPppDialIpMode() {
        return mPppDialIpMode;
    }


    @JSONField(name = "PPPDialIpAddr")
    public String getPppDialIpAddress() {
        return mPppDialIpAddress;
    }


    @JSONField(name = "ServiceList")
    public String getServiceList() {
        return mServiceList;
    }


    @JSONField(name = "IPv4Enable")
    public boolean getIpv4Enable() {
        return mIsIpv4Enable;
    }


    @JSONField(name = "Username")
    public String getUserName() {
        return mUserName;
    }


    /**
     * Unlike most values in this class, this one never appears in toString output.
     */
    @JSONField(name = "Password")
    public String getPassword() {
        return mPassword;
    }


    @JSONField(name = "PPPAuthMode")
    public String getPppAuthMode() {
        return mPppAuthMode;
    }


    @JSONField(name = "MRU")
    public int getMru() {
        return mMru;
    }


    @JSONField(name = "MTU")
    public int getMtu() {
        return mMtu;
    }


    @JSONField(name = "MSS")
    public int getMss() {
        return mMss;
    }


    @JSONField(name = "PPPoEServiceName")
    public String getPppoeServiceName() {
        return mPppOeServiceName;
    }


    @JSONField(name = "NATType")
    public int getNatType() {
        return mNatType;
    }


    @JSONField(name = "PPPIdletime")
    public int getPppIdleTime() {
        return mPppIdleTime;
    }


    @JSONField(name = "PPPTrigger")
    public String getPppTrigger() {
        return mPppTrigger;
    }


    @JSONField(name = "DialNum")
    public String getDialNum() {
        return mDialNum;
    }


    @JSONField(name = "APN")
    public String getApn() {
        return mApn;
    }


    @JSONField(name = "MACColoneEnable")
    public boolean getMacColoneEnable() {
        return mIsMacColoneEnable;
    }


    @JSONField(name = "MACColone")
    public String getMacColone() {
        return mMacColone;
    }


    @JSONField(name = "WANDHCPOption60")
    public String getWanDhcpOption60() {
        return mWanDhcpOption60;
    }


    @JSONField(name = "DNSOverrideAllowed")
    public boolean isDnsOverrideAllowed() {
        return mIsDnsOverrideAllowed;

    }


    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getDownBandModelList. Null is accepted and stored.
     */
    @JSONField(name = "downBandModelList")
    public void setDownBandModelList(List<Integer> downBandModelList) {
        mDownBandModelList = downBandModelList;
    }


    @JSONField(name = "ID")
    public void setId(String id) {
        mId = id;
    }


    @JSONField(name = "Name")
    public void setName(String name) {
        mName = name;
    }

    @JSONField(name = "Enable")
    public void setEnable(boolean enable) {
        mIsEnable = enable;
    }


    @JSONField(name = "LowerLayer")
    public void setLowerLayer(String lowerLayer) {
        mLowerLayer = lowerLayer;
    }


    @JSONField(name = "ConnectionStatus")
    public void setConnectionStatus(String connectionStatus) {
        mConnectionStatus = connectionStatus;
    }


    @JSONField(name = "WanType")
    public void setWanType(String wanType) {
        mWanType = wanType;
    }


    @JSONField(name = "AccessStatus")
    public void setAccessStatus(String accessStatus) {
        mAccessStatus = accessStatus;
    }

    @JSONField(name = "IsConfigured")
    public void setIsConfigured(boolean isConfigured) {
        mIsConfigured = isConfigured;
    }

    /**
     * Setting -1 here makes the value indistinguishable from one that was never reported.
     */
    @JSONField(name = "DownBandwidth")
    public void setDownBandwidth(int downBandwidth) {
        mDownBandwidth = downBandwidth;
    }


    @JSONField(name = "IsDefault")
    public void setIsDefault(boolean isDefault) {
        mIsDefault = isDefault;
    }


    @JSONField(name = "UpBandwidth")
    public void setUpBandwidth(int upBandwidth) {
        mUpBandwidth = upBandwidth;
    }


    @JSONField(name = "DownBandwidthMax")
    public void setDownBandwidthMax(int downBandwidthMax) {
        mDownBandwidthMax = downBandwidthMax;
    }


    @JSONField(name = "BandwidthTime")
    public void setBandwidthTime(String bandwidthTime) {
        mBandwidthTime = bandwidthTime;
    }


    @JSONField(name = "DownBandwidthHistory")
    public void setDownBandwidthHistory(String downBandwidthHistory) {
        mDownBandwidthHistory = downBandwidthHistory;
    }


    @JSONField(name = "UpBandwidthMax")
    public void setUpBandwidthMax(int upBandwidthMax) {
        mUpBandwidthMax = upBandwidthMax;
    }


    @JSONField(name = "UpBandwidthHistory")
    public void setUpBandwidthHistory(String upBandwidthHistory) {
        mUpBandwidthHistory = upBandwidthHistory;
    }


    @JSONField(name = "Alias")
    public void setAlias(String alias) {
        mAlias = alias;
    }


    @JSONField(name = "AccessType")
    public void setAccessType(String accessType) {
        mAccessType = accessType;
    }


    @JSONField(name = "IPv4AddrType")
    public void setIpv4AddressType(String ipv4AddressType) {
        mIpv4AddressType = ipv4AddressType;
    }


    @JSONField(name = "IPv4Addr")
    public void setIpv4Addr(String ipv4Addr) {
        mIpv4Address = ipv4Addr;
    }


    @JSONField(name = "IPv4Mask")
    public void setIpv4Mask(String ipv4Mask) {
        mIpv4Mask = ipv4Mask;
    }


    @JSONField(name = "IPv4Gateway")
    public void setIpv4Gateway(String ipv4Gateway) {
        mIpv4Gateway = ipv4Gateway;
    }


    @JSONField(name = "IPv4DnsServers")
    public void setIpv4DnsServers(String ipv4DnsServers) {
        mIpv4DnsServers = ipv4DnsServers;
    }


    @JSONField(name = "ConnectionType")
    public void setConnectionType(String connectionType) {
        mConnectionType = connectionType;
    }


    @JSONField(name = "PPPDialIpMode")
    public void setPppDialIpMode(String pPPDialIpMode) {
        mPppDialIpMode = pPPDialIpMode;
    }


    @JSONField(name = "PPPDialIpAddr")
    public void setPppDialIpAddress(String pPPDialIpAddress) {
        mPppDialIpAddress = pPPDialIpAddress;
    }


    @JSONField(name = "ServiceList")
    public void setServiceList(String serviceList) {
        mServiceList = serviceList;
    }


    @JSONField(name = "IPv4Enable")
    public void setIpv4Enable(boolean iPv4Enable) {
        mIsIpv4Enable = iPv4Enable;
    }


    @JSONField(name = "Username")
    public void setUserName(String username) {
        mUserName = username;
    }


    @JSONField(name = "Password")
    public void setPassword(String password) {
        mPassword = password;
    }


    @JSONField(name = "PPPAuthMode")
    public void setPppAuthMode(String pPPAuthMode) {
        mPppAuthMode = pPPAuthMode;
    }


    @JSONField(name = "MRU")
    public void setMru(int mRU) {
        mMru = mRU;
    }


    @JSONField(name = "MTU")
    public void setMtu(int mTU) {
        mMtu = mTU;
    }


    @JSONField(name = "MSS")
    public void setMss(int mSS) {
        mMss = mSS;
    }


    @JSONField(name = "PPPoEServiceName")
    public void setPppoeServiceName(String pPPoEServiceName) {
        mPppOeServiceName = pPPoEServiceName;
    }


    @JSONField(name = "NATType")
    public void setNatType(int NATType) {
        mNatType = NATType;
    }


    @JSONField(name = "PPPIdletime")
    public void setPppIdleTime(int pppIdletime) {
        mPppIdleTime = pppIdletime;
    }


    @JSONField(name = "PPPTrigger")
    public void setPppTrigger(String pPPTrigger) {
        mPppTrigger = pPPTrigger;
    }


    @JSONField(name = "DialNum")
    public void setDialNum(String dialNum) {
        mDialNum = dialNum;
    }


    @JSONField(name = "APN")
    public void setApn(String aPN) {
        mApn = aPN;
    }


    @JSONField(name = "MACColoneEnable")
    public void setMacColoneEnable(boolean isMACColoneEnable) {
        this.mIsMacColoneEnable = isMACColoneEnable;
    }


    @JSONField(name = "MACColone")
    public void setMacColone(String macColone) {
        this.mMacColone = macColone;
    }


    @JSONField(name = "WANDHCPOption60")
    public void setWanDhcpOption60(String dhcpOption60) {
        this.mWanDhcpOption60 = dhcpOption60;
    }


    @JSONField(name = "DNSOverrideAllowed")
    public void setDnsOverrideAllowed(boolean isDNSOverrideAllowed) {
        // The this. prefix here has the same effect as the bare assignments in the setters above.
        this.mIsDnsOverrideAllowed = isDNSOverrideAllowed;
    }


    /**
     * Builds a one-line dump of every field except mPassword and mDownBandModelList, in an order
     * that does not follow the declarations. String values are wrapped in single quotes, and a
     * null prints as the text null, so a null mName gives name='null'.
     */
    @Override
    public String toString() {
        // Labels are free text and do not always match the JSON keys (enable vs Enable,
        // PPPIdleTime vs PPPIdletime), so do not parse this output back as JSON.
        return "HiLinkDownBandModel{" +
                "IPv4DnsServers='" + mIpv4DnsServers + '\'' +
                ", upBandwidthMax=" + mUpBandwidthMax +
                ", DNSOverrideAllowed=" + mIsDnsOverrideAllowed +
                ", enable=" + mIsEnable +
                ", MRU=" + mMru +
                ", bandwidthTime='" + mBandwidthTime + '\'' +
                ", PPPDialIpMode='" + mPppDialIpMode + '\'' +
                ", PPPDialIpAddress='" + mPppDialIpAddress + '\'' +
                ", connectionType='" + mConnectionType + '\'' +
                ", IPv4Address='" + mIpv4Address + '\'' +
                ", PPPTrigger='" + mPppTrigger + '\'' +
                ", serviceList='" + mServiceList + '\'' +
                ", APN='" + mApn + '\'' +
                ", lowerLayer='" + mLowerLayer + '\'' +
                ", MTU=" + mMtu +
                ", IPv4AddressType='" + mIpv4AddressType + '\'' +
                ", IPv4Mask='" + mIpv4Mask + '\'' +
                ", connectionStatus='" + mConnectionStatus + '\'' +
                ", dialNum='" + mDialNum + '\'' +
                ", WANDHCPOption60='" + mWanDhcpOption60 + '\'' +
                ", username='" + mUserName + '\'' +
                ", MACColone='" + mMacColone + '\'' +
                ", isConfigured=" + mIsConfigured +
                ", IPv4Gateway='" + mIpv4Gateway + '\'' +
                ", isDefault=" + mIsDefault +
                ", downBandwidthHistory='" + mDownBandwidthHistory + '\'' +
                ", upBandwidth=" + mUpBandwidth +
                ", MSS=" + mMss +
                ", PPPIdleTime=" + mPppIdleTime +
                ", NATType=" + mNatType +
                ", downBandwidthMax=" + mDownBandwidthMax +
                ", downBandwidth=" + mDownBandwidth +
                ", MACColoneEnable=" + mIsMacColoneEnable +
                ", upBandwidthHistory='" + mUpBandwidthHistory + '\'' +
                ", accessStatus='" + mAccessStatus + '\'' +
                ", wanType='" + mWanType + '\'' +
                ", alias='" + mAlias + '\'' +
                ", ID='" + mId + '\'' +
                ", name='" + mName + '\'' +
                ", PPPoEServiceName='" + mPppOeServiceName + '\'' +
                ", accessType='" + mAccessType + '\'' +
                ", PPPAuthMode='" + mPppAuthMode + '\'' +
                ", IPv4Enable=" + mIsIpv4Enable +
                '}';
    }
}
