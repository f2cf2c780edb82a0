/*
 * Holds one user's login state: account identity, several access and refresh tokens with their
 * expiry values, a site id, and the last router and Wi-Fi state strings. LoginInfoManager turns an
 * instance into the JSON stored in the datas column and rebuilds one from that JSON. It then
 * overwrites id, hwUserId, routerMap and wifiMap from their own columns. Fields are public and
 * also reachable through getter and setter pairs. toString prints every field but hides the token
 * values.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

/**
 * 登录的基础信息
 */
public class LoginInfoTable {
    /**
     * mSiteId starts at this value and keeps it unless a setter or the parsed JSON replaces it.
     */
    public static final int SITE_ID_DEFAULT_VALUE = -1;

    /**
     * id
     */
    public int mId;
    /**
     * 华为的用户id，用于获取家庭信息及数据对应清空
     */
    public String mHwUserId;
    /**
     * 华为的用户昵称
     */
    public String mHwNickName;
    /**
     * 华为账号名，邮箱或手机号
     */
    public String mHwAccountName;
    /**
     * 华为的serviceToken
     */
    public String mHwServiceToken;
    /**
     * 华为的accessToken
     */
    public String mHwAccessToken;
    /**
     * 华为的expireTime
     */
    public String mHwExpireTime;
    /**
     * 华为账号的设备ID
     */
    public String mHwDeviceId;

    /**
     * Like the other account fields it is kept only inside the JSON blob, with no column of its
     * own.
     */
    public String mHwDeviceType;
    /**
     * 华为头像URL
     */
    public String mHwHeadUrl;
    /**
     * 站点ID
     */
    public int mSiteId = SITE_ID_DEFAULT_VALUE;
    /**
     * 上次的登录的路由状态
     */
    public String mRouterMap;
    /**
     * 上次的登录的Wi-Fi状态
     */
    public String mWifiMap;
    /**
     * HiHome的accessToken
     */
    public String mHiHomeAt;
    /**
     * HiHome的过期时间
     */
    public int mHiHomeExpireTime;
    /**
     * HiHome的refreshToken
     */
    public String mHiHomeRefreshToken;
    /**
     * Hi Home的 Topic
     */
    public String mHiHomeTopic;
    /**
     * HiHome的clientId
     */
    public String mHiHomeClientId;
    /**
     * 上次登录是第一次登录还是二次登录，默认为false,表示二次登录，true表示第一次登录
     */
    public boolean mIsHiHomeFirstLogin;
    /**
     * 虾米音乐的accessToken
     */
    public String mXiamiAt;
    /**
     * 虾米音乐的userId
     */
    public String mXiamiUserId;
    /**
     * 虾米音乐的过期时间
     */
    public String mXiamiExpireTime;
    /**
     * 喜玛拉雅的accessToken
     */
    public String mHimalayaAt;
    /**
     * 喜玛拉雅的userId
     */
    public String mHimalayaUserId;
    /**
     * 喜玛拉雅的过期时间
     */
    public String mHimalayaExpireTime;

    /**
     * Leaves mHwUserId null; getLoginInfoTable uses this to build the blank record for rows
     * without datas, and then fills hwUserId from its column.
     */
    public LoginInfoTable() {
        this(null);
    }

    /**
     * Only mHwUserId is set; ints start at 0, except mSiteId at -1, and the boolean starts at
     * false.
     */
    public LoginInfoTable(String hwUserId) {
        this.mHwUserId = hwUserId;
    }

    /**
     * Read back from the _id column whenever that value is a Long, which overrides any id inside
     * the JSON.
     */
    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    /**
     * This is the key that LoginInfoManager's update, delete and get match against.
     */
    public String getHwUserId() {
        return mHwUserId;
    }

    /**
     * Changing it and then calling update targets the rows of the new id, not the old one.
     */
    public void setHwUserId(String hwUserId) {
        this.mHwUserId = hwUserId;
    }

