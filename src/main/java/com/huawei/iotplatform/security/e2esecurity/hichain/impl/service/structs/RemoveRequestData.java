/*
 * Carries the remove-auth-info payload of a request and converts it to and from JSON as a hex
 * string under the key rmvAuthInfo.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveRequestData {
    public byte[] mRemoveInfo;

    /**
     * A null object gives an instance with no payload, read back as an empty array; a missing
     * rmvAuthInfo key makes getString throw JSONException.
     */
    public static RemoveRequestData extractRmvRequestData(@NonNull JSONObject jsonObject) throws JSONException {
        RemoveRequestData rmvRequestData = new RemoveRequestData();
        if (null != jsonObject) {
            rmvRequestData.setRemoveInfo(CommonUtil.toBytesFromHex(jsonObject.getString("rmvAuthInfo")));
        }
        return rmvRequestData;
    }

    public byte[] getRemoveInfo() {
        if (null == mRemoveInfo) {
            return new byte[0];
        } else {
            return mRemoveInfo.clone();
        }
    }

    /**
     * Writes under the same rmvAuthInfo key that extractRmvRequestData reads.
     */
    public JSONObject getRmvRequestJsonObj() throws JSONException {
        JSONObject rmvRequestJsonObj = new JSONObject();
        rmvRequestJsonObj.put("rmvAuthInfo", CommonUtil.toHexString(this.mRemoveInfo));
        return rmvRequestJsonObj;
    }

    public void setRemoveInfo(@NonNull byte[] value) {
        if (null != value) {
            this.mRemoveInfo = value.clone();
        }
    }
}
