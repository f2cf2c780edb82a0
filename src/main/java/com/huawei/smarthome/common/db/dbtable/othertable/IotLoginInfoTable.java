package com.huawei.smarthome.common.db.dbtable.othertable;

/**
 * Login data for one user. The token, refresh token, client id and topic are stored encrypted but
 * held here as plain text.
 */
public class IotLoginInfoTable {
    /**
     * 首次登录
     */
    public static final int FIRST_LOGIN = 1;

    /**
     * 非首次登录
     */
    public static final int NOT_FIRST_LOGIN = 0;

    /**
     * 默认的过期时间（即未知时）
     */
    public static final long DEFAULT_EXPIRE_TIME = -1L;

    /**
     * This id is not filled when rows are read, so it stays 0 on loaded records.
     */
    public int mId;

    public String mUserId;

    public String mAccessToken;

    public long mExpireTime;

    public String mRefreshToken;

    public String mClientId;

    public String mTopic;

    public int mFirstLogin;

    /**
     * 获取id
     *
     * @return 本地存储的id
     */
    public int getId() {
        return mId;
    }

    /**
     * 获取用户id
     *
     * @return 用户id
     */
    public String getUserId() {
        return mUserId;
    }

    /**
     * 获取accressToken
     *
     * @return accressToken
     */
    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * 获取accressToken过期时间
     *
     * @return accressToken过期时间
     */
    public long getExpireTime() {
        return mExpireTime;
    }

    /**
     * 获取refreshToken
     *
     * @return refreshToken
     */
    public String getIotRefreshtoken() {
        return mRefreshToken;
    }

    /**
     * 获取clientId
     *
     * @return clientId
     */
    public String getClientId() {
        return mClientId;
    }

    /**
     * getTopic
     *
     * @return topic
     */
    public String getTopic() {
        return mTopic;
    }

    /**
     * getFirstLogin
     *
     * @return firstLogin
     */
    public int getFirstLogin() {
        return mFirstLogin;
    }

    /**
     * 设置id
     *
     * @param id 本地存储的id
     */
    public void setId(int id) {
        mId = id;
    }

    /**
     * 设置UserId
     *
     * @param userId 用户id
     */
    public void setUserId(String userId) {
        mUserId = userId;
    }

    /**
     * 设置accressToken
     *
     * @param accressToken accressToken
     */
    public void setAccessToken(String accressToken) {
        mAccessToken = accressToken;
    }

    /**
     * 设置accressToken过期时间
     *
     * @param expireTime accressToken过期时间
     */
    public void setExpireTime(long expireTime) {
        mExpireTime = expireTime;
    }

    /**
     * 设置refreshToken
     *
     * @param refreshToken refreshToken
     */
    public void setIotRefreshtoken(String refreshToken) {
        mRefreshToken = refreshToken;
    }

    /**
     * 设置clientId
     *
     * @param clientId clientId
     */
    public void setClientId(String clientId) {
        mClientId = clientId;
    }

    /**
     * 设置topic
     *
     * @param topic topic
     */
    public void setTopic(String topic) {
        mTopic = topic;
    }

    /**
     * 设置firstLogin
     *
     * @param firstLogin firstLogin
     */
    public void setFirstLogin(int firstLogin) {
        mFirstLogin = firstLogin;
    }

    /**
     * Leaves out the refresh token and masks the access token and client id.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IotLoginInfoTable{");
        sb.append("id=").append(mId);
        sb.append(", userId=").append('\'').append(mUserId).append('\'');
        sb.append(", accessToken=").append(mAccessToken == null ? "null" : "'***'");
        sb.append(", expireTime=").append(mExpireTime);
        sb.append(", clientId=").append(mClientId == null ? "null" : "'***'");
        sb.append(", topic=").append('\'').append(mTopic).append('\'');
        sb.append(", firstLogin=").append(mFirstLogin);
        sb.append('}');
        return sb.toString();
    }
}