    public String getHwNickName() {
        return mHwNickName;
    }

    public void setHwNickName(String mHwNickName) {
        this.mHwNickName = mHwNickName;
    }

    public String getHwAccountName() {
        return mHwAccountName;
    }

    public void setHwAccountName(String mHwAccountName) {
        this.mHwAccountName = mHwAccountName;
    }

    public String getHwServiceToken() {
        return mHwServiceToken;
    }

    public void setHwServiceToken(String mHwServiceToken) {
        this.mHwServiceToken = mHwServiceToken;
    }

    public String getHwAccessToken() {
        return mHwAccessToken;
    }

    public void setHwAccessToken(String mHwAccessToken) {
        this.mHwAccessToken = mHwAccessToken;
    }

    /**
     * Stored as text, while the HiHome expiry is an int; converting between the two is left to
     * callers.
     */
    public String getHwExpireTime() {
        return mHwExpireTime;
    }

    public void setHwExpireTime(String mHwExpireTime) {
        this.mHwExpireTime = mHwExpireTime;
    }

    public String getHwDeviceId() {
        return mHwDeviceId;
    }

    public void setHwDeviceId(String mHwDeviceId) {
        this.mHwDeviceId = mHwDeviceId;
    }

    public String getHwDeviceType() {
        return mHwDeviceType;
    }

    public void setHwDeviceType(String mHwDeviceType) {
        this.mHwDeviceType = mHwDeviceType;
    }

    public String getHwHeadUrl() {
        return mHwHeadUrl;
    }

    public void setHwHeadUrl(String hwHeadUrl) {
        this.mHwHeadUrl = hwHeadUrl;
    }

    public int getSiteId() {
        return mSiteId;
    }

    public void setSiteId(int siteId) {
        this.mSiteId = siteId;
    }

    /**
     * After a read, this comes from the routerMap column when that column is non-empty, and
     * otherwise from the JSON blob.
     */
    public String getRouterMap() {
        return mRouterMap;
    }

    public void setRouterMap(String routerMap) {
        this.mRouterMap = routerMap;
    }

    /**
     * Same rule as routerMap: a non-empty wifiMap column wins over the value inside the JSON.
     */
    public String getWifiMap() {
        return mWifiMap;
    }

    public void setWifiMap(String wifiMap) {
        this.mWifiMap = wifiMap;
    }

    public String getHiHomeAt() {
        return mHiHomeAt;
    }

    public void setHiHomeAt(String hiHomeAt) {
        this.mHiHomeAt = hiHomeAt;
    }

    /**
     * An int, unlike the other expiry fields, so it reads as 0 when never set.
     */
    public int getHiHomeExpireTime() {
        return mHiHomeExpireTime;
    }

    public void setHiHomeExpireTime(int hiHomeExpireTime) {
        this.mHiHomeExpireTime = hiHomeExpireTime;
    }

    public String getHiHomeRefreshToken() {
        return mHiHomeRefreshToken;
    }

    public void setHiHomeRefreshToken(String mHiHomeRefreshToken) {
        this.mHiHomeRefreshToken = mHiHomeRefreshToken;
    }

    /**
     * Defaults to false, meaning a repeat login; true marks a first login.
     */
    public boolean isHiHomeFirstLogin() {
        return mIsHiHomeFirstLogin;
    }

    public void setHiHomeFirstLogin(boolean hiHomeFirstLogin) {
        this.mIsHiHomeFirstLogin = hiHomeFirstLogin;
    }

    public String getHiHomeTopic() {
        return mHiHomeTopic;
    }

    public void setHiHomeTopic(String mHiHomeTopic) {
        this.mHiHomeTopic = mHiHomeTopic;
    }

    public String getHiHomeClientId() {
        return mHiHomeClientId;
    }

    public void setHiHomeClientId(String mHiHomeClientId) {
        this.mHiHomeClientId = mHiHomeClientId;
    }

