/*
 * Plain holder for one gateway login row: user id, gateway id, service token and expiry time,
 * filled and read by GatewayLoginManager. The token field holds the plain value; encryption
 * happens only when the manager writes it.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

/**
 * 网关登录数据信息对象
 */
public class GatewayLoginTable {
    public int mId;
    public String mUserId;
    public String mGatewayId;
    public String mServiceToken;
    public long mExpireTime;

    public long getExpireTime() {
        return mExpireTime;
    }

    public String getGatewayId() {
        return mGatewayId;
    }

    public int getId() {
        return mId;
    }

    public String getServiceToken() {
        return mServiceToken;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setExpireTime(long expireTime) {
        mExpireTime = expireTime;
    }

    public void setGatewayId(String gatewayId) {
        mGatewayId = gatewayId;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setServiceToken(String serviceToken) {
        mServiceToken = serviceToken;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    @Override
    public String toString() {
        // The service token is masked as '***' when present and shown as null when absent. The
        // other fields are printed as they are.
        return "GatewayLoginTable{"
            + "mId=" + mId
            + ", mUserId='" + mUserId + '\''
            + ", mGatewayId='" + mGatewayId + '\''
            + ", mServiceToken=" + (mServiceToken == null ? "null" : "'***'")
            + ", mExpireTime=" + mExpireTime
            + '}';
    }
}
