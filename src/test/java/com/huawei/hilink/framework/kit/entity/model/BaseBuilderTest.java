/*
 * Checks two helpers inherited from BaseBuilder, exercised through a GlobalModuleSwitchBuilder.
 * parseResponseData strips the JSON_PREFIX and JSON_SUBFIX wrapper from a router answer, and
 * getBaseEntityModel reads errcode. Text without the full wrapper is expected back unchanged, and
 * null gives an empty string. A missing or non-numeric errcode, or text that does not parse,
 * leaves the error code at -1.
 */
package com.huawei.hilink.framework.kit.entity.model;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class BaseBuilderTest {
    private final BaseBuilder builder = new GlobalModuleSwitchBuilder();

    @Test
    public void theSecurityWrapperAroundARouterAnswerIsStripped() {
        String body = "{\"errcode\":0,\"Vendor\":\"Acme\"}";
        assertEquals(body, builder.parseResponseData(BaseBuilder.JSON_PREFIX + body + BaseBuilder.JSON_SUBFIX));
        // the last closing mark ends the answer, so a comment-like value inside stays whole
        String inner = "{\"note\":\"a*/b\"}";
        assertEquals(inner, builder.parseResponseData(BaseBuilder.JSON_PREFIX + inner + BaseBuilder.JSON_SUBFIX));

        assertEquals(body, builder.parseResponseData(body));
        // A subfix without the prefix is not a wrapper, so the text is returned unchanged.
        assertEquals(body + BaseBuilder.JSON_SUBFIX, builder.parseResponseData(body + BaseBuilder.JSON_SUBFIX));
        // Markers in reverse order are not a wrapper either.
        assertEquals(BaseBuilder.JSON_SUBFIX + BaseBuilder.JSON_PREFIX,
            builder.parseResponseData(BaseBuilder.JSON_SUBFIX + BaseBuilder.JSON_PREFIX));
        assertEquals("", builder.parseResponseData(null));
    }

    @Test
    public void theErrorCodeOfAPlainAnswerIsReadAndOtherwiseStaysUnknown() {
        assertEquals(0, builder.getBaseEntityModel("{\"errcode\":0}").getErrorCode());
        // A numeric string errcode is read as a number, while errorCode, a differently named key,
        // is not read at all.
        assertEquals(9003, builder.getBaseEntityModel("{\"errcode\":\"9003\"}").getErrorCode());
        assertEquals(-1, builder.getBaseEntityModel("{\"errorCode\":0}").getErrorCode());
        assertEquals(-1, builder.getBaseEntityModel("{\"errcode\":\"busy\"}").getErrorCode());
        assertEquals(-1, builder.getBaseEntityModel("not json").getErrorCode());
        assertEquals(-1, builder.getBaseEntityModel("").getErrorCode());
    }
}
