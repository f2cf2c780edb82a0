package com.huawei.smarthome.hilink.entity.entity.model;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * CradleStatusInfoOutputEntityModel
 *
 */
public class CradleStatusInfoOutputEntityModel extends BaseEntityModel {
    /**
     * Integer fields start at INVALID (-1) so a field absent from the response can be told apart
     * from a real value of 0.
     */
    public static final long serialVersionUID = -4099301473157478209L;

    /**
     * 无效值
     */
    public static final int INVALID = -1;
    /**
     * cradle status
     */
    public int mCradleStatus = INVALID;
    /**
     * connect status
     */
    public int mConnectStatus = INVALID;
    /**
     * connection mode
     */
    public int mConnectionMode = INVALID;
    /**
     * mac address
     */
    public String mMacAddress = "";
    /**
     * ip address
     */
    public String mIpAddress = "";
    /**
     * net mask
     */
    public String mNetMask = "";
    /**
     * gateway
     */
    public String mGateway = "";
    /**
     * primary dns
     */
    public String mPrimaryDns = "";
    /**
     * secondary dns
     */
    public String mSecondaryDns = "";

    /**
     * getCradleStatus
     *
     * @return int
     */
    public int getCradleStatus() {
        // Returns INVALID (-1) until a value has been set.
        return mCradleStatus;
    }

    /**
     * setCradleStatus
     *
     * @param mCradleStatus mCradleStatus
     */
    public void setCradleStatus(int mCradleStatus) {
        this.mCradleStatus = mCradleStatus;
    }

    /**
     * getConnectStatus
     *
     * @return int
     */
    public int getConnectStatus() {
        // Returns INVALID (-1) until a value has been set.
        return mConnectStatus;
    }

    /**
     * setConnectStatus
     *
     * @param mConnectStatus mConnectStatus
     */
    public void setConnectStatus(int mConnectStatus) {
        this.mConnectStatus = mConnectStatus;
    }

    /**
     * getConnectionMode
     *
     * @return int
     */
    public int getConnectionMode() {
        // Returns INVALID (-1) until a value has been set.
        return mConnectionMode;
    }

    /**
     * setConnectionMode
     *
     * @param mConnectionMode mConnectionMode
     */
    public void setConnectionMode(int mConnectionMode) {
        this.mConnectionMode = mConnectionMode;
    }

    /**
     * getMacAddress
     *
     * @return String
     */
    public String getMacAddress() {
        // String fields default to the empty string rather than null, so a missing value reads as
        // "".
        return mMacAddress;
    }

    /**
     * setMacAddress
     *
     * @param mMacAddress mMacAddress
     */
    public void setMacAddress(String mMacAddress) {
        this.mMacAddress = mMacAddress;
    }

    /**
     * getIpAddress
     *
     * @return String
     */
    public String getIpAddress() {
        return mIpAddress;
    }

    /**
     * setIpAddress
     *
     * @param mIpAddress mIpAddress
     */
    public void setIpAddress(String mIpAddress) {
        this.mIpAddress = mIpAddress;
    }

    /**
     * getNetMask
     *
     * @return String
     */
    public String getNetMask() {
        return mNetMask;
    }

    /**
     * setNetMask
     *
     * @param mNetMask mNetMask
     */
    public void setNetMask(String mNetMask) {
        this.mNetMask = mNetMask;
    }

    /**
     * getPrimaryDns
     *
     * @return String
     */
    public String getPrimaryDns() {
        return mPrimaryDns;
    }

    /**
     * setPrimaryDns
     *
     * @param primaryDns primaryDns
     */
    public void setPrimaryDns(String primaryDns) {
        this.mPrimaryDns = primaryDns;
    }

    /**
     * getSecondaryDns
     *
     * @return  String
     */
    public String getSecondaryDns() {
        return mSecondaryDns;
    }

    /**
     * setSecondaryDns
     *
     * @param mSecondaryDns mSecondaryDns
     */
    public void setSecondaryDns(String mSecondaryDns) {
        this.mSecondaryDns = mSecondaryDns;
    }

    /**
     * Returns the empty string until a gateway has been set.
     */
    public String getGateway() {
        return mGateway;
    }

    /**
     * 设置网关
     *
     * @param gateway gateway
     */
    public void setGateway(String gateway) {
        // The value is stored as given, so a null argument replaces the empty-string default.
        this.mGateway = gateway;
    }
}
