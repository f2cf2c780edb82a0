/*
 * Builds a JavaScript callback URL carrying the current network type. Each URL build reads the
 * type again through getCurrentNetWorkType, stores it in the entity and serializes the entity to
 * JSON.
 */
package com.huawei.smarthome.ble.jsentity;

import android.webkit.WebView;

import cafebabe.AppContext2;

import com.alibaba.fastjson.JSON;
import com.huawei.iotplatform.appcommon.base.openapi.utils.NetworkUtil;

/**
 * JS Callback network Builder
 *
 */
public class JsNetworkInfoBuilder extends BaseJsCommonDataEntity<JsNetworkInfo> {
    public static final String TAG = JsNetworkInfoBuilder.class.getSimpleName();

    public static final int NETWORK_TRAFFIC = 2;

    /**
     * JsNetworkInfoBuilder
     *
     * @param webView WebView Object
     */
    public JsNetworkInfoBuilder(WebView webView) {
        super(webView);
    }

    private String getNetworkInfo() {
        // With no entity the result is null, which StringBuilder.append writes into the URL as the
        // text null.
        if (mEntity != null) {
            int currentNetWorkType = getCurrentNetWorkType();
            mEntity.setState(currentNetWorkType);
            return JSON.toJSONString(mEntity);
        }
        return null;
    }

    @Override
    public String getJsFuncDataUrl() {
        return new StringBuilder().append("javascript:").append(mFuncName)
                .append("('")
                .append(getNetworkInfo())
                .append("')")
                .toString();
    }

    /**
     * 获取当前的连接方式，类型3按流量返回
     *
     * @return 当前的连接方式
     */
    public static int getCurrentNetWorkType() {
        int networkType = NetworkUtil.getNetworkType(AppContext2.getAppContext());
        // Type 3 is reported as NETWORK_TRAFFIC (2) and every other value passes through
        // unchanged, so the entity never holds 3.
        if (networkType == 3) {
            return NETWORK_TRAFFIC;
        }
        return networkType;
    }
}
