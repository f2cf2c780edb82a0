/*
 * Holds the configuration state and session token of a router, built from a RouterConfig. The
 * constructor translates the config's status and request-type codes into this entity's own codes
 * and logs them. It also writes null to one internal-storage key. Plain getters expose the
 * results.
 */
package com.huawei.smarthome.homecommon.utils.hilink;

import cafebabe.Logger;
import cafebabe.RouterConfig;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * 历史路由器实体类
 */
public class HistoryRouterEntity {
    /** 历史路由器未配置 */
    public static final int HISTORY_ROUTER_NOT_CONFIGURE = 0;

    /** 历史路由器已经配置 */
    public static final int HISTORY_ROUTER_CONFIGURE = 1;

    /** 路由器请求类型HTTP */
    public static final int ROUTER_REQUEST_TYPE_HTTP = 0;

    /** 路由器请求类型HTTPS */
    public static final int ROUTER_REQUEST_TYPE_HTTPS = 1;

    public static final String TAG = "HistoryRouterEntity";

    public String mDeviceName;

    public int mConfigStatus;

    public int mRequestType;

    public SessionToken mSessionToken;

    /**
     * constructor
     *
     * @param routerConfig router config
     */
    public HistoryRouterEntity(RouterConfig routerConfig) {
        init(routerConfig);
    }

    private void init(RouterConfig routerConfig) {
        // A null config leaves every field at its default: 0 for both ints and null for the name
        // and the token.
        if (routerConfig == null) {
            return;
        }
        mDeviceName = null;
        int configStatus = routerConfig.configStatus;
        // Status mapping: 0 becomes 2, 1 becomes 4, and any other value (for example 7) becomes 1.
        if (configStatus == 0) {
            mConfigStatus = 2;
        } else if (configStatus == 1) {
            mConfigStatus = 4;
        } else {
            mConfigStatus = 1;
        }
        int requestType = routerConfig.requestType;
        // Request type 0 becomes 1, and every other value, including 1, becomes 2.
        if (requestType == 0) {
            mRequestType = 1;
        } else {
            mRequestType = 2;
        }

        Logger.info(true, TAG, "configStatus (", mDeviceName, ",", configStatus, ", ", requestType, ")");

        // Runs on every construction with a non-null config, so wrapping any RouterConfig writes
        // null under this key.
        DataBaseApi.setInternalStorage("mbb_old_device_type_name", null);
    }

    public int getConfigStatus() {
        return mConfigStatus;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public int getRequestType() {
        return mRequestType;
    }

    public SessionToken getSessionToken() {
        return mSessionToken;
    }

    /**
     * 鉴权信息AccessToken
     */
    public static final class SessionToken {
        public char[] accessToken;

        public char[] refreshToken;
    }
}
