/*
 * Carries the add result of a response, kept in the field mEncAddResult, and converts it to and
 * from JSON as a hex string under the key addReturn.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AddResponseData {
    public byte[] mEncAddResult;

    /**
     * A null object gives an instance whose getEncAddResult returns an empty array; a JSON object
     * lacking addReturn makes getString throw JSONException.
     */
    public static AddResponseData extractAddResponseData(@NonNull JSONObject jsonObject) throws JSONException {
        AddResponseData addResponseData = new AddResponseData();
        if (null != jsonObject) {
            addResponseData.setEncAddResult(CommonUtil.toBytesFromHex(jsonObject.getString("addReturn")));
        }
        return addResponseData;
    }

    public byte[] getEncAddResult() {
        if (null == mEncAddResult) {
            return new byte[0];
        } else {
            return mEncAddResult.clone();
        }
    }

    /**
     * Uses the same addReturn key that extractAddResponseData reads.
     */
    public JSONObject getAddResponseJsonObj() throws JSONException {
        JSONObject addResponseJsonObj = new JSONObject();
        addResponseJsonObj.put("addReturn", CommonUtil.toHexString(this.mEncAddResult));
        return addResponseJsonObj;
    }

    public void setEncAddResult(@NonNull byte[] value) {
        if (null != value) {
            this.mEncAddResult = value.clone();
        }
    }
}