    public String getXiamiAt() {
        return mXiamiAt;
    }

    public void setXiamiAt(String xiamiAt) {
        this.mXiamiAt = xiamiAt;
    }

    public String getXiamiUserId() {
        return mXiamiUserId;
    }

    public void setXiamiUserId(String xiamiUserId) {
        this.mXiamiUserId = xiamiUserId;
    }

    public String getXiamiExpireTime() {
        return mXiamiExpireTime;
    }

    public void setXiamiExpireTime(String xiamiExpireTime) {
        this.mXiamiExpireTime = xiamiExpireTime;
    }

    public String getHimalayaAt() {
        return mHimalayaAt;
    }

    public void setHimalayaAt(String himalayaAt) {
        this.mHimalayaAt = himalayaAt;
    }

    public String getHimalayaUserId() {
        return mHimalayaUserId;
    }

    public void setHimalayaUserId(String himalayaUserId) {
        this.mHimalayaUserId = himalayaUserId;
    }

    /**
     * dataToJson hands the object to fastjson, which serializes through getters such as these, so
     * renaming one can change a key inside stored datas blobs.
     */
    public String getHimalayaExpireTime() {
        return mHimalayaExpireTime;
    }

    public void setHimalayaExpireTime(String himalayaExpireTime) {
        this.mHimalayaExpireTime = himalayaExpireTime;
    }

    @Override
    public String toString() {
        // Fields are listed with the same labels as their getters, apart from himalayaUserID. Ints
        // and the boolean are printed without quotes, and null strings appear as 'null'. Tokens are
        // masked: '***', or null without quotes.
        StringBuilder sb = new StringBuilder();
        // Only the six fields passed through mask are hidden; ids, the account name, the device
        // fields, both maps and all expiry values print in full. Account name comes before nick
        // name, and xiami user id before its token, unlike the declaration order.
        sb.append("LoginInfoTable{").append("id=").append(mId).append(", hwUserId='").append(mHwUserId)
            .append('\'').append(", hwAccountName='").append(mHwAccountName).append('\'').append(", hwNickName='")
            .append(mHwNickName).append('\'').append(", hwServiceToken=").append(mask(mHwServiceToken))
            .append(", hwAccessToken=").append(mask(mHwAccessToken))
            .append(", hwExpireTime='").append(mHwExpireTime).append('\'').append(", hwDeviceId='")
            .append(mHwDeviceId).append('\'').append(", hwDeviceType='").append(mHwDeviceType).append('\'')
            .append(", hwHeadUrl='").append(mHwHeadUrl).append('\'').append(", siteId=").append(mSiteId)
            .append(", routerMap='").append(mRouterMap).append('\'').append(", wifiMap='").append(mWifiMap)
            .append('\'').append(", hiHomeAt=").append(mask(mHiHomeAt)).append(", hiHomeExpireTime=")
            .append(mHiHomeExpireTime).append(", hiHomeRefreshToken=").append(mask(mHiHomeRefreshToken))
            .append(", hiHomeTopic='").append(mHiHomeTopic).append('\'').append(", hiHomeClientId='")
            .append(mHiHomeClientId).append('\'').append(", isHiHomeFirstLogin=").append(mIsHiHomeFirstLogin)
            .append(", xiamiUserId='").append(mXiamiUserId).append('\'').append(", xiamiAt=")
            .append(mask(mXiamiAt)).append(", xiamiExpireTime='").append(mXiamiExpireTime).append('\'')
            .append(", himalayaUserID='").append(mHimalayaUserId).append('\'').append(", himalayaAt=")
            .append(mask(mHimalayaAt)).append(", himalayaExpireTime='").append(mHimalayaExpireTime)
            .append('\'').append('}');
        return sb.toString();
    }

    private static String mask(String token) {
        // Only null is told apart: an empty token prints as '***' just like a real one, so the
        // length and content never appear.
        return token == null ? "null" : "'***'";
    }
}
