/*
 * Carries the add-auth-info payload of a request and converts it to and from JSON, where the bytes
 * travel as a hex string under the key addAuthInfo.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AddRequestData {
    public byte[] mAddInfo;

    /**
     * A null object yields an instance with no payload, whose getter returns an empty array; a
     * missing addAuthInfo key makes getString throw JSONException.
     */
    public static AddRequestData extractAddRequestData(@NonNull JSONObject jsonObject) throws JSONException {
        AddRequestData addRequestData = new AddRequestData();
        if (null != jsonObject) {
            addRequestData.setAddInfo(CommonUtil.toBytesFromHex(jsonObject.getString("addAuthInfo")));
        }
        return addRequestData;
    }

    public byte[] getAddInfo() {
        if (null == mAddInfo) {
            return new byte[0];
        } else {
            return mAddInfo.clone();
        }
    }

    /**
     * Writes under the same addAuthInfo key that extractAddRequestData reads.
     */
    public JSONObject getAddRequestJsonObj() throws JSONException {
        JSONObject addRequestJsonObj = new JSONObject();
        addRequestJsonObj.put("addAuthInfo", CommonUtil.toHexString(this.mAddInfo));
        return addRequestJsonObj;
    }

    public void setAddInfo(@NonNull byte[] value) {
        if (null != value) {
            this.mAddInfo = value.clone();
        }
    }
}
