/*
 * Reports an MTU change to a JavaScript callback, from either a GATT callback or a HiLink service
 * callback. Both paths build the argument from the mtu and status values alone; the entity is not
 * used.
 */
package com.huawei.smarthome.ble.jsentity;

import android.bluetooth.BluetoothGatt;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

/**
 * JS Js Request Mtu Builder
 *
 */
public class JsRequestMtuBuilder extends BaseJsBleGattDataEntity<BaseErrcode> {
    public static final String TAG = JsRequestMtuBuilder.class.getSimpleName();

    public static final int DEFAULT_INITIAL_CAPACITY = 16;

    /**
     * JsRequestMtuBuilder
     *
     * @param webView WebView Object
     */
    public JsRequestMtuBuilder(WebView webView) {
        super(webView);
    }

    private String getJsFuncDataUrl(int mtu, int status) {
        String url = "";
        // With no function name the URL stays empty. Otherwise mtu 247 and status 0 give
        // javascript:f('{"mtu":247,"status":0}'), with the key order following HashMap iteration.
        if (!TextUtils.isEmpty(mFuncName)) {
            Map<String, Object> map = new HashMap<>(DEFAULT_INITIAL_CAPACITY);
            map.put("mtu", mtu);
            map.put("status", status);
            String value = JSON.toJSONString(map);
            url = new StringBuilder().append("javascript:").append(mFuncName)
                    .append("('")
                    .append(value)
                    .append("')")
                    .toString();
        }
        return url;
    }

    @Override
    public void onHiLinkSvcMtuChanged(int mtu, int status) {
        loadJsFunc(getJsFuncDataUrl(mtu, status));
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        loadJsFunc(getJsFuncDataUrl(mtu, status));
    }
}
