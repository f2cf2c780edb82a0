/*
 * Carries the exchanged auth info of an exchange message and converts it to and from JSON as a hex
 * string under the key exAuthInfo.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeData {
    public byte[] mExAuthInfo;

    /**
     * A null object produces an instance with no data, read back as an empty array; a missing
     * exAuthInfo key throws JSONException from getString.
     */
    public static ExchangeData extractExchangeData(@NonNull JSONObject jsonObject) throws JSONException {
        ExchangeData exchangeData = new ExchangeData();
        if (null != jsonObject) {
            exchangeData.setExAuthInfo(CommonUtil.toBytesFromHex(jsonObject.getString("exAuthInfo")));
        }
        return exchangeData;
    }

    public byte[] getExAuthInfo() {
        if (null == mExAuthInfo) {
            return new byte[0];
        } else {
            return mExAuthInfo.clone();
        }
    }

    /**
     * Writes under the same exAuthInfo key that extractExchangeData reads.
     */
    public JSONObject getExchangeDataJsonObj() throws JSONException {
        JSONObject exchangeDataJsonObj = new JSONObject();
        exchangeDataJsonObj.put("exAuthInfo", CommonUtil.toHexString(this.mExAuthInfo));
        return exchangeDataJsonObj;
    }

    public void setExAuthInfo(@NonNull byte[] value) {
        if (null != value) {
            this.mExAuthInfo = value.clone();
        }
    }
}
