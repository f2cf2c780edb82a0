/*
 * Checks that an error-info object parsed from cloud JSON turns its error code into an int,
 * whether the code is sent as text or as a number. A missing, empty or non-numeric code falls back
 * to the unknown code.
 */
package com.huawei.hiscenario.bean.scene;

import static org.junit.Assert.assertEquals;

import com.huawei.hiscenario.common.util.GsonUtils;

import org.junit.Test;

public class ErrInfoTest {
    private static int code(String json) throws Exception {
        return GsonUtils.fromJson(json, ErrInfo.class).getIntErrorCode();
    }

    @Test
    public void theCloudsTextCodeIsReadAsANumberAndUnreadableCodesAreUnknown() throws Exception {
        assertEquals(ErrInfo.SUCCESS, code("{\"errorCode\":\"0\",\"errorMsg\":\"ok\"}"));
        assertEquals(ErrInfo.PARTIAL_SUCCESS, code("{\"errorCode\":\"1000\"}"));
        // A bare JSON number is accepted as well as text.
        assertEquals(ErrorBody.CREATE_FAILURE_SCENE_NAME_DUPLICATE, code("{\"errorCode\":3006}"));
        assertEquals(ErrorBody.UNKNOWN, code("{\"errorMsg\":\"no code\"}"));
        assertEquals(ErrorBody.UNKNOWN, code("{\"errorCode\":\"E-12\"}"));
        assertEquals(ErrorBody.UNKNOWN, code("{\"errorCode\":\"\"}"));
    }
}
